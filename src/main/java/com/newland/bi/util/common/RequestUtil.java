/*
 * Flattens request parameters into a single-valued map; multipart bodies are parsed with
 * commons-fileupload, and plain requests are read from the servlet parameter map.
 */
package com.newland.bi.util.common;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * HTTP 请求参数工具：普通请求与 multipart 表单的参数都取为 名称-值
 */
public class RequestUtil {

	/**
	 * 取请求参数，同名参数取第一个值；multipart 表单只取普通字段，按 GBK 解码
	 */
	public static Map<String, String> getParameterMap(HttpServletRequest request) throws FileUploadException {
		Map<String, String> map = new HashMap<String, String>();
		if (ServletFileUpload.isMultipartContent(request)) {
			// Default DiskFileItemFactory settings decide which parts stay in memory; file parts
			// are parsed but then ignored.
			List items = new ServletFileUpload(new DiskFileItemFactory()).parseRequest(request);
			for (Iterator iter = items.iterator(); iter.hasNext();) {
				FileItem item = (FileItem) iter.next();
				// containsKey keeps the first value of a repeated field, matching the [0] pick
				// used for plain requests.
				if (item.isFormField() && !map.containsKey(item.getFieldName())) {
					try {
						map.put(item.getFieldName(), item.getString("GBK"));
					} catch (UnsupportedEncodingException e) {
						// If GBK is unsupported, this falls back to the item's default decoding.
						map.put(item.getFieldName(), item.getString());
					}
				}
			}
		} else {
			for (Iterator iter = request.getParameterMap().entrySet().iterator(); iter.hasNext();) {
				Map.Entry entry = (Map.Entry) iter.next();
				map.put((String) entry.getKey(), ((String[]) entry.getValue())[0]);
			}
		}
		return map;
	}

	public static String getParameterValue(Map map, String name) {
		Object value = map.get(name);
		// Returns null for a missing key; any other value is converted with toString.
		return value == null ? null : value.toString();
	}
}
