/*
 * Builds or reads a GBK-encoded XML response. The root response element holds resp_content (with
 * its own resp_result, resp_code, resp_desc and a content node), a top-level resp_result and
 * resp_time. Header constructors build this tree into the inherited document and root, while the
 * String constructor parses XML and fills the two result codes. isValid accepts the message only
 * when both codes are 0; otherwise it records the text that getErrorMsg returns.
 */
package com.newland.bi.web.message.helper;

import com.newland.bi.util.common.StringUtil;
import com.newland.bi.util.message.ResponseMessageContent;
import com.newland.bi.util.message.helper.DefaultMessageHelper;
import com.newland.bi.util.message.util.MessageException;
import com.newland.bi.web.message.ResponseMessageHeader;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class ResponseMessageHelper extends DefaultMessageHelper {

	// document 根节点的名称
	private static final String ROOT_NAME = "response";
	/**
	 * Stays -1 when the top-level resp_result is absent or blank, so isValid reports a format
	 * error.
	 */
	private int resp_result1 = -1;
	/**
	 * Stays -999 when the inner code is absent, which sends isValid to the business-error branch
	 * if the outer code is 0.
	 */
	private int resp_result2 = -999;
	private String errorMsg;

	private void init(ResponseMessageHeader header, boolean hasSvcCont) {
		document = DocumentHelper.createDocument();
		document.setXMLEncoding("GBK");
		root = document.addElement(ROOT_NAME);
		Element resp_content = root.addElement("resp_content");

		root.addElement("resp_result").setText(
				String.valueOf(header.getResp_result()));
		root.addElement("resp_time").setText(header.getResp_time());

		ResponseMessageContent respMessContent = header.getResp_content();
		resp_content.addElement("resp_result").setText(
				String.valueOf(respMessContent.getResp_result()));
		resp_content.addElement("resp_code").setText(
				respMessContent.getResp_code());
		resp_content.addElement("resp_desc").setText(
				respMessContent.getResp_desc());

		Element content = resp_content.addElement("content");
		// The single-argument header constructor always asks for svc_cont.
		if (hasSvcCont) {
			content.addElement("svc_cont");
		}
	}

	public ResponseMessageHelper(ResponseMessageHeader header, boolean hasSvcCont) {
		//生成使用的构造器
		init(header, hasSvcCont);
	}

	public ResponseMessageHelper(ResponseMessageHeader header) {
		//生成使用的构造器
		init(header,true);
	}
	public ResponseMessageHelper(Document document) {
		//解析使用的构造器
		setDocument(document);
	}

	public ResponseMessageHelper(String xml) throws MessageException {
		//解析使用的构造器
		parseXml(xml);

		Element e = getElemment("/response/resp_result");
		if (e != null && !StringUtil.isBlank(e.getTextTrim())) {
			// Non-numeric text makes Integer.valueOf throw NumberFormatException out of the
			// constructor.
			resp_result1 = Integer.valueOf(e.getTextTrim());
		}
		e = getElemment("/response/resp_content/resp_result");
		if (e != null && !StringUtil.isBlank(e.getTextTrim())) {
			resp_result2 = Integer.valueOf(e.getTextTrim());
		}

	}

	@Override
	public String getErrorMsg() {
		// Null until isValid has returned false.
		return errorMsg;
	}

	@Override
	public boolean isValid() {
		if (resp_result1 == 0
				&& resp_result2 == 0) {
			return true;
		} else if (resp_result1 != 0) {
			errorMsg = "报文格式错误！";
		} else {// 业务处理错误
			// Outer 0 with inner 3, for example, lands here, and the message joins resp_code and
			// resp_desc mapped from resp_content.
			ResponseMessageContent rmc = (ResponseMessageContent) fetchObject(
					"/response/resp_content", ResponseMessageContent.class);
			if (rmc != null) {
				errorMsg = new StringBuilder("错误：").append(rmc.getResp_code())
						.append(" 描述:").append(rmc.getResp_desc()).toString();
			} else {
				errorMsg = "有未知错误发生！";
			}
		}
		return false;

	}
}
