/*
 * Serializable request for one multimedia message: recipients as a comma-separated string, the
 * city and priority as ints, a subject, a sender id and a list of attachments.
 */
package com.newland.bi.service.frame.mms.model.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发送彩信请求：号码(多个以逗号分隔)、地市、主题、优先级、发送人与附件(ReqMMSSubBean)
 */
public class ReqMMSBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String msisdn = null;
	/**
	 * City and priority stay 0 until set.
	 */
	private int home_city = 0;
	private String subject = null;
	private int priority = 0;
	private String send_user_id = null;
	/**
	 * Raw List that starts empty, so getAttachment is non-null unless setAttachment(null) is
	 * called; nothing enforces that the items are ReqMMSSubBean.
	 */
	private List attachment = new ArrayList();

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public int getHome_city() {
		return home_city;
	}

	public void setHome_city(int home_city) {
		this.home_city = home_city;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public String getSend_user_id() {
		return send_user_id;
	}

	public void setSend_user_id(String send_user_id) {
		this.send_user_id = send_user_id;
	}

	public List getAttachment() {
		return attachment;
	}

	/**
	 * Replaces the list reference, so later changes to the caller's list show through this bean.
	 */
	public void setAttachment(List attachment) {
		this.attachment = attachment;
	}
}
