/*
 * Collects the charts of one page in an ordered list, plus a keyed map, and derives page layout
 * from the list size. Calling getChartDataSources records the current list size, which assigns CSS
 * ids, background colours, widths and a template stylesheet name to the listed charts. getCss
 * stays null until that has happened at least once with one to four charts. Charts added through
 * the keyed map take no part in this layout.
 */
package com.newland.bi.chart;

import com.newland.bi.util.request.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartBean extends BaseBean {

    /**
     * Position in this list decides the CSS id and width each chart gets.
     */
    private List<Chart> chartDataSources = new ArrayList<Chart>();
    private Map<String, Chart> chartDataSourceMap = new HashMap<String, Chart>();
    /**
     * Stored and returned only; nothing in this class reads it.
     */
    private int currentIndex = 0;

    private int chartSize = 0;
    
    private String css;

    public ChartBean() {

    }

    public void addChart(Chart chart){
        chartDataSources.add(chart);
    }

    /**
     * index must lie between 0 and the current list size, or List.add throws
     * IndexOutOfBoundsException.
     */
    public void addChart(int index, Chart chart){
        chartDataSources.add(index, chart);
    }
    
    public void addChart(String key, Chart chart){
        chartDataSourceMap.put(key, chart);
    }

    
    public int getChartSize() {
        return chartSize;
    }


    public int getCurrentIndex() {
        return currentIndex;
    }


    public List<Chart> getChartDataSources() {
        // Layout is recomputed on every read, so charts added after an earlier call are styled on
        // the next call.
        this.setChartSize(this.chartDataSources.size());
        return chartDataSources;
    }

    public Map<String, Chart> getChartDataSourceMap() {
        return chartDataSourceMap;
    }

    /**
     * The size must not exceed the list length, since initCss and the switch fetch charts by
     * index. With two charts, both get width 700 and keep their heights; with three, only the
     * third is widened; with zero or more than three, widths stay as they are.
     */
    public void setChartSize(int chartSize) {
        this.chartSize = chartSize;
        this.initCss(this.chartSize);
        Chart chartdds = null;
        switch (this.chartSize) {
        case 1:
            chartdds = chartDataSources.get(0);
            chartdds.setWidth(700);
            chartdds.setHeight(400);
            break;
        case 2:
            chartdds = chartDataSources.get(0);
            chartdds.setWidth(700);
            chartdds = chartDataSources.get(1);
            chartdds.setWidth(700);
            break;
        case 3:
            chartdds = chartDataSources.get(2);
            chartdds.setWidth(700);
            break;

        default:
            break;
        }
        
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setChartDataSources(List<Chart> chartDataSources) {
        this.chartDataSources = chartDataSources;
    }

    public void setChartDataSourceMap(Map<String, Chart> chartDataSourceMap) {
        this.chartDataSourceMap = chartDataSourceMap;
    }

    public String getCss() {
        return css;
    }

    /**
     * Charts beyond the fourth get no id, and a size outside 1 to 4 leaves css at its previous
     * value.
     */
    public void initCss(int size) {
        for(int i  = 0; i < size; i++){
            Chart chart = chartDataSources.get(i);
            switch (i + 1) {
            case 1:
                chart.setCssId("chart-one");
                break;
            case 2:
                chart.setCssId("chart-two");
                chart.setBackgroundColor("#FDFCED");
                break;
            case 3:
                chart.setCssId("chart-three");
                chart.setBackgroundColor("#FDFCED");
                break;
            case 4:
                chart.setCssId("chart-four");
                break;

            default:
                break;
            }
        }
        switch (size) {
        case 1:
            css = "template-one.css";
            break;
        case 2:
               css = "template-two.css";
            break;
        case 3:
            css = "template-three.css";
            break;
            case 4:
                css = "template-four.css";
            break;
        default:
            break;
        }
    }
    
}
