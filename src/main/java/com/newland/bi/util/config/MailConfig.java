/*
 * Stores MailPropertyConfig entries in a HashMap under their ids, supports lookup and iteration,
 * and resolves a default entry; a repeated id overwrites the earlier entry.
 */
package com.newland.bi.util.config;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MailConfig {
	protected Map<String ,MailPropertyConfig> mailProperties = new HashMap<String ,MailPropertyConfig>();

	public MailConfig() {
		
	}
	public void addMailPropertyConfig(String id, MailPropertyConfig mail){
		mailProperties.put(id, mail);
	}
	
	public boolean hasMailConfig(String id){
		return mailProperties.containsKey(id);
	}
	
	public int getMailConfigSize(){
		return mailProperties.size();
	}
	
	public Iterator getAllMailConfig(){
		// Iterator over the live values view, so removing through it removes from the map.
		return mailProperties.values().iterator();
	}
	
	/**
	 * Scans for an entry with isDefaultMail true; if several are flagged, whichever the HashMap
	 * iterates first wins. Empty gives null.
	 */
	public MailPropertyConfig getDefaultMailConfig(){
		if(mailProperties.size() == 0)
			return null;
		Iterator iter = mailProperties.values().iterator();
		MailPropertyConfig mailcfg;
		while(iter.hasNext()){
			mailcfg = (MailPropertyConfig)iter.next();
			if(mailcfg.isDefaultMail()){
				return mailcfg;
			}
		}
		return mailProperties.values().iterator().next();
	}
	
	public MailPropertyConfig getMailConfig(String mailName){
		return mailProperties.get(mailName);
	}
	/**
	 * 销毁邮件配置对象
	 *
	 */
	public void destroy(){
		mailProperties.clear();
		mailProperties = null;
	}
}
