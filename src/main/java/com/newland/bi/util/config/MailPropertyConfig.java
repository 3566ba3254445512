/*
 * Serializable bean for one mail server entry, filled by setters after the no-arg constructor. It
 * carries SMTP host and port, a user name and password of the kind SMTPAuthenticator takes, the
 * sender fields, a method string and a data source name, with defaultMail flagging the entry. port
 * stays 0 and all strings null until set.
 */
package com.newland.bi.util.config;

import java.io.Serializable;

/**
 * 一个邮件服务器的配置：SMTP 主机、端口、认证用户与发件人，或数据库方式的数据源
 */
public class MailPropertyConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ID = null;

	private boolean defaultMail = false;

	private String method = null;

	private String dbName = null;

	private String host = null;

	private int port = 0;

	private String userName = null;

	private String password = null;

	/**
	 * from and fromUser are separate fields; setting one leaves the other null.
	 */
	private String from = null;

	private String fromUser = null;

	public MailPropertyConfig() {
		
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public boolean isDefaultMail() {
		return defaultMail;
	}

	public void setDefaultMail(boolean defaultMail) {
		this.defaultMail = defaultMail;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getFromUser() {
		return fromUser;
	}

	public void setFromUser(String fromUser) {
		this.fromUser = fromUser;
	}
}
