/*
 * Carries a login request as plain string fields with getters and setters. These cover the
 * credentials, client details, the verification code and the data-privilege parameters. Most
 * fields start as empty strings or fixed defaults, so their getters return a usable value before
 * any setter runs. many_data_level and city_id have no initializer and read as null until set.
 */
package com.newland.bi.webservice.system.bean;

import com.newland.bi.util.xml.bean.XmlBean;

public class LoginReq extends XmlBean{
	
	/**
	 * Credentials and client details default to empty strings, so a request built without them
	 * still yields "" from each getter.
	 */
	private String user_id="";
	private String password="";
	private String sys_resource="";
	private String browser="";
	
	private String user_type = "";			// 操作人类别
	private String oper_user = "";			// 操作人角色			
	// 操作人要根据后续的角色来定义，目前角色类型和
	// 用户类型基于一对一的关系来定义，故用户类型就
	// 是操作人角色。
	private String login_mac_addr = "";
	private String login_ip = "";
	
	/**
	 * Verification code held alongside user_id and password; it stays empty when the caller
	 * supplies none.
	 */
	private String verify_code = "";
	
	/**
	 * Data-privilege parameters; each defaults to empty, so an unset value reads as "" rather than
	 * null.
	 */
	private String data_level = "";
	private String priv_id = "";
	private String func_id = "";
	
	private String is_dmp = "0";          //非dmp接入系统默认为0
	
	private String is_many = "no"; // yes 为多数据权限，no为单数据权限（默认为no）
    /**
     * Unlike its neighbours this field has no initializer, so getMany_data_level returns null
     * until it is set.
     */
    private String many_data_level;   //定级传过来的id 一定为值id
    private String is_single = "yes"; //yes为权限是资源或模块都是单，NO为资源或模块都是多
    /**
     * Defaults to "and"; like is_many and is_single it is a free string, and no setter here checks
     * the value.
     */
    private String relate_str = "and";
    /**
     * No default, so getCity_id returns null until setCity_id is called.
     */
    private String city_id;             //忽略区域  1精确到市  2精确到区县   3精确到渠道
	
	public String getData_level() {
		return data_level;
	}

	public void setData_level(String data_level) {
		this.data_level = data_level;
	}

	public String getPriv_id() {
		return priv_id;
	}

	public void setPriv_id(String priv_id) {
		this.priv_id = priv_id;
	}

	public String getFunc_id() {
		return func_id;
	}

	public void setFunc_id(String func_id) {
		this.func_id = func_id;
	}

	public String getIs_dmp() {
		return is_dmp;
	}

	public void setIs_dmp(String is_dmp) {
		this.is_dmp = is_dmp;
	}

	public String getVerify_code() {
		return verify_code;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSys_resource() {
		return sys_resource;
	}

	public void setSys_resource(String sys_resource) {
		this.sys_resource = sys_resource;
	}

	public String getBrowser() {
		return browser;
	}

	public void setBrowser(String browser) {
		this.browser = browser;
	}

	public String getUser_type() {
		return user_type;
	}

	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}

	public String getOper_user() {
		return oper_user;
	}

	public void setOper_user(String oper_user) {
		this.oper_user = oper_user;
	}

	public String getLogin_mac_addr() {
		return login_mac_addr;
	}

	public void setLogin_mac_addr(String login_mac_addr) {
		this.login_mac_addr = login_mac_addr;
	}

	public String getLogin_ip() {
		return login_ip;
	}

	public void setLogin_ip(String login_ip) {
		this.login_ip = login_ip;
	}

	public String getIs_many() {
		return is_many;
	}

	/**
	 * Accepts any string; nothing here limits it to the yes and no values noted on the field.
	 */
	public void setIs_many(String is_many) {
		this.is_many = is_many;
	}

	public String getMany_data_level() {
		return many_data_level;
	}

	public void setMany_data_level(String many_data_level) {
		this.many_data_level = many_data_level;
	}

	public String getIs_single() {
		return is_single;
	}

	public void setIs_single(String is_single) {
		this.is_single = is_single;
	}

	public String getRelate_str() {
		return relate_str;
	}

	public void setRelate_str(String relate_str) {
		this.relate_str = relate_str;
	}

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	
	
}
