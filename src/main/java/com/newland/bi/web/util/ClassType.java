/*
 * Integer codes classifying Java types: 0 for primitives, 1–5 for wrapper and String types, 11–17
 * for concrete JDK lists, sets and maps, 21–22 for collection types, and 98–100 for interfaces,
 * custom classes and plain classes.
 */
package com.newland.bi.web.util;

public final class ClassType {

	/**
	 * 基本数据类型
	 */
	public static final int PRIMITIVE = 0;
	/**
	 * Integer
	 */
	public static final int INTEGER = 1;
	/**
	 * Logn
	 */
	public static final int LOGN = 2;
	/**
	 * Double
	 */
	public static final int DOUBLE = 3;
	/**
	 * Float
	 */
	public static final int FLOAT = 4;
	/**
	 * String
	 */
	public static final int STRING = 5;

	/**
	 * 一些JDK预定义的集合
	 */
	public static final int LIST = 11;
	public static final int ARRAYLIST = 12;
	public static final int VECTOR = 13;
	public static final int SET = 14;

	/**
	 * MAP, HASHMAP and HASHTABLE continue straight after the list and set codes with no gap.
	 */
	public static final int MAP = 15;
	public static final int HASHMAP = 16;
	public static final int HASHTABLE = 17;

	/**
	 * 定义标准集合接口
	 */
	public static final int COLLECTION = 21;

	/**
	 * 集合的工具类
	 */
	public static final int COLLECTIONS = 22;

	/**
	 * 接口
	 */
	public static final int INTERFACE = 98;

	/**
	 * 自定义类
	 */
	public static final int CUSTOM = 99;

	/**
	 * 普通类
	 */
	public static final int CLASS = 100;

}
