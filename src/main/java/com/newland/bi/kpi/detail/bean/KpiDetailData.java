/*
 * Bundles one KpiBaseInfo with a list of KpiDataOption values; both start as null.
 */
package com.newland.bi.kpi.detail.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 指标明细：基本信息与各数据值
 */
public class KpiDetailData implements Serializable {
	private static final long serialVersionUID = 1L;

	private KpiBaseInfo base_info = null;
	/**
	 * Null until set, so readers must check before iterating; null and an empty list are distinct
	 * states.
	 */
	private List<KpiDataOption> vec_data = null;

	public KpiBaseInfo getBase_info() {
		return base_info;
	}

	public void setBase_info(KpiBaseInfo base_info) {
		this.base_info = base_info;
	}

	public List<KpiDataOption> getVec_data() {
		return vec_data;
	}

	public void setVec_data(List<KpiDataOption> vec_data) {
		this.vec_data = vec_data;
	}
}
