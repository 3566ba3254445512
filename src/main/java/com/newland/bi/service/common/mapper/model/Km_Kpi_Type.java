/*
 * A table object for type_id, type_desc, group_type, parent_type, time_stamp and region_id, each
 * behind a plain getter and setter.
 */
package com.newland.bi.service.common.mapper.model;

public class Km_Kpi_Type extends BaseObject{
	/**
	 * type_id starts at -999999 rather than 0, so an id that was never set does not look like a
	 * real zero.
	 */
	private long type_id = Long.parseLong("-999999");
	private String type_desc;
	private Integer group_type;
	/**
	 * parent_type also defaults to -999999, so a row with no parent value set carries -999999
	 * here, not 0.
	 */
	private long parent_type = Long.parseLong("-999999");
	private String time_stamp;
	/**
	 * group_type and region_id are Integers and stay null until set.
	 */
	private Integer region_id;
	
	public Integer getGroup_type() {
		return group_type;
	}
	public void setGroup_type(Integer group_type) {
		this.group_type = group_type;
	}
	public long getParent_type() {
		return parent_type;
	}
	public void setParent_type(long parent_type) {
		this.parent_type = parent_type;
	}
	public Integer getRegion_id() {
		return region_id;
	}
	public void setRegion_id(Integer region_id) {
		this.region_id = region_id;
	}
	public String getTime_stamp() {
		return time_stamp;
	}
	public void setTime_stamp(String time_stamp) {
		this.time_stamp = time_stamp;
	}
	public String getType_desc() {
		return type_desc;
	}
	public void setType_desc(String type_desc) {
		this.type_desc = type_desc;
	}
	public long getType_id() {
		return type_id;
	}
	public void setType_id(long type_id) {
		this.type_id = type_id;
	}
}
