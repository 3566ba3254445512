/*
 * Keeps MMSPropertyConfig entries by id in a HashMap and resolves a default: the entry whose
 * isDefaultMMS is true, else an arbitrary one.
 */
package com.newland.bi.util.config;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MMSConfig {
	protected Map<String ,MMSPropertyConfig> mmsProperties = new HashMap<String ,MMSPropertyConfig>();

	public MMSConfig() {
		
	}
	public void addMMSPropertyConfig(String id, MMSPropertyConfig mms){
		mmsProperties.put(id, mms);
	}
	
	public boolean hasMMSConfig(String id){
		return mmsProperties.containsKey(id);
	}
	
	public int getMMSConfigSize(){
		return mmsProperties.size();
	}
	
	public Iterator getAllMMSConfig(){
		return mmsProperties.values().iterator();
	}
	
	public MMSPropertyConfig getDefaultMMSConfig(){
		// Returns null on empty, so the fallback below never calls next() on an exhausted
		// iterator.
		if(mmsProperties.size() == 0)
			return null;
		Iterator iter = mmsProperties.values().iterator();
		MMSPropertyConfig mmscfg;
		while(iter.hasNext()){
			mmscfg = (MMSPropertyConfig)iter.next();
			if(mmscfg.isDefaultMMS()){
				return mmscfg;
			}
		}
		return mmsProperties.values().iterator().next();
	}
	
	public MMSPropertyConfig getMMSConfig(String mmsName){
		return mmsProperties.get(mmsName);
	}
	/**
	 * 销毁彩信配置对象
	 *
	 */
	public void destroy(){
		mmsProperties.clear();
		// Once the map is nulled, every other method here throws NullPointerException, so destroy
		// must be the last call.
		mmsProperties = null;
	}
}
