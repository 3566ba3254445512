/*
 * Serializable response holder with two string fields, result and request_source, both null until
 * set; nothing here builds XML from them.
 */
package com.newland.bi.service.system.login.model;

import java.io.Serializable;

public class IsOnlineRespBean implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private String result=null;
    private String request_source=null;

	public static void main(String[] args) {

	}
	public String getRequest_source() {
		return request_source;
	}
	public void setRequest_source(String request_source) {
		this.request_source = request_source;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}

}
