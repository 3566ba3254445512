/*
 * Groups flat data points by row key for time-series building. Each instance holds one category, a
 * map from column key to value for its points, and a date type taken from the length of the first
 * column key seen. getTimeSeriesDataSource does the grouping and relies on equals, which compares
 * categories only.
 */
package com.newland.bi.chart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeSeriesDataSource {

    private Comparable category;

    /**
     * Length of the group's first column key, such as 6 for a year-and-month key; zero until set.
     */
    private int dateType;

    private Map<Comparable, Number> valueMap = new HashMap<Comparable, Number>();

    public TimeSeriesDataSource(Comparable category) {
        this.category = category;
    }

    public Comparable getCategory() {
        return category;
    }

    public void setCategory(Comparable category) {
        this.category = category;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public Map<Comparable, Number> getValueMap() {
        return valueMap;
    }

    public void setValueMap(Map<Comparable, Number> valueMap) {
        this.valueMap = valueMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof TimeSeriesDataSource)) {
            return false;
        }
        // Only the category decides equality; date type and values are ignored, which lets indexOf
        // find an existing group from a fresh probe instance.
        if (((TimeSeriesDataSource) obj).getCategory().equals(this.category)) {
            return true;
        }
        return false;
    }

    public static List<TimeSeriesDataSource> getTimeSeriesDataSource(
            List<DefaultDataSourceer> defaultDataSourceList) {
        List<TimeSeriesDataSource> dataSourceList = new ArrayList<TimeSeriesDataSource>();
        for (DefaultDataSourceer dataSource : defaultDataSourceList) {
            TimeSeriesDataSource tds = new TimeSeriesDataSource(
                    dataSource.getRowKey());
            // Linear search for each entry, so grouping n entries takes up to n times the group
            // count comparisons.
            int index = dataSourceList.indexOf(tds);
            if (index > -1) {
                tds = dataSourceList.get(index);
                // A repeated column key in the same group replaces the earlier value, and the date
                // type keeps the value taken from the first key.
                tds.getValueMap().put(dataSource.getColumnKey(),
                        dataSource.getValue());
            } else {
                tds.getValueMap().put(dataSource.getColumnKey(),
                        dataSource.getValue());
                String date = (String) dataSource.getColumnKey();
                tds.setDateType(date.length());
                dataSourceList.add(tds);
            }
        }
        return dataSourceList;
    }

}
