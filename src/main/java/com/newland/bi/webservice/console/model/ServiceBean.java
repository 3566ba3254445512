/*
 * One configured service as eight strings, times and users included, kept as read.
 */
package com.newland.bi.webservice.console.model;

import java.io.Serializable;

/**
 * 发布的服务(ws_svc_conf 的一行)；字段顺序即 WebServiceDaoImpl 查询的列序，BeanUtil 按位置赋值
 */
public class ServiceBean implements Serializable {
	/**
	 * Static, so BeanUtil skips it when counting positions; with it skipped, position 0 is
	 * serviceName and position 7 is modifyUser.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Position 0 for BeanUtil; inserting or reordering any instance field below shifts every later
	 * column into the wrong property.
	 */
	private String serviceName = null;
	private String serviceImplClass = null;
	private String serviceType = null;
	private String serviceStatus = null;
	/**
	 * Kept as text, so no date format is checked here.
	 */
	private String createTime = null;
	private String createUser = null;
	private String modifyTime = null;
	private String modifyUser = null;

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getServiceImplClass() {
		return serviceImplClass;
	}

	public void setServiceImplClass(String serviceImplClass) {
		this.serviceImplClass = serviceImplClass;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getServiceStatus() {
		return serviceStatus;
	}

	public void setServiceStatus(String serviceStatus) {
		this.serviceStatus = serviceStatus;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	public String getModifyUser() {
		return modifyUser;
	}

	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}
}
