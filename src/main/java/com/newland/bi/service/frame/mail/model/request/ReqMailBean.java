/*
 * Serializable request for sending one mail; the addresses, recipient name, subject and body are
 * plain strings that start as null and are not validated here.
 */
package com.newland.bi.service.frame.mail.model.request;

import java.io.Serializable;

/**
 * 发送邮件请求：收件地址(多个以逗号分隔)、收件人、主题与正文
 */
public class ReqMailBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Several addresses share this one string, separated by commas; this class neither splits nor
	 * checks them.
	 */
	private String mail_addr = null;
	private String mail_user = null;
	private String subject = null;
	private String mail_content = null;

	public String getMail_addr() {
		return mail_addr;
	}

	public void setMail_addr(String mail_addr) {
		this.mail_addr = mail_addr;
	}

	public String getMail_user() {
		return mail_user;
	}

	public void setMail_user(String mail_user) {
		this.mail_user = mail_user;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getMail_content() {
		return mail_content;
	}

	public void setMail_content(String mail_content) {
		this.mail_content = mail_content;
	}
}
