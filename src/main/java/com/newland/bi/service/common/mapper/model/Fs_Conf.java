/*
 * A table object pairing a priv_id with a doc_type, doc_content and time_stamp, each behind a
 * plain getter and setter.
 */
package com.newland.bi.service.common.mapper.model;

public class Fs_Conf extends BaseObject{
	/**
	 * Starts at -999999; doc_type, doc_content and time_stamp stay null until their setters run.
	 */
	private long priv_id = Long.parseLong("-999999");
	private Integer doc_type;
	private String doc_content;
	private String time_stamp;
	
	public String getDoc_content() {
		return doc_content;
	}
	public void setDoc_content(String doc_content) {
		this.doc_content = doc_content;
	}
	public Integer getDoc_type() {
		return doc_type;
	}
	public void setDoc_type(Integer doc_type) {
		this.doc_type = doc_type;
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
