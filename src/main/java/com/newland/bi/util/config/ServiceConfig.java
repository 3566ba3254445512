/*
 * Maps service ids to ServicePropertyConfig entries and reflectively serves what each entry names:
 * request and response bean instances, the implementation class from getBean, and implementation
 * objects. Two caches keyed by the same ids share state across calls: funcClassPool holds loaded
 * classes for getFunctionClass and getFunctionInstance, and funcImpPool holds built objects for
 * getFunctionObject. The per-id getters throw ConfigException for an unknown id before loading
 * anything, and the pools are filled under the object's own lock.
 */
package com.newland.bi.util.config;

import java.util.HashMap;
import java.util.Map;

public class ServiceConfig {
	protected Map<String ,ServicePropertyConfig> funcProperties = new HashMap<String ,ServicePropertyConfig>();
	
	protected Map<String ,Class<Object>> funcClassPool = new HashMap<String ,Class<Object>>();
	
	protected Map<String ,Object> funcImpPool = new HashMap<String ,Object>();

	public ServiceConfig() {
		
	}
	
	/**
	 * Each map is null-checked, so calling destroy twice is harmless; other methods still throw
	 * NullPointerException once the maps are gone.
	 */
	public void destroy(){
		if(funcProperties != null){
			funcProperties.clear();
			funcProperties = null;
		}
		if(funcClassPool != null){
			funcClassPool.clear();
			funcClassPool = null;
		}
		if(funcImpPool != null){
			funcImpPool.clear();
			funcImpPool = null;
		}
	}
	
	public void addServicePropertyConfig(String id, ServicePropertyConfig funcProp){
		funcProperties.put(id, funcProp);
	}
	
	public boolean hasFunction(String id){
		return funcProperties.containsKey(id);
	}
	
	public String getReqBeanName(String id) throws ConfigException{
		ServicePropertyConfig funcProp = funcProperties.get(id);
		if(funcProp == null){
			throw new ConfigException("没有该功能的请求Bean类:"+id);
		}
		return funcProp.getReqBean();
	}
	
	/**
	 * Loads the class named by getReqBean and returns a new instance on every call; nothing here
	 * is pooled.
	 */
	public Object getReqBean(String id) throws ConfigException, InstantiationException, IllegalAccessException{
		ServicePropertyConfig funcProp = funcProperties.get(id);
		if(funcProp == null){
			throw new ConfigException("没有该功能的请求Bean类:"+id);
		}
		Class objClass = formBeanClass(funcProp.getReqBean());
		Object obj = objClass.newInstance();
		return obj;
	}
	
	
	public String getRespBeanName(String id) throws ConfigException{
		ServicePropertyConfig funcProp = funcProperties.get(id);
		if(funcProp == null){
			throw new ConfigException("没有该功能的实现类:"+id);
		}
		return funcProp.getRespBean();
	}
	
	/**
	 * Same as getReqBean but for the response bean class; each call builds a fresh object.
	 */
	public Object getRespBean(String id) throws ConfigException, InstantiationException, IllegalAccessException{
		ServicePropertyConfig funcProp = funcProperties.get(id);
		if(funcProp == null){
			throw new ConfigException("没有该功能的实现类:"+id);
		}
		Class objClass = formBeanClass(funcProp.getRespBean());
		Object obj = objClass.newInstance();
		return obj;
	}
	
	public boolean isCheckRights(String id) throws ConfigException{

		ServicePropertyConfig funcProp = funcProperties.get(id);
		if(funcProp == null){
			throw new ConfigException("没有该功能的实现类:"+id);
		}
		return funcProp.isCheckRights();
	}
	
	public boolean isValidate(String id) throws ConfigException{

		ServicePropertyConfig funcProp = funcProperties.get(id);
		if(funcProp == null){
			throw new ConfigException("没有该功能的实现类:"+id);
		}
		return funcProp.isValidate();
	}
	
	
	public String getMethod(String id) throws ConfigException{
		ServicePropertyConfig funcProp = funcProperties.get(id);
		if(funcProp == null){
			throw new ConfigException("没有该功能的实现类:"+id);
		}
		return funcProp.getMethod();
	}
	
