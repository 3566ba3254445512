/*
 * Small string helpers built on Commons Lang and Commons IO: lenient number parsing that turns any
 * failure into 0, a blank test, HTML escaping, and a single-entry zip/unzip pair that HttpClient
 * uses to compress message bodies.
 */
package com.newland.bi.util.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

/**
 * 字符串工具：数值转换、空串判断、HTML转义与报文压缩
 */
public class StringUtil {

	public static String getStr(long value) {
		return String.valueOf(value);
	}

	public static boolean isBlank(String str) {
		return StringUtils.isBlank(str);
	}

	/**
	 * 非空且为十进制数, 可带正负号与小数部分
	 */
	public static boolean isNumeric(String str) {
		// The pattern needs digits on both sides of a dot: "-12.5" and "+3" match, while ".5",
		// "5." and "1e3" do not.
		return StringUtils.isNotEmpty(str) && str.matches("[-+]?\\d+(\\.\\d+)?");
	}

	/**
	 * 转为整数，空串或非数字返回0
	 */
	public static int str2Int(String str) {
		try {
			// trim lets " 42 " parse as 42; a null str throws NullPointerException inside the try
			// and, like "abc" or an out-of-range value such as "3000000000", yields 0.
			return Integer.parseInt(str.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static int stringToInt(String str) {
		return str2Int(str);
	}

	/**
	 * 转为长整数，空串或非数字返回0
	 */
	public static long str2long(String str) {
		try {
			// Same rule as str2Int over the long range, so "3000000000" parses here instead of
			// yielding 0.
			return Long.parseLong(str.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static String htmlEscape(String str) {
		return StringEscapeUtils.escapeHtml(str);
	}

	/**
	 * 压缩为只含一个条目的zip
	 */
	public static byte[] zip(byte[] data) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(out);
		// The entry name is fixed; unzip does not check it and reads whichever entry comes first.
		zip.putNextEntry(new ZipEntry("xml"));
		zip.write(data);
		zip.closeEntry();
		// close() writes the archive's closing records; reading out before this would give an
		// incomplete zip.
		zip.close();
		return out.toByteArray();
	}

	/**
	 * 解压zip的第一个条目
	 */
	public static byte[] unzip(byte[] data) throws IOException {
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data));
		// Input with no entry, such as an empty array, gets null here and is reported as an
		// IOException.
		if (zip.getNextEntry() == null)
			throw new IOException("压缩数据中没有内容");
		// Reading stops at the end of the first entry; any later entries are left unread.
		return IOUtils.toByteArray(zip);
	}
}
