/*
 * Holds string constants for a tag-based XML message format: element names, two XML declarations
 * (GBK and UTF-8), and opening and closing tags made by wrapping each name in angle brackets. The
 * class contains no logic; callers join these pieces to build messages or search them. Each _B and
 * _E field is built only from literals and other constants, so it is a compile-time constant that
 * Java copies into every class that uses it. Changing a name here therefore needs those classes
 * recompiled, or they keep the old text.
 */
package com.newland.bi.util.http;

/**
 * Final, so it cannot be subclassed; it carries only static constants.
 */
public final class TagName {
	///////// XML结构相关属性
	public static final String XML_GBK       = "<?xml version=\"1.0\" encoding=\"GBK\"?>";
	/**
	 * The declaration text has no trailing newline, so a caller appending a root element straight
	 * after it puts both on one line.
	 */
	public static final String XML_UTF       = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
	/**
	 * Bare element name without brackets; the bracketed forms are ROW_B and ROW_E below.
	 */
	public static final String ROW_TAG       = "row";
	public static final String REQUEST_TAG   = "request";
	public static final String RESPONSE_TAG  = "response";
	public static final String SVC_CONT_TAG  = "svc_cont";
	public static final String VERIFY_CODE_TAG  = "verify_code";
	public static final String REQUEST_TYPE_TAG = "req_type";
	/**
	 *  模块标识
	 */
	public static final String MODULE_ID_TAG     = "module_id";
	public static final String REQUEST_TIME_TAG  = "req_time";
	/**
	 *  请求序列号
	 */
	public static final String REQUEST_SEQ_TAG   = "req_seq";
	/**
	 *  数据来源
	 */
	public static final String REQUEST_SOURCE_TAG= "req_source";
	/**
	 *  XML中的内容
	 */
	public static final String CONTENT_TAG   = "content";
	/**
	 * Same value as RESPONSE_RESULT_TAG, so RESULT_B/RESULT_E and
	 * RESPONSE_RESULT_B/RESPONSE_RESULT_E give identical markup, and text found with one pair is
	 * also found with the other.
	 */
	public static final String RESULT_TAG    = "resp_result";
	public static final String MSG_TAG       = "msg";
	public static final String ERROR_MSG_TAG = "error_msg";
	public static final String RESPONSE_TIME_TAG   = "resp_time";
	public static final String RESPONSE_RESULT_TAG = "resp_result";
	public static final String RESPONSE_CONTENT_TAG= "resp_content";
	public static final String RESPONSE_CODE_TAG   = "resp_code";
	public static final String RESPONSE_NUM_TAG    = "resp_num";
	public static final String RESPONSE_DESC_TAG   = "resp_desc";
	/**
	 * Unlike the other names this value is uppercase and has no _B/_E pair below; XML element
	 * names are case sensitive, so it only matches when written exactly like this.
	 */
	public static final String RESPONSE_TABLE      = "XTABLE";

	///////// 组合：开始标记<..> ; 结束标记</...>
	public static final String ROW_B       = "<"+ROW_TAG+">";
	/**
	 * Closing form of ROW_B: with ROW_TAG "row" the pair is "<row>" and "</row>". Every pair below
	 * follows this pattern with no attributes or whitespace, so it only matches tags written in
	 * exactly that form.
	 */
	public static final String ROW_E       = "</"+ROW_TAG+">";
	public static final String REQUEST_B   = "<"+REQUEST_TAG+">";
	public static final String REQUEST_E   = "</"+REQUEST_TAG+">";
	public static final String RESPONSE_B  = "<"+RESPONSE_TAG+">";
	public static final String RESPONSE_E  = "</"+RESPONSE_TAG+">";
	public static final String SVC_CONT_B  = "<"+SVC_CONT_TAG+">";
	public static final String SVC_CONT_E  = "</"+SVC_CONT_TAG+">";
	public static final String VERIFY_CODE_B   = "<"+VERIFY_CODE_TAG+">";
	public static final String VERIFY_CODE_E   = "</"+VERIFY_CODE_TAG+">";
	public static final String REQUEST_TYPE_B  = "<"+REQUEST_TYPE_TAG+">";
	public static final String REQUEST_TYPE_E  = "</"+REQUEST_TYPE_TAG+">";
	public static final String REQUEST_SEQ_B   = "<"+REQUEST_SEQ_TAG+">";
	public static final String REQUEST_SEQ_E   = "</"+REQUEST_SEQ_TAG+">";
	public static final String MODULE_ID_B     = "<"+MODULE_ID_TAG+">";
	public static final String MODULE_ID_E     = "</"+MODULE_ID_TAG+">";
	public static final String REQUEST_TIME_B  = "<"+REQUEST_TIME_TAG+">";
	public static final String REQUEST_TIME_E  = "</"+REQUEST_TIME_TAG+">";
	public static final String REQUEST_SOURCE_B= "<"+REQUEST_SOURCE_TAG+">";
	public static final String REQUEST_SOURCE_E= "</"+REQUEST_SOURCE_TAG+">";
	public static final String CONTENT_B   = "<"+CONTENT_TAG+">";
	public static final String CONTENT_E   = "</"+CONTENT_TAG+">";
	public static final String RESULT_B    = "<"+RESULT_TAG+">";
	public static final String RESULT_E    = "</"+RESULT_TAG+">";
	public static final String MSG_B       = "<"+MSG_TAG+">";
	public static final String MSG_E       = "</"+MSG_TAG+">";
	public static final String ERROR_MSG_B = "<"+ERROR_MSG_TAG+">";
	public static final String ERROR_MSG_E = "</"+ERROR_MSG_TAG+">";
	public static final String RESPONSE_TIME_B   = "<"+RESPONSE_TIME_TAG+">";
	public static final String RESPONSE_TIME_E   = "</"+RESPONSE_TIME_TAG+">";
	public static final String RESPONSE_RESULT_B = "<"+RESPONSE_RESULT_TAG+">";
	public static final String RESPONSE_RESULT_E = "</"+RESPONSE_RESULT_TAG+">";
	public static final String RESPONSE_CONTENT_B= "<"+RESPONSE_CONTENT_TAG+">";
	public static final String RESPONSE_CONTENT_E= "</"+RESPONSE_CONTENT_TAG+">";
	public static final String RESPONSE_CODE_B   = "<"+RESPONSE_CODE_TAG+">";
	public static final String RESPONSE_CODE_E   = "</"+RESPONSE_CODE_TAG+">";
	public static final String RESPONSE_NUM_B    = "<"+RESPONSE_NUM_TAG+">";
	public static final String RESPONSE_NUM_E    = "</"+RESPONSE_NUM_TAG+">";
	public static final String RESPONSE_DESC_B   = "<"+RESPONSE_DESC_TAG+">";
	public static final String RESPONSE_DESC_E   = "</"+RESPONSE_DESC_TAG+">";

}
