/*
 * Login response content: user id, name, verify code and an online flag, all strings that start
 * null.
 */
package com.newland.bi.webservice.system.bean;

import com.newland.bi.util.xml.bean.WSBean;

/**
 * 登录应答：由 BI 登录应答的 svc_cont 绑定，用户已在线时 has_online 为 Y
 */
public class LoginResp extends WSBean {
	private static final long serialVersionUID = 1L;

	private String user_id = null;
	private String user_name = null;
	/**
	 * The code a logged-in user sends back in later request headers.
	 */
	private String verify_code = null;
	/**
	 * Only "Y" has a stated meaning; any other value, null included, is stored unchanged.
	 */
	private String has_online = null;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getVerify_code() {
		return verify_code;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}

	public String getHas_online() {
		return has_online;
	}

	public void setHas_online(String has_online) {
		this.has_online = has_online;
	}
}
