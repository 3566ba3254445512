/*
 * Maps module ids to ModulePropertyConfig entries in a HashMap; getUrl and getName turn a missing
 * id into a ConfigException, while getModuleConfig returns null for it.
 */
package com.newland.bi.util.config;

import java.util.HashMap;

public class ModuleConfig {
	
	protected HashMap<String,ModulePropertyConfig> moduleProperties = new HashMap<String,ModulePropertyConfig>();

	public ModuleConfig() {
		
	}
	
	public void add(String id,ModulePropertyConfig moduleProp){
		moduleProperties.put(id, moduleProp);
	}
	
	public boolean hasFunction(String id){
		return moduleProperties.containsKey(id);
	}
	
	public ModulePropertyConfig getModuleConfig(String id){
		return moduleProperties.get(id);
	}
	
	public String getUrl(String id) throws ConfigException{
		ModulePropertyConfig moduleProp = moduleProperties.get(id);
		if(moduleProp == null){
			throw new ConfigException("没有该模块对应的服务URL:"+id);
		}
		// The ConfigException covers a missing entry only; a present entry with a null URL is
		// returned as null.
		return moduleProp.getUrl();
	}

	public String getName(String id) throws ConfigException{
		ModulePropertyConfig moduleProp = moduleProperties.get(id);
		if(moduleProp == null){
			throw new ConfigException("没有该模块对应的服务名称:"+id);
		}
		return moduleProp.getModuleName();
	}

	/**
	 * Clears and nulls the map, so later calls throw NullPointerException.
	 */
	public void destroy(){
		moduleProperties.clear();
		moduleProperties = null;
	}	
}
