/*
 * Serializable bean for a response header: a numeric result, a time string and a content object.
 */
package com.newland.bi.web.message;

import com.newland.bi.util.message.ResponseMessageContent;

import java.io.Serializable;

/**
 * resp_result defaults to 0 and resp_time to null, while resp_content starts as a new
 * ResponseMessageContent, so getResp_content is non-null unless null is passed to setResp_content.
 */
public class ResponseMessageHeader implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 响应结果
     */
    private int resp_result;
    /**
     * 响应时间
     */
    private String resp_time;
    /**
     * 响应内容
     */
    private ResponseMessageContent resp_content = new ResponseMessageContent();
    
    
    /**
     * get 响应结果
     */
    public int getResp_result() {
        // Returns 0 when never set, so an unset result looks the same as a result of 0.
        return resp_result;
    }

    /**
     * set 响应结果
     */
    public void setResp_result(int resp_result) {
        this.resp_result = resp_result;
    }

    /**
     * get 响应时间
     */
    public String getResp_time() {
        return resp_time;
    }

    /**
     * set 响应时间
     */
    public void setResp_time(String resp_time) {
        this.resp_time = resp_time;
    }

    /**
     * get 响应内容
     */
    public ResponseMessageContent getResp_content() {
        return resp_content;
    }

    /**
     * set 响应内容
     */
    public void setResp_content(ResponseMessageContent resp_content) {
        this.resp_content = resp_content;
    }

}
