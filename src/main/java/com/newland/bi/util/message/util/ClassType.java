/*
 * Integer codes that sort Java types into bands: scalars and String from 0 to 5, concrete list,
 * set and map kinds from 11 to 17, generic collection codes at 21 and 22, and interface, custom
 * and class markers at 98, 99 and 100.
 */
package com.newland.bi.util.message.util;

public final class ClassType
{
	public static final int PRIMITIVE = 0;
	public static final int INTEGER = 1;
	public static final int LOGN = 2;
	public static final int DOUBLE = 3;
	public static final int FLOAT = 4;
	
	public static final int STRING = 5;
	
	public static final int LIST = 11;
	public static final int ARRAYLIST = 12;
	public static final int VECTOR = 13;
	public static final int SET = 14;
	public static final int MAP = 15;
	public static final int HASHMAP = 16;
	public static final int HASHTABLE = 17;
	
	public static final int COLLECTION = 21;
	public static final int COLLECTIONS = 22;
	
	public static final int INTERFACE = 98;
	
	public static final int CUSTOM = 99;
	
	public static final int CLASS = 100;
}
