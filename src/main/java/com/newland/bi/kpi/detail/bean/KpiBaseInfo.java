/*
 * Serializable holder for the unit string of one indicator; it is null until set.
 */
package com.newland.bi.kpi.detail.bean;

import java.io.Serializable;

/**
 * 指标的基本信息：单位
 */
public class KpiBaseInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String unit = null;

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
