/*
 * Holds the common config section as a string map filled one pair at a time; lookups of unknown
 * keys return null and a repeated key replaces the earlier value.
 */
package com.newland.bi.util.config;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共参数配置：common 配置节的 key/value 对
 */
public class CommonConfig {
	protected Map<String ,String> commonProperties = new HashMap<String ,String>();

	public CommonConfig() {
		
	}
	
	public void addCommonPropertyConfig(String key, String value){
		commonProperties.put(key, value);
	}
	
	public String getCommonConfig(String key){
		return commonProperties.get(key);
	}
}
