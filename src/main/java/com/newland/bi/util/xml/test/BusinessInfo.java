/*
 * Holds eleven per-customer usage and fee values as plain strings, with a getter and setter for
 * each, and CustomerInfo carries one of these as its businessInfo part. It adds no logic of its
 * own: no value is parsed or checked here, and every field is null until its setter runs.
 */
package com.newland.bi.util.xml.test;

import com.newland.bi.util.xml.bean.XmlBean;

public class BusinessInfo extends XmlBean{

	/**
	 * Fees and counts stay text, so "012" is kept apart from "12", and nothing here rejects a
	 * non-numeric entry.
	 */
	private String fee_task;
	
	private String fee_sms_sp;
	
	private String colorring_func_fee;
	
	private String ptp_sms_send_cnt;
	
	private String ptp_sms_rev_cnt;
	
	private String mms_send_cnt;
	
	private String gprs_flux;
	
	private String monte_sms_send_cnt;
	
	private String cnt_change_coloring;
	
	private String fee_wap;
	
	private String login_cnt;

	/**
	 * Accessors repeat the field names exactly, underscores included, so each getter and setter
	 * pair maps to its field by name.
	 */
	public String getCnt_change_coloring() {
		return cnt_change_coloring;
	}

	public void setCnt_change_coloring(String cnt_change_coloring) {
		this.cnt_change_coloring = cnt_change_coloring;
	}

	public String getColorring_func_fee() {
		return colorring_func_fee;
	}

	public void setColorring_func_fee(String colorring_func_fee) {
		this.colorring_func_fee = colorring_func_fee;
	}

	public String getFee_sms_sp() {
		return fee_sms_sp;
	}

	public void setFee_sms_sp(String fee_sms_sp) {
		this.fee_sms_sp = fee_sms_sp;
	}

	public String getFee_task() {
		return fee_task;
	}

	public void setFee_task(String fee_task) {
		this.fee_task = fee_task;
	}

	public String getFee_wap() {
		return fee_wap;
	}

	public void setFee_wap(String fee_wap) {
		this.fee_wap = fee_wap;
	}

	public String getGprs_flux() {
		return gprs_flux;
	}

	public void setGprs_flux(String gprs_flux) {
		this.gprs_flux = gprs_flux;
	}

	public String getLogin_cnt() {
		return login_cnt;
	}

	public void setLogin_cnt(String login_cnt) {
		this.login_cnt = login_cnt;
	}

	public String getMms_send_cnt() {
		return mms_send_cnt;
	}

	public void setMms_send_cnt(String mms_send_cnt) {
		this.mms_send_cnt = mms_send_cnt;
	}

	public String getMonte_sms_send_cnt() {
		return monte_sms_send_cnt;
	}

	public void setMonte_sms_send_cnt(String monte_sms_send_cnt) {
		this.monte_sms_send_cnt = monte_sms_send_cnt;
	}

	public String getPtp_sms_rev_cnt() {
		return ptp_sms_rev_cnt;
	}

	public void setPtp_sms_rev_cnt(String ptp_sms_rev_cnt) {
		this.ptp_sms_rev_cnt = ptp_sms_rev_cnt;
	}

	public String getPtp_sms_send_cnt() {
		return ptp_sms_send_cnt;
	}

	public void setPtp_sms_send_cnt(String ptp_sms_send_cnt) {
		this.ptp_sms_send_cnt = ptp_sms_send_cnt;
	}
	
	
}
