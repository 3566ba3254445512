/*
 * Holds the display settings of one chart axis as a serializable bean: scale bounds, tick label
 * and tick mark options, marker arrays, a label, colours and a data source reference. Each getter
 * and setter reads or writes one field directly, with no validation or copying, so arrays and the
 * map handed in stay shared with the caller. Fields keep their initial values until a setter is
 * called.
 */
package com.newland.bi.chart;

import java.io.Serializable;
import java.util.Map;

public class ChartAxis implements Serializable {

    /**
     * Explicit serial version, so Java serialization does not derive one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public boolean isCustomScope() {
        return customScope;
    }

    public void setCustomScope(boolean customScope) {
        this.customScope = customScope;
    }

    /**
     * Returned as a plain Object, so callers must cast it to whatever dataset type they stored.
     */
    public Object getDatasource() {
        return datasource;
    }

    public void setDatasource(Object datasource) {
        this.datasource = datasource;
    }

    public boolean isDomain() {
        return domain;
    }

    public void setDomain(boolean domain) {
        this.domain = domain;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isMarker() {
        return marker;
    }

    public void setMarker(boolean marker) {
        this.marker = marker;
    }

    /**
     * Returns the stored array itself, so changes made through it show up in this axis.
     */
    public Object[] getMarkerColor() {
        return markerColor;
    }

    public void setMarkerColor(Object[] markerColor) {
        this.markerColor = markerColor;
    }

    public Object[] getMarkerLabel() {
        return markerLabel;
    }

    public void setMarkerLabel(Object[] markerLabel) {
        this.markerLabel = markerLabel;
    }

    public Object[] getMarkerLabelColor() {
        return markerLabelColor;
    }

    public void setMarkerLabelColor(Object[] markerLabelColor) {
        this.markerLabelColor = markerLabelColor;
    }

    public Object[] getMarkerValue() {
        return markerValue;
    }

    public void setMarkerValue(Object[] markerValue) {
        this.markerValue = markerValue;
    }

    /**
     * Boxed, so null means no upper bound was ever set; a caller that unboxes it unchecked throws
     * NullPointerException.
     */
    public Double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Double maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Same as the maximum: null until a lower bound is set.
     */
    public Double getMinValue() {
        return minValue;
    }

    public void setMinValue(Double minValue) {
        this.minValue = minValue;
    }

    public float getTickLabelFontSize() {
        return tickLabelFontSize;
    }

    public void setTickLabelFontSize(float tickLabelFontSize) {
        this.tickLabelFontSize = tickLabelFontSize;
    }

    public boolean isTickLabels() {
        return tickLabels;
    }

    public void setTickLabels(boolean tickLabels) {
        this.tickLabels = tickLabels;
    }

    public boolean isTickMarks() {
        return tickMarks;
    }

    public void setTickMarks(boolean tickMarks) {
        this.tickMarks = tickMarks;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isVerticalTickLabels() {
        return verticalTickLabels;
    }

    public void setVerticalTickLabels(boolean verticalTickLabels) {
        this.verticalTickLabels = verticalTickLabels;
    }

    public Integer getAxisIndex() {
        return axisIndex;
    }

    public void setAxisIndex(Integer axisIndex) {
        this.axisIndex = axisIndex;
    }

    public boolean isIntervalMarker() {
        return intervalMarker;
    }

    public void setIntervalMarker(boolean intervalMarker) {
        this.intervalMarker = intervalMarker;
    }

    public Float[] getMarkerAlpha() {
        return markerAlpha;
    }

    public void setMarkerAlpha(Float[] markerAlpha) {
        this.markerAlpha = markerAlpha;
    }

    public Object[] getSymbolLabel() {
        return symbolLabel;
    }

    public void setSymbolLabel(Object[] symbolLabel) {
        this.symbolLabel = symbolLabel;
    }
    
    public Double getTickLabelsPosition() {
		return tickLabelsPosition;
	}

	public void setTickLabelsPosition(Double tickLabelsPosition) {
		this.tickLabelsPosition = tickLabelsPosition;
	}

	public Float getTickLabelsWidthRatio() {
		return tickLabelsWidthRatio;
	}

	public void setTickLabelsWidthRatio(Float tickLabelsWidthRatio) {
		this.tickLabelsWidthRatio = tickLabelsWidthRatio;
	}

	/**
	 * Raw Map with no key or value types, so entries are unchecked on both put and get.
	 */
	public Map getTickLabelsToolTip() {
		return tickLabelsToolTip;
	}

	public void setTickLabelsToolTip(Map tickLabelsToolTip) {
		this.tickLabelsToolTip = tickLabelsToolTip;
	}

	/**
	 * Untyped, so any object may be stored and nothing here checks that it fits the axis.
	 */
	private Object datasource;

    /**
     * Starts false, so an axis counts as non-domain until set otherwise.
     */
    private boolean domain = false;

    private String type;

    private String format;

    private String colors;

    private boolean verticalTickLabels;

    /**
     * Primitive, so it reads as zero until set, never null.
     */
    private float tickLabelFontSize;

    private boolean tickLabels;

    private boolean tickMarks;
    
    /**
     * Starts at 0.0 rather than null, so the getter returns a number even when never set.
     */
    private Double tickLabelsPosition = 0.0D;
    
    /**
     * Starts at 1 rather than null, so the getter always has a value before any setter call.
     */
    private Float tickLabelsWidthRatio = 1F;
    
    /**
     * Starts null; nothing here creates a map.
     */
    private Map tickLabelsToolTip;

    /**
     * Starts false; minValue and maxValue are stored regardless of this flag.
     */
    private boolean customScope = false;

    private Double minValue;

    private Double maxValue;

    private boolean marker;

    private boolean intervalMarker;

    /**
     * Marker arrays are Object[] with unchecked element types, and each starts null.
     */
    private Object[] markerValue;

    private Object[] markerColor;

    private Object[] markerLabel;

    private Object[] markerLabelColor;

    private String label;

    /**
     * Starts at 0 rather than null, although the boxed type allows null to be set later.
     */
    private Integer axisIndex = 0;

    /**
     * Float[] rather than float[], so single entries may be null.
     */
    private Float[] markerAlpha;

    private Object[] symbolLabel;

}
