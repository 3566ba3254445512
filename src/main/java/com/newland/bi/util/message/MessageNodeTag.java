/*
 * Fixed XML element names for request and response messages: the request root and its header
 * fields, content, the response root with result, time, content, code, count and description, and
 * nodes used for proxy service replies. RESULT_TAG and RESPONSE_RESULT_TAG share the value
 * "resp_result", so both constants name the same element. The class is final and holds only
 * constants.
 */
package com.newland.bi.util.message;

/**
 * 报文TAG标识
 */
public final class MessageNodeTag {

	/**
	 * 电子渠道请求报文根节点NODE
	 */
	public static final String REQUEST_TAG				= "request";

	/**
	 * 渠道编码
	 */
	public static final String VERIFY_CODE_TAG			= "verify_code";

	/**
	 * 请求类型
	 */
	public static final String REQUEST_TYPE_TAG			= "req_type";

	/**
	 * 请求模块编码ID
	 */
	public static final String MODULE_ID_TAG			= "module_id";

	/**
	 * 请求时间
	 */
	public static final String REQUEST_TIME_TAG			= "req_time";

	/**
	 * 请求流水号
	 */
	public static final String REQUEST_SEQ_TAG			= "req_seq";

	/**
	 * 请求IP地址
	 */
	public static final String REQUEST_SOURCE_TAG		= "req_source";

	/**
	 * 内容
	 */
	public static final String CONTENT_TAG				= "content";

	/**
	 * 请求响应状态
	 */
	public static final String RESULT_TAG				= "resp_result";

	/**
	 * 系统错误描述
	 */
	public static final String MSG_TAG					= "msg";

	/**
	 * 错误描述
	 */
	public static final String ERROR_MSG_TAG			= "error_msg";

	/**
	 * 响应节点
	 */
	public static final String RESPONSE_TAG				= "response";

	/**
	 * 响应时间
	 */
	public static final String RESPONSE_TIME_TAG		= "resp_time";

	/**
	 * 响应结果
	 */
	public static final String RESPONSE_RESULT_TAG		= "resp_result";

	/**
	 * 响应内容
	 */
	public static final String RESPONSE_CONTENT_TAG		= "resp_content";

	/**
	 * 响应编码
	 */
	public static final String RESPONSE_CODE_TAG		= "resp_code";

	/**
	 * 响应内容数
	 */
	public static final String RESPONSE_NUM_TAG			= "resp_num";

	/**
	 * 响应描述
	 */
	public static final String RESPONSE_DESC_TAG		= "resp_desc";

	/**
	 * 代理服务 response节点
	 */
	public static final String SVC_CONT					= "svc_cont";

	/**
	 * 代理服务 response表格
	 */
	public static final String RESPONSE_TABLE			= "XTABLE";
	
	/**
	 * As with the other constants, the value is the exact tag text, and XML element names are
	 * case-sensitive.
	 */
	public static final String SYSCONT_TAG= "sys_cont";
}
