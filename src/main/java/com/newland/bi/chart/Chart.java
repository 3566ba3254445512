/*
 * Plain serializable description of one chart: its kind, an optional second kind and dataset, its
 * size, a CSS id and a background colour; it holds no drawing logic.
 */
package com.newland.bi.chart;

import java.io.Serializable;

/**
 * 一张图表：编号、图形类型(如 bar、pie、timeseries)与第二图形类型、是否3D、数据集与第二数据集(JFreeChart dataset)、
 * 宽高、CSS 编号与背景色；由 ChartUtil 生成，ChartBean 排版
 */
public class Chart implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id = null;
	private String type = null;
	private String type2 = null;
	/**
	 * The getter is isIs3d, so bean-property tools see the property name is3d.
	 */
	private boolean is3d = false;
	/**
	 * Typed as Object, so any dataset is accepted and the reader must cast it to whatever the
	 * chart type needs.
	 */
	private Object dataSource = null;
	private Object dataSource2 = null;
	/**
	 * Width and height stay 0 until set; nothing here checks that they are positive.
	 */
	private int width = 0;
	private int height = 0;
	private String cssId = null;
	/**
	 * Colour is kept as text exactly as given; no format is checked.
	 */
	private String backgroundColor = null;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType2() {
		return type2;
	}

	public void setType2(String type2) {
		this.type2 = type2;
	}

	public boolean isIs3d() {
		return is3d;
	}

	public void setIs3d(boolean is3d) {
		this.is3d = is3d;
	}

	public Object getDataSource() {
		return dataSource;
	}

	public void setDataSource(Object dataSource) {
		this.dataSource = dataSource;
	}

	public Object getDataSource2() {
		return dataSource2;
	}

	public void setDataSource2(Object dataSource2) {
		this.dataSource2 = dataSource2;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getCssId() {
		return cssId;
	}

	public void setCssId(String cssId) {
		this.cssId = cssId;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}
}