	public String getClassName(String id) throws ConfigException{
		ServicePropertyConfig funcProp = funcProperties.get(id);
		if(funcProp == null){
			throw new ConfigException("没有该功能的实现类:"+id);
		}
		return funcProp.getBean();
	}
	
	public Object getFunctionObject(String id) throws ConfigException{
		ServicePropertyConfig funcProp = funcProperties.get(id);
		if(funcProp == null){
			throw new ConfigException("没有该功能的实现类:"+id);
		}
		// Pooled singleton entries skip the lock.
		if(funcProp.isSingl() && funcImpPool.containsKey(id)){
			return funcImpPool.get(id);
		}
		Object implObj = null;
		try{
			synchronized(this){
				// Rechecked under the lock so concurrent first calls create and pool one object;
				// an already pooled id returns it from here.
				if(!funcImpPool.containsKey(id)){
					Class objClass = formBeanClass(funcProp.getBean());
					implObj = objClass.newInstance();
					funcImpPool.put(id, implObj);
				}else{
					return funcImpPool.get(id);
				}
			}
		}catch(Exception e){
			// Load failures arrive as a null class that makes newInstance throw; the trace is
			// printed and a ConfigException naming the class is thrown.
			StringBuffer sb = new StringBuffer("实例化该类错误:");
			sb.append(funcProp.getBean());
			sb.append(e.getMessage());
			e.printStackTrace();
			throw new ConfigException(sb.toString());
		}
		return implObj;
	}
	
	/**
	 * Returns the loaded Class for the entry, caching it in funcClassPool; unlike
	 * getFunctionObject it creates no instance.
	 */
	public Class getFunctionClass(String id) throws ConfigException, Exception{
		ServicePropertyConfig funcProp = funcProperties.get(id);
		if(funcProp == null){
			throw new ConfigException("没有该功能的实现类:"+id);
		}
		Class objClass;
		try{
			if(funcProp.isSingl() && funcClassPool.containsKey(id)){
				objClass = funcClassPool.get(id);
				return objClass;
			}
			synchronized(this){
				// Double-checked under the lock so the class is loaded and stored once per id.
				if(!funcClassPool.containsKey(id)){
					objClass = formBeanClass(funcProp.getBean());
					funcClassPool.put(id, objClass);
					return objClass;
				}else{
					objClass = funcClassPool.get(id);
					return objClass;
				}
			}
		}catch(Exception e){
			StringBuffer sb = new StringBuffer("获取该类错误:");
			sb.append(funcProp.getBean());
			sb.append(e.getMessage());
			e.printStackTrace();
			throw new ConfigException(sb.toString());
		}

	}	
	
	/**
	 * Combines the two: the Class comes from funcClassPool, loaded and cached once, but every call
	 * returns a new instance. For example, two calls for the same id share one pooled Class and
	 * get two distinct objects.
	 */
	public Object getFunctionInstance(String id) throws ConfigException, InstantiationException, IllegalAccessException{
		ServicePropertyConfig funcProp = funcProperties.get(id);
		if(funcProp == null){
			throw new ConfigException("没有该功能的实现类:"+id);
		}
		Object implObj = null;
		try{
			if(funcProp.isSingl() && funcClassPool.containsKey(id)){
				Class objClass = funcClassPool.get(id);
				implObj = objClass.newInstance();
				return implObj;
			}
			synchronized(this){
				if(!funcClassPool.containsKey(id)){
					Class objClass = formBeanClass(funcProp.getBean());
					funcClassPool.put(id, objClass);
					implObj = objClass.newInstance();
					return implObj;
				}else{
					Class objClass = funcClassPool.get(id);
					implObj = objClass.newInstance();
					return implObj;
				}
			}
		}catch(Exception e){
			StringBuffer sb = new StringBuffer("实例化该类错误:");
			sb.append(funcProp.getBean());
			sb.append(e.getMessage());
			e.printStackTrace();
			throw new ConfigException(sb.toString());
		}

	}
	
	/**
	 * Prefers the thread's context class loader, falling back to the one that loaded this class; a
	 * load failure prints its trace and yields null instead of throwing.
	 */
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
	        e.printStackTrace();
	        objClass = null;
	    }

	    return objClass;
	}

}
