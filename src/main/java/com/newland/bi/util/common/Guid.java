/*
 * Random UUID with its hyphens removed, giving 32 hex characters.
 */
package com.newland.bi.util.common;

import java.util.UUID;

/**
 * 全局唯一标识：32位十六进制串
 */
public class Guid {

	public static String generate() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
