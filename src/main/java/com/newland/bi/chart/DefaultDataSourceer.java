/*
 * One data point, a row key, column key and numeric value, read by the dataset builders.
 */
package com.newland.bi.chart;

import java.io.Serializable;

public abstract interface DefaultDataSourceer extends Serializable {

    public abstract Comparable getRowKey();

    public abstract Comparable getColumnKey();

    public abstract Number getValue();

}
