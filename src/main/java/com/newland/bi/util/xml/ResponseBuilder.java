/*
 * Builds the skeleton response document: root response with resp_result preset to 0 and resp_time
 * stamped now, plus resp_content holding empty result, code, description and content slots.
 */
package com.newland.bi.util.xml;

import com.newland.bi.util.common.DateUtil;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * 响应报文模板
 */
public class ResponseBuilder {

	/**
	 * 功能：   取响应报文模板，传输结果预置为0，响应时间为当前时间
	 * 出参：   Document
	 *
	 */
	public static Document getRespTempleteDocument() throws DocumentException {
		Document document = XMLUtil.createEmptyDocument();
		Element root = document.addElement("response");
		Element respContent = root.addElement("resp_content");
		// This top-level resp_result is separate from the one inside resp_content, which is left
		// empty here.
		root.addElement("resp_result").setText("0");
		// Fourteen digits, year down to second, with no separators.
		root.addElement("resp_time").setText(DateUtil.getCurrDate("yyyyMMddHHmmss"));
		respContent.addElement("resp_result");
		respContent.addElement("resp_code");
		respContent.addElement("resp_desc");
		respContent.addElement("content");
		return document;
	}
}
