/*
 * Request content carrying a brand id and the date a change takes effect, as plain strings that
 * start null, plus the request fields inherited from XmlBean.
 */
package com.newland.bi.util.xml.test;

import com.newland.bi.util.xml.bean.XmlBean;

/**
 * 客户基本信息：品牌与变更生效日期
 */
public class BasicInfo extends XmlBean {
	private static final long serialVersionUID = 1L;

	private String brand_id = null;
	private String change_inure_date = null;

	public String getBrand_id() {
		return brand_id;
	}

	public void setBrand_id(String brand_id) {
		this.brand_id = brand_id;
	}

	public String getChange_inure_date() {
		return change_inure_date;
	}

	public void setChange_inure_date(String change_inure_date) {
		this.change_inure_date = change_inure_date;
	}
}
