/*
 * HashMap registry of SMSPropertyConfig entries by id with a default lookup; a second add under
 * the same id replaces the first.
 */
package com.newland.bi.util.config;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SMSConfig {
	protected Map<String ,SMSPropertyConfig> smsProperties = new HashMap<String ,SMSPropertyConfig>();

	public SMSConfig() {
		
	}
	public void addSMSPropertyConfig(String id, SMSPropertyConfig sms){
		smsProperties.put(id, sms);
	}
	
	public boolean hasSMSConfig(String id){
		return smsProperties.containsKey(id);
	}
	
	public int getSMSConfigSize(){
		return smsProperties.size();
	}
	
	public Iterator getAllSMSConfig(){
		return smsProperties.values().iterator();
	}
	
	/**
	 * Order of choice: null if empty, then the first entry with isDefaultSMS true, then the first
	 * entry the HashMap iterator returns, which is not insertion order.
	 */
	public SMSPropertyConfig getDefaultSMSConfig(){
		if(smsProperties.size() == 0)
			return null;
		Iterator iter = smsProperties.values().iterator();
		SMSPropertyConfig smscfg;
		while(iter.hasNext()){
			smscfg = (SMSPropertyConfig)iter.next();
			if(smscfg.isDefaultSMS()){
				return smscfg;
			}
		}
		return smsProperties.values().iterator().next();
	}
	
	public SMSPropertyConfig getSMSConfig(String smsName){
		return smsProperties.get(smsName);
	}
	/**
	 * 销毁短信配置对象
	 *
	 */
	public void destroy(){
		smsProperties.clear();
		// After this every method throws NullPointerException.
		smsProperties = null;
	}
}
