/*
 * Converts dates, ints and property values to text, and text to int; the int parse delegates to
 * StringUtil.str2Int, so both classes share one rule for bad input.
 */
package com.newland.bi.util.common;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 文本转换：日期、数值与属性值转为字符串，字符串转为整数
 */
public class StringText {

	/**
	 * A new SimpleDateFormat is built on each call, so calls never share formatter state; a null
	 * date or an invalid pattern throws.
	 */
	public static String getStr(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	public static String getStr(int value) {
		return String.valueOf(value);
	}

	/**
	 * 属性值转为字符串，空值为空串，日期按 yyyy-MM-dd HH:mm:ss
	 * @param typeName 属性类型，如 class java.util.Date
	 */
	public static String getStr(Object value, String typeName) {
		if (value == null)
			return "";
		// A Date gets the fixed second-precision pattern; every other non-null value, including
		// numbers and strings, falls through to String.valueOf.
		if (value instanceof Date)
			return getStr((Date) value, "yyyy-MM-dd HH:mm:ss");
		return String.valueOf(value);
	}

	/**
	 * 转为整数，空串或非数字返回0
	 */
	public static int Str2Int(String str) {
		return StringUtil.str2Int(str);
	}
}
