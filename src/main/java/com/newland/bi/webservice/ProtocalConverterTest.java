/*
 * Manually exercises `ProtocalConverter` round trips and prints each intermediate message.
 * `convert1` builds a BI request carrying a `ServiceConfig` and turns it into an ISB request;
 * `convert2` turns that back into a BI request and reads the `ServiceConfig` from it again.
 * `convert3` and `convert4` do the same for responses. `main` chains only `convert1` and
 * `convert2`.
 */
package com.newland.bi.webservice;

import com.newland.bi.util.http.ServiceRequest;
import com.newland.bi.util.http.ServiceResponse;
import com.newland.bi.util.http.ServiceResponseImpl;
import com.newland.bi.util.message.RequestMessageHeader;
import com.newland.bi.util.message.helper.DefaultMessageHelper;
import com.newland.bi.util.message.helper.MessageHelperFactory;
import com.newland.bi.util.message.helper.MessageHelperer;
import com.newland.bi.webservice.model.RequestObject;
import com.newland.bi.webservice.model.ResponseObject;
import com.newland.bi.webservice.model.ServiceConfig;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;

public class ProtocalConverterTest {
	
	public void convert2(RequestObject requestObject) throws Exception {
		// Prints the SOAP form before conversion and the BI request document after it.
		System.out.println("转换前数据封装报文：\n" + requestObject.getSOAPMessage("", ""));
		ServiceRequest req = ProtocalConverter.convert2BassRequest(requestObject);
		MessageHelperer reqHelp = null;
		System.out.println("转换后报文：\n" + req.getRequestDocumentAsString());
		reqHelp = new DefaultMessageHelper(req.getContentDocument());
		// Reads the `ServiceConfig` back from `svc_cont`, which shows the body survived
		// URL-encoding and decoding; printing id 1001 confirms the round trip.
		ServiceConfig c1 = (ServiceConfig) reqHelp.fetchObject("//svc_cont", ServiceConfig.class);
		System.out.println(c1.getId());
	}
	
	public ResponseObject convert3() throws Exception {
		ServiceConfig c = new ServiceConfig();
		c.setId("1001");
		c.setClassname("频道");
		ServiceResponse resp = new ServiceResponseImpl();
		resp.setCode("1111");
		resp.setDesc("错误信息");
		Document content = DocumentHelper.createDocument();
		// The `content`/`svc_cont` shape is the one `convert2IsbResponse` expects to find under
		// the response's `resp_content`.
		content.addElement("content").addElement("svc_cont");
		MessageHelperer helper = new DefaultMessageHelper(content);
		helper.appendObject("//svc_cont", null, c);
		resp.setAllContent(content);
		System.out.println("转换前:\n" + resp.getResponseDoc().asXML());
		ResponseObject resp2 = ProtocalConverter.convert2IsbResponse(resp);
		System.out.println("转后后：\n" + resp2.getSOAPMessage("", ""));
		return resp2;
	}
	
	public void convert4(ResponseObject resp) throws Exception {
		// Takes a `ResponseObject` such as the one `convert3` returns and parses its body string
		// back into a BI response.
		ServiceResponse resp2 = ProtocalConverter.convert2BassResponse(resp);
		System.out.println("转换化报文：\n" + resp2.getResponseDoc().asXML());
	}
	
	public RequestObject convert1() throws Exception {
		ServiceConfig c = new ServiceConfig();
		c.setId("1001");
		c.setClassname("频道");

		RequestMessageHeader requestmessageheader = new RequestMessageHeader();
		requestmessageheader.setModule_id("11");						//服务ID
		requestmessageheader.setReq_type("11080101");					//模块类型
		requestmessageheader.setReq_source("bi");						//标记来源：m-移动，bi-大数据接口
		requestmessageheader.setVerify_code("xxvxcvsrf23423423");		//SESSID，
		// The header fields set above become the `verify_code`, `req_type`, `module_id` and
		// `req_source` nodes that `convert2IsbRequest` reads.
		MessageHelperer messagehelperer = MessageHelperFactory.getRequestMessageHelper(requestmessageheader);
		messagehelperer.appendObject("//content/svc_cont", null, c);
		System.out.println("WEB端发送的请求报文：\n" + messagehelperer.getDocument().asXML());
		RequestObject request = ProtocalConverter.convert2IsbRequest(messagehelperer.getDocument());
		System.out.println("转换后报文：\n" + request.getSOAPMessage("com.newland.bi.test", "getReq"));
		return request;
	}
	
	public static void main(String[] args) {
		ProtocalConverterTest c = new ProtocalConverterTest();
		try {
			RequestObject request = c.convert1();
			// Overrides the request source before converting back, so the second printout can be
			// compared with the first.
			request.setReqSource("123141");
			System.out.println("------------------------------------------------");
			c.convert2(request);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
