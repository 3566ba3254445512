/*
 * Implements Charter by mapping each caller chart type through getChartType, handing the result
 * and the data to ChartUtil.getChart, and then applying setChartProperties to the list-based
 * charts.
 */
package com.newland.bi.chart.util;

import com.newland.bi.chart.Chart;
import com.newland.bi.chart.ChartUtil;
import com.newland.bi.chart.DefaultDataSourceer;

import java.util.List;

/**
 * 图形工厂的默认实现
 *<p>
 *Title:&nbsp;&nbsp;&nbsp;&nbsp;DefaultChart
 * </p>
 */
public class DefaultChart implements Charter {
    /**
     * 序列号
     */
    private static final long serialVersionUID = 1L;

    /**
     * 得到图形类型
     *
     * @param type int
     * @return int
     */
    protected int getChartType(int type) {
        // Maps caller types to the codes ChartUtil expects: for example, 4 and 5 both give 2 and 7
        // gives 16, and any unlisted value such as 0 or 9 falls back to 1, the same as 2.
        switch (type) {
            case 1:
                return 8;
            case 2:
                return 1;
            case 3:
                return 3;
            case 4:
            case 5:
                return 2;
            case 6:
                return 10;
            case 7:
                return 16;
            default:
                return 1;
        }
    }

    /**
     * 设置Chart的装饰属性
     *
     * @param type  int
     * @param chart Chart
     */
    protected void setChartProperties(int type, Chart chart) {
        switch (type) {
            case 1:
                break;
            default:
                break;
        }
    }


    /**
     * 创建Chart
     *
     * @return Chart 创建的Chart
     */
    public Chart newChart(int chart_type, List<DefaultDataSourceer> dataSources) {
        Chart chart = ChartUtil.getChart(getChartType(chart_type), dataSources);
        setChartProperties(chart_type, chart);
        return chart;
    }

    public Chart newChart(int chart_type, Object dataset) {
        // Unlike the list overloads, this one skips setChartProperties and passes the dataset
        // object straight through.
        Chart chart = ChartUtil.getChart(getChartType(chart_type), dataset);
        return chart;
    }

    public Chart newChart(int chart_type, List<DefaultDataSourceer> dataSources, int chart_type2, List<DefaultDataSourceer> dataSources2) {
        Chart chart = ChartUtil.getChart(getChartType(chart_type), dataSources, getChartType(chart_type2), dataSources2);
        // Only the first chart type decides decoration; chart_type2 is used solely for the second
        // mapping.
        setChartProperties(chart_type, chart);
        return chart;
    }
}
