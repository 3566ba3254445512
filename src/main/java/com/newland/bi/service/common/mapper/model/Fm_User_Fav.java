/*
 * A table object for user_id, priv_id, order_id, create_user, seq_id and time_stamp, with plain
 * getters and setters.
 */
package com.newland.bi.service.common.mapper.model;

public class Fm_User_Fav extends BaseObject{
	
	/**
	 * The long fields start at -999999 rather than 0, so an untouched value stands out.
	 */
	private long user_id = Long.parseLong("-999999");
	private long priv_id = Long.parseLong("-999999");
	/**
	 * order_id is an Integer, so it stays null until set, unlike the long ids, which start at
	 * -999999.
	 */
	private Integer order_id;
	private long create_user = Long.parseLong("-999999");
	private long seq_id = Long.parseLong("-999999");
	private String time_stamp;

	public long getCreate_user() {
		return create_user;
	}
	public void setCreate_user(long create_user) {
		this.create_user = create_user;
	}
	public Integer getOrder_id() {
		return order_id;
	}
	public void setOrder_id(Integer order_id) {
		this.order_id = order_id;
	}
	public long getPriv_id() {
		return priv_id;
	}
	public void setPriv_id(long priv_id) {
		this.priv_id = priv_id;
	}
	public long getSeq_id() {
		return seq_id;
	}
	public void setSeq_id(long seq_id) {
		this.seq_id = seq_id;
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
