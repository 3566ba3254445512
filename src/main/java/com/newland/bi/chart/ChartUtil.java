/*
 * Builds Chart objects from numeric type codes 1 to 23, each mapped to a chart type name, and
 * attaches a dataset. The list-based variants pass the same code to
 * DataSourceFactory.createChartDataSource, so a code must be handled by both the name switch and
 * the factory to yield data; the Object variant takes a ready dataset. Whenever no dataset
 * results, the chart is turned into a 2D line chart over an empty category dataset, so every
 * variant returns a chart with a data source set. Each chart receives a fresh id from
 * Guid.generate.
 */
package com.newland.bi.chart;

import com.newland.bi.util.common.Guid;

import java.util.List;

public class ChartUtil {
    
    /**
     * Dual-dataset variant: type1 and dataSources1 fill the primary type and data source, type2
     * and dataSources2 the secondary ones. The secondary dataset is attached only when the primary
     * one exists; otherwise type2 stays set, dataSource2 is left unset, and the primary becomes
     * the empty line fallback.
     */
    public static Chart getChart(int type1, List<DefaultDataSourceer> dataSources1, int type2,List<DefaultDataSourceer> dataSources2){
        Chart chart = new Chart();
        String guid = Guid.generate();
        chart.setId(guid);
        // Codes outside 1 to 23 match no case, leaving the type as the new Chart had it. Only line
        // (3) and xyline (11) are forced to 2D here.
        switch (type1) {
        case 1:
            chart.setType("bar");
            break;
        case 2:
            chart.setType("stackedbar");
            break;
        case 3:
            chart.setType("line");
            chart.setIs3d(false);
            break;
        case 4:
            chart.setType("area");
            break;
        case 5:
            chart.setType("stackedarea");
            break;
        case 6:
            chart.setType("waterfall");
            break;
        case 7:
            chart.setType("gantt");
            break;
        case 8:
            chart.setType("pie");
            break;
        case 9:
            chart.setType("ring");
            break;
        case 10:
            chart.setType("timeseries");
            break;
        case 11:
            chart.setType("xyline");
            chart.setIs3d(false);
            break;
        case 12:
            chart.setType("polar");
            break;
        case 13:
            chart.setType("scatter");
            break;
        case 14:
            chart.setType("xysteparea");
            break;
        case 15:
            chart.setType("xystep");
            break;
        case 16:
            chart.setType("bubble");
            break;
        case 17:
            chart.setType("candlestick");
            break;
        case 18:
            chart.setType("boxandwhisker");
            break;
        case 19:
            chart.setType("highlow");
            break;
        case 20:
            chart.setType("histogram");
            break;
        case 21:
            chart.setType("signal");
            break;
        case 22:
            chart.setType("xyarea");
            break;
        case 23:
            chart.setType("wind");
            break;
        }
        // Same code table as type1, but no case here changes the 3D flag.
        switch (type2) {
        case 1:
            chart.setType2("bar");
            break;
        case 2:
            chart.setType2("stackedbar");
            break;
        case 3:
            chart.setType2("line");
            break;
        case 4:
            chart.setType2("area");
            break;
        case 5:
            chart.setType2("stackedarea");
            break;
        case 6:
            chart.setType2("waterfall");
            break;
        case 7:
            chart.setType2("gantt");
            break;
        case 8:
            chart.setType2("pie");
            break;
        case 9:
            chart.setType2("ring");
            break;
        case 10:
            chart.setType2("timeseries");
            break;
        case 11:
            chart.setType2("xyline");
            break;
        case 12:
            chart.setType2("polar");
            break;
        case 13:
            chart.setType2("scatter");
            break;
        case 14:
            chart.setType2("xysteparea");
            break;
        case 15:
            chart.setType2("xystep");
            break;
        case 16:
            chart.setType2("bubble");
            break;
        case 17:
            chart.setType2("candlestick");
            break;
        case 18:
            chart.setType2("boxandwhisker");
            break;
        case 19:
            chart.setType2("highlow");
            break;
        case 20:
            chart.setType2("histogram");
            break;
        case 21:
            chart.setType2("signal");
            break;
        case 22:
            chart.setType2("xyarea");
            break;
        case 23:
            chart.setType2("wind");
            break;
        }

        // The factory result, not the type code, decides the fallback: type1 8 with an empty list
        // still yields an empty pie dataset, which is non-null, so the pie type is kept.
        Object ds = DataSourceFactory.createChartDataSource(type1, dataSources1);
        // Built before the check on ds, so it is computed even when it ends up not attached.
        Object ds2 = DataSourceFactory.createChartDataSource(type2, dataSources2);
        if (ds != null) {
            chart.setDataSource(ds);
            chart.setDataSource2(ds2);
        } else {
            // Overrides whatever type the switch chose, so the empty fallback always renders as a
            // line.
            chart.setType("line");
            chart.setDataSource(DataSourceFactory.getNoDataDataSource());
            chart.setIs3d(false);
        }
        return chart;
    }
    
