/*
 * Posts a request message to one URL with Commons HttpClient and returns the reply text. Both send
 * methods encode the message through pack and hand an entity to post, which runs the request,
 * requires HTTP 200 and decodes the body through unpack. With Constants.IS_COMPRESSED false, pack
 * and unpack pass text through unchanged; otherwise each undoes the other.
 */
package com.newland.bi.util.http;

import com.newland.bi.util.common.Constants;
import com.newland.bi.util.common.StringUtil;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Base64;

import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.commons.httpclient.params.HttpMethodParams;

/**
 * 向 BI 服务(或业务模块)以 HTTP POST 发送请求报文，返回应答报文。
 * Constants.IS_COMPRESSED 时与 BIServletImpl 一样：报文压缩、BASE64、URL编码(GBK)后发送，应答按相反顺序还原。
 */
public class HttpClient {

	private String url = null;

	public HttpClient(String url) {
		this.url = url;
	}

	/**
	 * 发送报文
	 */
	public String sendServer(String xml) throws Exception {
		// The body is sent as text/xml in GBK; pack has already compressed and encoded it when
		// compression is on.
		return post(new StringRequestEntity(pack(xml), "text/xml", "GBK"));
	}

	/**
	 * 发送报文及附件：multipart 表单，报文为 xml 字段，附件按文件名各为一个字段
	 */
	public String sendServer(String xml, String[] filePaths) throws Exception {
		// Slot 0 holds the message, so n files need n + 1 parts; each file field is named after
		// its file name, so two paths ending in the same name give two fields with one name.
		Part[] parts = new Part[filePaths.length + 1];
		parts[0] = new StringPart("xml", pack(xml), "GBK");
		for (int i = 0; i < filePaths.length; i++) {
			File file = new File(filePaths[i]);
			parts[i + 1] = new FilePart(file.getName(), file);
		}
		return post(new MultipartRequestEntity(parts, new HttpMethodParams()));
	}

	private String post(RequestEntity entity) throws Exception {
		PostMethod method = new PostMethod(url);
		try {
			method.setRequestEntity(entity);
			// A fresh client object is created on each call, so no state is shared between
			// requests.
			int status = new org.apache.commons.httpclient.HttpClient().executeMethod(method);
			if (status != 200)
				throw new Exception("服务返回HTTP " + status + "：" + url);
			// The reply body is decoded as GBK whatever charset the server declares.
			return unpack(new String(method.getResponseBody(), "GBK"));
		} finally {
			// releaseConnection runs even when the status check throws, so the connection is
			// returned before the exception propagates.
			method.releaseConnection();
		}
	}

	private static String pack(String xml) throws Exception {
		if (!Constants.IS_COMPRESSED)
			return xml;
		// Order: GBK bytes, zip, MIME BASE64, then URL encoding in GBK; unpack applies the reverse
		// steps.
		return URLEncoder.encode(Base64.getMimeEncoder().encodeToString(StringUtil.zip(xml.getBytes("GBK"))), "GBK");
	}

	private static String unpack(String reply) throws Exception {
		if (!Constants.IS_COMPRESSED)
			return reply;
		// URL-decode, BASE64-decode, unzip the first entry, then read the bytes as GBK.
		return new String(StringUtil.unzip(Base64.getMimeDecoder().decode(URLDecoder.decode(reply, "GBK"))), "GBK");
	}
}
