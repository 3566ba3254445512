/*
 * Builds and reads a GBK-encoded XML response whose root "response" holds an outer resp_result and
 * resp_time, plus a nested resp_content with its own resp_result, resp_code, resp_desc and content
 * element. The header-based constructors fill this tree from a ResponseMessageHeader. The string
 * constructor parses XML through the inherited helpers and keeps both result codes. isValid passes
 * only when both codes are 0; otherwise it sets the message that getErrorMsg returns, so that
 * message is set only after isValid has returned false.
 */
package com.newland.bi.util.message.helper;

import com.newland.bi.util.common.StringUtil;
import com.newland.bi.util.message.ResponseMessageContent;
import com.newland.bi.util.message.ResponseMessageHeader;
import com.newland.bi.util.message.util.MessageException;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class ResponseMessageHelper extends DefaultMessageHelper
{
	private static final String ROOT_NAME = "response";
	
	/**
	 * Both defaults differ from 0, so a response whose result node is missing or blank never
	 * passes isValid.
	 */
	private int resp_result1 = -1;
	private int resp_result2 =-999;
	private String errorMsg;
	
	private void init(ResponseMessageHeader header, boolean hasSvcCont)
	{
		document = DocumentHelper.createDocument();
		document.setXMLEncoding("GBK");
		
		root = document.addElement(ROOT_NAME);
		// This is added before resp_result and resp_time, so resp_content is the root's first
		// child in the output.
		Element resp_content = root.addElement("resp_content");
	
		root.addElement("resp_result").setText(String.valueOf(header.getResp_result()));
		root.addElement("resp_time").setText(header.getResp_time());
		
		ResponseMessageContent respMessContent = header.getResp_content();
		resp_content.addElement("resp_result").setText(String.valueOf(respMessContent.getResp_result()));
		resp_content.addElement("resp_code").setText(respMessContent.getResp_code());
		resp_content.addElement("resp_desc").setText(respMessContent.getResp_desc());
		Element content  = resp_content.addElement("content");
		
		if(hasSvcCont){
			content.addElement("svc_cont");
		}
	}
	
	public ResponseMessageHelper(ResponseMessageHeader header, boolean hasSvcCont)
	{
		init(header,hasSvcCont);
	}
	
	public ResponseMessageHelper(ResponseMessageHeader header)
	{
		init(header,true);			
	}
	
	public ResponseMessageHelper(String xml)throws MessageException
	{
		parseXml(xml);
        Element node = getElemment("/"+ROOT_NAME+"/resp_result");
        if(node!=null&& !StringUtil.isBlank(node.getTextTrim()))
        {
        	// Integer.valueOf throws NumberFormatException on non-numeric text, and that exception
        	// leaves this constructor.
        	resp_result1 = Integer.valueOf(node.getTextTrim());
        }
        
        node = getElemment("/"+ROOT_NAME+"/resp_content/resp_result");
        if(node!=null&& !StringUtil.isBlank(node.getTextTrim()))
        {
        	resp_result2 = Integer.valueOf(node.getTextTrim());
        }
	}
	
	@Override
	public String getErrorMsg()
	{
		return errorMsg;
	}
	
	@Override
	public boolean isValid()
	{
		if(resp_result1==0 && resp_result2==0)
		{
			return true;
		}
		
		if(resp_result1!=0)
		{
			errorMsg="报文格式错误！";
			
		}else 
		{
			// This branch runs only when the outer result is 0, so the failure lies in the inner
			// resp_content result.
			ResponseMessageContent rmc = (ResponseMessageContent)fetchObject("/"+ROOT_NAME+"/resp_content",ResponseMessageContent.class);
			if(rmc!=null)
			{
				errorMsg = "错误："+rmc.getResp_code() + " 描述:"+rmc.getResp_desc();
			}else
			{
				errorMsg="有未知错误发生！";
			}			
		}
		return false;
	}
	/**
	 * 解析Document
	 * 
	 * @param document
	 */
	public ResponseMessageHelper(Document document)
	{
		// No result codes are read here, so both keep their defaults and isValid reports the
		// format error message.
		setDocument(document);
	}
	
}
