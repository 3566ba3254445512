/*
 * Keeps RequestPropertyConfig entries by id and reflectively instantiates, through the no-argument
 * constructor, the class named by each entry's getBean; created objects are pooled in
 * requestImplPool under the same id and handed back on later calls.
 */
package com.newland.bi.util.config;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RequestConfig {
	protected Map<String ,RequestPropertyConfig> rpcProperties = new HashMap<String ,RequestPropertyConfig>();
	
	protected Map<String ,Object> requestImplPool = new HashMap<String ,Object>();

	public RequestConfig() {
		
	}
	public void addRequestPropertyConfig(String id, RequestPropertyConfig rpc){
		rpcProperties.put(id, rpc);
	}
	
	public boolean hasRequestConfig(String id){
		return rpcProperties.containsKey(id);
	}
	
	public int getRequestConfigSize(){
		return rpcProperties.size();
	}
	
	public Iterator getAllRequestConfig(){
		return rpcProperties.values().iterator();
	}
	
	public Object getFunctionObject(String id) throws ConfigException{
		RequestPropertyConfig requestProp = rpcProperties.get(id);
		if(requestProp == null){
			throw new ConfigException("没有该功能的实现类:"+id);
		}
		// Pooled entries with isSingl true return without taking the lock.
		if(requestProp.isSingl() && requestImplPool.containsKey(id)){
			return requestImplPool.get(id);
		}
		Object implObj = null;
		try{
			synchronized(this){
				// Rechecked under the lock so two threads that both missed above pool only one
				// instance; an id already pooled returns that instance.
				if(!requestImplPool.containsKey(id)){
					Class objClass = formBeanClass(requestProp.getBean());
					implObj = objClass.newInstance();
					requestImplPool.put(id, implObj);
				}else{
					return requestImplPool.get(id);
				}
			}
		}catch(Exception e){
			// A class formBeanClass can't load comes back as null, so newInstance fails; that and
			// any constructor error become a ConfigException naming the class.
			StringBuffer sb = new StringBuffer("实例化该类错误:");
			sb.append(requestProp.getBean());
			sb.append(e.getMessage());
			throw new ConfigException(sb.toString());
		}
		return implObj;
	}
	
	protected Class formBeanClass(String objName){
	    ClassLoader classLoader = Thread.currentThread()
	                                    .getContextClassLoader();

	    if(classLoader == null){
	    	classLoader = this.getClass().getClassLoader();
	    }

	    Class objClass = null;

	    try{
	    	objClass = classLoader.loadClass(objName);
	    } catch(Exception e){
	        objClass = null;
	    }

	    return objClass;
	}
	/**
	 * 销毁请求配置对象
	 *
	 */
	public void destroy(){
		rpcProperties = null;
		requestImplPool = null;
	}
}
