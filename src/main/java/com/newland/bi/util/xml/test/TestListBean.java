/*
 * One key/value row of a list, both strings starting null; as an XmlBean subclass it also carries
 * the inherited request fields.
 */
package com.newland.bi.util.xml.test;

import com.newland.bi.util.xml.bean.XmlBean;

/**
 * SelectedPageBean 的列表行：键与值
 */
public class TestListBean extends XmlBean {
	private static final long serialVersionUID = 1L;

	private String key = null;
	private String value = null;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
