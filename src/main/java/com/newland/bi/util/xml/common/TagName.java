package com.newland.bi.util.xml.common;

/**
 * TagName
 * 类描述：XML报文标签名称定义
*/
public final class TagName
{
    // ===== XML报头信息
    /**
     * GBK编码的xml头语句.
     */
    public static final String XML_GBK = "<?xml version=\"1.0\" encoding=\"GBK\"?>";

    /**
     * UTF-8编码的xml头语句.
     */
    public static final String XML_UTF = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";

    /**
     * 行数据.
     */
    public static final String ROW_TAG = "row";

    // ===== 请求响应头
    /**
     * 请求头标记.
     */
    public static final String REQUEST_TAG = "request";

    /**
     * 响应头标记.
     */
    public static final String RESPONSE_TAG = "response";

    /**
     * 交易内容部分标记.
     */
    public static final String SVC_CONT_TAG = "svc_cont";

    /**
     * 认证码.
     */
    public static final String VERIFY_CODE_TAG = "verify_code";

    /**
     * 请求类型.
     */
    public static final String REQUEST_TYPE_TAG = "req_type";

    /**
     * 模块ID.
     */
    public static final String MODULE_ID_TAG = "module_id";

    /**
     * 请求时间.
     */
    public static final String REQUEST_TIME_TAG = "req_time";

    /**
     * 请求序列号.
     */
    public static final String REQUEST_SEQ_TAG = "req_seq";

    /**
     * 请求源（IP）.
     */
    public static final String REQUEST_SOURCE_TAG = "req_source";

    /**
     * 请求内容.
     */
    public static final String CONTENT_TAG = "content";

    /**
     * 响应结果.
     */
    public static final String RESULT_TAG = "resp_result";

    /**
     * 返回信息.
     */
    public static final String MSG_TAG = "msg";

    /**
     * 错误信息.
     */
    public static final String ERROR_MSG_TAG = "error_msg";

    /**
     * 相应时间.
     */
    public static final String RESPONSE_TIME_TAG = "resp_time";

    /**
     * 相应结果.
     */
    public static final String RESPONSE_RESULT_TAG = "resp_result";

    /**
     * 响应内容.
     */
    public static final String RESPONSE_CONTENT_TAG = "resp_content";

    /**
     * 提交码.
     */
    public static final String RESPONSE_CODE_TAG = "resp_code";

    /**
     * 数据个数.
     */
    public static final String RESPONSE_NUM_TAG = "resp_num";

    /**
     * 提交码描述.
     */
    public static final String RESPONSE_DESC_TAG = "resp_desc";

    /**
     * 表信息.
     */
    public static final String RESPONSE_TABLE = "XTABLE";

    // ===== 起始标志
    /**
     * 行数据.
     */
    public static final String ROW_B = '<' + ROW_TAG + '>';

    /**
     * 行数据.
     */
    public static final String ROW_E = "</" + ROW_TAG + '>';

    // ===== 请求相应头起始标志
    /**
     * 请求头.
     */
    public static final String REQUEST_B = '<' + REQUEST_TAG + '>';

    /**
     * 请求头.
     */
    public static final String REQUEST_E = "</" + REQUEST_TAG + '>';

    /**
     * 响应头.
     */
    public static final String RESPONSE_B = '<' + RESPONSE_TAG + '>';

    /**
     * 响应头.
     */
    public static final String RESPONSE_E = "</" + RESPONSE_TAG + '>';

    /**
     * 交易内容部分.
     */
    public static final String SVC_CONT_B = '<' + SVC_CONT_TAG + '>';

    /**
     * 交易内容部分.
     */
    public static final String SVC_CONT_E = "</" + SVC_CONT_TAG + '>';

    /**
     * 认证码.
     */
    public static final String VERIFY_CODE_B = '<' + VERIFY_CODE_TAG + '>';

    /**
     * 认证码.
     */
    public static final String VERIFY_CODE_E = "</" + VERIFY_CODE_TAG + '>';

    /**
     * 请求类型.
     */
    public static final String REQUEST_TYPE_B = '<' + REQUEST_TYPE_TAG + '>';

