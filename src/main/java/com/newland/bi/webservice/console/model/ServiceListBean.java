/*
 * One page of the service list for the console: the page's rows plus start row, page size and
 * total count, the three counts held as strings rather than numbers.
 */
package com.newland.bi.webservice.console.model;

import java.io.Serializable;
import java.util.List;

/**
 * 服务列表的一页：服务、起始行、每页行数与总行数
 */
public class ServiceListBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<ServiceBean> serviceBeanList = null;
	/**
	 * Not parsed or range-checked here, so any text, such as "abc", is stored as given.
	 */
	private String start = null;
	private String pageSize = null;
	/**
	 * Counts every matching row, not just the rows in serviceBeanList.
	 */
	private String totalCount = null;

	public List<ServiceBean> getServiceBeanList() {
		return serviceBeanList;
	}

	public void setServiceBeanList(List<ServiceBean> serviceBeanList) {
		this.serviceBeanList = serviceBeanList;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
}
