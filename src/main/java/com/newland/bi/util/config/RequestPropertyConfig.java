/*
 * Serializable pair describing a request handler: bean names the implementing class, and singl,
 * false until setSingl(true), says whether one instance is shared.
 */
package com.newland.bi.util.config;

import java.io.Serializable;

/**
 * 一个请求处理类的配置：实现类与是否单例
 */
public class RequestPropertyConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	private String bean = null;

	private boolean singl = false;

	public RequestPropertyConfig() {
		
	}

	public String getBean() {
		return bean;
	}

	public void setBean(String bean) {
		this.bean = bean;
	}

	public boolean isSingl() {
		return singl;
	}

	public void setSingl(boolean singl) {
		this.singl = singl;
	}
}
