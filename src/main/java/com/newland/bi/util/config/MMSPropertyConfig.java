/*
 * Serializable holder of one MMS entry's settings: its id, a default flag, a database name, an FTP
 * name, and local and remote paths. Every field starts null or false and changes only through its
 * setter; nothing here checks or resolves the values.
 */
package com.newland.bi.util.config;

import java.io.Serializable;

public class MMSPropertyConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ID = null;
	
	/**
	 * Read by MMSConfig.getDefaultMMSConfig to pick the default entry.
	 */
	private boolean defaultMMS = false;
	
	private String dbName = null;
	
	private String localPath = null;
	
	private String remotePath = null;
	
	private String ftpName = null;

	public MMSPropertyConfig() {
		
	}

	public String getFtpName() {
		return ftpName;
	}

	public void setFtpName(String ftpName) {
		this.ftpName = ftpName;
	}

	public String getDbName() {
		return dbName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public boolean isDefaultMMS() {
		return defaultMMS;
	}

	public void setDefaultMMS(boolean defaultMMS) {
		this.defaultMMS = defaultMMS;
	}

	public String getID(){
		return ID;
	}
	public void setID(String id){
		ID = id;
	}
	public String getLocalPath() {
		return localPath;
	}
	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}
	public String getRemotePath() {
		return remotePath;
	}
	public void setRemotePath(String remotePath) {
		this.remotePath = remotePath;
	}

	
}
