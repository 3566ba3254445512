/*
 * Creates objects by reflection through a no-argument constructor, optionally caching one instance
 * per key in a static map shared by both lookup styles. Creation failures are logged and null is
 * returned.
 */
package com.newland.bi.util.common;

import com.newland.bi.util.logger.BaseLogger;

import java.util.HashMap;

public class ServiceBeanFactory {

	private final static BaseLogger log = (BaseLogger)BaseLogger.getLogger(ServiceBeanFactory.class);

	private final static boolean IS_SINGLE = true;
	
	private final static String IMPL_BEAN_NAME = "Impl";
	
	private static  HashMap<String, Object> beanMap = new HashMap<String, Object>();

	public static  Object getBean(Class beanClass) {
		return getBean(beanClass, IS_SINGLE);
	}

	public static Object getBean(String beanName,boolean isSingle) {
		Object bean = null;
		try {
			if (isSingle) {
				bean = beanMap.get(beanName);
				if (bean == null) {
					bean = Class.forName(beanName).newInstance();
					beanMap.put(beanName, bean);
				}
			} else {
				bean = Class.forName(beanName).newInstance();
			}

		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (Exception e) {
			log.error(e);
		}
		return bean;
	}
	
	public static  Object getBean(Class beanClass,boolean isSingle) {
		Object bean = null;
		try {
			if (isSingle) {
				// The cache key is the Class.toString form of the requested type, but the stored
				// instance is of the derived Impl class.
				bean = beanMap.get(beanClass.toString());
				if (bean == null) {
					bean = Class.forName(parseBeanName(beanClass)).newInstance();
					beanMap.put(beanClass.toString(), bean);
				}
			} else {
				bean = Class.forName(parseBeanName(beanClass)).newInstance();
			}

		} catch (ClassNotFoundException e) {
			log.error(e);
		} catch (Exception e) {
			log.error(e);
		}
		return bean;
	}
	
	/**
	 * <p>获取要对应的实现类的名字</p>
	 * @param beanClass
	 * @return
	 */
	private static String parseBeanName(Class beanClass){
		// For interface com.a.Foo, Package.toString gives "package com.a", skipping "package "
		// leaves com.a, ".Foo" is cut from the class string and Impl appended, giving
		// com.a.FooImpl.
		String packName = beanClass.getPackage().toString();
		packName = packName.substring(packName.indexOf("package")+8);
		String beanName = beanClass.toString();
		beanName = beanName.substring(beanName.lastIndexOf("."))+IMPL_BEAN_NAME;
		return packName+beanName;
	}
	
	public static void main(String[] args){
	}
}
