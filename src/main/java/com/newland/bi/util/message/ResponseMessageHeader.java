/*
 * Serializable response header holding an int result (0 by default), a time string, and a content
 * object. The content starts as a new ResponseMessageContent, so getResp_content returns null only
 * after setResp_content(null).
 */
package com.newland.bi.util.message;

import java.io.Serializable;

public class ResponseMessageHeader implements Serializable {

	private static final long		serialVersionUID	= 1L;

	private int						resp_result;

	private String					resp_time;

	private ResponseMessageContent	resp_content		= new ResponseMessageContent();

	public ResponseMessageHeader() {
	}

	public int getResp_result() {
		return resp_result;
	}

	public void setResp_result(int resp_result) {
		this.resp_result = resp_result;
	}

	public String getResp_time() {
		return resp_time;
	}

	public void setResp_time(String resp_time) {
		this.resp_time = resp_time;
	}

	public ResponseMessageContent getResp_content() {
		return resp_content;
	}

	public void setResp_content(ResponseMessageContent resp_content) {
		this.resp_content = resp_content;
	}

	
}
