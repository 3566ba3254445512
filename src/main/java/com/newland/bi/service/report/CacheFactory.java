/*
 * Keeps one Cache in a static field that both getters share: getCacheInstance instantiates the
 * given class only while that field is empty, and getDefaultCache replaces any held instance that
 * is not a DefaultCache.
 */
package com.newland.bi.service.report;

public class CacheFactory {
	
	private static Cache cache = null;

	public static Cache getCacheInstance(Class caches) {
		if (cache == null) {
			try {
				// newInstance needs an accessible no-argument constructor; on failure the error is
				// printed, the field stays null and null is returned.
				cache = (Cache) caches.newInstance();
			} catch (InstantiationException e) {
				System.out.println("指定的缓存类有误,caches参数必须是ICache的实现类");
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				System.out.println("指定的缓存类有误,caches参数必须是ICache的实现类");
				e.printStackTrace();
			}
		}
		return cache;
	}

	public static Cache getDefaultCache() {
		if(cache==null){
			cache =  new DefaultCache();
		}else if(!(cache instanceof DefaultCache)){
			cache =  new DefaultCache();
		}
		return cache;
	}

	public static void main(String args[]) {		
		Cache cache = getDefaultCache();
		if(cache.contains("area")){
			System.out.println(cache.get("area"));
		}else{
			cache.Insert("area", "福州", 120);
		}
	}
}
