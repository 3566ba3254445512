/*
 * A table object placing a priv_id in a group_id with an order_id and time_stamp, each behind a
 * plain getter and setter.
 */
package com.newland.bi.service.common.mapper.model;

public class Km_Kpi_Group extends BaseObject{
	private long group_id = Long.parseLong("-999999");
	private long priv_id = Long.parseLong("-999999");
	/**
	 * An Integer, so order_id is null until set, while both long ids start at -999999.
	 */
	private Integer order_id;
	private String time_stamp;
	
	public long getGroup_id() {
		return group_id;
	}
	public void setGroup_id(long group_id) {
		this.group_id = group_id;
	}
	public long getPriv_id() {
		return priv_id;
	}
	public void setPriv_id(long priv_id) {
		this.priv_id = priv_id;
	}
	public String getTime_stamp() {
		return time_stamp;
	}
	public void setTime_stamp(String time_stamp) {
		this.time_stamp = time_stamp;
	}
	public Integer getOrder_id() {
		return order_id;
	}
	public void setOrder_id(Integer order_id) {
		this.order_id = order_id;
	}
}
