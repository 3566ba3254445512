/*
 * Request content holding an untyped list of customer entries; it stays null until set, and the
 * getter returns the stored reference.
 */
package com.newland.bi.util.xml.test;

import com.newland.bi.util.xml.bean.XmlBean;
import java.util.List;

/**
 * 客户信息列表
 */
public class CustomerInfoList extends XmlBean {
	private static final long serialVersionUID = 1L;

	private List customerInfo = null;

	public List getCustomerInfo() {
		return customerInfo;
	}

	public void setCustomerInfo(List customerInfo) {
		this.customerInfo = customerInfo;
	}
}
