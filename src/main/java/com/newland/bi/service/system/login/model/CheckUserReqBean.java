/*
 * Serializable request that pairs a user id with a verify code to be checked.
 */
package com.newland.bi.service.system.login.model;

import java.io.Serializable;

/**
 * 检查用户校验码请求bean
 */
public class CheckUserReqBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive long defaulting to 0, so an unset id is sent as 0.
	 */
	private long user_id = 0;
	private String verify_code = null;

	public long getUser_id() {
		return user_id;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	public String getVerify_code() {
		return verify_code;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}
}
