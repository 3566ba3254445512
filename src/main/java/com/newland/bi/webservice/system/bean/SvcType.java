/*
 * One service type: id, name, description and a config file name, held as strings that start null.
 */
package com.newland.bi.webservice.system.bean;

import com.newland.bi.util.xml.bean.WSBean;

/**
 * 服务类型(ws_svc_type 的一行)
 */
public class SvcType extends WSBean {
	private static final long serialVersionUID = 1L;

	/**
	 * Underscored getter names make the bean property names type_id, type_name and so on, so tools
	 * that set properties by name must use these.
	 */
	private String type_id = null;
	private String type_name = null;
	private String type_desc = null;
	/**
	 * Only a name is stored; nothing here opens or checks the file.
	 */
	private String config_file = null;

	public String getType_id() {
		return type_id;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public String getType_desc() {
		return type_desc;
	}

	public void setType_desc(String type_desc) {
		this.type_desc = type_desc;
	}

	public String getConfig_file() {
		return config_file;
	}

	public void setConfig_file(String config_file) {
		this.config_file = config_file;
	}
}
