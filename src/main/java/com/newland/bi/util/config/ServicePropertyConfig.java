/*
 * Serializable settings for one service id: the implementation class name, a method name, request
 * and response bean class names, and three flags. ServiceConfig reads these to load and
 * instantiate classes and to decide pooling.
 */
package com.newland.bi.util.config;

import java.io.Serializable;

public class ServicePropertyConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ID = null;
	
	/**
	 * Fully qualified class name handed to a class loader by ServiceConfig.
	 */
	private String bean = null;
	
	private String method = null;
	
	private String reqBean = null;
	
	private String respBean = null;
	
	/**
	 * Defaults to true; ServiceConfig lets pooled entries with this flag bypass its lock.
	 */
	private boolean singl = true;
	
	/**
	 * Both checkRights and validate default to true and are only passed on by ServiceConfig's
	 * isCheckRights and isValidate.
	 */
	private boolean checkRights = true;
	
	private boolean validate = true;

	public ServicePropertyConfig() {
		
	}

	public boolean isCheckRights() {
		return checkRights;
	}

	public void setCheckRights(boolean checkRights) {
		this.checkRights = checkRights;
	}

	public String getID(){
		return ID;
	}
	public void setID(String id){
		this.ID = id;
	}
	public String getBean(){
		return bean;
	}
	public void setBean(String bean){
		this.bean = bean;
	}
	public boolean isSingl(){
		return singl;
	}
	public void setSingl(boolean singl){
		this.singl = singl;
	}
		
	/**
	 * @return Returns the method.
	 */
	public String getMethod() {
		return method;
	}
	/**
	 * @param value The method to set.
	 */
	public void setMethod(String value) {
		this.method = value;
	}
	/**
	 * @return Returns the reqBean.
	 */
	public String getReqBean() {
		return reqBean;
	}
	/**
	 * @param reqBean The reqBean to set.
	 */
	public void setReqBean(String reqBean) {
		this.reqBean = reqBean;
	}
	/**
	 * @return Returns the respBean.
	 */
	public String getRespBean() {
		return respBean;
	}
	/**
	 * @param respBean The respBean to set.
	 */
	public void setRespBean(String respBean) {
		this.respBean = respBean;
	}
	public boolean isValidate() {
		return validate;
	}
	public void setValidate(boolean validate) {
		this.validate = validate;
	}

	
}
