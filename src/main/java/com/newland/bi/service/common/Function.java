/*
 * Static null and data-rights checks shared across services; isMaxDataRights builds on equalsNull.
 */
package com.newland.bi.service.common;

/**
 * 公共判断函数
 */
public class Function {

	/**
	 * 判断值是否为空：null、空串或字符串"null"
	 */
	public static boolean equalsNull(Object value) {
		if (value == null)
			return true;
		// The toString result is trimmed first, so "  NULL " also counts as empty.
		String str = value.toString().trim();
		return str.length() == 0 || str.equalsIgnoreCase("null");
	}

	/**
	 * 判断数据权限是否为最大权限(全省)：0、1、590 或 770
	 */
	public static boolean isMaxDataRights(String dataPriv) {
		if (equalsNull(dataPriv))
			return false;
		// Trimmed first, so " 590 " still matches.
		String priv = dataPriv.trim();
		return priv.equals("0") || priv.equals("1") || priv.equals("590") || priv.equals("770");
	}
}
