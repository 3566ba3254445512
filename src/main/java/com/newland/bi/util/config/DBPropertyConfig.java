/*
 * Serializable settings bean for one data source, built with the no-arg constructor and filled
 * through setters. The JNDI flag tells which group of fields applies: env and jndi for a container
 * lookup, or driverClassName, url, userName, password and the pool limits for a direct connection.
 * defaultDB is a separate flag carried with the entry.
 */
package com.newland.bi.util.config;

import java.io.Serializable;

/**
 * 一个数据源的配置：JNDI 方式取 env、jndi，直连方式取驱动、URL、用户、密码与连接池大小
 */
public class DBPropertyConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ID = null;

	/**
	 * Defaults to false, so isJNDI reports a direct connection until setJNDI(true) is called.
	 */
	private boolean JNDI = false;

	private boolean defaultDB = false;

	private String env = null;

	private String jndi = null;

	private String driverClassName = null;

	private String url = null;

	private String userName = null;

	private String password = null;

	/**
	 * The three pool limits start at 0 and keep that value when their setters are never called.
	 */
	private int maxActive = 0;

	private int maxIdle = 0;

	private int maxWait = 0;

	public DBPropertyConfig() {
		
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public boolean isJNDI() {
		return JNDI;
	}

	public void setJNDI(boolean JNDI) {
		this.JNDI = JNDI;
	}

	public boolean isDefaultDB() {
		return defaultDB;
	}

	public void setDefaultDB(boolean defaultDB) {
		this.defaultDB = defaultDB;
	}

	public String getEnv() {
		return env;
	}

	public void setEnv(String env) {
		this.env = env;
	}

	public String getJndi() {
		return jndi;
	}

	public void setJndi(String jndi) {
		this.jndi = jndi;
	}

	public String getDriverClassName() {
		return driverClassName;
	}

	public void setDriverClassName(String driverClassName) {
		this.driverClassName = driverClassName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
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

	public int getMaxActive() {
		return maxActive;
	}

	public void setMaxActive(int maxActive) {
		this.maxActive = maxActive;
	}

	public void setMaxIdle(int maxIdle) {
		this.maxIdle = maxIdle;
	}

	public void setMaxWait(int maxWait) {
		this.maxWait = maxWait;
	}
}
