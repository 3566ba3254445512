package com.newland.bi.util.common;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 路径工具
 */
public class Path {

	/**
	 * 取相对于某个类的 class 文件的路径，如 ("../a.properties", X.class) 为 X.class 所在目录的上一级下的 a.properties
	 */
	public static URL getUrlRelateClass(String relativePath, Class anchor) throws MalformedURLException {
		// Resolves against the URL of the anchor's own class file, so "../" climbs out of its
		// package directory.
		return new URL(anchor.getResource(anchor.getSimpleName() + ".class"), relativePath);
	}
}
