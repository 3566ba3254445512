/*
 * Registry of PerfPropertyConfig entries keyed by id in a HashMap, offering add, lookup, count,
 * iteration and default selection; putting an id twice keeps only the later entry.
 */
package com.newland.bi.util.config;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PerfConfig {
	protected Map<String ,PerfPropertyConfig> perfProperties = new HashMap<String ,PerfPropertyConfig>();

	public PerfConfig() {
		
	}
	public void addPerfPropertyConfig(String id, PerfPropertyConfig perf){
		perfProperties.put(id, perf);
	}
	
	public boolean hasPerfConfig(String id){
		return perfProperties.containsKey(id);
	}
	
	public int getPerfConfigSize(){
		return perfProperties.size();
	}
	
	public Iterator getAllPerfConfig(){
		return perfProperties.values().iterator();
	}
	
	/**
	 * Returns null when empty, else the first entry with isDefaultPerf true, else the first in
	 * HashMap iteration order.
	 */
	public PerfPropertyConfig getDefaultPerfConfig(){
		if(perfProperties.size() == 0)
			return null;
		Iterator iter = perfProperties.values().iterator();
		PerfPropertyConfig perfcfg;
		while(iter.hasNext()){
			perfcfg = (PerfPropertyConfig)iter.next();
			if(perfcfg.isDefaultPerf()){
				return perfcfg;
			}
		}
		return perfProperties.values().iterator().next();
	}
	
	public PerfPropertyConfig getPerfConfig(String perfName){
		return perfProperties.get(perfName);
	}
	/**
	 * 销毁性能配置对象
	 *
	 */
	public void destroy(){
		perfProperties.clear();
		// Nulling the map makes any later call on this object fail with NullPointerException.
		perfProperties = null;
	}
}
