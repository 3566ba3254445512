/*
 * Declares the chart-building contract: three newChart overloads take an integer chart type with a
 * data-source list, a single dataset object, or two type-and-list pairs.
 */
package com.newland.bi.chart.util;

import com.newland.bi.chart.Chart;
import com.newland.bi.chart.DefaultDataSourceer;

import java.io.Serializable;
import java.util.List;

/**
 * Charter接口
 *<p>
 *Title:&nbsp;&nbsp;&nbsp;&nbsp;Charter
 * </p>
 */
public interface Charter extends Serializable {
    /**
     * 创建Chart
     *
     * @return Chart 创建的Chart
     */
    public Chart newChart(int chart_type, List<DefaultDataSourceer> dataSources);

    public Chart newChart(int chart_type, Object dataset);

    public Chart newChart(int chart_type, List<DefaultDataSourceer> dataSources, int chart_type2, List<DefaultDataSourceer> dataSources2);
}
