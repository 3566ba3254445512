/*
 * Serializable holder for one login request, carrying user id, password, client IP and MAC, a user
 * type and a password-check flag, each filled through its setter.
 */
package com.newland.bi.service.system.login.model;

import java.io.Serializable;

/** 登陆请求bean */
public class LoginReqBean implements Serializable{
	private static final long serialVersionUID = 1L;
	
    private String user_id=null;
    private String password=null;	
    private String machine_ip=null;
    private String machine_mac=null;
    /**
     * These two fields start non-null, unlike the rest, so a request whose caller never sets them
     * still carries an empty user type and the flag Y rather than null.
     */
    private String user_type="";
    private String is_pwd_check="Y";
    public String getIs_pwd_check() {
		return is_pwd_check;
	}
	public void setIs_pwd_check(String is_pwd_check) {
		this.is_pwd_check = is_pwd_check;
	}
	public String getUser_type() {
		return user_type;
	}
	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}
	public String getMachine_ip() {
		return machine_ip;
	}
	public void setMachine_ip(String machineIP) {
		machine_ip = machineIP;
	}
	public String getMachine_mac() {
		return machine_mac;
	}
	public void setMachine_mac(String machineMac) {
		machine_mac = machineMac;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String userId) {
		user_id = userId;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public static void main(String[] args) {
		
	}
}
