/*
 * Serializable holder for a logout request, carrying a verify code, the client IP and MAC, and a
 * password, all null until set through the setters.
 */
package com.newland.bi.service.system.login.model;

import java.io.Serializable;

public class LogoutReqBean implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Every field starts null, so code reading this bean must cope with any value the caller
	 * skipped.
	 */
	private String verify_code=null;
	
	private String machine_ip=null;
	private String machine_mac=null;
	private String password=null;
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public static void main(String[] args) {

	}
	public String getMachine_ip() {
		return machine_ip;
	}
	public void setMachine_ip(String machine_ip) {
		this.machine_ip = machine_ip;
	}
	public String getMachine_mac() {
		return machine_mac;
	}
	public void setMachine_mac(String machine_mac) {
		this.machine_mac = machine_mac;
	}
	public String getVerify_code() {
		return verify_code;
	}
	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}

}
