/*
 * Plain holder for six request header strings: verify code, request type, module id, request time,
 * sequence number and source. Each field is filled through its setter and read back through the
 * matching getter, and ServiceRequestImpl delegates its header getters to an instance of this
 * class.
 */
package com.newland.bi.util.http;

/**
 * 请求消息头结构
 */
public final class RequestHead {

	private String verifyCode;	//校验码
	
	private String reqeustType;	//请求类型
	
	private String moduleId;	//模块编号
	
	private String requestTime;	//请求时间
	
	private String requestSeq;	//流水号
	
	private String requestSource;//请求来源
	
	public String getVerifyCode() {
		return verifyCode;
	}

	public String getRequestType() {
		return reqeustType;
	}

	public String getModuleId() {
		return moduleId;
	}

	public String getRequestTime() {
		return requestTime;
	}

	public String getRequestSeq() {
		return requestSeq;
	}

	public String getRequestSource() {
		return requestSource;
	}
	
	public void setRequestType(String reqeustType) {
		this.reqeustType = reqeustType;
	}

	public void setRequestSeq(String requestSeq) {
		this.requestSeq = requestSeq;
	}

	public void setRequestSource(String requestSource) {
		this.requestSource = requestSource;
	}

	public void setRequestTime(String requestTime) {
		this.requestTime = requestTime;
	}

	/**
	 * Whatever is passed here is what getModuleId later returns.
	 */
	public void setModuleId(String sysFuncID) {
		this.moduleId = sysFuncID;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
}
