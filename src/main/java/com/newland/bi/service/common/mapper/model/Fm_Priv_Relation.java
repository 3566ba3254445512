/*
 * A table object linking priv_id, link_id and user_id with a time_stamp, with a plain getter and
 * setter for each field.
 */
package com.newland.bi.service.common.mapper.model;

public class Fm_Priv_Relation extends BaseObject{
	/**
	 * Each long id here starts at -999999 rather than 0; time_stamp starts as null.
	 */
	private long priv_id = Long.parseLong("-999999");
	private long link_id = Long.parseLong("-999999");
	private long user_id = Long.parseLong("-999999");
	private String time_stamp;
	
	public long getLink_id() {
		return link_id;
	}
	public void setLink_id(long link_id) {
		this.link_id = link_id;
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
	public long getUser_id() {
		return user_id;
	}
	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

}
