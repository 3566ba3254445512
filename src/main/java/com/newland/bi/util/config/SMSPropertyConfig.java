/*
 * Serializable bean for one SMS gateway: host and port, plus proc, the stored procedure used for
 * sending, and dbName, the data source it runs in. Fields are filled by setters after the no-arg
 * constructor; port stays 0 and the strings null until set, and defaultSMS flags the entry.
 */
package com.newland.bi.util.config;

import java.io.Serializable;

/**
 * 一个短信网关的配置：主机、端口、发送存储过程与所在数据源
 */
public class SMSPropertyConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ID = null;

	private boolean defaultSMS = false;

	private String host = null;

	private int port = 0;

	private String method = null;

	private String proc = null;

	private String dbName = null;

	public SMSPropertyConfig() {
		
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public boolean isDefaultSMS() {
		return defaultSMS;
	}

	public void setDefaultSMS(boolean defaultSMS) {
		this.defaultSMS = defaultSMS;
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

	public String getProc() {
		return proc;
	}

	public void setProc(String proc) {
		this.proc = proc;
	}

	public String getDbName() {
		return dbName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}
}
