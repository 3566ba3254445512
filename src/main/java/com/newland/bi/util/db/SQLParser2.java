/*
 * Splits a SQL statement into its kind, select list or values, table text, WHERE text and ORDER BY
 * text by matching case-insensitive regular expressions, and leaves the pieces in static fields.
 * parse resets every field and then fills only the ones the detected statement kind uses. Callers
 * read the fields after each parse call, and the next call overwrites them. getMatchedPosition
 * runs one pattern and returns a trimmed group or null, while getWhere and getOrderIndex first
 * probe the text with isContains to pick their pattern.
 */
package com.newland.bi.util.db;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SQLParser2 {
	/**
	 * Set to select, insert, update or delete by the last parse, or left empty when the statement
	 * starts with none of these.
	 */
	public static String type;
	public static String conditions;
	public static String tables;
	/**
	 * Becomes null, not empty, after a select without an ORDER BY clause.
	 */
	public static String order;
	/**
	 * Becomes null when the statement has no WHERE text, and stays empty for insert.
	 */
	public static String where;

	public static void parse(String sql) {
		String regex = "";
		type = "";
		conditions = "";
		tables = "";
		order = "";
		where = "";
		// Keyword tests ignore case and leading whitespace, and require the statement to start
		// with the keyword.
		String head = sql.trim().toLowerCase(Locale.ROOT);
		// indexOf equal to 0 means the trimmed, lower-cased text begins with the keyword, so "
		// SELECT a FROM t" is treated as a select.
		if (head.indexOf("select") == 0) {
			type = "select";
			// The pattern's tail depends on which clause follows the table list: WHERE is checked
			// first, then ORDER, otherwise the end of the text.
			if (isContains(sql, "\\s+where\\s+")) {
				regex = "(select)(.+)(from)(.+)(where*)";
			} else if (isContains(sql, "\\s+order\\s+")) {
				regex = "(select)(.+)(from)(.+)(order*)";
			} else {
				regex = "(select)(.+)(from)(.+)($)";
			}
			// Group 4 holds the text between FROM and the chosen tail, and group 2 holds the
			// select list.
			tables = getMatchedPosition(regex, sql, 4);
			conditions = getMatchedPosition(regex, sql, 2);

			// ORDER BY and WHERE text are extracted again from the whole statement, independent of
			// the pattern above.
			order = getOrderIndex(sql);
			where = getWhere(sql);
		}

		if (head.indexOf("insert") == 0) { // first 6 letter == "insert"
			type = "insert";
			 // Group 2 is the text between INTO and VALUES, and group 4 is everything after
			 // VALUES.
			 regex = "(insert.*into)(.+)(values)(.+)"; 
			tables = getMatchedPosition(regex, sql, 2);
			conditions = getMatchedPosition(regex, sql, 4);
		}
		if (head.indexOf("update") == 0) { // first 6 letter == "update"
			type = "update";
			regex = "(update)(.+)(set)(.+)(where*)";
			tables = getMatchedPosition(regex, sql, 2);
			conditions = getMatchedPosition(regex, sql, 4);
			where = getWhere(sql);
		}
		if (head.indexOf("delete") == 0) { // first 6 letter == "delete"
			type = "delete";
			if (isContains(sql, "\\s+where\\s+")) {
				// With a WHERE clause, group 4 is the condition text and is stored directly in
				// where.
				regex = "(delete.*from)(.+)(where)(.+)";
				where = getMatchedPosition(regex, sql, 4);
			} else {
				regex = "(delete.*from)(.+)($)";
			}
			tables = getMatchedPosition(regex, sql, 2);
		}

	}

	/**
	 * Uses only the first match, returns the requested group trimmed, and returns null when
	 * nothing matches or any exception occurs, after printing its stack trace.
	 */
	private static String getMatchedPosition(String regex, String data,
			int position) {
		try {
			Pattern pt = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
			Matcher mt = pt.matcher(data);
			if (mt.find() == false)
				return null;
			return mt.group(position).trim();

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String getWhere(String data) {
		String regex = "";
		if (isContains(data, "where\\s+")) {
			if (isContains(data, "order\\s+by")) {
				regex = "(where\\s+)(.+)(order)";
			} else {
				regex = "(where\\s+)(.+)($)";
			}
			String matched = getMatchedPosition(regex, data, 2);
			// Falls back to taking everything after WHERE when the ORDER-bounded pattern finds
			// nothing.
			if (matched == null)
				matched = getMatchedPosition("(where\\s+)(.+)($)", data, 2);
			return matched;
		}
		return null;
	}

	private static String getOrderIndex(String data) {
		String regex = "";
		if (isContains(data, "order\\s+by")) {
			// For "select a from t order by a desc" group 2 is " a desc", returned as "a desc".
			regex = "(order\\s+by)(.+)($)";
			return getMatchedPosition(regex, data, 2).trim();
		}
		return null;
	}

	/**
	 * True when the pattern occurs anywhere in the text, ignoring case.
	 */
	private static boolean isContains(String strWholetext, String regex) {
		Pattern pt;
		pt = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		Matcher mt = pt.matcher(strWholetext);
		return mt.find();
	}
	
	public static void main(String[] args) {
		parse("select a.user_id,a.msisdn,a.sum_month,nvl(b.home_area_group,''),nvl(b.home_area_desc,'') "
				+",c.user_brand_desc,c.pkg_type_group,c.pkg_desc,c.deal_desc,nvl(d.status_desc,'') "
				+",nvl(f.Vip_Level_desc,''),nvl(e.visitant_mgr_desc,'') ,nvl(a.service_type,'')"
				+",nvl(a.service_content,''),nvl(to_char(a.service_date),'') "
				+",decode(a.is_air_roomsev,1,'是',0,'否','未知') "
				+",decode(a.is_air_easytake,1,'是',0,'否','未知') "
				+",decode(a.is_bonus_deal,1,'是',0,'否','未知')"
				+",decode(a.is_repair_phone,1,'是',0,'否','未知') "
				+",decode(a.is_health_club,1,'是',0,'否','未知')"
				+",decode(a.is_assign_mana,1,'是',0,'否','未知') "
				+",decode(a.is_golf_club,1,'是',0,'否','未知')"
				+",decode(a.is_newdeal_free,1,'是',0,'否','未知') "
				+"from bishow.qry_vipcus_serviceinfo_detail a "
				+"left join bishow.Dim_Home_Area b on a.home_county = b.home_area_code "
				+"left join bishow.Dim_Brand c on a.brand_id = c.user_brand "
				+"left join bishow.Dim_User_Status d on a.user_status = d.status_id "
				+"left join bishow.Dim_Visitant_Mgr e on a.visitant_mgr_id = e.visitant_mgr_id "
				+"left join bishow.Dim_Vip_Level f on a.Vip_Level_Id = f.Vip_Level_Id "
				+"where 1=1"
				+"  and a.month =08 and a.sum_month=200708");
		// Prints only the table and column pieces of the sample query.
		System.out.println("tables: " + tables + ", condition: " + conditions);
	}
}
