/*
 * Unwraps a JAX-WS asynchronous Response: blocks on get() for the reply object, then passes it to
 * the shared ClassUtil's runMethod with the method name getReturn and no arguments, returning that
 * result.
 */
package com.newland.bi.webservice.common;

import com.newland.bi.util.common.ClassUtil;

import javax.xml.ws.Response;

public class AsyncResponseHandler {
	private static ClassUtil classUtil=new ClassUtil();
	
	/**
	 * 获取Response对象
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("rawtypes")
	public static Object getResponseObject(Response response) throws Exception {
		Object resp=response.get();
		Class[] requestObjectClassArray=new Class[1];
		Object respObj=classUtil.runMethod(resp, "getReturn", null, null);
		return respObj;
	}
	
	
}
