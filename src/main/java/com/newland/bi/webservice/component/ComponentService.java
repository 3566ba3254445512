/*
 * Web service contract whose one operation takes a request message and returns a response message,
 * both exposed under the XML name "message".
 */
package com.newland.bi.webservice.component;

import com.newland.bi.webservice.model.RequestObject;
import com.newland.bi.webservice.model.ResponseObject;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

@WebService
public interface ComponentService {
	@WebResult(name = "message")
	public ResponseObject queryDimService(@WebParam(name = "message") RequestObject requestObject) throws Exception;
}
