/*
 * Holds a dom4j request document, built from a header or taken from an XML string or an existing
 * Document. Built from a header, it gets a "request" root with six header elements in fixed order,
 * then a content element that repeats the verify code and can hold an empty svc_cont. The document
 * and root fields used here are inherited from DefaultMessageHelper.
 */
package com.newland.bi.util.message.helper;

import com.newland.bi.util.message.RequestMessageHeader;
import com.newland.bi.util.message.util.MessageException;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class RequestMessageHelper extends DefaultMessageHelper {

	/** 请求根节点名称 **/
	private static final String ROOT_NAME = "request";

	/**
	 * 初始化协议助手数据
	 * 
	 * @param header
	 *            多级目录信息
	 * @param hasSvcCont
	 *            是否包含svc_cont
	 */
	private void init(RequestMessageHeader header, boolean hasSvcCont) {
		this.document = DocumentHelper.createDocument();
		// Sets the encoding named in the XML declaration when the document is written out.
		this.document.setXMLEncoding("GBK");
		this.root = this.document.addElement(ROOT_NAME);
		Element verifyCodeEl = this.root.addElement("verify_code");
		Element reqTypeEl = this.root.addElement("req_type");
		Element modEl = this.root.addElement("module_id");
		Element reqTimeEl = this.root.addElement("req_time");
		Element reqSeqEl = this.root.addElement("req_seq");
		Element reqSrcEl = this.root.addElement("req_source");

		verifyCodeEl.setText(header.getVerify_code());
		reqTypeEl.setText(header.getReq_type());
		modEl.setText(header.getModule_id());
		reqTimeEl.setText(header.getReq_time());
		reqSeqEl.setText(header.getReq_seq());
		reqSrcEl.setText(header.getReq_source());

		// 增加消息体节点
		Element content = this.root.addElement("content");
		// The verify code is written a second time inside content, so both copies come from the
		// same header value.
		content.addElement("verify_code").setText(header.getVerify_code());
		if (hasSvcCont) {
			// svc_cont is created empty, and only when requested.
			content.addElement("svc_cont");
		}
	}

	/**
	 * 初始化一个协议助手类
	 * 
	 * @param header
	 *            多级目录信息
	 * @param hasSvcCont
	 *            是否包含svc_cont
	 */
	public RequestMessageHelper(RequestMessageHeader header, boolean hasSvcCont) {
		this.init(header, hasSvcCont);
	}

	/**
	 * 初始化一个协议助手类
	 * 
	 * @param header
	 *            多级目录信息
	 */
	public RequestMessageHelper(RequestMessageHeader header) {
		// Same as the two-argument constructor with svc_cont included.
		this.init(header, true);
	}

	/**
	 * 从传入的协议字符串中解析构建一个协议助手类
	 * 
	 * @param xml
	 *            协议字符串
	 * @throws MessageException
	 *             协议字符串不正确
	 */
	public RequestMessageHelper(String xml) throws MessageException {
		// Parsing is done by the inherited parseXml, which reports a malformed string as
		// MessageException.
		this.parseXml(xml);
	}

	/**
	 * 根据dom4j的documnt对象构建一个协议助手类
	 * 
	 * @param document
	 *            dom4j documnt对象
	 */
	public RequestMessageHelper(Document document) {
		this.setDocument(document);
	}

	
}
