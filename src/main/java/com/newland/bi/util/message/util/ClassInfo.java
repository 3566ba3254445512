/*
 * Caches, per class, the JavaBean property descriptors found by the Introspector, keyed by
 * property name, and answers which properties are writable and what each one's getter, setter and
 * type are. getInstance is the only way in: the first call for a class introspects it and later
 * calls reuse the stored result.
 */
package com.newland.bi.util.message.util;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 类的 JavaBean 属性信息：可读、可写属性及其 getter、setter，按类缓存
 */
public class ClassInfo {

	/**
	 * Shared across threads; ConcurrentHashMap lets gets and puts run concurrently without
	 * external locking.
	 */
	private static final Map<Class, ClassInfo> CACHE = new ConcurrentHashMap<Class, ClassInfo>();

	private Map<String, PropertyDescriptor> properties = new HashMap<String, PropertyDescriptor>();

	private ClassInfo(Class clazz) {
		try {
			// Introspection includes inherited properties, among them the read-only "class"
			// property from Object.getClass.
			PropertyDescriptor[] pds = Introspector.getBeanInfo(clazz).getPropertyDescriptors();
			for (int i = 0; i < pds.length; i++) {
				properties.put(pds[i].getName(), pds[i]);
			}
		} catch (IntrospectionException e) {
			throw new IllegalArgumentException(clazz.getName() + ":" + e.getMessage());
		}
	}

	public static ClassInfo getInstance(Class clazz) {
		ClassInfo info = CACHE.get(clazz);
		if (info == null) {
			info = new ClassInfo(clazz);
			CACHE.put(clazz, info);
		}
		return info;
	}

	public String[] getWriteablePropertyNames() {
		List<String> names = new ArrayList<String>();
		for (PropertyDescriptor pd : properties.values()) {
			if (pd.getWriteMethod() != null)
				names.add(pd.getName());
		}
		// Order follows HashMap iteration, not declaration order.
		return names.toArray(new String[names.size()]);
	}

	public boolean hasReadableProperty(String name) {
		return getGetter(name) != null;
	}

	public Method getGetter(String name) {
		PropertyDescriptor pd = properties.get(name);
		// Unknown names and write-only properties both give null, which hasReadableProperty
		// reports as false.
		return pd == null ? null : pd.getReadMethod();
	}

	public Class getGetterType(String name) {
		PropertyDescriptor pd = properties.get(name);
		return pd == null ? null : pd.getPropertyType();
	}

	public Method getSetter(String name) {
		PropertyDescriptor pd = properties.get(name);
		return pd == null ? null : pd.getWriteMethod();
	}
}
