/*
 * Finds a classpath resource through the thread context loader, then through this class's own
 * loader, and returns it as a File.
 */
package com.newland.bi.util.common;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * 类路径资源工具
 */
public class Resources {

	/**
	 * 取类路径上的资源文件
	 * @param resource 如 resources/config/service-config.xml
	 */
	public static File getResourceAsFile(String resource) throws IOException {
		URL url = null;
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader != null)
			url = loader.getResource(resource);
		if (url == null)
			url = Resources.class.getClassLoader().getResource(resource);
		if (url == null)
			throw new IOException("找不到资源文件:" + resource);
		try {
			// Needs a file: URL; a resource inside a jar gives a URI that new File rejects with
			// IllegalArgumentException.
			return new File(url.toURI());
		} catch (URISyntaxException e) {
			throw new IOException("资源文件路径错误:" + url);
		}
	}
}
