/*
 * Holds FTPPropertyConfig entries in a HashMap keyed by id and picks a default among them; adding
 * an existing id replaces its entry.
 */
package com.newland.bi.util.config;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FTPConfig {
	protected Map<String ,FTPPropertyConfig> ftpProperties = new HashMap<String ,FTPPropertyConfig>();

	public FTPConfig() {
		
	}
	public void addFTPPropertyConfig(String id, FTPPropertyConfig ftp){
		ftpProperties.put(id, ftp);
	}
	
	public boolean hasFTPConfig(String id){
		return ftpProperties.containsKey(id);
	}
	
	public int getFTPConfigSize(){
		return ftpProperties.size();
	}
	
	public Iterator getAllFTPConfig(){
		return ftpProperties.values().iterator();
	}
	
	public FTPPropertyConfig getDefaultFTPConfig(){
		// An empty registry yields null rather than reaching the fallback below, whose iterator
		// would throw.
		if(ftpProperties.size() == 0)
			return null;
		Iterator iter = ftpProperties.values().iterator();
		FTPPropertyConfig ftpcfg;
		while(iter.hasNext()){
			ftpcfg = (FTPPropertyConfig)iter.next();
			if(ftpcfg.isDefaultFTP()){
				return ftpcfg;
			}
		}
		// Nothing is flagged default, so the first value in HashMap order is used, which does not
		// follow insertion order.
		return ftpProperties.values().iterator().next();
	}
	
	public FTPPropertyConfig getFTPConfig(String ftpName){
		return ftpProperties.get(ftpName);
	}
	/**
	 * 销毁FTP配置对象
	 *
	 */
	public void destroy(){
		ftpProperties.clear();
		ftpProperties = null;
	}
}
