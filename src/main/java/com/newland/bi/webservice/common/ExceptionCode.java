/*
 * Holds the string constants for web-service reply headers: a pair of overall result flags, then
 * for each outcome a triple of numeric result code, short RespCode and Chinese RespDesc meant to
 * be set together on a response header. Codes are 0 for success, 900 to 907 for specific failures
 * and 999 for anything else.
 */
package com.newland.bi.webservice.common;

/**
 * Not every value is distinct: RESP_RESULT_SUCCESS and Success_RespResult are both "0", and
 * LoginErr_RespCode reuses "AuthErr", the same text as AuthErr_RespCode, so only the result code
 * (900 versus 907) tells those two failures apart. RESP_RESULT_ERROR is "-1", outside the 9xx
 * range. ExceptionHandler takes only OtherErr_RespResult from here; the RespCode and RespDesc it
 * writes come from its caller, so nothing keeps a triple matched.
 */
public class ExceptionCode {
	/** 请求应答报文返回结果 **/
	public static final String RESP_RESULT_SUCCESS="0";
	/**请求应答报文返回结果 **/
	public static final String RESP_RESULT_ERROR="-1";
	/** 通用请求应答报文返回的异常消息:成功(返回的错误码） **/
	public static final String Success_RespResult="0";
	/** 通用请求应答报文返回的异常消息:成功(返回的RespCode消息) **/
	public static final String Success_RespCode="Success";
	/** 通用请求应答报文返回的异常消息:成功(返回的RespDesc消息) **/
	public static final String Success_RespDesc="成功";
	/** 通用请求应答报文返回的异常消息:鉴权错误(错误码） **/
	public static final String AuthErr_RespResult="900";
	/** 通用请求应答报文返回的异常消息:鉴权错误(RespCode消息) **/
	public static final String AuthErr_RespCode="AuthErr";
	/** 通用请求应答报文返回的异常消息:鉴权错误(RespDesc消息) **/
	public static final String AuthErr_RespDesc="鉴权错误";
	/** 通用请求应答报文返回的异常消息:数据库错误(错误码） **/
	public static final String Sqlcode_RespResult="901";
	/** 通用请求应答报文返回的异常消息:数据库错误(RespCode消息) **/
	public static final String Sqlcode_RespCode="Sqlcode";
	/** 通用请求应答报文返回的异常消息:数据库错误，错误代码由sqlcode指定 **/
	public static final String Sqlcode_RespDesc="数据库错误，错误代码由sqlcode指定";
	/** 通用请求应答报文返回的异常消息:操作系统错误(错误码） **/
	public static final String Errno_RespResult="902";
	/** 通用请求应答报文返回的异常消息:操作系统错误(RespCode消息) **/
	public static final String Errno_RespCode="Errno";
	/** 通用请求应答报文返回的异常消息:操作系统错误，错误代码由errno指定 **/
	public static final String Errno_RespDesc="操作系统错误，错误代码由errno指定";
	/** 通用请求应答报文返回的异常消息:Web容器错误(错误码） **/
	public static final String Errcode_RespResult="903";
	/** 通用请求应答报文返回的异常消息:Web容器错误(RespCode消息) **/
	public static final String Errcode_RespCode="Errcode";
	/** 通用请求应答报文返回的异常消息:Web容器错误，错误代码由errcode指定 **/
	public static final String Errcode_RespDesc="Web容器错误，错误代码由errcode指定";
	/** 通用请求应答报文返回的异常消息:超时错误(错误码） **/
	public static final String TimeoutErr_RespResult="904";
	/** 通用请求应答报文返回的异常消息:超时错误(RespCode消息) **/
	public static final String TimeoutErr_RespCode="TimeoutErr";
	/** 通用请求应答报文返回的异常消息:超时错误 **/
	public static final String TimeoutErr_RespDesc="超时错误";
	/** 通用请求应答报文返回的异常消息:服务消息错误(错误码） **/
	public static final String MessageErr_RespResult="905";
	/** 通用请求应答报文返回的异常消息:服务消息错误(RespCode消息) **/
	public static final String MessageErr_RespCode="MessageErr";
	/** 通用请求应答报文返回的异常消息:服务消息错误 **/
	public static final String MessageErr_RespDesc="服务消息错误";
	/** 通用请求应答报文返回的异常消息:网络连接错误(错误码） **/
	public static final String NetErr_RespResult="906";
	/** 通用请求应答报文返回的异常消息:网络连接错误(RespCode消息) **/
	public static final String NetErr_RespCode="NetErr";
	/** 通用请求应答报文返回的异常消息:网络连接错误 **/
	public static final String NetErr_RespDesc="网络连接错误";
	/** 通用请求应答报文返回的异常消息:认证错误(错误码） **/
	public static final String LoginErr_RespResult="907";
	/** 通用请求应答报文返回的异常消息:认证错误(RespCode消息) **/
	public static final String LoginErr_RespCode="AuthErr";
	/** 通用请求应答报文返回的异常消息:认证错误 **/
	public static final String LoginErr_RespDesc="认证错误";
	/** 通用请求应答报文返回的异常消息:其它错误(错误码） **/
	public static final String OtherErr_RespResult="999";
	/** 通用请求应答报文返回的异常消息:其它错误(RespCode消息) **/
	public static final String OtherErr_RespCode="OtherErr";
	/** 通用请求应答报文返回的异常消息:其它错误 **/
	public static final String OtherErr_RespDesc="其它错误";
}
