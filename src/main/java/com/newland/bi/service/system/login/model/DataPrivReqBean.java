/*
 * Request holder for a data-privilege lookup; it carries a verify code and a function id as
 * strings, both null until the caller sets them.
 */
package com.newland.bi.service.system.login.model;

import java.io.Serializable;

public class DataPrivReqBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private String verify_code=null;

	private String function_id=null;

	public String getFunction_id() {
		return function_id;
	}
	public void setFunction_id(String function_id) {
		this.function_id = function_id;
	}
	public String getVerify_code() {
		return verify_code;
	}
	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}
	
}
