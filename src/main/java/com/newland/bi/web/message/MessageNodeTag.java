/*
 * Holds the XML element names used to build and read request and response messages.
 * RequestMessageHelper takes the request, content, svc_cont and header names from here when it
 * assembles a request document.
 */
package com.newland.bi.web.message;

/**
 * Final and made only of static string constants; RESULT_TAG and RESPONSE_RESULT_TAG hold the same
 * name, resp_result, so either one finds the same element.
 */
public final class MessageNodeTag {
    // request节点
    public static final String REQUEST_TAG="request";
    // request节点的verify_code
    public static final String VERIFY_CODE_TAG="verify_code";
    // request节点的req_type
    public static final String REQUEST_TYPE_TAG="req_type";
    // request节点的module_id
    public static final String MODULE_ID_TAG="module_id";
    // request节点的req_time
    public static final String REQUEST_TIME_TAG="req_time";
    // request节点的req_seq
    public static final String REQUEST_SEQ_TAG="req_seq";
    // request节点的req_source
    public static final String REQUEST_SOURCE_TAG="req_source";
    // request节点的content
    public static final String CONTENT_TAG="content";
    // response节点下resp_result
    public static final String RESULT_TAG="resp_result";
    
    // response节点下msg
    public static final String MSG_TAG="msg";
    
    /**
     * Element name for an error text in a response, next to msg.
     */
    public static final String ERROR_MSG_TAG = "error_msg";
    // response节点
    public static final String RESPONSE_TAG="response";
    //response节点下的resp_time
    public static final String RESPONSE_TIME_TAG="resp_time";
    
    // reponse节点的resp_result
    public static final String RESPONSE_RESULT_TAG="resp_result";
    
    // response节点的reponse_content
    public static final String RESPONSE_CONTENT_TAG="resp_content";
    
    // response节点的reponse_code
    public static final String RESPONSE_CODE_TAG="resp_code";
    
    // response节点的reponse_num
    public static final String RESPONSE_NUM_TAG="resp_num";
    
    // response节点的reponse_desc
    public static final String RESPONSE_DESC_TAG="resp_desc";
    
    
    /**
     * Optional child of content: RequestMessageHelper adds an empty element with this name only
     * when hasSvcCont is true.
     */
    public static final String SVC_CONT="svc_cont";
    // response节点的响应内容
    public static final String RESPONSE_TABLE="XTABLE";
    //responsey节点的响应Object
    public static final String SYSCONT_TAG = "sys_cont";

}
