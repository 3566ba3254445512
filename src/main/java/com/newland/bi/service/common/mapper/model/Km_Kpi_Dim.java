/*
 * A table object linking a priv_id to a dim_id through a kpi_col, plus a time_stamp, with a plain
 * getter and setter for each field.
 */
package com.newland.bi.service.common.mapper.model;

public class Km_Kpi_Dim extends BaseObject {
	/**
	 * Both ids start at -999999 rather than 0; kpi_col and time_stamp begin as null.
	 */
	private long priv_id = Long.parseLong("-999999");
	private long dim_id = Long.parseLong("-999999");
	private String kpi_col;
	private String time_stamp;
	
	public long getDim_id() {
		return dim_id;
	}
	public void setDim_id(long dim_id) {
		this.dim_id = dim_id;
	}
	public String getKpi_col() {
		return kpi_col;
	}
	public void setKpi_col(String kpi_col) {
		this.kpi_col = kpi_col;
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
