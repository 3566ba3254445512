package com.newland.bi.util.common;

/**
 * 密码加密：以用户编号为盐做MD5，sm_user.passwd 中保存的即此结果
 */
public class PswEncrypt {

	/**
	 * @param passwd 客户端送来的密码(明文的MD5)
	 * @param key 用户编号
	 */
	public static String MD5PswEncrypt(String passwd, String key) {
		// The user number goes in front of the password, so swapping the order changes every
		// stored value.
		return md5.encrypt(key + passwd);
	}
}
