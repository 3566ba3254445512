/*
 * Serializable holder for one numeric value; it is a boxed Double, so a missing value stays null
 * rather than becoming 0.
 */
package com.newland.bi.kpi.detail.bean;

import java.io.Serializable;

/**
 * 指标明细的一个数据值
 */
public class KpiDataOption implements Serializable {
	private static final long serialVersionUID = 1L;

	private Double col_val = null;

	public Double getCol_val() {
		return col_val;
	}

	public void setCol_val(Double col_val) {
		this.col_val = col_val;
	}
}
