/*
 * Serializable bean holding string fields and an integer region type, each with a plain getter and
 * setter. The strings start as null and the region type as 0. ExpressionComparator sorts these
 * beans by region type.
 */
package com.newland.bi.util.common;

import java.io.Serializable;

public class ExpressionBean implements Serializable{
	/**
	 * A fixed serialVersionUID lets serialized instances still be read after changes that keep the
	 * fields compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String dataId=null;
	private String dataType=null;
	private String dataCol=null;
	private String operatorType=null;
	private String dataScope=null;
	private String regionId=null;
	/**
	 * Starts at 0 and is the only field ExpressionComparator sorts on.
	 */
	private int regionType=0;
	public String getRegionId() {
		return regionId;
	}
	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}
	public String getDataCol() {
		return dataCol;
	}
	public void setDataCol(String dataCol) {
		this.dataCol = dataCol;
	}
	public String getDataId() {
		return dataId;
	}
	public void setDataId(String dataId) {
		this.dataId = dataId;
	}
	public String getDataScope() {
		return dataScope;
	}
	public void setDataScope(String dataScope) {
		this.dataScope = dataScope;
	}
	public String getDataType() {
		return dataType;
	}
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	public String getOperatorType() {
		return operatorType;
	}
	public void setOperatorType(String operatorType) {
		this.operatorType = operatorType;
	}
	public int getRegionType() {
		return regionType;
	}
	public void setRegionType(int regionType) {
		this.regionType = regionType;
	}
}
