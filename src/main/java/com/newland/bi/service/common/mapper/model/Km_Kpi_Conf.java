/*
 * A table object with the widest field set in this package: ids for priv, source, circle, three
 * type levels, graph type and kpi code, along with text fields for target, unit, help texts,
 * description, time_stamp, precision, data_type and cal_flag. Each field has only a plain getter
 * and setter. The getters and setters follow no fixed order, and the last three pairs come after
 * the rest.
 */
package com.newland.bi.service.common.mapper.model;

public class Km_Kpi_Conf extends BaseObject{

	/**
	 * Every long field in this class, from priv_id through kpi_code, starts at -999999 instead of
	 * 0, so an untouched value can be told from one set to zero.
	 */
	private long priv_id = Long.parseLong("-999999");
	private long source_id = Long.parseLong("-999999");
	private String target;
	private String unit;
	private long circle_id = Long.parseLong("-999999");
	/**
	 * type_id0, type_id1 and type_id2 are three separate columns; each defaults on its own to
	 * -999999 and has its own accessor pair.
	 */
	private long type_id0 = Long.parseLong("-999999");
	private long type_id1 = Long.parseLong("-999999");
	private long type_id2 = Long.parseLong("-999999");
	/**
	 * graph_type and kpi_code are primitive longs here, so they can never be null, unlike the
	 * String fields that follow.
	 */
	private long graph_type = Long.parseLong("-999999");
	private long kpi_code = Long.parseLong("-999999");
	private String data_help;
	private String tel_help;
	private String description;
	private String time_stamp;
	/**
	 * precision is held as a String and not as a number, so it starts as null and is never parsed
	 * here.
	 */
	private String precision;
	private String data_type;
	/**
	 * data_type and cal_flag are also Strings and stay null until their setters run.
	 */
	private String cal_flag;
	
	public long getCircle_id() {
		return circle_id;
	}
	public void setCircle_id(long circle_id) {
		this.circle_id = circle_id;
	}
	public String getData_help() {
		return data_help;
	}
	public void setData_help(String data_help) {
		this.data_help = data_help;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public long getGraph_type() {
		return graph_type;
	}
	public void setGraph_type(long graph_type) {
		this.graph_type = graph_type;
	}
	public long getKpi_code() {
		return kpi_code;
	}
	public void setKpi_code(long kpi_code) {
		this.kpi_code = kpi_code;
	}
	public long getPriv_id() {
		return priv_id;
	}
	public void setPriv_id(long priv_id) {
		this.priv_id = priv_id;
	}
	public long getSource_id() {
		return source_id;
	}
	public void setSource_id(long source_id) {
		this.source_id = source_id;
	}
	public String getTarget() {
		return target;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	public String getTel_help() {
		return tel_help;
	}
	public void setTel_help(String tel_help) {
		this.tel_help = tel_help;
	}
	public String getTime_stamp() {
		return time_stamp;
	}
	public void setTime_stamp(String time_stamp) {
		this.time_stamp = time_stamp;
	}
	public long getType_id0() {
		return type_id0;
	}
	public void setType_id0(long type_id0) {
		this.type_id0 = type_id0;
	}
	public long getType_id1() {
		return type_id1;
	}
	public void setType_id1(long type_id1) {
		this.type_id1 = type_id1;
	}
	public long getType_id2() {
		return type_id2;
	}
	public void setType_id2(long type_id2) {
		this.type_id2 = type_id2;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getCal_flag() {
		return cal_flag;
	}
	public void setCal_flag(String cal_flag) {
		this.cal_flag = cal_flag;
	}
	public String getData_type() {
		return data_type;
	}
	public void setData_type(String data_type) {
		this.data_type = data_type;
	}
	public String getPrecision() {
		return precision;
	}
	public void setPrecision(String precision) {
		this.precision = precision;
	}
	
}
