/*
 * Serializable bean for one FTP server: host and port, login credentials, a local path and a
 * remote path, plus a default flag and a method string. Values arrive only through setters after
 * the no-arg constructor; port stays 0 and the strings stay null until set.
 */
package com.newland.bi.util.config;

import java.io.Serializable;

/**
 * 一个FTP服务器的配置：主机、端口、用户、密码、本地路径与远程路径
 */
public class FTPPropertyConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ID = null;

	private boolean defaultFTP = false;

	private String host = null;

	private int port = 0;

	private String method = null;

	private String userName = null;

	private String password = null;

	private String path = null;

	/**
	 * ftp_path holds the remote-side path and is independent of path, the local one; setting one
	 * leaves the other untouched.
	 */
	private String ftp_path = null;

	public FTPPropertyConfig() {
		
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public boolean isDefaultFTP() {
		return defaultFTP;
	}

	public void setDefaultFTP(boolean defaultFTP) {
		this.defaultFTP = defaultFTP;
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

	public void setMethod(String method) {
		this.method = method;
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

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getFtp_path() {
		return ftp_path;
	}

	public void setFtp_path(String ftp_path) {
		this.ftp_path = ftp_path;
	}
}
