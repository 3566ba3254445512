/*
 * Serializable request for one text message: comma-separated numbers, content, service and number
 * types as ints, and a sender id.
 */
package com.newland.bi.service.frame.sms.model.request;

import java.io.Serializable;

/**
 * 发送短信请求：号码(多个以逗号分隔)、内容、业务类型、号码类型与发送人
 */
public class ReqSMSBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Several numbers share one string; nothing here splits or validates them.
	 */
	private String msisdn = null;
	private String sms_content = null;
	/**
	 * Both type codes stay 0 until set; this class does not check them against any allowed values.
	 */
	private int service_type = 0;
	private int msisdn_type = 0;
	private String send_user_id = null;

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public String getSms_content() {
		return sms_content;
	}

	public void setSms_content(String sms_content) {
		this.sms_content = sms_content;
	}

	public int getService_type() {
		return service_type;
	}

	public void setService_type(int service_type) {
		this.service_type = service_type;
	}

	public int getMsisdn_type() {
		return msisdn_type;
	}

	public void setMsisdn_type(int msisdn_type) {
		this.msisdn_type = msisdn_type;
	}

	public String getSend_user_id() {
		return send_user_id;
	}

	public void setSend_user_id(String send_user_id) {
		this.send_user_id = send_user_id;
	}
}
