/*
 * A table object for script_id, script_cname, script_ename, description and time_stamp, each
 * behind a plain getter and setter.
 */
package com.newland.bi.service.common.mapper.model;

public class Mk_Script_Conf extends BaseObject{
	/**
	 * script_id is a String, unlike the long ids of the other table objects, so it has no -999999
	 * default, and every field in this class starts as null.
	 */
	private String script_id;
	private String script_cname;
	private String script_ename;
	private String description;
	private String time_stamp;
	
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getScript_cname() {
		return script_cname;
	}
	public void setScript_cname(String script_cname) {
		this.script_cname = script_cname;
	}
	public String getScript_ename() {
		return script_ename;
	}
	public void setScript_ename(String script_ename) {
		this.script_ename = script_ename;
	}
	public String getScript_id() {
		return script_id;
	}
	public void setScript_id(String script_id) {
		this.script_id = script_id;
	}
	public String getTime_stamp() {
		return time_stamp;
	}
	public void setTime_stamp(String time_stamp) {
		this.time_stamp = time_stamp;
	}
}
