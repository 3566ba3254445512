/*
 * Date helpers on fixed-width digit strings. Expiry checks compare today's yyyyMMdd text with the
 * given one, and the month and day steps parse the string, subtract one unit with Calendar, then
 * reformat it.
 */
package com.newland.bi.util.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具：取当前时间串、判断日期是否过期、取上月与前一天
 * 日期串的格式为 yyyyMMdd，月份串为 yyyyMM
 */
public class DateUtil {

	public DateUtil() {
	}

	/**
	 * 按格式取当前时间
	 * @param pattern 如 yyyyMMddHHmmss
	 */
	public static String getCurrDate(String pattern) {
		// A new formatter is created on each call, because SimpleDateFormat is not thread-safe.
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/**
	 * 判断日期是否已过(不含当天)，日期为空表示永不过期
	 * @param date yyyyMMdd
	 */
	public static boolean checkExpired(String date) {
		if (date == null || date.trim().length() == 0)
			return false;
		// Digit strings of the same width sort like dates; a date equal to today compares as 0, so
		// it is not yet expired.
		return getCurrDate("yyyyMMdd").compareTo(date.trim()) > 0;
	}

	/**
	 * 判断当天是否在生效日期与失效日期之外，为空的一端不限
	 * @param inureDate yyyyMMdd
	 * @param expireDate yyyyMMdd
	 */
	public static boolean checkExpired(String inureDate, String expireDate) {
		// A start date after today also counts as expired.
		if (inureDate != null && inureDate.trim().length() > 0
				&& getCurrDate("yyyyMMdd").compareTo(inureDate.trim()) < 0)
			return true;
		return checkExpired(expireDate);
	}

	/**
	 * 整理允许登录的时段，为空时返回空串
	 */
	public static String checkTime(String timeAllowed) {
		return timeAllowed == null ? "" : timeAllowed.trim();
	}

	/**
	 * 取上一个月
	 * @param month yyyyMM
	 * @return yyyyMM
	 */
	public static String getLastMonth(String month) {
		return add(month, "yyyyMM", Calendar.MONTH);
	}

	/**
	 * 取前一天
	 * @param day yyyyMMdd
	 * @return yyyyMMdd
	 */
	public static String getLastDay(String day) {
		return add(day, "yyyyMMdd", Calendar.DATE);
	}

	private static String add(String date, String pattern, int field) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		Calendar cal = Calendar.getInstance();
		try {
			// Parsing is lenient, so out-of-range parts roll over instead of failing; a null date
			// throws NullPointerException rather than the exception below.
			cal.setTime(format.parse(date));
		} catch (ParseException e) {
			throw new IllegalArgumentException("日期格式错误:" + date);
		}
		cal.add(field, -1);
		return format.format(cal.getTime());
	}
}
