/*
 * A table object for source_id, source_name, db_name, table_name, table_desc and time_stamp, each
 * behind a plain getter and setter. source_id is the only primitive field; all the others are
 * Strings.
 */
package com.newland.bi.service.common.mapper.model;

public class Km_Data_Source extends BaseObject{

	/**
	 * Starts at -999999 rather than 0, so an unset id can be told from a real zero.
	 */
	private long source_id = Long.parseLong("-999999");
	/**
	 * These String fields all start as null, so readers must allow for null until a setter runs.
	 */
	private String source_name;
	private String db_name;
	private String table_name;
	private String table_desc;
	private String time_stamp;
	
	public String getDb_name() {
		return db_name;
	}
	public void setDb_name(String db_name) {
		this.db_name = db_name;
	}
	public long getSource_id() {
		return source_id;
	}
	public void setSource_id(long source_id) {
		this.source_id = source_id;
	}
	public String getSource_name() {
		return source_name;
	}
	public void setSource_name(String source_name) {
		this.source_name = source_name;
	}
	public String getTable_desc() {
		return table_desc;
	}
	public void setTable_desc(String table_desc) {
		this.table_desc = table_desc;
	}
	public String getTable_name() {
		return table_name;
	}
	public void setTable_name(String table_name) {
		this.table_name = table_name;
	}
	public String getTime_stamp() {
		return time_stamp;
	}
	public void setTime_stamp(String time_stamp) {
		this.time_stamp = time_stamp;
	}
}
