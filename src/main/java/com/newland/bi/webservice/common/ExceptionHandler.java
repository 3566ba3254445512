/*
 * Builds error replies in two shapes, ResponseObject with a HeaderResp and ResponseObject15 with a
 * HeaderResp20, by filling only the header with the caller's code and description, the fixed 999
 * result code and the current time from MessageHandler.
 */
package com.newland.bi.webservice.common;

import com.newland.bi.webservice.model.HeaderResp;
import com.newland.bi.webservice.model.HeaderResp20;
import com.newland.bi.webservice.model.ResponseObject;
import com.newland.bi.webservice.model.ResponseObject15;

public class ExceptionHandler {
	
	/**
	 * 获取其他异常返回对象
	 * @param errorCode
	 * @param errorDesc
	 * @return
	 */
	public static ResponseObject getExceptionResponseObj(String errorCode, String errorDesc){
		ResponseObject responseObject=new ResponseObject();	//应答报文对象
		HeaderResp errorResp=new HeaderResp();	  //消息头应答对象
		errorResp.setRespCode(errorCode);  // 返回的错误编码
		errorResp.setRespDesc(errorDesc);	//返回的错误描述信息
		// The result stays "999" whatever errorCode says, so passing AuthErr_RespCode still yields
		// result 999, not 900.
		errorResp.setRespResult(ExceptionCode.OtherErr_RespResult);	//错误代码
		errorResp.setRespTime(MessageHandler.newInstance().getCurrentDate());
		responseObject.setHeaderResp(errorResp);
		
		return responseObject;
	}
	
	/**
	 * 获取其他异常返回对象
	 * @param errorCode
	 * @param errorDesc
	 * @return
	 */
	public static ResponseObject15 getExceptionResponseObj15(String errorCode, String errorDesc){
		ResponseObject15 responseObject=new ResponseObject15();	//应答报文对象
		HeaderResp20 errorResp=new HeaderResp20();	  //消息头应答对象
		errorResp.setRespCode(errorCode);  // 返回的错误编码
		errorResp.setRespDesc(errorDesc);	//返回的错误描述信息
		errorResp.setRespResult(ExceptionCode.OtherErr_RespResult);	//错误代码
		errorResp.setRespTime(MessageHandler.newInstance().getCurrentDate());
		responseObject.setHeaderResp(errorResp);
		
		return responseObject;
	}
}
