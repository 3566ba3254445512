/*
 * A table object for priv_id, obj_type, obj_path and time_stamp, with a plain getter and setter
 * for each field, extending the empty BaseObject.
 */
package com.newland.bi.service.common.mapper.model;

public class Cm_Cognos_Conf extends BaseObject{
	/**
	 * Starts at -999999 instead of Java's default 0, so an untouched id can be told apart from one
	 * set to zero.
	 */
	private long priv_id = Long.parseLong("-999999");
	private Integer obj_type;
	private String obj_path;
	private String time_stamp;
	
	public static void main(String[] args) {

	}
	
	public String getObj_path() {
		return obj_path;
	}
	public void setObj_path(String obj_path) {
		this.obj_path = obj_path;
	}
	public Integer getObj_type() {
		return obj_type;
	}
	public void setObj_type(Integer obj_type) {
		this.obj_type = obj_type;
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
}
