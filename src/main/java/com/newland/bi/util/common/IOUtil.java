/*
 * Reads a whole stream into a StringBuffer in chunks of 4096 chars.
 */
package com.newland.bi.util.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * 输入流工具
 */
public class IOUtil {

	/**
	 * 按平台字符集读出输入流的全部内容
	 */
	public static StringBuffer inputStreamToStrBuf(InputStream in) throws IOException {
		StringBuffer sb = new StringBuffer();
		Reader reader = new InputStreamReader(in);
		char[] buf = new char[4096];
		// Stops when read returns -1; the stream is left open for the caller to close.
		for (int n; (n = reader.read(buf)) > 0;) {
			sb.append(buf, 0, n);
		}
		return sb;
	}
}
