/*
 * A table object for key_id, dim_id, key_desc, parent_key and create_time, each behind a plain
 * getter and setter. It holds create_time where most other table objects here hold time_stamp.
 */
package com.newland.bi.service.common.mapper.model;

public class Sm_Dim_Key extends BaseObject{
	/**
	 * key_id, dim_id and parent_key all start at -999999 rather than 0.
	 */
	private long key_id = Long.parseLong("-999999");
	private long dim_id = Long.parseLong("-999999");
	private String key_desc;
	private long parent_key = Long.parseLong("-999999");
	/**
	 * create_time is a String, so no date format is checked here.
	 */
	private String create_time;
	
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public long getDim_id() {
		return dim_id;
	}
	public void setDim_id(long dim_id) {
		this.dim_id = dim_id;
	}
	public String getKey_desc() {
		return key_desc;
	}
	public void setKey_desc(String key_desc) {
		this.key_desc = key_desc;
	}
	public long getKey_id() {
		return key_id;
	}
	public void setKey_id(long key_id) {
		this.key_id = key_id;
	}
	public long getParent_key() {
		return parent_key;
	}
	public void setParent_key(long parent_key) {
		this.parent_key = parent_key;
	}  
}
