/*
 * Serializable holder of a response's result, code and description; resp_result defaults to 0, so
 * an instance whose result is never set reports success, while code and description stay null.
 */
package com.newland.bi.util.message;

import java.io.Serializable;

/**
 * 应答报文 resp_content 中的处理结果：结果(0 成功)、错误编码与描述
 */
public class ResponseMessageContent implements Serializable {
	private static final long serialVersionUID = 1L;

	private int resp_result = 0;
	private String resp_code = null;
	private String resp_desc = null;

	public int getResp_result() {
		return resp_result;
	}

	public void setResp_result(int resp_result) {
		this.resp_result = resp_result;
	}

	public String getResp_code() {
		return resp_code;
	}

	public void setResp_code(String resp_code) {
		this.resp_code = resp_code;
	}

	public String getResp_desc() {
		return resp_desc;
	}

	public void setResp_desc(String resp_desc) {
		this.resp_desc = resp_desc;
	}
}
