/*
 * Holds DBPropertyConfig entries in a HashMap keyed by id, for lookup by id, iteration, and
 * choosing a default; adding an existing id replaces its entry.
 */
package com.newland.bi.util.config;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DBConfig {
	protected Map<String ,DBPropertyConfig> dbProperties = new HashMap<String ,DBPropertyConfig>();

	public DBConfig() {
		
	}
	public void addDBPropertyConfig(String id, DBPropertyConfig db){
		dbProperties.put(id, db);
	}
	
	public boolean hasDBConfig(String id){
		return dbProperties.containsKey(id);
	}
	
	public int getDBConfigSize(){
		return dbProperties.size();
	}
	
	public Iterator getAllDBConfig(){
		return dbProperties.values().iterator();
	}
	
	public DBPropertyConfig getDefaultDBConfig(){
		Iterator iter = dbProperties.values().iterator();
		DBPropertyConfig dbcfg;
		while(iter.hasNext()){
			dbcfg = (DBPropertyConfig)iter.next();
			if(dbcfg.isDefaultDB()){
				return dbcfg;
			}
		}
		// No entry is flagged default, so this falls back to the first one the HashMap yields, an
		// order set by hashing, not insertion; an empty map throws NoSuchElementException here.
		return dbProperties.values().iterator().next();
	}
	
	public DBPropertyConfig getDBConfig(String dbName){
		return dbProperties.get(dbName);
	}
	/**
	 * 销毁数据库对象
	 *
	 */
	public void destroy(){
		dbProperties.clear();
		dbProperties = null;
	}
}
