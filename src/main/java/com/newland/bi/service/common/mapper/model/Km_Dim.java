/*
 * A table object for dim_id, dim_name, source_id, dim_col and time_stamp, each behind a plain
 * getter and setter.
 */
package com.newland.bi.service.common.mapper.model;

public class Km_Dim extends BaseObject{
	/**
	 * Both dim_id and source_id start at -999999 rather than 0; the String fields stay null until
	 * set.
	 */
	private long dim_id = Long.parseLong("-999999");
	private String dim_name;
	private long source_id = Long.parseLong("-999999");
	private String dim_col;
	private String time_stamp;
	
	public String getDim_col() {
		return dim_col;
	}
	public void setDim_col(String dim_col) {
		this.dim_col = dim_col;
	}
	public long getDim_id() {
		return dim_id;
	}
	public void setDim_id(long dim_id) {
		this.dim_id = dim_id;
	}
	public String getDim_name() {
		return dim_name;
	}
	public void setDim_name(String dim_name) {
		this.dim_name = dim_name;
	}
	public long getSource_id() {
		return source_id;
	}
	public void setSource_id(long source_id) {
		this.source_id = source_id;
	}
	public String getTime_stamp() {
		return time_stamp;
	}
	public void setTime_stamp(String time_stamp) {
		this.time_stamp = time_stamp;
	}
}
