package com.newland.bi.chart.util;

/**
 * Chart工厂
 *<p>
 *Title:&nbsp;&nbsp;&nbsp;&nbsp;ChartFactory
 * </p>
 */
public class ChartFactory {
	/**
	 * 得到Charter
	 *
	 * @return Charter
	 */
	public static Charter getCharter() {
		// Returns a fresh DefaultChart on every call; nothing is cached or shared between callers.
		return new DefaultChart();
	}
}
