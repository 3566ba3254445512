/*
 * Serializable header values for an outgoing request: verify code, request type, module id, time,
 * sequence number and source. Time and sequence are filled at construction, and the other fields
 * stay null until set.
 */
package com.newland.bi.util.message;

import com.newland.bi.util.common.MakeSequence;
import com.newland.bi.util.common.StringText;

import java.io.Serializable;
import java.util.Date;

public class RequestMessageHeader implements Serializable {

	private static final long	serialVersionUID	= 1L;

	private String				verify_code;

	private String				req_type;

	private String				module_id;

	/**
	 * Set once, at construction, to the current time as 14 digits, year through second; the setter
	 * can replace it.
	 */
	private String				req_time			= StringText.getStr(new Date(),
															"yyyyMMddHHmmss");
	/**
	 * MakeSequence.Instance().getSequence() is called once per header object when it is created.
	 */
	private String				req_seq				= MakeSequence.Instance()
															.getSequence();

	private String				req_source;

	public RequestMessageHeader() {
	}

	public String getModule_id() {
		return module_id;
	}

	public void setModule_id(String module_id) {
		this.module_id = module_id;
	}

	public String getReq_seq() {
		return req_seq;
	}

	public void setReq_seq(String req_seq) {
		this.req_seq = req_seq;
	}

	public String getReq_source() {
		return req_source;
	}

	public void setReq_source(String req_source) {
		this.req_source = req_source;
	}

	public String getReq_time() {
		return req_time;
	}

	public void setReq_time(String req_time) {
		this.req_time = req_time;
	}

	public String getReq_type() {
		return req_type;
	}

	public void setReq_type(String req_type) {
		this.req_type = req_type;
	}

	public String getVerify_code() {
		return verify_code;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}

}
