/*
 * Turns a flat list of DefaultDataSourceer entries, each a row key, column key and value, into a
 * JFreeChart dataset chosen by the same numeric type codes that ChartUtil uses.
 * createChartDataSource dispatches on the code. The category builders put each entry into a
 * DefaultCategoryDataset, the pie and ring builders key a DefaultPieDataset by row key alone, and
 * the time-series builder first groups entries by row key through TimeSeriesDataSource and then
 * parses column keys into days, months or years. A null return tells ChartUtil that no dataset
 * could be built, and it then falls back to getNoDataDataSource.
 */
package com.newland.bi.chart;

import com.newland.bi.util.common.StringUtil;

import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.time.Day;
import org.jfree.data.time.Month;
import org.jfree.data.time.TimePeriodAnchor;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.time.Year;

public class DataSourceFactory {

    /**
     * A fresh empty category dataset per call, so a fallback chart never shares data with another
     * chart.
     */
    public static Object getNoDataDataSource() {
        return new DefaultCategoryDataset();
    }

    /**
     * Codes outside 1 to 23 return null. The list is passed on unchanged, so a null list makes the
     * iterating builders throw NullPointerException.
     */
    public static Object createChartDataSource(int type,
            List<DefaultDataSourceer> dataSources) {
        switch (type) {
        case 1:
            return createBarDataSource(dataSources);
        case 2:
            return createStackedBarDataSource(dataSources);
        case 3:
            return createLineDataSource(dataSources);
        case 4:
            return createAreaDataSource(dataSources);
        case 5:
            return createStackedAreaDataSource(dataSources);
        case 6:
            return createWaterfallDataSource(dataSources);
        case 7:
            return createGanttDataSource(dataSources);
        case 8:
            return createPieDataSource(dataSources);
        case 9:
            return createRingDataSource(dataSources);
        case 10:
            return createTimeSeriesDataSource(dataSources);
        case 11:
            return createXYLineDataSource(dataSources);
        case 12:
            return createPolarDataSource(dataSources);
        case 13:
            return createScatterDataSource(dataSources);
        case 14:
            return createXYStepAreaDataSource(dataSources);
        case 15:
            return createXYStepDataSource(dataSources);
        case 16:
            return createBubbleDataSource(dataSources);
        case 17:
            return createCandlestickDataSource(dataSources);
        case 18:
            return createBoxAndWhiskerDataSource(dataSources);
        case 19:
            return createHighLowDataSource(dataSources);
        case 20:
            return createHistogramDataSource(dataSources);
        case 21:
            return createSignalDataSource(dataSources);
        case 22:
            return createXYAreaDataSource(dataSources);
        case 23:
            return createWindDataSource(dataSources);
        }
        return null;
    }

    private static Object createXYAreaDataSource(
            List<DefaultDataSourceer> dataSources) {
        return null;
    }

    private static Object createSignalDataSource(
            List<DefaultDataSourceer> dataSources) {
        return null;
    }

    private static Object createHistogramDataSource(
            List<DefaultDataSourceer> dataSources) {
        return null;
    }

    private static Object createHighLowDataSource(
            List<DefaultDataSourceer> dataSources) {
        return null;
    }

    private static Object createBoxAndWhiskerDataSource(
            List<DefaultDataSourceer> dataSources) {
        return null;
    }

    private static Object createCandlestickDataSource(
            List<DefaultDataSourceer> dataSources) {
        return null;
    }

    private static Object createWindDataSource(
            List<DefaultDataSourceer> dataSources) {
        return null;
    }

    private static Object createBubbleDataSource(
            List<DefaultDataSourceer> dataSources) {
        return null;
    }

    private static Object createXYStepDataSource(
            List<DefaultDataSourceer> dataSources) {
        return null;
    }

    private static Object createXYStepAreaDataSource(
            List<DefaultDataSourceer> dataSources) {
        return null;
    }

    private static Object createScatterDataSource(
            List<DefaultDataSourceer> dataSources) {
        return null;
    }

    private static Object createPolarDataSource(
            List<DefaultDataSourceer> dataSources) {
        return null;
    }