    /**
     * Single-dataset variant of the method above, with the same code table and the same fallback.
     */
    public static Chart getChart(int type, List<DefaultDataSourceer> dataSources) {
        Chart chart = new Chart();
        String guid = Guid.generate();
        chart.setId(guid);
        switch (type) {
        case 1:
            chart.setType("bar");
            break;
        case 2:
            chart.setType("stackedbar");
            break;
        case 3:
            chart.setType("line");
            chart.setIs3d(false);
            break;
        case 4:
            chart.setType("area");
            break;
        case 5:
            chart.setType("stackedarea");
            break;
        case 6:
            chart.setType("waterfall");
            break;
        case 7:
            chart.setType("gantt");
            break;
        case 8:
            chart.setType("pie");
            break;
        case 9:
            chart.setType("ring");
            break;
        case 10:
            chart.setType("timeseries");
            break;
        case 11:
            chart.setType("xyline");
            chart.setIs3d(false);
            break;
        case 12:
            chart.setType("polar");
            break;
        case 13:
            chart.setType("scatter");
            break;
        case 14:
            chart.setType("xysteparea");
            break;
        case 15:
            chart.setType("xystep");
            break;
        case 16:
            chart.setType("bubble");
            break;
        case 17:
            chart.setType("candlestick");
            break;
        case 18:
            chart.setType("boxandwhisker");
            break;
        case 19:
            chart.setType("highlow");
            break;
        case 20:
            chart.setType("histogram");
            break;
        case 21:
            chart.setType("signal");
            break;
        case 22:
            chart.setType("xyarea");
            break;
        case 23:
            chart.setType("wind");
            break;
        }

        // A null return, from a code outside 1 to 23 or from a builder that produces nothing,
        // triggers the fallback below; code 10 whose column keys all have lengths other than 8, 6
        // or 4 yields null, for example.
        Object ds = DataSourceFactory.createChartDataSource(type, dataSources);
        if (ds != null) {
            chart.setDataSource(ds);
        } else {
            chart.setType("line");
            chart.setDataSource(DataSourceFactory.getNoDataDataSource());
            chart.setIs3d(false);
        }
        return chart;
    }
    
    /**
     * Variant for a dataset built elsewhere; the object is attached as is, with no check that it
     * suits the chosen type.
     */
    public static Chart getChart(int type, Object dataset){
        Chart chart = new Chart();
        String guid = Guid.generate();
        chart.setId(guid);
        switch (type) {
        case 1:
            chart.setType("bar");
            break;
        case 2:
            chart.setType("stackedbar");
            break;
        case 3:
            chart.setType("line");
            chart.setIs3d(false);
            break;
        case 4:
            chart.setType("area");
            break;
        case 5:
            chart.setType("stackedarea");
            break;
        case 6:
            chart.setType("waterfall");
            break;
        case 7:
            chart.setType("gantt");
            break;
        case 8:
            chart.setType("pie");
            break;
        case 9:
            chart.setType("ring");
            break;
        case 10:
            chart.setType("timeseries");
            break;
        case 11:
            chart.setType("xyline");
            chart.setIs3d(false);
            break;
        case 12:
            chart.setType("polar");
            break;
        case 13:
            chart.setType("scatter");
            break;
        case 14:
            chart.setType("xysteparea");
            break;
        case 15:
            chart.setType("xystep");
            break;
        case 16:
            chart.setType("bubble");
            break;
        case 17:
            chart.setType("candlestick");
            break;
        case 18:
            chart.setType("boxandwhisker");
            break;
        case 19:
            chart.setType("highlow");
            break;
        case 20:
            chart.setType("histogram");
            break;
        case 21:
            chart.setType("signal");
            break;
        case 22:
            chart.setType("xyarea");
            break;
        case 23:
            chart.setType("wind");
            break;
        }
        // Only null triggers the fallback; an empty dataset object is kept with its chosen type.
        if (dataset != null) {
            chart.setDataSource(dataset);
        } else {
            chart.setType("line");
            chart.setDataSource(DataSourceFactory.getNoDataDataSource());
            chart.setIs3d(false);
        }
        return chart;
    }
    
}
