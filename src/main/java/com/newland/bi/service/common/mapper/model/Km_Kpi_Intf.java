/*
 * A table object for priv_id, kpi_type, graph_type, dim_list, time_interval and action, each
 * behind a plain getter and setter. It is the only table object here with neither a time_stamp nor
 * a create_time field.
 */
package com.newland.bi.service.common.mapper.model;

public class Km_Kpi_Intf extends BaseObject {
	/**
	 * priv_id and graph_type start at -999999; the Integer fields kpi_type, time_interval and
	 * action begin as null.
	 */
	private long priv_id = Long.parseLong("-999999");
	private Integer kpi_type;
	private long graph_type = Long.parseLong("-999999");
	/**
	 * dim_list is a single String, so any list it carries is kept unparsed in one value.
	 */
	private String dim_list;
	private Integer time_interval;
	private Integer action;
	
	public Integer getAction() {
		return action;
	}
	public void setAction(Integer action) {
		this.action = action;
	}
	public String getDim_list() {
		return dim_list;
	}
	public void setDim_list(String dim_list) {
		this.dim_list = dim_list;
	}
	public long getGraph_type() {
		return graph_type;
	}
	public void setGraph_type(long graph_type) {
		this.graph_type = graph_type;
	}
	public Integer getKpi_type() {
		return kpi_type;
	}
	public void setKpi_type(Integer kpi_type) {
		this.kpi_type = kpi_type;
	}
	public long getPriv_id() {
		return priv_id;
	}
	public void setPriv_id(long priv_id) {
		this.priv_id = priv_id;
	}
	public Integer getTime_interval() {
		return time_interval;
	}
	public void setTime_interval(Integer time_interval) {
		this.time_interval = time_interval;
	}
}
