/*
 * Hashes a string's GBK bytes with MD5 and returns the digest as lowercase hex, two characters per
 * byte, so always 32 characters.
 */
package com.newland.bi.util.common;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，结果为32位小写十六进制串
 */
public class md5 {

	public static String encrypt(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("GBK"));
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < digest.length; i++) {
				// OR-ing 0x100 forces three hex digits so substring(1) keeps a leading zero: byte
				// 0x0a gives "10a", then "0a".
				sb.append(Integer.toHexString((digest[i] & 0xff) | 0x100).substring(1));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
