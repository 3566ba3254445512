/*
 * Parses a response message and copies the result, code, description and content element of
 * resp_content, plus resp_time, into a ResponseObj tagged with the caller's priv_id.
 */
package com.newland.bi.util.common;

import com.newland.bi.util.xml.XMLUtil;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * 应答报文转为 ResponseObj
 */
public class XmlToObj {

	/**
	 * 取应答报文 resp_content 中的结果、编码、描述与内容节点，以及应答时间
	 * @param xml 应答报文
	 * @param priv_id 请求所属的权限编号，可为空
	 * @throws IllegalArgumentException 应答报文不是合法的XML
	 */
	public static ResponseObj getResponseObj(String xml, String priv_id) {
		Document doc;
		try {
			doc = XMLUtil.buildDocument(xml);
		} catch (DocumentException e) {
			throw new IllegalArgumentException("应答报文格式错误：" + e.getMessage(), e);
		}
		ResponseObj rob = new ResponseObj();
		// A missing or non-numeric resp_result becomes 0 through str2Int, the same as an explicit
		// 0.
		rob.setResp_result(StringUtil.str2Int(XMLUtil.getNodeValue(doc, "resp_content", "resp_result")));
		rob.setResp_code(XMLUtil.getNodeValue(doc, "resp_content", "resp_code"));
		rob.setResp_desc(XMLUtil.getNodeValue(doc, "resp_content", "resp_desc"));
		// resp_time is looked up directly under the root, not inside resp_content, matching the
		// layout ResponseBuilder produces.
		rob.setResp_time(XMLUtil.getNodeValue(doc, "resp_time"));
		// content stays an element of the parsed document rather than a detached copy; it is null
		// when the node is absent.
		rob.setContent((Element) XMLUtil.getNode(doc, "resp_content", "content"));
		rob.setPriv_id(priv_id);
		return rob;
	}
}
