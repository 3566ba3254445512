/*
 * Checks that the charter from ChartFactory turns one list of row, column and value points into a
 * dataset whose class depends on the numeric chart type, and that an unsupported type yields an
 * empty line chart. Point is a fixed record read through the DefaultDataSourceer getters. POINTS
 * is shared by both tests, and neither changes it.
 */
package com.newland.bi.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.newland.bi.chart.util.ChartFactory;

import java.util.Arrays;
import java.util.List;

import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.time.TimeSeriesCollection;
import org.junit.Test;

/**
 * 图表: 按类型把数据点组织为 JFreeChart 数据集
 */
public class ChartFactoryTest {

    static class Point implements DefaultDataSourceer {
        private final String row;
        private final String column;
        private final Number value;

        Point(String row, String column, Number value) {
            this.row = row;
            this.column = column;
            this.value = value;
        }

        public Comparable getRowKey() {
            return row;
        }

        public Comparable getColumnKey() {
            return column;
        }

        public Number getValue() {
            return value;
        }
    }

    /**
     * Two points share row 登录 on different days and one sits in row 注销, so the category, pie and
     * time-series datasets each have rows to merge or keep apart.
     */
    private static final List<DefaultDataSourceer> POINTS = Arrays.<DefaultDataSourceer>asList(new Point("登录", "20261201", 3),
            new Point("登录", "20261202", 5), new Point("注销", "20261201", 1));

    @Test
    public void categoryPieAndTimeSeriesCharts() {
        Chart bar = ChartFactory.getCharter().newChart(2, POINTS);
        assertEquals("bar", bar.getType());
        assertEquals(5, ((DefaultCategoryDataset) bar.getDataSource()).getValue("登录", "20261202").intValue());

        Chart pie = ChartFactory.getCharter().newChart(1, POINTS);
        assertEquals("pie", pie.getType());
        // The pie holds one entry per row key, 2 here, and 登录 reads 5 rather than 8, the sum of
        // its two points.
        assertEquals(2, ((DefaultPieDataset) pie.getDataSource()).getItemCount());
        assertEquals(5, ((DefaultPieDataset) pie.getDataSource()).getValue("登录").intValue());

        Chart time = ChartFactory.getCharter().newChart(6, POINTS);
        assertEquals("timeseries", time.getType());
        TimeSeriesCollection series = (TimeSeriesCollection) time.getDataSource();
        assertEquals(2, series.getSeriesCount());
        assertEquals(2, series.getSeries("登录").getItemCount());
        // Only one series is expected: row 访问 has dated keys, while row 周 has only the key 2024w09
        // and adds no series.
        Chart weekly = ChartFactory.getCharter().newChart(6, Arrays.<DefaultDataSourceer>asList(new Point("访问", "20240301", 5),
                new Point("访问", "20240302", 9), new Point("周", "2024w09", 3)));
        assertEquals(1, ((TimeSeriesCollection) weekly.getDataSource()).getSeriesCount());
    }

    @Test
    public void typeWithoutDatasetFallsBackToAnEmptyLineChart() {
        Chart bubble = ChartFactory.getCharter().newChart(7, POINTS);
        assertEquals("line", bubble.getType());
        assertFalse(bubble.isIs3d());
        assertEquals(0, ((DefaultCategoryDataset) bubble.getDataSource()).getRowCount());
    }
}
