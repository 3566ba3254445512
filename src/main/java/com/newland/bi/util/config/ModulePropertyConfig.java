/*
 * Serializable bean naming one business module by id, name and description, with the URL of its
 * service, the kind of address the HttpClient constructor takes. All four fields stay null until
 * their setters run.
 */
package com.newland.bi.util.config;

import java.io.Serializable;

/**
 * 一个业务模块的配置：模块编号、名称、描述与服务URL
 */
public class ModulePropertyConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	private String moduleId = null;

	private String moduleName = null;

	private String desc = null;

	private String url = null;

	public ModulePropertyConfig() {
		
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
