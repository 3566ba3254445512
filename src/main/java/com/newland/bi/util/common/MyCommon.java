package com.newland.bi.util.common;

/**
 * 公用方法
 */
public class MyCommon {

	/**
	 * 把字符串中所有的 from 替换为 to
	 */
	public static String replace(String src, String from, String to) {
		// This is a literal replacement, not a regular expression. A null src returns null.
		return src == null ? null : src.replace(from, to);
	}
}
