/*
 * Holds twenty extra customer attributes, covering VIP, group, account and owing fields, each as a
 * plain string with a getter and setter, and CustomerInfo keeps one as its extInfo part. No method
 * converts or checks a value, so amounts, flags and levels keep whatever text the setter received,
 * and every field is null until set.
 */
package com.newland.bi.util.xml.test;

import com.newland.bi.util.xml.bean.XmlBean;

public class ExtInfo extends XmlBean {

	

	/**
	 * The is_ flags are strings, and nothing ties is_vip to vip_level or is_owing to owing_amt, so
	 * a record can hold is_owing with no owing_amt, or the reverse.
	 */
	private String is_snapshot;
	
	private String is_vip;
	
	private String vip_level;
	
	private String bonus_amt;
	
	private String is_vpn;
	
	private String group_id;
	
	private String group_name;
	
	private String group_type;
	
	private String mgr_id;
	
	private String credit_val;
	
	/**
	 * account_bal, payment_amt, owing_amt and sum_fee stay text, so "10.5" and "10.50" remain
	 * distinct, and summing them means parsing in the caller.
	 */
	private String account_bal;
	
	private String payment_amt;
	
	private String is_owing;
	
	private String owing_amt;
	
	private String fee_sensitivity;
	
	private String chnl_addicted;
	
	private String cus_subsection;
	
	private String cus_val;
	
	/**
	 * leave_probability is stored as given with no range check, so any text passes through
	 * unchanged.
	 */
	private String leave_probability;
	
	private String sum_fee;

	/**
	 * Accessors are ordered by name rather than by field order, and they use the field names
	 * exactly.
	 */
	public String getAccount_bal() {
		return account_bal;
	}

	public void setAccount_bal(String account_bal) {
		this.account_bal = account_bal;
	}

	public String getBonus_amt() {
		return bonus_amt;
	}

	public void setBonus_amt(String bonus_amt) {
		this.bonus_amt = bonus_amt;
	}

	public String getChnl_addicted() {
		return chnl_addicted;
	}

	public void setChnl_addicted(String chnl_addicted) {
		this.chnl_addicted = chnl_addicted;
	}

	public String getCredit_val() {
		return credit_val;
	}

	public void setCredit_val(String credit_val) {
		this.credit_val = credit_val;
	}

	public String getCus_subsection() {
		return cus_subsection;
	}

	public void setCus_subsection(String cus_subsection) {
		this.cus_subsection = cus_subsection;
	}

	public String getCus_val() {
		return cus_val;
	}

	public void setCus_val(String cus_val) {
		this.cus_val = cus_val;
	}

	public String getFee_sensitivity() {
		return fee_sensitivity;
	}

	public void setFee_sensitivity(String fee_sensitivity) {
		this.fee_sensitivity = fee_sensitivity;
	}

	public String getGroup_id() {
		return group_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public String getGroup_type() {
		return group_type;
	}

	public void setGroup_type(String group_type) {
		this.group_type = group_type;
	}

	public String getIs_owing() {
		return is_owing;
	}

	public void setIs_owing(String is_owing) {
		this.is_owing = is_owing;
	}

	public String getIs_snapshot() {
		return is_snapshot;
	}

	public void setIs_snapshot(String is_snapshot) {
		this.is_snapshot = is_snapshot;
	}

	public String getIs_vip() {
		return is_vip;
	}

	public void setIs_vip(String is_vip) {
		this.is_vip = is_vip;
	}

	public String getIs_vpn() {
		return is_vpn;
	}

	public void setIs_vpn(String is_vpn) {
		this.is_vpn = is_vpn;
	}

	public String getLeave_probability() {
		return leave_probability;
	}

	public void setLeave_probability(String leave_probability) {
		this.leave_probability = leave_probability;
	}

	public String getMgr_id() {
		return mgr_id;
	}

	public void setMgr_id(String mgr_id) {
		this.mgr_id = mgr_id;
	}

	public String getOwing_amt() {
		return owing_amt;
	}

	public void setOwing_amt(String owing_amt) {
		this.owing_amt = owing_amt;
	}

	public String getPayment_amt() {
		return payment_amt;
	}

	public void setPayment_amt(String payment_amt) {
		this.payment_amt = payment_amt;
	}

	public String getSum_fee() {
		return sum_fee;
	}

	public void setSum_fee(String sum_fee) {
		this.sum_fee = sum_fee;
	}

	public String getVip_level() {
		return vip_level;
	}

	public void setVip_level(String vip_level) {
		this.vip_level = vip_level;
	}
	
	
}
