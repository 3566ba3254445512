/*
 * Loads classes by name through the thread context class loader, caches them per instance in
 * classPool, and creates new instances with the no-argument constructor. It also looks up and
 * calls public methods reflectively. Failures are printed and turned into null results rather than
 * thrown, except in runMethod, which passes invocation exceptions on.
 */
package com.newland.bi.util.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ClassUtil {
	/**
	 * Maps a class name to its loaded Class; the map belongs to each instance, so separate
	 * ClassUtil objects load classes separately.
	 */
	protected Map classPool = new HashMap();

	/**
	 * 实例化该类
	 *
	 * @param className
	 *            String
	 * @return Object
	 */
	public Object getClassInstance(String className) {
		Object classObj = null;
		try {
			if (this.classPool.containsKey(className)) {
				Class objClass = (Class) this.classPool.get(className);
				classObj = objClass.newInstance();
			} else {
				// The key is checked again under the lock, so two threads that miss the cache at
				// the same time load and store the class once.
				synchronized (this) {
					if (!this.classPool.containsKey(className)) {
						// If loading fails, getClass returns null, newInstance then throws, and
						// the caller gets null; the null is still stored under this name.
						Class objClass = getClass(className);
						this.classPool.put(className, objClass);
						classObj = objClass.newInstance();
					} else {
						Class objClass = (Class) this.classPool.get(className);
						classObj = objClass.newInstance();
					}
				}
			}
		} catch (Exception e) {
			StringBuffer sb = new StringBuffer("实例化该类错误:" + className);
			sb.append(className);
			sb.append(e.getMessage());
			e.printStackTrace();
		}
		return classObj;
	}

	/**
	 * 获取该类的类型
	 *
	 * @param className
	 *            String
	 * @return Class
	 */
	public Class getClass(String className) {
		ClassLoader classLoader = Thread.currentThread()
				.getContextClassLoader();
		if (classLoader == null) {
			System.out.println("类：" + className + "找不到");
			// this.getClass() here is Object's no-argument method, not this String overload, so
			// the loader of ClassUtil itself is used.
			classLoader = this.getClass().getClassLoader();
		}
		try {
			System.out.println("类：" + className + "存在");
			return classLoader.loadClass(className);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 获取该类的方法
	 *
	 * @param mClass
	 *            Class
	 * @param methodName
	 *            String
	 * @param argsClass
	 *            Class[]
	 * @return Method
	 */
	@SuppressWarnings("unchecked")
	public Method getMethod(Class mClass, String methodName, Class[] argsClass) {
		try {
			// Only public methods, including inherited ones, are found, and argsClass must match
			// the declared parameter types exactly.
			Method method = mClass.getMethod(methodName, argsClass);
			return method;
		} catch (SecurityException e) {
			e.printStackTrace();
			return null;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 执行该类方法
	 *
	 * @param classObj
	 *            Object
	 * @param methodName
	 *            String
	 * @param argsClass
	 *            Class[]
	 * @param argsValue
	 *            Object[]
	 * @return Object
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	@SuppressWarnings("unchecked")
	public Object runMethod(Object classObj, String methodName, Class[] argsClass, Object[] argsValue) throws IllegalArgumentException,
			IllegalAccessException, InvocationTargetException {
		Method method = getMethod(classObj.getClass(), methodName, argsClass);
		return method.invoke(classObj, argsValue);
	}
}
