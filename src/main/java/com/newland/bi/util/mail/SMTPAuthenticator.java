/*
 * Supplies a fixed user name and password, set once in the constructor, whenever a JavaMail
 * session asks for SMTP authentication.
 */
package com.newland.bi.util.mail;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * SMTP 认证：邮件服务器的用户名与密码
 */
public class SMTPAuthenticator extends Authenticator {

	private String username = null;

	private String password = null;

	public SMTPAuthenticator(String username, String password) {
		this.username = username;
		this.password = password;
	}

	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(username, password);
	}
}
