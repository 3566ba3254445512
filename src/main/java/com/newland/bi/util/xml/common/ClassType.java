/*
 * Integer codes that group Java value types into bands: single values 0 to 5, lists, sets and maps
 * 11 to 17, and two more container codes 21 and 22.
 */
package com.newland.bi.util.xml.common;

/**
 * ClassType
 * 类描述：Java对象类型
 */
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

    /**
     * The codes 98, 99 and 100 sit far above every other code, so they fall outside each lower
     * band.
     */
    public static final int INTERFACE = 98;

    public static final int CUSTOM = 99;

    public static final int CLASS = 100;
}