    private static Object createXYLineDataSource(
            List<DefaultDataSourceer> dataSources) {
        return null;
    }

    // Column keys are dates as yyyyMMdd, yyyyMM or yyyy; the key length selects the period type.
    private static TimeSeriesCollection createTimeSeriesDataSource(
            List<DefaultDataSourceer> dataSources) {
        TimeSeries timeseries = null;
        // A fixed zone, not the server default, sets where each day, month or year period starts
        // and ends when the collection turns periods into x values.
        TimeZone timezone = TimeZone.getTimeZone("Pacific/Auckland");
        TimeSeriesCollection timeseriescollection = new TimeSeriesCollection(
                timezone);
        // Each period is plotted at its midpoint, so a month's point sits mid-month rather than on
        // its first day.
        timeseriescollection.setXPosition(TimePeriodAnchor.MIDDLE);
        // Groups entries by row key; each group carries a date type taken from the length of its
        // first column key.
        List<TimeSeriesDataSource> tdsList = TimeSeriesDataSource
                .getTimeSeriesDataSource(dataSources);
        for (TimeSeriesDataSource tds : tdsList) {
            timeseries = null;
            // Groups whose date type is not 8, 6 or 4 leave timeseries null and are skipped. Every
            // key in a group must be a String at least as long as the group's first key, or the
            // cast or substring throws.
            switch (tds.getDateType()) {
            case 8:
                timeseries = new TimeSeries((String) tds.getCategory(),
                        Day.class);
                Iterator it = tds.getValueMap().keySet().iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    // Characters 0 to 3 hold the year, 4 and 5 the month, 6 and 7 the day; only
                    // the first eight characters are read.
                    int day = StringUtil.stringToInt(key.substring(6, 8));
                    int month = StringUtil.stringToInt(key.substring(4, 6));
                    int year = StringUtil.stringToInt(key.substring(0, 4));
                    Number value = tds.getValueMap().get(key);
                    // Keys come from a HashMap in no fixed order; TimeSeries keeps its items
                    // sorted by period, so that order does not matter. If two keys map to the same
                    // day, add throws SeriesException.
                    timeseries.add(new Day(day, month, year), value);
                }
                break;
            case 6:
                timeseries = new TimeSeries((String) tds.getCategory(),
                        Month.class);
                Iterator it2 = tds.getValueMap().keySet().iterator();
                while (it2.hasNext()) {
                    String key = (String) it2.next();
                    // Only the first six characters are read: the year, then the month.
                    int month = StringUtil.stringToInt(key.substring(4, 6));
                    int year = StringUtil.stringToInt(key.substring(0, 4));
                    Number value = tds.getValueMap().get(key);
                    timeseries.add(new Month(month, year), value);
                }
                break;
            case 4:
                timeseries = new TimeSeries((String) tds.getCategory(),
                        Year.class);
                Iterator it3 = tds.getValueMap().keySet().iterator();
                while (it3.hasNext()) {
                    String key = (String) it3.next();
                    // Only the first four characters are read, as the year.
                    int year = StringUtil.stringToInt(key.substring(0, 4));
                    Number value = tds.getValueMap().get(key);
                    timeseries.add(new Year(year), value);
                }
                break;
            }
            if (timeseries != null) {
                timeseriescollection.addSeries(timeseries);
            }
        }
        // An empty result, from an empty list or from groups with no recognised key length, is
        // reported as null rather than as an empty collection, so ChartUtil switches to its line
        // fallback.
        if (timeseriescollection.getSeries().size() > 0) {
            return timeseriescollection;
        } else {
            return null;
        }
    }

    /**
     * Uses only the row key and value; column keys are ignored. A later entry with the same row
     * key replaces the earlier value instead of adding to it. An empty list yields an empty
     * dataset, not null.
     */
    private static DefaultPieDataset createRingDataSource(
            List<DefaultDataSourceer> dataSources) {
        DefaultPieDataset defaultpiedataset = new DefaultPieDataset();
        for (DefaultDataSourceer dataSource : dataSources) {
            defaultpiedataset.setValue(dataSource.getRowKey(),
                    dataSource.getValue());
        }
        return defaultpiedataset;
    }

    /**
     * Built exactly like the ring dataset: row key to value, with the last entry winning.
     */
    private static DefaultPieDataset createPieDataSource(
            List<DefaultDataSourceer> dataSources) {
        DefaultPieDataset defaultpiedataset = new DefaultPieDataset();
        for (DefaultDataSourceer dataSource : dataSources) {
            defaultpiedataset.setValue(dataSource.getRowKey(),
                    dataSource.getValue());
        }
        return defaultpiedataset;
    }

    private static Object createGanttDataSource(
            List<DefaultDataSourceer> dataSources) {
        return null;
    }

    /**
     * Each entry sets the value at its (row key, column key) cell; a repeated pair overwrites the
     * earlier value, and keys keep the order in which they first appear.
     */
    private static DefaultCategoryDataset createWaterfallDataSource(
            List<DefaultDataSourceer> dataSources) {
        DefaultCategoryDataset defaultcategorydataset = new DefaultCategoryDataset();
        for (DefaultDataSourceer dataSource : dataSources) {
            defaultcategorydataset.addValue(dataSource.getValue(),
                    dataSource.getRowKey(), dataSource.getColumnKey());
        }
        return defaultcategorydataset;
    }

    /**
     * Same construction as the waterfall dataset.
     */
    private static DefaultCategoryDataset createStackedAreaDataSource(
            List<DefaultDataSourceer> dataSources) {
        DefaultCategoryDataset defaultcategorydataset = new DefaultCategoryDataset();
        for (DefaultDataSourceer dataSource : dataSources) {
            defaultcategorydataset.addValue(dataSource.getValue(),
                    dataSource.getRowKey(), dataSource.getColumnKey());
        }
        return defaultcategorydataset;
    }

    /**
     * Same construction as the waterfall dataset.
     */
    private static DefaultCategoryDataset createAreaDataSource(
            List<DefaultDataSourceer> dataSources) {
        DefaultCategoryDataset defaultcategorydataset = new DefaultCategoryDataset();
        for (DefaultDataSourceer dataSource : dataSources) {
            defaultcategorydataset.addValue(dataSource.getValue(),
                    dataSource.getRowKey(), dataSource.getColumnKey());
        }
        return defaultcategorydataset;
    }

    /**
     * Same construction as the waterfall dataset.
     */
    private static DefaultCategoryDataset createLineDataSource(
            List<DefaultDataSourceer> dataSources) {
        DefaultCategoryDataset defaultcategorydataset = new DefaultCategoryDataset();
        for (DefaultDataSourceer dataSource : dataSources) {
            defaultcategorydataset.addValue(dataSource.getValue(),
                    dataSource.getRowKey(), dataSource.getColumnKey());
        }
        return defaultcategorydataset;
    }

    /**
     * Same construction as the waterfall dataset; the stacking comes from the chart type, not from
     * the data.
     */
    private static DefaultCategoryDataset createStackedBarDataSource(
            List<DefaultDataSourceer> dataSources) {
        DefaultCategoryDataset defaultcategorydataset = new DefaultCategoryDataset();
        for (DefaultDataSourceer dataSource : dataSources) {
            defaultcategorydataset.addValue(dataSource.getValue(),
                    dataSource.getRowKey(), dataSource.getColumnKey());
        }
        return defaultcategorydataset;
    }

    /**
     * An empty list gives an empty dataset rather than null, so an empty bar chart keeps its type
     * instead of falling back.
     */
    private static DefaultCategoryDataset createBarDataSource(
            List<DefaultDataSourceer> dataSources) {
        DefaultCategoryDataset defaultcategorydataset = new DefaultCategoryDataset();
        for (DefaultDataSourceer dataSource : dataSources) {
            defaultcategorydataset.addValue(dataSource.getValue(),
                    dataSource.getRowKey(), dataSource.getColumnKey());
        }
        return defaultcategorydataset;
    }

}
