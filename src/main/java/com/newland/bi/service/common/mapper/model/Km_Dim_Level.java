/*
 * A table object for level_id, dim_id, seq_id, sort_type, desc_col, sort_col and time_stamp, each
 * behind a plain getter and setter.
 */
package com.newland.bi.service.common.mapper.model;

public class Km_Dim_Level extends BaseObject{
	/**
	 * An Integer, so level_id is null until set, while dim_id and seq_id below are longs that
	 * start at -999999.
	 */
	private Integer level_id;
	private long dim_id = Long.parseLong("-999999");
	private long seq_id = Long.parseLong("-999999");
	/**
	 * sort_type is an Integer too, so it can be null; unboxing it into an int before it is set
	 * would throw a NullPointerException.
	 */
	private Integer sort_type;
	private String desc_col;
	private String sort_col;
	private String time_stamp;
	
	public String getDesc_col() {
		return desc_col;
	}
	public void setDesc_col(String desc_col) {
		this.desc_col = desc_col;
	}
	public long getDim_id() {
		return dim_id;
	}
	public void setDim_id(long dim_id) {
		this.dim_id = dim_id;
	}
	public Integer getLevel_id() {
		return level_id;
	}
	public void setLevel_id(Integer level_id) {
		this.level_id = level_id;
	}
	public long getSeq_id() {
		return seq_id;
	}
	public void setSeq_id(long seq_id) {
		this.seq_id = seq_id;
	}
	public String getSort_col() {
		return sort_col;
	}
	public void setSort_col(String sort_col) {
		this.sort_col = sort_col;
	}
	public Integer getSort_type() {
		return sort_type;
	}
	public void setSort_type(Integer sort_type) {
		this.sort_type = sort_type;
	}
	public String getTime_stamp() {
		return time_stamp;
	}
	public void setTime_stamp(String time_stamp) {
		this.time_stamp = time_stamp;
	}
}
