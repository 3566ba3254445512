/*
 * A table object linking priv_id, source_id and srl_id with a time_stamp, each behind a plain
 * getter and setter.
 */
package com.newland.bi.service.common.mapper.model;

public class Mk_Priv_Ds extends BaseObject{

	/**
	 * All three long ids start at -999999 instead of 0; time_stamp starts as null.
	 */
	private long priv_id = Long.parseLong("-999999");
	private long source_id = Long.parseLong("-999999");
	private long srl_id = Long.parseLong("-999999");
	private String time_stamp;

	public long getSource_id() {
		return source_id;
	}
	
	public long getSrl_id() {
		return srl_id;
	}

	public void setSrl_id(long srl_id) {
		this.srl_id = srl_id;
	}

	public void setSource_id(long source_id) {
		this.source_id = source_id;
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