    /**
     * 请求类型.
     */
    public static final String REQUEST_TYPE_E = "</" + REQUEST_TYPE_TAG + '>';

    /**
     * 请求序列号.
     */
    public static final String REQUEST_SEQ_B = '<' + REQUEST_SEQ_TAG + '>';

    /**
     * 请求序列号.
     */
    public static final String REQUEST_SEQ_E = "</" + REQUEST_SEQ_TAG + '>';

    /**
     * 模块ID.
     */
    public static final String MODULE_ID_B = '<' + MODULE_ID_TAG + '>';

    /**
     * 模块ID.
     */
    public static final String MODULE_ID_E = "</" + MODULE_ID_TAG + '>';

    /**
     * 请求时间.
     */
    public static final String REQUEST_TIME_B = '<' + REQUEST_TIME_TAG + '>';

    /**
     * 请求时间.
     */
    public static final String REQUEST_TIME_E = "</" + REQUEST_TIME_TAG + '>';

    /**
     * 请求源(IP).
     */
    public static final String REQUEST_SOURCE_B = '<' + REQUEST_SOURCE_TAG + '>';

    /**
     * 请求源(IP).
     */
    public static final String REQUEST_SOURCE_E = "</" + REQUEST_SOURCE_TAG + '>';

    /**
     * 请求内容.
     */
    public static final String CONTENT_B = '<' + CONTENT_TAG + '>';

    /**
     * 请求内容.
     */
    public static final String CONTENT_E = "</" + CONTENT_TAG + '>';

    /**
     * 响应结果.
     */
    public static final String RESULT_B = '<' + RESULT_TAG + '>';

    /**
     * 响应结果.
     */
    public static final String RESULT_E = "</" + RESULT_TAG + '>';

    /**
     * 返回信息.
     */
    public static final String MSG_B = '<' + MSG_TAG + '>';

    /**
     * 返回信息.
     */
    public static final String MSG_E = "</" + MSG_TAG + '>';

    /**
     * 错误信息.
     */
    public static final String ERROR_MSG_B = '<' + ERROR_MSG_TAG + '>';

    /**
     * 错误信息.
     */
    public static final String ERROR_MSG_E = "</" + ERROR_MSG_TAG + '>';

    // ===== 响应内容起始标志
    /**
     * 相应时间.
     */
    public static final String RESPONSE_TIME_B = '<' + RESPONSE_TIME_TAG + '>';

    /**
     * 相应时间.
     */
    public static final String RESPONSE_TIME_E = "</" + RESPONSE_TIME_TAG + '>';

    /**
     * 响应结果.
     */
    public static final String RESPONSE_RESULT_B = '<' + RESPONSE_RESULT_TAG + '>';

    /**
     * 响应结果.
     */
    public static final String RESPONSE_RESULT_E = "</" + RESPONSE_RESULT_TAG + '>';

    /**
     * 响应内容.
     */
    public static final String RESPONSE_CONTENT_B = '<' + RESPONSE_CONTENT_TAG + '>';

    /**
     * 响应内容.
     */
    public static final String RESPONSE_CONTENT_E = "</" + RESPONSE_CONTENT_TAG + '>';

    /**
     * 提交码.
     */
    public static final String RESPONSE_CODE_B = '<' + RESPONSE_CODE_TAG + '>';

    /**
     * 提交码.
     */
    public static final String RESPONSE_CODE_E = "</" + RESPONSE_CODE_TAG + '>';

    /**
     * 数据个数.
     */
    public static final String RESPONSE_NUM_B = '<' + RESPONSE_NUM_TAG + '>';

    /**
     * 数据个数.
     */
    public static final String RESPONSE_NUM_E = "</" + RESPONSE_NUM_TAG + '>';

    /**
     * 提交码描述.
     */
    public static final String RESPONSE_DESC_B = '<' + RESPONSE_DESC_TAG + '>';

    /**
     * 提交码描述.
     */
    public static final String RESPONSE_DESC_E = "</" + RESPONSE_DESC_TAG + '>';
}
