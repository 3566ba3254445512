/*
 * Builds SQL text fragments for region-based data-privilege filters, dimension-tree filters,
 * dimension joins and month filters, plus one county lookup that queries sm_dim_key through
 * DBUtil. Privilege strings use literal separator tokens such as "0x11", "0x12", "0x15", ":" and
 * ",", and are parsed into ExpressionBean items. getRegionType gives each item a level, the level
 * picks the column, and getExpression or getAreaExpressionSql renders the comparison, optionally
 * OR-ed with lower-level ranges from the buildSub* helpers. Many methods read the APPLICATION_TYPE
 * setting afresh, and the value "GXDM" switches column names, tables, value quoting and
 * sub-clauses. Apart from the static logger there is no shared state: most methods return new
 * strings, while getVisitantDataPrivSql and getTimeSql append to a buffer the caller passes in.
 */
package com.newland.bi.util.common;

import com.newland.bi.service.common.Function;
import com.newland.bi.service.system.login.model.UserBean;
import com.newland.bi.util.config.ParameterConfig;
import com.newland.bi.util.db.DBResult;
import com.newland.bi.util.db.DBUtil;
import com.newland.bi.util.exception.BIException;
import com.newland.bi.util.http.ServiceRequest;
import com.newland.bi.util.logger.BaseLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.commons.lang.StringUtils;

/**
 * Has no instance fields, so any SQLBuilder instance behaves like any other; the non-static
 * methods (build, buildDefault, buildArea and the protected helpers) can be called on a fresh
 * instance.
 */
public class SQLBuilder {
	/**
	 * Static logger used throughout the class; many steps write the SQL built so far and the
	 * incoming privilege strings at info level.
	 */
	private static BaseLogger log = (BaseLogger) BaseLogger
			.getLogger(SQLBuilder.class);

	/**
	 * Delegates to PowerUtil.getDataPower with the user id and the fixed argument "12", and turns
	 * a null result into an empty string so callers can append the result to a query without a
	 * null check. Exceptions from PowerUtil reach the caller as BIException or SQLException, since
	 * nothing here catches them.
	 */
	public static String getWhere(String user_id) throws BIException,
			SQLException {
		String whereStr = "";
		whereStr = com.newland.bi.util.common.PowerUtil.getDataPower(user_id,
				"12");
		if (whereStr == null)
			whereStr = "";
		log.info("<<<<<<<<<<<< SQLBuilder : getWhere : whereStr : " + whereStr);
		return whereStr;
	}

	/**
	 * True only when the configured APPLICATION_TYPE, after trimming, equals "GXDM"; a missing
	 * setting gives false. Several methods repeat this same test inline rather than calling it, so
	 * changing the rule means changing each of those copies too.
	 */
	public static boolean isGXApplication() {
		String app_type = ParameterConfig.getValue("APPLICATION_TYPE");
		if (app_type != null && app_type.trim().equals("GXDM"))
			return true;
		return false;
	}

	/**
	 * Turns a list of ExpressionBean filters into one parenthesised OR-group over columns of alias
	 * "a". Beans are sorted with ExpressionComparator(-1), and the region type of the first sorted
	 * bean becomes the reference. Beans at that region type use the level-aware getExpression,
	 * which can add lower-level range clauses; the rest use the plain form. Values are quoted only
	 * under "GXDM" (col_type 1); otherwise col_type 2 writes them bare.
	 */
	public String build(List<ExpressionBean> expList) {
		int col_type = 2;
		String app_type = ParameterConfig.getValue("APPLICATION_TYPE");
		if (app_type != null && app_type.trim().equals("GXDM"))
			col_type = 1;
		// A null or empty list yields null rather than an empty string, so callers must test for
		// null before splicing the result into a query.
		if (expList == null || expList.size() == 0)
			return null;
		StringBuffer sql = new StringBuffer("(");
		Iterator<ExpressionBean> iter = expList.iterator();
		ExpressionBean exp;
		while (iter.hasNext()) {
			exp = iter.next();
			// One bean with a null data column makes the whole result null. Because this check
			// runs before sorting, the comparator and the later getDataCol().equals calls never
			// see a null column.
			if (exp.getDataCol() == null)
				return null;
		}

		// Sorting a copy leaves the caller's list in its original order.
		List<ExpressionBean> expListSorted = new ArrayList<ExpressionBean>();
		expListSorted.addAll(expList);

		ExpressionComparator cmp = new ExpressionComparator(-1);

		Collections.sort(expListSorted, cmp);
		// Index 0 exists because empty lists have already returned. Which bean lands first depends
		// on ExpressionComparator with argument -1; only that bean's region type is used, as the
		// reference for the branches below.
		int regionTypeMax = expListSorted.get(0)
				.getRegionType();

		log.info("regionTypeMax : " + regionTypeMax + " size : "
				+ expListSorted.size());
		// Walks the sorted copy from its last element back to the first, so the clauses appear in
		// reverse sort order in the output.
		for (int j = expListSorted.size() - 1; j >= 0; j--) {
			ExpressionBean exp1 = expListSorted.get(j);

			// A data column of "1" emits an always-true group and stops the loop. Clauses already
			// appended stay, and the delete after the loop cuts the trailing "and", leaving "( 1 =
			// 1 )" as the last term.
			if ((exp1.getDataCol().equals("1"))) {
				sql.append("( 1 = 1 ) and ");
				break;
			}

			// Only beans at the reference region type get the four-argument getExpression. Outside
			// "GXDM", operator "1" with scope "123" and region type 2 gives "(a.col=123 or
			// a.home_area_code between 12300 and 12399 or a.home_area_code between 1230000 and
			// 1239999 ) or  ".
			if (regionTypeMax == exp1.getRegionType()) {
				sql.append("(a.").append(exp1.getDataCol())
						.append(getExpression(Integer.parseInt(exp1
								.getOperatorType()), col_type,
								exp1.getDataScope(), exp1.getRegionType()))
						.append(") or  ");
				log.info("<<<<< 有区域设置的sql is " + sql.toString());
			} else if (regionTypeMax > exp1.getRegionType()) {
				sql.append("(a.").append(exp1.getDataCol())
						.append(
								getExpression(Integer.parseInt(exp1
										.getOperatorType()), col_type, exp1
										.getDataScope())).append(") or  ");
				log.info("<<<<< 无区域设置的sql is " + sql.toString());
			} else if (regionTypeMax < exp1.getRegionType()) {
				sql.append("(a.").append(exp1.getDataCol())
						.append(
								getExpression(Integer.parseInt(exp1
										.getOperatorType()), col_type, exp1
										.getDataScope())).append(") or  ");
				log.info("<<<<< 无区域设置的sql is " + sql.toString());
			}
		}
		// Deletes three characters ending one before the end. Text ending ") or  " loses "or " and
		// keeps ")  ", and text ending "( 1 = 1 ) and " loses "and" and keeps its spaces. The
		// closing parenthesis appended next balances the "(" the buffer started with.
		sql.delete(sql.length() - 4, sql.length() - 1);
		sql.append(")");
		log.info(new StringBuilder().append("SQLBuilder : buid : build sql is ")
				.append(sql.toString()).toString());
		return sql.toString();
	}

	/**
	 * Builds a default home_area_code filter for a user from the child keys of the user's city in
	 * sm_dim_key (dim_id 1010). City ids 0, 770 and 590 return null at once, and so do a query
	 * error or zero rows. If rows were reported but the result matrix is empty, the result is an
	 * empty string. One county key produces exact matches plus two prefix ranges; several keys
	 * produce ranges from the first key to the last.
	 */
	public String buildDefault(UserBean user) throws SQLException {
		if ((user.getCityId() == 0) || (user.getCityId() == 770)
				|| (user.getCityId() == 590))
			return null;

		StringBuffer sql = new StringBuffer("");
		String countySql = new StringBuilder().append(
				"select key_id from sm_dim_key where dim_id = 1010 and parent_key = ")
				.append(user.getCityId()).toString();
		// Users with region type 3 are narrowed to their own region id, so only rows whose key_id
		// equals that id match.
		if (user.getRegionType() == 3) {
			countySql = new StringBuilder().append(countySql).append(
					" and key_id = ").append(user.getRegionId()).toString();
		}

		// Ordering by key_id decides which keys end up first and last in the list, and the
		// multi-county branches take their range bounds from those two ends.
		countySql = new StringBuilder().append(countySql).append(
				" order by key_id").toString();
		log.info(new StringBuilder().append(
				"<<<<<<< SQLBuilder : buildByDefault 1 : sql : ").append(
				countySql).toString());
		DBUtil db = new DBUtil();
		// Runs the lookup with 100 passed as the second argument to DBUtil.executeQuery. Rows
		// arrive in the string matrix aaOut, and only its first column is read.
		DBResult res = db.executeQuery(countySql, 100);
		String county = null;
		List<String> countyList = new Vector<String>();
		// A non-zero iErrorCode or a non-positive iSum returns null, the same result as for the
		// exempt city ids.
		if (res.iErrorCode != 0 || res.iSum <= 0)
			return null;

		for (int i = 0; i < res.aaOut.length; ++i) {
			county = res.aaOut[i][0];
			countyList.add(county);
		}

		if ((countyList != null) && (countyList.size() != 0)) {
			// With one key, say city id 5 and key 12, the text is " ( a.home_area_code = 5 or
			// a.home_area_code = 12 or a.home_area_code between 1200 and 1299  or a.home_area_code
			// between 120000 and 129999 )". The bounds come from appending "00"/"99" and
			// "0000"/"9999" to the key as text, and Integer.parseInt requires the key to be
			// numeric.
			if (countyList.size() == 1) {
				int countyBegin = Integer.parseInt(countyList.get(0));

				sql
						.append(" ( a.home_area_code = ")
						.append(user.getCityId())
						.append(" or a.home_area_code = ")
						.append(countyList.get(0));

				sql.append(" or a.home_area_code between ").append(countyBegin)
						.append("00 and ").append(countyBegin).append("99 ");

				sql.append(" or a.home_area_code between ").append(countyBegin)
						.append("0000 and ").append(countyBegin).append("9999 )");
			} else {
				// With several keys and region type 2 or lower, the lower bound is the first key
				// minus one and the upper bound is the last key. Keys 12 and 15 give between 11
				// and 15, between 1100 and 1599, and between 110000 and 159999, each OR-ed with
				// the city id.
				if (user.getRegionType()<=2)
				{
					int countyBegin = Integer.parseInt(countyList.get(0))-1;
					int countyEnd = Integer.parseInt(countyList.get(countyList.size() - 1));
					sql.append(" ( a.home_area_code = ")
					.append(user.getCityId())
					.append(" or a.home_area_code between ")
					.append(countyBegin)
					.append(" and ")
					.append(countyEnd);

					sql.append(" or a.home_area_code between ").append(countyBegin)
							.append("00 and ").append(countyEnd).append("99 ");
					
					sql.append(" or a.home_area_code between ").append(countyBegin)
					.append("0000 and ").append(countyEnd).append("9999 )");
				}else
				{
					// Region type above 2 uses the first and last key strings unchanged, so keys
					// 12 and 15 give 12–15, 1200–1599 and 120000–159999. No number parsing happens
					// in this branch, so keys are written exactly as stored.
					sql.append(" ( a.home_area_code = ")
					.append(user.getCityId())
					.append(" or a.home_area_code between ")
					.append(countyList.get(0))
					.append(" and ")
					.append(countyList
							.get(countyList.size() - 1));

					sql.append(" or a.home_area_code between ").append(countyList.get(0))
					.append("00 and ")
					.append(countyList.get(countyList.size() - 1)).append("99 ");

					sql.append(" or a.home_area_code between ")
					.append(countyList.get(0))
					.append("0000 and ")
					.append(countyList.get(countyList.size() - 1)).append("9999 )");
				}
				
			}

		}

		log.info(new StringBuilder().append(
				"<<<<<<< SQLBuilder : buildDefault : sql is ").append(
				sql.toString()).toString());
		return sql.toString();
	}

	/**
	 * Encodes each bean through getAreaExpressionWithOper and concatenates the pieces into a list
	 * of "operator:regionType:scope" items, each followed by the "0x12" token. buildDataPrivSql
	 * splits this same format on "0x12" and ":". The list must be non-null, and each bean's
	 * operator and data type must parse as integers even though the helper replaces the data type.
	 * An empty list gives an empty string.
	 */
	public String buildArea(List<ExpressionBean> expList) {
		String ret = null;

		StringBuffer sql = new StringBuffer("");
		Iterator<ExpressionBean> iter = expList.iterator();
		while (iter.hasNext()) {
			ExpressionBean exp = iter.next();
			sql.append(getAreaExpressionWithOper(Integer.parseInt(exp
					.getOperatorType()), Integer
					.parseInt(exp.getDataType()), exp.getDataScope(), exp
					.getRegionId()));
		}

		ret = sql.toString();
		log
				.info(new StringBuilder().append(
						"<<<<<<<<<< SQLBuilder : buildArea : new area is ")
						.append(ret).toString());
		return ret;
	}

	protected String getHead() {
		String ret = null;
		return ret;
	}

	/**
	 * Renders the operator and value that follow a column name, without the column itself.
	 * Operator codes 1 to 8 map to =, <>, >, >=, <, <=, between and in; any other code yields an
	 * empty string. The value is upper-cased first. colType 2 writes it bare and any other colType
	 * wraps it in single quotes, so operator 1 with "ab" and colType 1 gives "='AB'". compValue
	 * must be non-null, since toUpperCase is called on it.
	 */
	public  static String getExpression(int operator, int colType, String compValue) {
		String ret = null;
		compValue = compValue.toUpperCase();
		StringBuffer whereStr = new StringBuffer("");
		switch (operator) {
		case 1:
			if (colType == 2) {
				whereStr.append("=").append(compValue);
			} else
				whereStr.append("='").append(compValue).append("'");

			break;
		case 2:
			if (colType == 2)
				whereStr.append("<>").append(compValue);
			else
				whereStr.append("<>'").append(compValue).append("'");

			break;
		case 3:
			if (colType == 2)
				whereStr.append(">").append(compValue);
			else
				whereStr.append(">'").append(compValue).append("'");

			break;
		case 4:
			if (colType == 2)
				whereStr.append(">=").append(compValue);
			else
				whereStr.append(">='").append(compValue).append("'");

			break;
		case 5:
			if (colType == 2)
				whereStr.append("<").append(compValue);
			else
				whereStr.append("<'").append(compValue).append("'");

			break;
		case 6:
			if (colType == 2)
				whereStr.append("<=").append(compValue);
			else
				whereStr.append("<='").append(compValue).append("'");

			break;
		case 7:
			// Between takes the first two comma-separated parts and ignores any more. A single
			// value serves as both bounds, so "10,20" gives " between 10 and 20" and "10" gives "
			// between 10 and 10".
			String[] value_list = compValue.split(",");
			String min = value_list[0];
			String max = value_list[0];

			if (value_list.length > 1) {
				max = value_list[1];
			}

			if (colType == 2) {
				whereStr.append(" between ").append(min).append(" and ")
						.append(max);
			} else {
				whereStr.append(" between '").append(min).append("' and '")
						.append(max).append("'");
			}

			break;
		case 8:
			// colType 2 copies the list as it is; otherwise each comma part is quoted on its own,
			// so "A1,B2" becomes " in ('A1','B2')".
			if (colType == 2) {
				whereStr.append(" in (").append(compValue).append(")");
			} else {
				whereStr.append(" in (");
				String[] value_list8 = compValue.split(",");
				for (int i = 0; i < value_list8.length; i++) {
					if (i == 0)
						whereStr.append("'").append(value_list8[i]).append("'");
					else
						whereStr.append(",'").append(value_list8[i]).append(
								"'");
				}

				whereStr.append(")");
			}

		}

		ret = whereStr.toString();
		return ret;
	}

	/**
	 * Same operator table as the three-argument version, but operators 1, 7 and 8 can append OR-ed
	 * range clauses for lower levels from getSubExpression, chosen by the level argument. Under
	 * "GXDM" that extra part is skipped, and operators 2 to 6 ignore it. Quoted in-list items here
	 * carry a trailing space, so "A,B" gives " in ('A' ,'B' )" followed by any extra part.
	 */
	public static String getExpression(int operator, int colType,
			String compValue, int level) {
		String ret = null;
		compValue = compValue.toUpperCase();
		StringBuffer whereStr = new StringBuffer("");
		String sub = "";
		String app_type = ParameterConfig.getValue("APPLICATION_TYPE");
		if (app_type != null && app_type.trim().equals("GXDM"))
			sub = "";
		else {
			// getSubExpression parses values as integers, so outside "GXDM" a single non-numeric
			// value raises NumberFormatException here, whatever the operator.
			sub = getSubExpression(compValue, level, operator);
		}
		// A non-blank extra part is wrapped as " or ... " so it can follow the main comparison
		// directly inside the caller's parentheses.
		if ((sub != null) && (sub.trim().length() > 0))
			sub = new StringBuilder().append(" or ").append(sub).append(" ")
					.toString();

		switch (operator) {
		case 1:
			if (colType == 2)
				whereStr.append("=").append(compValue).append(sub);
			else {
				whereStr.append("='").append(compValue).append("'").append(sub);
			}

			break;
		case 2:
			if (colType == 2)
				whereStr.append("<>").append(compValue);
			else
				whereStr.append("<>'").append(compValue).append("'");

			break;
		case 3:
			if (colType == 2)
				whereStr.append(">").append(compValue);
			else
				whereStr.append(">'").append(compValue).append("'");

			break;
		case 4:
			if (colType == 2) {
				whereStr.append(">=").append(compValue);
			} else
				whereStr.append(">='").append(compValue).append("'");

			break;
		case 5:
			if (colType == 2) {
				whereStr.append("<").append(compValue);
			} else
				whereStr.append("<'").append(compValue).append("'");

			break;
		case 6:
			if (colType == 2) {
				whereStr.append("<=").append(compValue);
			} else
				whereStr.append("<='").append(compValue).append("'");

			break;
		case 7:
			String[] value_list = compValue.split(",");
			String min = value_list[0];
			String max = value_list[0];

			if (value_list.length > 1) {
				max = value_list[1];
			}

			if (colType == 2) {
				whereStr.append(" between ").append(min).append(" and ");
				whereStr.append(max).append(sub);
			} else {
				whereStr.append(" between '").append(min).append("' and '");
				whereStr.append(max).append("'").append(sub);
			}

			break;
		case 8:
			if (colType == 2)
				whereStr.append(" in (").append(compValue).append(")")
						.append(sub);
			else {
				whereStr.append(" in (");
				String[] value_list8 = compValue.split(",");
				for (int i = 0; i < value_list8.length; i++) {
					if (i == 0)
						whereStr.append("'").append(value_list8[i])
								.append("' ");
					else {
						whereStr.append(",'").append(value_list8[i]).append(
								"' ");
					}
				}
				whereStr.append(")").append(sub);
			}

		}

		ret = whereStr.toString();
		return ret;
	}

	/**
	 * Produces a comma-terminated list of region codes for one filter. A scope of "1" gives just
	 * the region id, operators 1 and 8 copy the scope, operator 7 expands a range, and any other
	 * operator gives the region id.
	 */
	protected String getAreaExpression(int operator, int dataType,
			String compValue, String regionId) {
		String ret = null;
		StringBuffer whereStr = new StringBuffer("");
		if (compValue.equals("1")) {
			whereStr.append(regionId).append(",");
			ret = whereStr.toString();
			return ret;
		}
		switch (operator) {
		case 1:
			whereStr.append(compValue).append(",");
			break;
		// For data type 0 or 1, bounds that are both above 1000 are cut to their first three
		// digits and enumerated, so "59101,59305" gives "591,592,593,". Smaller bounds are listed
		// in full after the region id, so "5,7" with region id R gives "R,5,6,7,". Other data
		// types cut to three digits, which needs bounds of at least three characters.
		case 7:
			String[] value_list = compValue.split(",");
			if (dataType == 0) {
				int minValue = Integer.parseInt(value_list[0]);
				int maxValue = Integer
						.parseInt(value_list[(value_list.length - 1)]);
				if ((minValue > 1000) && (maxValue > 1000)) {
					int min = Integer.parseInt(value_list[0].substring(0, 3));
					int max = Integer.parseInt(value_list[(value_list.length - 1)]
							.substring(0, 3));

					for (int i = min; i <= max; i++) {
						whereStr.append(i).append(",");
					}
				} else {
					whereStr.append(regionId).append(",");
					for (int i = minValue; i <= maxValue; i++) {
						whereStr.append(i).append(",");
					}
				}
			} else if (dataType == 1) {
				int minValue = Integer.parseInt(value_list[0]);
				int maxValue = Integer
						.parseInt(value_list[(value_list.length - 1)]);
				if ((minValue > 1000) && (maxValue > 1000)) {
					int min = Integer.parseInt(value_list[0].substring(0, 3));
					int max = Integer.parseInt(value_list[(value_list.length - 1)]
							.substring(0, 3));
					for (int i = min; i <= max; i++) {
						whereStr.append(i).append(",");
					}
				} else {
					whereStr.append(regionId).append(",");
					for (int i = minValue; i <= maxValue; i++) {
						whereStr.append(i).append(",");
					}
				}
			} else {
				int minValue = Integer.parseInt(value_list[0].substring(0, 3));
				int maxValue = Integer.parseInt(value_list[(value_list.length - 1)]
						.substring(0, 3));
				for (int i = minValue; i <= maxValue; i++) {
					whereStr.append(i).append(",");
				}
			}

			break;
		case 8:
			whereStr.append(compValue).append(",");
			break;
		default:
			whereStr.append(regionId).append(",");
		}

		ret = whereStr.toString();
		return ret;
	}

	/**
	 * Encodes one filter as operator, region type and scope joined by ":" and ended by the "0x12"
	 * token. A scope of "1" becomes "1:1:0" whatever the operator. The dataType argument is
	 * replaced by getRegionType(compValue), so outside "GXDM" operator 1 with scope "595" gives
	 * "1:1:5950x12", which buildDataPrivSql splits back into "1", "1" and "595".
	 */
	protected String getAreaExpressionWithOper(int operator, int dataType,
			String compValue, String regionId) {
		String ret = null;
		StringBuffer whereStr = new StringBuffer("");
		if (compValue.equals("1")) {
			whereStr.append("1:1:0").append("0x12");
			ret = whereStr.toString();
			return ret;
		}
		dataType = getRegionType(compValue);
		whereStr.append(operator).append(":").append(dataType).append(":")
				.append(compValue).append("0x12");
		log.info(new StringBuilder().append(
				"getAreaExpressionWithOper : whereStr ").append(whereStr)
				.toString());
		ret = whereStr.toString();
		return ret;
	}

	/**
	 * Builds " and <column> in(select <last dim column> from <table> where ...)" from a
	 * dimension-tree selection. If dimColumnStr mentions any of the listed area columns, the
	 * result comes from getDataPrivSql instead. The one exception is a table name containing
	 * "Dim_sale" together with column "a.sell_case_id". A null value, or one Function.equalsNull
	 * treats as empty, gives "". Items are split on "0x11" when it is present and on commas
	 * otherwise.
	 */
	public static String buildDimTreeWhere(Object dimValue,
			String columnName, String dimTable, String dimColumnStr) {
		if (((dimColumnStr.indexOf("home_area_group_code") >= 0)
				|| (dimColumnStr.indexOf("home_code") >= 0)
				|| (dimColumnStr.indexOf("call_town_group1") >= 0) || (dimColumnStr
				.indexOf("call_town_group1_code") >= 0))
				&& (dimTable.indexOf("Dim_sale") < 0 || !columnName
						.equals("a.sell_case_id")))
			return getDataPrivSql(dimValue, columnName);
		if (dimValue != null) {
			String dimVal = dimValue.toString();
			log.info(new StringBuilder().append(
					"<<<<<< SQLBuilder : buildDimTreeWhere 4 : dimValue : ")
					.append(dimValue).toString());
			if (!(Function.equalsNull(dimVal.toString())))
			{
				 
					String whereStr = new StringBuilder().append(" and ")
							.append(columnName).append(" in(").toString();
					String dimWhereStr = "";
					// The selected column is the last name in dimColumnStr, while the where clause
					// can test each listed column. A column's position i+1 is the level j that
					// "level,value" items are matched against.
					String[] columnStrArr_arr=dimColumnStr.split(",");
					whereStr = new StringBuilder()
							.append(whereStr)
							.append("select ")
							.append(columnStrArr_arr[columnStrArr_arr.length-1]).append(" from ")
							.append(dimTable).append(" where ").toString();
					for (int i = 0; i < columnStrArr_arr.length; i++) {
						int j = i + 1;
						String[] dimValueArr = (String[]) null;
						if (dimVal.indexOf("0x11") >= 0)
							dimValueArr = dimVal.split("0x11");
						else {
							dimValueArr = dimVal.split(",");
						}

						// Exactly two parts, where the first is a single number no greater than 5,
						// are read as one "level,value" pair. With columns "c1,c2,c3", dimValue
						// "2,ABC" matches only c2 and yields "c2='ABC' ", and the column loop
						// stops there. A non-numeric first part in such a two-part value raises
						// NumberFormatException.
						if ((dimValueArr.length != 2)
								|| (dimValueArr[0].split(",").length != 1)
								|| (Integer.valueOf(dimValueArr[0]).intValue() > 5)) {
							// Otherwise every item is tried against every column. A lone item, or
							// an item without a comma, is compared with each column; a
							// "level,value" item is compared only with the column whose position
							// equals its level. "1,X0x112,Y" splits into "1,X" and "2,Y" and gives
							// "c1='X' or c2='Y' ".
							for (int k = 0; k < dimValueArr.length; ++k) {
								if (dimValueArr.length == 1) {
									dimWhereStr = new StringBuilder()
											.append(dimWhereStr)
											.append(columnStrArr_arr[i])
											.append("=")
											.append(
													getSqlWhereValue(
															dimValueArr[k]))
											.append(" or ").toString();
								} else if (dimValueArr[k].split(",").length == 1) {
									dimWhereStr = new StringBuilder()
											.append(dimWhereStr)
											.append(columnStrArr_arr[i])
											.append("=")
											.append(
													getSqlWhereValue(
															dimValueArr[k]))
											.append(" or ").toString();
								} else if (Integer.valueOf(
										dimValueArr[k].split(",")[0]).intValue() == j) {
									dimWhereStr = new StringBuilder()
											.append(dimWhereStr)
											.append(columnStrArr_arr[i])
											.append("=")
											.append(
													getSqlWhereValue(dimValueArr[k]
															.split(",")[1]))
											.append(" or ").toString();
								}
							}
						} else {
							if (j == Integer.valueOf(dimValueArr[0]).intValue()) {
								dimWhereStr = new StringBuilder().append(
										dimWhereStr).append(columnStrArr_arr[i])
										.append("=").append(
												getSqlWhereValue(dimValueArr[1]))
										.append(" or ").toString();
								break;
							}
							continue;
						}

					}

					// Drops the final three characters, the "or " after the last condition, while
					// keeping its leading space.
					if (dimWhereStr.length() > 3) {
						dimWhereStr = dimWhereStr.substring(0, dimWhereStr
								.length() - 3);
					}
					return new StringBuilder().append(whereStr).append(
							dimWhereStr).append(")").toString();
				} 

				 
			
			return "";
		}
		return "";
	}

	/**
	 * Builds " and <column> in(v1,v2,...)" from "level,value" items separated by "0x11", writing
	 * each value part unquoted; "1,100x112,20" gives " and col in(10,20)". If
	 * Function.isMaxDataRights accepts any value and the column is member_home_county, home_county
	 * or home_area_code, the result is "" and no restriction applies. Each item needs a comma,
	 * because the value is read at index 1.
	 */
	public static String buildDimTreeWhere(Object dimValue, String columnName) {
		if (dimValue != null) {
			log.info(new StringBuilder().append(
					"<<<<<< SQLBuilder : buildDimTreeWhere 2 : dimValue : ")
					.append(dimValue).toString());
			String dimVal = dimValue.toString();
			if (!(Function.equalsNull(dimVal.toString()))) {
				String whereStr = new StringBuilder().append(" and ").append(
						columnName).append(" in(").toString();
				String dimWhereStr = "";
				String[] dimValueArr = dimVal.split("0x11");
				for (int i = 0; i < dimValueArr.length; i++) {
					String[] dimValues = dimValueArr[i].split(",");
					if (((Function.isMaxDataRights(dimValues[1]) == true)
							&& ((columnName.equals("member_home_county")) || (columnName
									.equals("home_county")) || (columnName
									.equals("home_area_code"))))) {
						return "";
					}
					dimWhereStr = new StringBuilder().append(dimWhereStr)
							.append(dimValues[1]).append(",").toString();
				}
				// Removes the comma after the last collected value.
				if (dimWhereStr.length() > 1) {
					dimWhereStr = dimWhereStr.substring(0, dimWhereStr
							.length() - 1);
				}
				return new StringBuilder().append(whereStr).append(dimWhereStr)
						.append(")").toString();
			}
			return "";
		}

		return "";
	}

	/**
	 * Variant with an explicit select column and no Dim_sale exception. When dimColumnStr names an
	 * area column, it returns getDataPrivSql with selectColumn as the dimension area column.
	 * Otherwise it builds the same column-by-level where clause as the four-argument form,
	 * selecting selectColumn.
	 */
	public static String buildDimTreeWhere(Object dimValue,
			String columnName, String dimTable, String dimColumnStr,
			String selectColumn) {
		log.info(new StringBuilder().append(
				"<<<<<< SQLBuilder : buildDimTreeWhere 5 : dimValue : ")
				.append(dimValue).toString());
		if (!((dimColumnStr.indexOf("home_area_group_code") < 0)
				&& (dimColumnStr.indexOf("home_code") < 0)
				&& (dimColumnStr.indexOf("call_town_group1") < 0) && (dimColumnStr
				.indexOf("call_town_group1_code") < 0)))
			return getDataPrivSql(dimValue, columnName, selectColumn);
		if (dimValue != null) {
			String dimVal = dimValue.toString();
			if (!(Function.equalsNull(dimVal))) {
				String whereStr = new StringBuilder().append(" and ").append(
						columnName).append(" in(").toString();
				String dimWhereStr = "";
				String[] columnStrArr_arr=dimColumnStr.split(",");
				whereStr = new StringBuilder().append(whereStr).append(
						"select ").append(selectColumn).append(" from ")
						.append(dimTable).append(" where ").toString();
				for (int i = 0; i < columnStrArr_arr.length; i++) {
					int j = i + 1;
					String[] dimValueArr = (String[]) null;
					if (dimVal.indexOf("0x11") >= 0)
						dimValueArr = dimVal.split("0x11");
					else {
						dimValueArr = dimVal.split(",");
					}

					if ((dimValueArr.length != 2)
							|| (dimValueArr[0].split(",").length != 1)
							|| (Integer.valueOf(dimValueArr[0]).intValue() > 5)) {
						for (int k = 0; k < dimValueArr.length; ++k) {
							if (dimValueArr.length == 1) {
								dimWhereStr = new StringBuilder().append(
										dimWhereStr).append(columnStrArr_arr[i]).append("=")
										.append(getSqlWhereValue(dimValueArr[k]))
										.append(" or ").toString();
							} else if (dimValueArr[k].split(",").length == 1) {
								dimWhereStr = new StringBuilder().append(
										dimWhereStr).append(columnStrArr_arr[i]).append("=")
										.append(getSqlWhereValue(dimValueArr[k]))
										.append(" or ").toString();
							} else if (Integer.valueOf(
									dimValueArr[k].split(",")[0]).intValue() == j) {
								dimWhereStr = new StringBuilder().append(
										dimWhereStr).append(columnStrArr_arr[i]).append("=")
										.append(
												getSqlWhereValue(dimValueArr[k]
														.split(",")[1])).append(
												" or ").toString();
							}
						}
					} else {
						if (j == Integer.valueOf(dimValueArr[0]).intValue()) {
							dimWhereStr = new StringBuilder().append(
									dimWhereStr).append(columnStrArr_arr[i]).append("=")
									.append(getSqlWhereValue(dimValueArr[1]))
									.append(" or ").toString();
							break;
						}
						continue;
					}

				}

				if (dimWhereStr.length() > 3) {
					dimWhereStr = dimWhereStr.substring(0, dimWhereStr.length()-3);
				}
				return new StringBuilder().append(whereStr)
						.append(dimWhereStr).append(")").toString();
			}
			return "";
		}
		return "";
	}

	/**
	 * Returns numeric text bare and anything else quoted. A value longer than one character that
	 * starts with "0" is quoted before any parsing so its leading zeros survive: "007" gives
	 * "'007'", while "7" gives "7" and "0" stays "0". The parsed number is discarded; only whether
	 * parsing throws decides the quoting. An empty value becomes ''.
	 */
	public static String getSqlWhereValue(String value) {
		String returnValue = "";
		if ((value.length() > 1) && ("0".equals(value.substring(0, 1)))) {
			returnValue = quoteSqlValue(value);
			return returnValue;
		}
		try {
			new StringBuilder().append(Long.parseLong(value)).toString();
			returnValue = new StringBuilder().append(value).toString();
		} catch (Exception ex) {
			returnValue = quoteSqlValue(value);
		}
		return String.valueOf(returnValue);
	}

	/**
	 * Joins dimTable under an alias taken from the text of dimTableCol before its first dot, so
	 * "d.code" gives "d" and a name without a dot is used whole. With a condition value the join
	 * is inner, and the four-argument buildDimTreeWhere filter is appended; that filter starts
	 * with " and ", so it becomes part of the ON condition. Without a condition the join is a left
	 * join on the key alone.
	 */
	public static String leftJoinDimTable(String dimTable,
			String dimTableCol, String resultTableCol, String condValue,
			String dimColumnStr) {
		String dimTableTag = dimTableCol.replace(".", ",").split(
				",")[0];
		String returnStr = "";
		if (!(Function.equalsNull(condValue))) {
			returnStr = new StringBuilder().append(returnStr).append(
					" inner join ").append(dimTable).append(" ").append(
					dimTableTag).append(" on ").append(dimTableCol).append("=")
					.append(resultTableCol).toString();

			returnStr = new StringBuilder().append(returnStr).append(
					buildDimTreeWhere(condValue, dimTableCol, dimTable,
							dimColumnStr)).toString();
		} else {
			returnStr = new StringBuilder().append(returnStr).append(
					" left join ").append(dimTable).append(" ").append(
					dimTableTag).append(" on ").append(dimTableCol).append("=")
					.append(resultTableCol).toString();
		}
		return returnStr;
	}

	/**
	 * Same as the matching leftJoinDimTable, except that both branches use an inner join, so rows
	 * without a matching dimension row are dropped even when no condition is given.
	 */
	public static String joinDimTable(String dimTable, String dimTableCol,
			String resultTableCol, String condValue, String dimColumnStr) {
		String dimTableTag = dimTableCol.replace(".", ",").split(
				",")[0];
		String returnStr = "";
		if (!(Function.equalsNull(condValue))) {
			returnStr = new StringBuilder().append(returnStr).append(
					" inner join ").append(dimTable).append(" ").append(
					dimTableTag).append(" on ").append(dimTableCol).append("=")
					.append(resultTableCol).toString();

			returnStr = new StringBuilder().append(returnStr).append(
					buildDimTreeWhere(condValue, dimTableCol, dimTable,
							dimColumnStr)).toString();
		} else {
			returnStr = new StringBuilder().append(returnStr).append(
					" inner join ").append(dimTable).append(" ").append(
					dimTableTag).append(" on ").append(dimTableCol).append("=")
					.append(resultTableCol).toString();
		}
		return returnStr;
	}

	/**
	 * Left-join variant that differs only in passing selectColumn through to the five-argument
	 * buildDimTreeWhere.
	 */
	public static String leftJoinDimTable(String dimTable,
			String dimTableCol, String resultTableCol, String condValue,
			String dimColumnStr, String selectColumn) {
		String dimTableTag = dimTableCol.replace(".", ",").split(
				",")[0];
		String returnStr = "";
		if (!(Function.equalsNull(condValue))) {
			returnStr = new StringBuilder().append(returnStr).append(
					" inner join ").append(dimTable).append(" ").append(
					dimTableTag).append(" on ").append(dimTableCol).append("=")
					.append(resultTableCol).toString();

			returnStr = new StringBuilder().append(returnStr).append(
					buildDimTreeWhere(condValue, dimTableCol, dimTable,
							dimColumnStr, selectColumn)).toString();
		} else {
			returnStr = new StringBuilder().append(returnStr).append(
					" left join ").append(dimTable).append(" ").append(
					dimTableTag).append(" on ").append(dimTableCol).append("=")
					.append(resultTableCol).toString();
		}
		return returnStr;
	}

	/**
	 * Inner-join variant that forwards selectColumn to the five-argument buildDimTreeWhere.
	 */
	public static String joinDimTable(String dimTable, String dimTableCol,
			String resultTableCol, String condValue, String dimColumnStr,
			String selectColumn) {
		String dimTableTag = dimTableCol.replace(".", ",").split(
				",")[0];
		String returnStr = "";
		if (!(Function.equalsNull(condValue))) {
			returnStr = new StringBuilder().append(returnStr).append(
					" inner join ").append(dimTable).append(" ").append(
					dimTableTag).append(" on ").append(dimTableCol).append("=")
					.append(resultTableCol).toString();

			returnStr = new StringBuilder().append(returnStr).append(
					buildDimTreeWhere(condValue, dimTableCol, dimTable,
							dimColumnStr, selectColumn)).toString();
		} else {
			returnStr = new StringBuilder().append(returnStr).append(
					" inner join ").append(dimTable).append(" ").append(
					dimTableTag).append(" on ").append(dimTableCol).append("=")
					.append(resultTableCol).toString();
		}
		return returnStr;
	}

	/**
	 * The overloads without a request use the given privilege value, default the dimension column
	 * to "call_town_group_code" where none is given, and set the month to the one before the
	 * current month according to DateUtil.
	 */
	public static String getDataPrivSql(Object dataPriv,
			String area_column_name) {
		return getDataPrivSql(null, dataPriv, area_column_name,
				"call_town_group_code", DateUtil.getLastMonth(DateUtil
						.getCurrDate("yyyyMM")));
	}

	public static String getDataPrivSql(Object dataPriv,
			String area_column_name, String dim_area_column_name) {
		return getDataPrivSql(null, dataPriv, area_column_name,
				dim_area_column_name, DateUtil.getLastMonth(DateUtil
						.getCurrDate("yyyyMM")));
	}

	/**
	 * The request-based overloads pass "" as the privilege value, and the main overload then reads
	 * the privilege from reqObj.getUser().
	 */
	public static String getDataPrivSql(ServiceRequest reqObj,
			String area_column_name) {
		return getDataPrivSql(reqObj, "", area_column_name,
				"call_town_group_code", DateUtil.getLastMonth(DateUtil
						.getCurrDate("yyyyMM")));
	}

	public static String getDataPrivSql(ServiceRequest reqObj,
			String area_column_name, String dim_area_column_name) {
		return getDataPrivSql(reqObj, "", area_column_name,
				dim_area_column_name, DateUtil.getLastMonth(DateUtil
						.getCurrDate("yyyyMM")));
	}

	public static String getDataPrivSql(ServiceRequest reqObj,
			String area_column_name, String dim_area_column_name,
			String sum_month) {
		return getDataPrivSql(reqObj, "", area_column_name,
				dim_area_column_name, sum_month);
	}

	/**
	 * Main overload. It produces " and <area column> in (select distinct <dim column> from
	 * bishow.<dim table> where (...))". The privilege comes from the request's user when a request
	 * is given and from dataPrivs otherwise; with neither, the result is "". The dim table is
	 * dim_home_area under "GXDM" and dim_home_town otherwise, and the inner condition comes from
	 * buildDataPrivSqlAll.
	 */
	public static String getDataPrivSql(ServiceRequest reqObj,
			Object dataPrivs, String area_column_name,
			String dim_area_column_name, String sum_month) {
		String dataPriv = null;
		log.info(new StringBuilder().append(
				"<<<<<<<<<< SQLBuilder : getDataPrivSql  : param : dataPrivs is ")
				.append(dataPrivs).append(" area_column_name is ").append(
						area_column_name).append(" dim_area_column_name is ")
				.append(dim_area_column_name).append(" sum_month is ").append(
						sum_month).toString());
		if (!(Function.equalsNull(dataPrivs))) {
			dataPriv = dataPrivs.toString();
		}
		
		//按应用类型转换地域维表的字段名
		if (!(Function.equalsNull(dim_area_column_name))) {
		// Renaming uses substring replace in a fixed order, so longer names must be handled before
		// their prefixes. Under "GXDM", call_town_group1 is renamed before call_town_group;
		// otherwise "call_town_group1" would turn into "home_county_desc1". Outside "GXDM",
		// "home_area_group_code" becomes "call_town_group1_code" through the home_area_group rule.
		if(isGXApplication())
		{
			dim_area_column_name=dim_area_column_name.replace("home_area_desc",
				"home_area_desc");
			dim_area_column_name=dim_area_column_name.replace("home_area_group",
			"home_area_group");	
			dim_area_column_name=dim_area_column_name.replace("call_town_group1",
			"home_code_desc" );	
			dim_area_column_name=dim_area_column_name.replace("call_town_group",
			"home_county_desc");	
			dim_area_column_name=dim_area_column_name.replace("call_town_desc",
			"home_town_desc");	
			dim_area_column_name=dim_area_column_name.replace("call_town",
			"home_town");	
		}else
		{
			dim_area_column_name=dim_area_column_name.replace("home_area_desc",
				"call_town_group");
			dim_area_column_name=dim_area_column_name.replace("home_area_group",
			"call_town_group1");	
			dim_area_column_name=dim_area_column_name.replace("call_town",
			"call_town");	
			dim_area_column_name=dim_area_column_name.replace("call_town_desc",
			"call_town_desc");	
			dim_area_column_name=dim_area_column_name.replace("call_town_group",
			"call_town_group");	
			dim_area_column_name=dim_area_column_name.replace("call_town_group1",
			"call_town_group1");	
			dim_area_column_name=dim_area_column_name.replace("home_code",
			"call_town_group1_code" );	
			dim_area_column_name=dim_area_column_name.replace("home_county",
			"call_town_group_code");	
			dim_area_column_name=dim_area_column_name.replace("home_area_code",
			"call_town_group_code");
			dim_area_column_name=dim_area_column_name.replace("region_id",
			"region_id");	
			dim_area_column_name=dim_area_column_name.replace("home_town",
			"call_town");
		}
		}
		
		StringBuffer dataPrivStr = new StringBuffer();
		String whereStr = "";
		// A request takes precedence: its user's privilege replaces whatever was passed as
		// dataPrivs. Without a request, an empty privilege ends the method with "".
		if (reqObj != null) {
			dataPriv = reqObj.getUser().getDataPriv();
			log.info(new StringBuilder().append(
					"<<<<<<<<<< SQLBuilder : getDataPrivSql  : param : reqObj : ")
					.append(reqObj.getUser().getDataPriv()).append(
							" dataPrivs is ").append(dataPrivs.toString())
					.append(" area_column_name is ").append(area_column_name)
					.append(" dim_area_column_name is ").append(
							dim_area_column_name).append(" sum_month is ")
					.append(sum_month).toString());
		} else if (Function.equalsNull(dataPriv)) {
			if (Function.equalsNull(dataPriv)) {
				log.info(new StringBuilder().append(
						"<<<<< SQLBuilder : getDataPrivSql : dataPriv is ")
						.append(dataPriv).append(" return null !").toString());
				return "";
			}
			return "";
		}

		if (Function.equalsNull(sum_month))
			sum_month = DateUtil.getLastMonth(DateUtil.getCurrDate("yyyyMM"));
		// The "where (" opened here is closed by the suffix chosen below. That suffix depends on
		// the same application type and on the extra "(" that buildDataPrivSqlAll leaves open
		// outside "GXDM".
		if (isGXApplication())
		{
			dataPrivStr.append(new StringBuilder().append(" and ").append(
					area_column_name).append(" in (select distinct ").append(
					dim_area_column_name).append(" from ").append("bishow.")
					.append("dim_home_area where (").toString());
		}else
		{
			dataPrivStr.append(new StringBuilder().append(" and ").append(
					area_column_name).append(" in (select distinct ").append(
					dim_area_column_name).append(" from ").append("bishow.")
					.append("dim_home_town where (").toString());
		}
		
		log.info(new StringBuilder().append(
				"<<<<<<<<< SQLBuilder : getDataPrivSql : dataPriv : ").append(
				dataPriv).append(" >>>>>>>>>>>>>").toString());
		// Appending " or  " and deleting three characters from four before the end removes "or "
		// again, leaving two spaces. Outside "GXDM", " and 1=1)))" closes the "(" from
		// buildDataPrivSqlAll, then "where (" and "in (". Under "GXDM", ") )" closes only "where
		// (" and "in (", because no extra "(" was opened.
		dataPrivStr.append(buildDataPrivSqlAll(dataPriv)).append(" or  ");
		dataPrivStr.delete(dataPrivStr.length() - 4, dataPrivStr.length() - 1);
		if (isGXApplication())
		{
		dataPrivStr.append(") )");
		}else
		{
		dataPrivStr.append(" and 1=1)))");	
		}
		log.info(new StringBuilder().append(
				"<<<<<<<< SQLBuilder : getDataPrivSql : dataPrivStr : ")
				.append(dataPrivStr.toString()).toString());
		return dataPrivStr.toString();
	}

	/**
	 * Market variant of the privilege filter. It reads dim_home_town without a schema prefix and
	 * uses the non-"GXDM" column names whatever the setting. A request's user privilege overrides
	 * dataPrivs, and with neither the result is "". Privileges accepted by
	 * Function.isMaxDataRights yield "" unless "0x15" appears after their first character, in
	 * which case the combined form is still built.
	 */
	public static String getDataPrivSqlMarket(ServiceRequest reqObj,
			Object dataPrivs, String area_column_name,
			String dim_area_column_name) {
		String dataPriv = null;
		if (!(Function.equalsNull(dataPrivs))) {
			dataPriv = dataPrivs.toString();
		}
		StringBuffer dataPrivStr = new StringBuffer();
		if (reqObj != null)
			dataPriv = reqObj.getUser().getDataPriv();
		else if (Function.equalsNull(dataPriv)) {
			if (Function.equalsNull(dataPriv)) {
				return "";
			}
			return "";
		}
		if (Function.isMaxDataRights(dataPriv) == false) {
			dataPrivStr.append(" and ").append(area_column_name).append(
					" in (select distinct ").append(dim_area_column_name)
					.append(" from dim_home_town where (( ");
			// Privileges containing "0x15" or "0x12" go through buildDataPrivSqlMarketAll. The two
			// branches differ only in their closing text: ") and 1=1))" when "0x15" is absent and
			// "0x12" appears after the first character, and ") and 1=1)))" otherwise.
			if ((dataPriv.indexOf("0x15") >= 0)
					|| (dataPriv.indexOf("0x12") >= 0)) {
				if ((dataPriv.indexOf("0x15") < 0)
						&& (dataPriv.indexOf("0x12") > 0)) {
					dataPrivStr.append(buildDataPrivSqlMarketAll(dataPriv))
							.append(" or ");
					dataPrivStr.delete(dataPrivStr.length() - 3, dataPrivStr
							.length() - 1);
					dataPrivStr.append(") and 1=1))");
				} else {
					dataPrivStr.append(buildDataPrivSqlMarketAll(dataPriv))
							.append(" or ");
					dataPrivStr.delete(dataPrivStr.length() - 3, dataPrivStr
							.length() - 1);
					dataPrivStr.append(") and 1=1)))");
				}
			} else {
				// Plain privileges are "level,value" items split on "0x11", and only the value
				// picks the column: 591–599 call_town_group1_code, 100–999 call_town_group_code,
				// 10000–99999 region_id, and 1000000–9999999 call_town. Other values add nothing.
				// "1,5950x112,100" gives " call_town_group1_code=595 or  call_town_group_code=100"
				// once the trailing "or" is cut. Items need a comma, because index 1 is read.
				dataPrivStr.append(" ");
				String[] dataPrivArr = dataPriv.split("0x11");
				for (int i = 0; i < dataPrivArr.length; ++i) {
					String[] dataPrivStrArr = dataPrivArr[i].split(",");

					if ((Integer.valueOf(dataPrivStrArr[1]).intValue() > 590)
							&& (Integer.valueOf(dataPrivStrArr[1]).intValue() <= 599)) {
						dataPrivStr.append(" call_town_group1_code=").append(
								dataPrivStrArr[1]).append(" or ");
					} else if ((Integer.valueOf(dataPrivStrArr[1]).intValue() >= 100)
							&& (Integer.valueOf(dataPrivStrArr[1]).intValue() < 1000)) {
						dataPrivStr.append(" call_town_group_code=").append(
								dataPrivStrArr[1]).append(" or ");
					} else if ((Integer.valueOf(dataPrivStrArr[1]).intValue() >= 10000)
							&& (Integer.valueOf(dataPrivStrArr[1]).intValue() < 100000)) {
						dataPrivStr.append(" region_id=").append(
								dataPrivStrArr[1]).append(" or ");
					} else if ((Long.valueOf(dataPrivStrArr[1]).longValue() >= 1000000L)
							&& (Long.valueOf(dataPrivStrArr[1]).longValue() < 10000000L)) {
						dataPrivStr.append(" call_town=").append(
								dataPrivStrArr[1]).append(" or ");
					}

				}

				dataPrivStr.delete(dataPrivStr.length() - 3, dataPrivStr
						.length() - 1);
				dataPrivStr.append(") and 1=1))");
			}
		} else if (dataPriv.indexOf("0x15") > 0) {
			dataPrivStr.append(" and ").append(area_column_name).append(
					" in (select distinct ").append(dim_area_column_name)
					.append(" from dim_home_town where (( ");

			dataPrivStr.append(buildDataPrivSqlMarketAll(dataPriv)).append(
					" or ");
			dataPrivStr.delete(dataPrivStr.length() - 3, dataPrivStr.length()
					- 1);
			dataPrivStr.append(") and 1=1)))");
		}

		return dataPrivStr.toString();
	}

	/**
	 * Appends a visitor privilege filter to sb and returns the same buffer. In dataprivilege, the
	 * words "left" and "right" become parentheses and the text is split on "0x18". Parts
	 * mentioning region_id become home_code subqueries on dim_home_area testing both
	 * home_area_code and home_area_group_code. Parts mentioning org_id or grp_mgr_id become
	 * visitantname subqueries on Dim_Mgr_group_rela. group_home_county then adds area and group
	 * conditions by level prefix.
	 */
	public static StringBuffer getVisitantDataPrivSql(
			String group_home_county, String dataprivilege,
			String visitantname, String home_code, StringBuffer sb) {
		// Only the text before the first "0x15" is used; without that token the whole value
		// remains.
		group_home_county = group_home_county.split("0x15")[0].toString();
		String group_area = "";
		StringBuffer sb1 = new StringBuffer("");
		StringBuffer sb2 = new StringBuffer("");
		String tempstr;
		if (!(Function.equalsNull(dataprivilege))) {
			tempstr = dataprivilege;
			// Substring replacement: any occurrence of "left" or "right", even inside a longer
			// word, becomes "(" or ")".
			tempstr = tempstr.replace("left", "(");
			tempstr = tempstr.replace("right", ")");

			if (tempstr.indexOf("0x18") >= 0) {
				String[] temp = tempstr.split("0x18");
				String tempStr1;
				String tempStr2;
				// With two or more parts, the conditions are collected in sb1, each starting with
				// " or ". The first "or" is then replaced by "and (", so once the closing
				// parenthesis is added the group reads " and ( ... or ... )".
				if (temp.length > 1) {
					for (int i = 0; i < temp.length; ++i) {
						if (temp[i].indexOf("region_id") >= 0) {
							tempStr1 = temp[i].replace("region_id",
									"home_area_code");
							tempStr2 = temp[i].replace("region_id",
									"home_area_group_code");
							sb1.append(
									new StringBuilder().append(" or ").append(
											home_code).append(
											" in (select home_area_code from dim_home_area where 1=1 and ")
											.append(tempStr1).append(" or ")
											.append(tempStr2).append(")")
											.toString());
						}
						if ((temp[i].indexOf("org_id") >= 0)
								|| (temp[i].indexOf("grp_mgr_id") >= 0)) {
							sb1
									.append(
											new StringBuilder()
													.append(" or ")
													.append(visitantname)
													.append(
															" in (select grp_mgr_id from Dim_Mgr_group_rela where 1=1 ")
													.toString());
							sb1.append(
									new StringBuilder().append(" ").append(
											temp[i]).append(")").toString());
						}
					}
					sb.append(sb1.replace(sb1.indexOf("or"), sb1.indexOf("or")+2, "and ("));
					sb.append(")");
					// Clears sb1 so it can be reused for the area part further down.
					sb1.delete(0, sb1.length());
				} else {
					// A single part, as when "0x18" appears only at the end and split drops the
					// empty tail, is appended directly with " and " instead of being grouped.
					for (int i = 0; i < temp.length; ++i) {
						if (temp[i].indexOf("region_id") >= 0) {
							tempStr1 = temp[i].replace("region_id",
									"home_area_code");
							tempStr2 = temp[i].replace("region_id",
									"home_area_group_code");
							sb
									.append(
											new StringBuilder()
													.append(" and ")
													.append(home_code)
													.append(
															" in (select home_area_code from dim_home_area where 1=1 and ")
													.append(tempStr1).append(
															" or ").append(
															tempStr2).append(
															")").toString());
						}

						if ((temp[i].indexOf("org_id") < 0)
								&& (temp[i].indexOf("grp_mgr_id") < 0))
							continue;
						sb
								.append(
										new StringBuilder()
												.append(" and ")
												.append(visitantname)
												.append(
														" in (select grp_mgr_id from Dim_Mgr_group_rela where 1=1 ")
												.toString());
						sb.append(new StringBuilder().append(" ").append(
								temp[i]).append(")").toString());
					}

				}

			} else {
				// Without "0x18", the whole text is treated as one grp_mgr_id condition on
				// Dim_Mgr_group_rela and ANDed onto sb.
				sb
						.append(
								new StringBuilder()
										.append(" and ")
										.append(visitantname)
										.append(
												" in (select grp_mgr_id from Dim_Mgr_group_rela where 1=1 ")
										.toString());
				sb.append(new StringBuilder().append(" ").append(tempstr)
						.append(")").toString());
			}

		}

		// Level prefixes "3," and "4," are rewritten to "1," and "2," by plain substring replace
		// before the area and group builders run, so "3,595" becomes "1,595".
		group_area = group_home_county.replace("3,", "1,");
		group_area = group_area.replace("4,", "2,");
		// lastIndexOf serves only as a presence test. When the original text has both a "1,"/"2,"
		// prefix and a "3,"/"4," prefix, the market area filter on home_code and the
		// DIM_MGR_GROUP_RELA tree filter on visitantname are joined as " and ( area or group )".
		// This works by turning sb1's first "and" into "and (" and sb2's first "and" into "or".
		// Otherwise whichever kind is present is appended with its own " and ".
		if (((group_home_county.lastIndexOf("1,") >= 0) || (group_home_county
				.lastIndexOf("2,") >= 0))
				&& ((group_home_county.lastIndexOf("3,") >= 0) || (group_home_county
						.lastIndexOf("4,") >= 0))) {
			sb1.append(getDataPrivSqlMarket(null, group_area, home_code,
					"call_town_group_code"));
			sb2.append(buildDimTreeWhere(group_area, visitantname,
					"DIM_MGR_GROUP_RELA", "ORG_ID,GRP_MGR_ID"));

			sb.append(sb1.replace(sb1.indexOf("and"), sb1.indexOf("and")+3, "and ("));

			sb.append(sb2.replace(sb2.indexOf("and"), sb2.indexOf("and")+3,
					"or"));
			sb.append(")");
		} else {
			if ((group_home_county.lastIndexOf("1,") >= 0)
					|| (group_home_county.lastIndexOf("2,") >= 0)) {
				sb.append(getDataPrivSqlMarket(null, group_area,
						home_code, "call_town_group_code"));
			}
			if ((group_home_county.lastIndexOf("3,") >= 0)
					|| (group_home_county.lastIndexOf("4,") >= 0)) {
				sb.append(buildDimTreeWhere(group_area, visitantname,
						"DIM_MGR_GROUP_RELA", "ORG_ID,GRP_MGR_ID"));
			}
		}
		return sb;
	}

	/**
	 * Splits a combined privilege "area0x15rest" and builds each part with buildDataPrivSql. The
	 * parts are joined with " and ", unless Function.isMaxDataRights accepts the second part, in
	 * which case only the area part counts. Outside "GXDM" the result keeps an unmatched "("
	 * ("area and (rest", "area and (1=1", or "(" plus the whole built text), which getDataPrivSql
	 * closes; under "GXDM" no parenthesis is added. A split into other than two parts gives "".
	 */
	public static String buildDataPrivSqlAll(String dataPrivStr) {
		String ret = "";
		if (isGXApplication() == true) {
			if ((dataPrivStr == null) || (dataPrivStr.trim().length() == 0)) {
				return "";
			}

			if (dataPrivStr.indexOf("0x15") > 0) {
				log.info("<<<<< 0x15>0");
				String[] dataPrivs = dataPrivStr.split("0x15");
				log.info(new StringBuilder().append("<<<<< lenght : ").append(
						dataPrivs.length).toString());

				if (dataPrivs.length == 2) {
					String decodeData = dataPrivs[0];
					String area = buildDataPrivSql(decodeData);
					if (Function.isMaxDataRights(dataPrivs[1]) == false) {
						String dataPriv = buildDataPrivSql(dataPrivs[1]);

						ret = new StringBuilder().append(area).append(" and ")
								.append(dataPriv).toString();
					} else {
						ret = area;
					}

				}

			} else {
				log.info("<<<<< 0x15==0");
				ret = buildDataPrivSql(dataPrivStr);
			}
		} else {
			if ((dataPrivStr == null) || (dataPrivStr.trim().length() == 0)) {
				return "";
			}
			if (dataPrivStr.indexOf("0x15") > 0) {
				log.info("<<<<< 0x15>0");
				String[] dataPrivs = dataPrivStr.split("0x15");
				log.info(new StringBuilder().append("<<<<< lenght : ").append(
						dataPrivs.length).toString());

				if (dataPrivs.length == 2) {
					String decodeData = dataPrivs[0];
					String area = buildDataPrivSql(decodeData);
					if (Function.isMaxDataRights(dataPrivs[1]) == false) {
						String dataPriv = buildDataPrivSql(dataPrivs[1]);
						ret = new StringBuilder().append(area).append(
								" and (").append(dataPriv).toString();
					} else {
						ret = new StringBuilder().append(area).append(
								" and (1=1").toString();
					}

				}

			} else {
				log.info("<<<<< 0x15==0");
				ret = new StringBuilder().append("(").append(
						buildDataPrivSql(dataPrivStr)).toString();
			}
		}

		return ret;
	}

	/**
	 * Same split as buildDataPrivSqlAll for the market filter, but with no application-type switch
	 * and no extra parenthesis; each part is built by buildDataPrivSqlMarket.
	 */
	public static String buildDataPrivSqlMarketAll(String dataPrivStr) {
		String ret = "";
		if ((dataPrivStr == null) || (dataPrivStr.trim().length() == 0)) {
			return "";
		}

		if (dataPrivStr.indexOf("0x15") > 0) {
			log.info("<<<<< 0x15>0");
			String[] dataPrivs = dataPrivStr.split("0x15");
			log.info(new StringBuilder()
					.append("<<<<< lenght : ").append(dataPrivs.length).toString());

			if (dataPrivs.length == 2) {
				String area = buildDataPrivSqlMarket(dataPrivs[0]);
				if (Function.isMaxDataRights(dataPrivs[1]) == false) {
					String dataPriv = buildDataPrivSqlMarket(dataPrivs[1]);

					ret = new StringBuilder().append(area).append(" and ")
							.append(dataPriv).toString();
				} else {
					ret = area;
				}

			}

		} else {
			log.info("<<<<< 0x15==0");
			ret = buildDataPrivSqlMarket(dataPrivStr);
		}
		return ret;
	}

	/**
	 * Turns one privilege string into an OR-group of region conditions. The first test that
	 * matches picks the format: "op:type:scope" items separated by "0x12" (also used for text with
	 * ":" after its first character, or all-digit text other than the two excluded values), then
	 * "level,value" pairs separated by "0x11", then a single "level,value" pair. Text matching
	 * none gives "".
	 */
	public static String buildDataPrivSql(String dataPrivStr) {
		StringBuffer sql = new StringBuffer("");
		if ((dataPrivStr == null) || (dataPrivStr.trim().length() == 0))
			return "";
		if ((dataPrivStr.indexOf("0x12") > 0)
				|| (dataPrivStr.indexOf(":") > 0)
				|| ((StringUtils.isNumeric(dataPrivStr))
						&& (!(dataPrivStr.equals("-9999"))) && (!(dataPrivStr.equals("-999999"))))) {
			log.info("<<<<<<< SQLBuilder : buildDataPrivSql : 0x12 is ok, ");
			String[] dataPrivArr = dataPrivStr.split("0x12");
			if ((dataPrivArr == null) || (dataPrivArr.length == 0))
				return "";
			log.info(new StringBuilder().append(
					"<<<<<<< SQLBuilder : buildDataPrivSql : dataPrivArr[0] is ")
					.append(dataPrivArr[0]).append(" length : ").append(
							dataPrivArr.length).toString());
			List<ExpressionBean> expList = new ArrayList<ExpressionBean>();
			for (int i = 0; i < dataPrivArr.length; ++i) {
				String dataPrivItem = dataPrivArr[i];
				// An empty item stops parsing and drops every item after it.
				// "1:1:5950x120x121:2:123" splits into "1:1:595", "" and "1:2:123", and only the
				// first is kept.
				if ((dataPrivItem == null) || (dataPrivItem.length() == 0)) {
					break;
				}

				String[] dataPrivItems = dataPrivItem.split(":");

				if ((dataPrivItems == null) || (dataPrivItems.length == 0)) {
					continue;
				}

				// Items without exactly three ":"-separated parts are skipped. A bare number such
				// as "595" has one part, so the list stays empty and the numeric fallback further
				// down handles it.
				if (dataPrivItems.length != 3) {
					continue;
				}

				ExpressionBean ex = new ExpressionBean();

				ex.setOperatorType(dataPrivItems[0]);

				ex.setDataType(dataPrivItems[1]);

				ex.setDataScope(dataPrivItems[2]);

				// The region type comes from the scope, not from the encoded data type, and it
				// selects the column. Unknown types get an empty column name, which is not null
				// and so passes the null check below.
				ex.setRegionType(getRegionType(dataPrivItems[2]));

				int type = ex.getRegionType();
				if (isGXApplication())
				{
				switch (type) {
				case 0:
					ex.setDataCol("HOME_AREA_GROUP_CODE");
					break;
				case 1:
					ex.setDataCol("HOME_AREA_GROUP_CODE");
					break;
				case 2:
					ex.setDataCol("HOME_AREA_CODE");
					break;
				default:
					ex.setDataCol("");
				}
				}else
				{
					switch (type) {
					case 0:
						ex.setDataCol("call_town_group1_code");
						break;
					case 1:
						ex.setDataCol("call_town_group1_code");
						break;
					case 2:
						ex.setDataCol("call_town_group_code");
						break;
					case 3:
						ex.setDataCol("region_id");
						break;
					case 4:
						ex.setDataCol("call_town");
						break;
					default:
						ex.setDataCol("");
					}
					}

				expList.add(ex);
			}

			log.info(new StringBuilder().append(
					"<<<<<< buildDataPrivSql : expList size is : ").append(
					expList.size()).toString());
			System.out.println("++++++++++++++++++++++++expList.size()="+expList.size());
			if (expList.size() != 0) {
				Iterator<ExpressionBean> iter = expList.iterator();
				ExpressionBean exp;
				while (iter.hasNext()) {
					exp = iter.next();
					if (exp.getDataCol() == null)
						return null;
				}

				List<ExpressionBean> expListSorted = new ArrayList<ExpressionBean>();
				expListSorted.addAll(expList);

				ExpressionComparator cmp = new ExpressionComparator(-1);

				// Sorted and scanned in reverse as in build, but without the "a." alias and
				// through getAreaExpressionSql, whose extra range clauses use
				// call_town_group_code, region_id and call_town.
				Collections.sort(expListSorted, cmp);
				int regionTypeMax = expListSorted.get(0)
						.getRegionType();

				log.info("regionTypeMax : " + regionTypeMax);
				int colType = 2;
				String app_type = ParameterConfig
						.getValue("APPLICATION_TYPE");
				if (app_type != null && app_type.trim().equals("GXDM"))
					colType = 1;
				for (int j = expListSorted.size() - 1; j >= 0; j--) {
					ExpressionBean exp1 = expListSorted.get(j);

					if ((exp1.getDataCol().equals("1"))) {
						sql.append("( 1 = 1 ) and ");
						break;
					}

					if (regionTypeMax == exp1.getRegionType()) {
						sql
								.append("(").append(exp1.getDataCol())
								.append(
										getAreaExpressionSql(
												Integer.parseInt(exp1
														.getOperatorType()),
												colType, exp1.getDataScope(),
												exp1.getRegionType()))
								.append(") or  ");
					} else if (regionTypeMax > exp1.getRegionType()) {
						// Beans below the reference region type end with ") " followed by " or "
						// under "GXDM" and " and " otherwise. Outside "GXDM", such a condition is
						// therefore ANDed with the clause written after it.
						sql
								.append("(").append(exp1.getDataCol())
								.append(
										getAreaExpressionSql(
												Integer.parseInt(exp1
														.getOperatorType()),
												colType, exp1.getDataScope()))
								.append(") ");
						if ((app_type != null)
								&& (app_type.trim().equals("GXDM")))
							sql.append(" or ");
						else
							sql.append(" and ");
					} else if (regionTypeMax < exp1.getRegionType()) {
						sql
								.append("(").append(exp1.getDataCol())
								.append(
										getAreaExpressionSql(
												Integer.parseInt(exp1
														.getOperatorType()),
												colType, exp1.getDataScope()))
								.append(") or  ");
					}
				}

				// Removes the last connective, "or" or "and", while keeping the surrounding
				// spaces, so the text ends with a closing parenthesis followed by spaces.
				sql.delete(sql.length() - 4, sql.length() - 1);
			} else {
				// When no item could be used, "GXDM" applies no restriction. Otherwise the whole
				// string is read as one integer code and mapped by range: "123" gives
				// "(call_town_group_code = 123 ) " and "9998" gives "(call_town_group1_code = 0 )
				// ". Text that reached here without being numeric, such as an item with the wrong
				// number of parts, raises NumberFormatException. Here region_id covers
				// 1000–999999.
				if(isGXApplication())
				{
					sql.append("(1=1) ");
				}else
				{
					int priv = Integer.parseInt(dataPrivStr);

					if ((priv == 0) || (priv == 590) || (priv == 1))

					{
						sql.append("(1=1) ");
					} else if ((priv == 591) || (priv == 592) || (priv == 593)
							|| (priv == 594) || (priv == 595) || (priv == 596)
							|| (priv == 597) || (priv == 598) || (priv == 599)
							|| (priv == 9998)) {
						dataPrivStr = dataPrivStr.replace("9998", "0");
						sql.append("(call_town_group1_code = ").append(
								dataPrivStr).append(" ) ");
					} else if ((priv >= 100) && (priv < 1000))

					{
						sql.append("(call_town_group_code = ")
								.append(dataPrivStr).append(" ) ");
					} else if ((priv >= 1000) && (priv < 1000000))

					{
						sql.append("(region_id = ").append(dataPrivStr)
								.append(" ) ");
					} else if (priv >= 1000000) {
						sql.append("(call_town = ").append(dataPrivStr)
								.append(" ) ");
					}
				}
			}
		} else if (dataPrivStr.indexOf("0x11") > 0) {
			// Pairs are "level,value", and pairs without exactly two parts are skipped. Outside
			// "GXDM" the first matching rule wins, and a level match counts as much as a value
			// range, so "2,1230x113,45678" gives "(call_town_group_code = 123 ) or  (region_id =
			// 45678 )" after trimming. Under "GXDM", levels 1 and 2 produce quoted
			// HOME_AREA_GROUP_CODE and HOME_AREA_CODE tests, and level 0 or the listed values add
			// an always-true term.
			log.info("<<<<<<< SQLBuilder : buildDataPrivSql : 0x11 is ok, ");
			String[] dataPrivArr = dataPrivStr.split("0x11");
			if ((dataPrivArr == null) || (dataPrivArr.length == 0))
				return "";
			for (int i = 0; i < dataPrivArr.length; ++i) {
				String[] dataPrivItems = dataPrivArr[i].split(",");
				if (dataPrivItems.length == 2) {
					int level = Integer.parseInt(dataPrivItems[0]);
					if (isGXApplication()) {
						String priv = dataPrivItems[1];
						if (level == 0)
							sql.append(" ( 1 = 1) and ");
						if (("0".equals(priv)) || ("770".equals(priv))
								|| ("9900".equals(priv))|| ("999".equals(priv))) {
							sql.append("(1=1) and ");
						}
						if (level == 1)
							sql.append(" (HOME_AREA_GROUP_CODE = '").append(
									priv).append("' ) or ");
						if (level == 2) {
							sql.append(" (HOME_AREA_CODE = '").append(priv)
									.append("' ) or ");
						}

					} else {
						int priv = Integer.parseInt(dataPrivItems[1]);

						if ((priv == 0) || (priv == 590) || (priv == 1)

								|| (level == 0))

						{

							sql.append("(1=1) and ");
						} else if ((priv == 591) || (priv == 592)
								|| (priv == 593) || (priv == 594)
								|| (priv == 595) || (priv == 596)
								|| (priv == 597) || (priv == 598)
								|| (priv == 599) || (priv == 9998)
								|| (level == 1)) {
							if (priv == 9998) {
								priv = 0;
							}

							sql.append("(call_town_group1_code = ").append(
									priv).append(" ) or  ");
						} else if (((priv >= 100) && (priv < 1000))

								|| (level == 2))

						{
							sql.append("(call_town_group_code = ").append(priv)
									.append(" ) or  ");
						} else if (((priv >= 1000) && (priv < 1000000))

								|| (level == 3)) {
							sql.append("(region_id = ").append(priv).append(
									" ) or  ");
						} else if ((priv >= 1000000) || (level == 4)) {
							sql.append("(call_town = ").append(priv).append(
									" ) or  ");
						}
					}
				}
			}

			sql.delete(sql.length() - 4, sql.length() - 1);
		} else if (dataPrivStr.indexOf(",") > 0) {
			// A lone "level,value" pair. Under "GXDM" it follows the same level rules as above;
			// otherwise only the value range picks the column and the level is ignored.
			String[] dataPrivArr = dataPrivStr.split(",");
			if ((dataPrivArr == null) || (dataPrivArr.length == 0))
				return "";
			if (isGXApplication()) {
				String priv = dataPrivArr[1];
				int level = Integer.parseInt(dataPrivArr[0]);
				if (level == 0)
					sql.append(" ( 1 = 1) and ");
				if (("0".equals(priv)) || ("770".equals(priv))
						|| ("9900".equals(priv))|| ("999".equals(priv))) {
					sql.append(" (1=1) and ");
				}
				if (level == 1)
					sql.append(" (HOME_AREA_GROUP_CODE = '").append(priv)
							.append("' ) or ");
				if (level == 2) {
					sql.append(" (HOME_AREA_CODE = '").append(priv).append(
							"' ) or ");
				}

			} else {
				int priv = Integer.parseInt(dataPrivArr[1]);

				if ((priv == 0) || (priv == 590) || (priv == 1))

				{
					sql.append("(1=1) and ");
				} else if ((priv == 591) || (priv == 592) || (priv == 593)
						|| (priv == 594) || (priv == 595) || (priv == 596)
						|| (priv == 597) || (priv == 598) || (priv == 599)
						|| (priv == 9998)) {
					if (priv == 9998) {
						priv = 0;
					}

					sql.append("(call_town_group1_code = ").append(priv)
							.append(" ) or  ");
				} else if ((priv >= 100) && (priv < 1000)) {
					sql.append("(call_town_group_code = ").append(priv).append(
							" ) or  ");
				} else if ((priv >= 1000) && (priv < 1000000)) {
					sql.append("(region_id = ").append(priv).append(" ) or  ");
				} else if (priv >= 1000000) {
					sql.append("(call_town = ").append(priv).append(" ) or  ");
				}
			}
			sql.delete(sql.length() - 4, sql.length() - 1);
		}

		log.info(new StringBuilder().append(
				"<<<<<<< buildDataPrivSql : SQLBuilder build sql is ").append(
				sql.toString()).toString());
		return sql.toString();
	}

	/**
	 * Market counterpart of buildDataPrivSql, with no "GXDM" switch. The buffer starts with "(",
	 * and items are rendered in input order through getAreaExpressionSql with unquoted values; the
	 * "op:type:scope" path closes that parenthesis itself. In the numeric fallback, the range
	 * cases end with " )) " and so also close the leading "(".
	 */
	public static String buildDataPrivSqlMarket(String dataPrivStr) {
		StringBuffer sql = new StringBuffer("(");
		if ((dataPrivStr == null) || (dataPrivStr.trim().length() == 0))
			return "";
		if ((dataPrivStr.indexOf("0x12") > 0)
				|| (dataPrivStr.indexOf(":") > 0)
				|| ((StringUtils.isNumeric(dataPrivStr))
						&& (!(dataPrivStr.equals("-9999")))
						& (!(dataPrivStr.equals("-999999"))))) {
			String[] dataPrivArr = dataPrivStr.split("0x12");
			if ((dataPrivArr == null) || (dataPrivArr.length == 0))
				return "";
			List<ExpressionBean> expList = new ArrayList<ExpressionBean>();
			for (int i = 0; i < dataPrivArr.length; ++i) {
				String dataPrivItem = dataPrivArr[i];

				String[] dataPrivItems = dataPrivItem.split(":");

				if ((dataPrivItems == null) || (dataPrivItems.length == 0)) {
					continue;
				}

				if (dataPrivItems.length != 3) {
					continue;
				}

				ExpressionBean ex = new ExpressionBean();

				ex.setOperatorType(dataPrivItems[0]);

				ex.setDataType(dataPrivItems[1]);

				ex.setDataScope(dataPrivItems[2]);

				ex.setRegionType(getRegionType(dataPrivItems[2]));

				int type = ex.getRegionType();
				switch (type) {
				case 0:
					ex.setDataCol("call_town_group1_code");
					break;
				case 1:
					ex.setDataCol("call_town_group1_code");
					break;
				case 2:
					ex.setDataCol("call_town_group_code");
					break;
				case 3:
					ex.setDataCol("region_id");
					break;
				case 4:
					ex.setDataCol("call_town");
					break;
				default:
					ex.setDataCol("");
				}

				expList.add(ex);
			}

			log.info(new StringBuilder().append(
					"<<<<<< buildDataPrivSql : expList size is : ").append(
					expList.size()).toString());
			if (expList.size() != 0) {
				Iterator exp1 = expList.iterator();
				ExpressionBean exp;
				while (exp1.hasNext()) {
					exp = (ExpressionBean) exp1.next();
					if (exp.getDataCol() == null)
						return null;
				}

				Iterator iter1 = expList.iterator();
				while (iter1.hasNext()) {
					ExpressionBean exp2 = (ExpressionBean) iter1.next();

					if ((exp2.getDataCol().equals("1"))) {
						sql.append("( 1 = 1 ) and ");
						break;

					}

					sql
							.append("(").append(exp2.getDataCol())
							.append(
									getAreaExpressionSql(Integer.parseInt(exp2
											.getOperatorType()), 2, exp2
											.getDataScope())).append(") or  ");
				}

				sql.delete(sql.length() - 4, sql.length() - 1);
				sql.append(")");
			} else {
				int priv = Integer.parseInt(dataPrivStr);

				if ((priv == 0) || (priv == 590) || (priv == 1))

				{
					sql.append("(1=1) ");
				} else if ((priv == 591) || (priv == 592) || (priv == 593)
						|| (priv == 594) || (priv == 595) || (priv == 596)
						|| (priv == 597) || (priv == 598) || (priv == 599)
						|| (priv == 9998)) {
					if (priv == 9998) {
						priv = 0;
					}

					sql.append("(call_town_group1_code = ").append(priv)
							.append(" )) ");
				} else if ((priv >= 100) && (priv < 1000))

				{
					sql
							.append("(call_town_group_code = ").append(priv)
							.append(" )) ");
				} else if ((priv >= 1000) && (priv < 1000000))

				{
					sql.append("(region_id = ").append(priv).append(" )) ");
				} else if (priv >= 1000000) {
					sql.append("(call_town = ").append(priv).append(" )) ");
				}
			}
		} else if (dataPrivStr.indexOf("0x11") > 0) {
			// The "0x11" path uses the same level-or-value rules as the non-"GXDM" branch of
			// buildDataPrivSql, and the leading "(" is left open for the caller.
			String[] dataPrivArr = dataPrivStr.split("0x11");
			if ((dataPrivArr == null) || (dataPrivArr.length == 0))
				return "";
			for (int i = 0; i < dataPrivArr.length; ++i) {
				String[] dataPrivItems = dataPrivArr[i].split(",");
				if (dataPrivItems.length == 2) {
					int level = Integer.parseInt(dataPrivItems[0]);
					int priv = Integer.parseInt(dataPrivItems[1]);

					if ((priv == 0) || (priv == 590) || (priv == 1)

							|| (level == 0))

					{

						sql.append("(1=1) and ");
					} else if ((priv == 591) || (priv == 592) || (priv == 593)
							|| (priv == 594) || (priv == 595) || (priv == 596)
							|| (priv == 597) || (priv == 598) || (priv == 599)
							|| (priv == 9998) || (level == 1)) {
						if (priv == 9998) {
							priv = 0;
						}

						sql.append("(call_town_group1_code = ").append(priv)
								.append(" ) or  ");
					} else if (((priv >= 100) && (priv < 1000))

							|| (level == 2))

					{
						sql
								.append("(call_town_group_code = ").append(
										priv).append(" ) or  ");
					} else if (((priv >= 1000) && (priv < 1000000))

							|| (level == 3)) {
						sql.append("(region_id = ").append(priv).append(
								" ) or  ");
					} else if ((priv >= 1000000) || (level == 4)) {
						sql.append("(call_town = ").append(priv).append(
								" ) or  ");
					}

				}

			}

			sql.delete(sql.length() - 4, sql.length() - 1);
		} else if (dataPrivStr.indexOf(",") > 0) {
			// Every comma-separated token is a value with no level here. After the leading "(",
			// "595,123" gives "(call_town_group1_code = 595 ) or  (call_town_group_code = 123 )",
			// and the caller must close the opening parenthesis.
			String[] dataPrivArr = dataPrivStr.split(",");
			if ((dataPrivArr == null) || (dataPrivArr.length == 0))
				return "";
			for (int i = 0; i < dataPrivArr.length; ++i) {
				int priv = Integer.parseInt(dataPrivArr[i]);

				if ((priv == 0) || (priv == 590) || (priv == 1))

				{
					sql.append("(1=1) and ");
				} else if ((priv == 591) || (priv == 592) || (priv == 593)
						|| (priv == 594) || (priv == 595) || (priv == 596)
						|| (priv == 597) || (priv == 598) || (priv == 599)
						|| (priv == 9998)) {
					if (priv == 9998) {
						priv = 0;
					}

					sql.append("(call_town_group1_code = ").append(priv)
							.append(" ) or  ");
				} else if ((priv >= 100) && (priv < 1000)) {
					sql.append("(call_town_group_code = ").append(priv).append(
							" ) or  ");
				} else if ((priv >= 1000) && (priv < 1000000)) {
					sql.append("(region_id = ").append(priv).append(" ) or  ");
				} else if (priv >= 1000000) {
					sql.append("(call_town = ").append(priv).append(" ) or  ");
				}

			}

			sql.delete(sql.length() - 4, sql.length() - 1);
		}

		log.info(new StringBuilder().append(
				"<<<<<<< buildDataPrivSqlMarket : SQLBuilder build sql is ")
				.append(sql.toString()).toString());
		return sql.toString();
	}

	/**
	 * Like the four-argument getExpression, but the value is not upper-cased and the extra range
	 * clauses come from getSubAreaExpression. Those clauses use call_town_group_code, region_id
	 * and call_town rather than a.home_area_code. The extra part is skipped under "GXDM" and
	 * applies only to operators 1, 7 and 8.
	 */
	public static String getAreaExpressionSql(int operator, int colType,
			String compValue, int level) {
		String ret = null;
		StringBuffer whereStr = new StringBuffer("");
		String sub = "";
		String app_type = ParameterConfig.getValue("APPLICATION_TYPE");
		if (app_type != null && app_type.trim().equals("GXDM"))
		{
			sub="";
		}
		else
		{
		 sub = getSubAreaExpression(compValue, level, operator);
		}
		if ((sub != null) && (sub.trim().length() > 0))
			sub = new StringBuilder().append(" or ").append(sub).append(" ")
					.toString();

		switch (operator) {
		case 1:
			if (colType == 2)
				whereStr.append("=").append(compValue).append(sub);
			else {
				whereStr.append("='").append(compValue).append("' ").append(
						sub);
			}

			break;
		case 2:
			if (colType == 2)
				whereStr.append("<>").append(compValue);
			else
				whereStr.append("<>'").append(compValue).append("'");

			break;
		case 3:
			if (colType == 2)
				whereStr.append(">").append(compValue);
			else
				whereStr.append(">'").append(compValue).append("'");

			break;
		case 4:
			if (colType == 2) {
				whereStr.append(">=").append(compValue);
			} else
				whereStr.append(">='").append(compValue).append("'");

			break;
		case 5:
			if (colType == 2) {
				whereStr.append("<").append(compValue);
			} else
				whereStr.append("<'").append(compValue).append("'");

			break;
		case 6:
			if (colType == 2) {
				whereStr.append("<=").append(compValue);
			} else
				whereStr.append("<='").append(compValue).append("'");

			break;
		case 7:
			String[] value_list = compValue.split(",");
			String min = value_list[0];
			String max = value_list[0];

			if (value_list.length > 1) {
				max = value_list[1];
			}

			if (colType == 2) {
				whereStr.append(" between ").append(min).append(" and ");
				whereStr.append(max).append(sub);
			} else {
				whereStr.append(" between '").append(min).append("' and '");
				whereStr.append(max).append("'").append(sub);
			}

			break;
		case 8:
			if (colType == 2) {
				whereStr.append(" in (").append(compValue).append(")").append(
						sub);
			} else {
				whereStr.append(" in (");
				String[] value_list8 = compValue.split(",");
				for (int i = 0; i < value_list8.length; i++) {
					if (i == 0)
						whereStr.append("'").append(value_list8[i]).append(
								"' ");
					else
						whereStr.append(",'").append(value_list8[i]).append(
								"' ");
				}

				whereStr.append(")").append(sub);
			}
		}

		ret = whereStr.toString();
		return ret;
	}

	/**
	 * Plain operator rendering with no case change and no extra range clauses. buildDataPrivSql
	 * uses it for beans off the reference region type, and buildDataPrivSqlMarket uses it for
	 * every item.
	 */
	public static String getAreaExpressionSql(int operator, int colType,
			String compValue) {
		String ret = null;
		StringBuffer whereStr = new StringBuffer("");
		switch (operator) {
		case 1:
			if (colType == 2)
				whereStr.append("=").append(compValue);
			else {
				whereStr.append("='").append(compValue).append("'");
			}

			break;
		case 2:
			if (colType == 2)
				whereStr.append("<>").append(compValue);
			else
				whereStr.append("<>'").append(compValue).append("'");

			break;
		case 3:
			if (colType == 2)
				whereStr.append(">").append(compValue);
			else
				whereStr.append(">'").append(compValue).append("'");

			break;
		case 4:
			if (colType == 2) {
				whereStr.append(">=").append(compValue);
			} else
				whereStr.append(">='").append(compValue).append("'");

			break;
		case 5:
			if (colType == 2) {
				whereStr.append("<").append(compValue);
			} else
				whereStr.append("<'").append(compValue).append("'");

			break;
		case 6:
			if (colType == 2) {
				whereStr.append("<=").append(compValue);
			} else
				whereStr.append("<='").append(compValue).append("'");

			break;
		case 7:
			// A single value serves as both bounds, as in getExpression.
			String[] value_list = compValue.split(",");
			if (colType == 2) {
				whereStr.append(" between ").append(value_list[0]).append(
						" and ");
				if (value_list.length > 1)
					whereStr.append(value_list[1]);
				else
					whereStr.append(value_list[0]);
			} else {
				whereStr.append(" between '").append(value_list[0]).append(
						"' and '");
				if (value_list.length > 1)
					whereStr.append(value_list[1]).append("'");
				else {
					whereStr.append(value_list[0]).append("'");
				}
			}
			break;
		case 8:
			if (colType == 2) {
				whereStr.append(" in (").append(compValue).append(")");
			} else {
				whereStr.append(" in (");
				String[] value_list8 = compValue.split(",");
				for (int i = 0; i < value_list8.length; i++) {
					if (i == 0)
						whereStr.append("'").append(value_list8[i]).append(
								"'");
					else
						whereStr.append(",'").append(value_list8[i]).append(
								"'");
				}

				whereStr.append(")");
			}
		}

		ret = whereStr.toString();
		return ret;
	}

	/**
	 * Classifies a code into levels 0 to 4 by its first comma-separated part; null or empty gives
	 * 0. Under "GXDM" the text is compared: "1" or "770" give 0, other text starting with "77"
	 * gives 1, text containing "A" after upper-casing gives 2, and anything else gives 0.
	 */
	public static int getRegionType(String value) {
		int dataType = 0;
		String app_type = ParameterConfig.getValue("APPLICATION_TYPE");
		if (app_type != null && app_type.trim().equals("GXDM")) {
			if (value == null || value.length() == 0)
				return 0;
			String tmp_region = "";
			if (value.indexOf(",") > 0) {
				String[] valueArray = value.split(",");
				tmp_region = valueArray[0].toUpperCase();
			} else {
				tmp_region = value.toUpperCase();
			}

			if (tmp_region != null && tmp_region.length() > 0) {
				if (tmp_region.trim().equals("1")
						|| tmp_region.trim().equals("770")) {
					dataType = 0;
				} else if (tmp_region.trim().startsWith("77")) {
					dataType = 1;
				} else if (tmp_region.indexOf("A") != -1) {
					dataType = 2;
				}
			}
			return dataType;
		}

		// Outside "GXDM" the part is parsed as an integer: 0, 1 and 590 give 0; 591–599 and 9998
		// give 1; 100–999 give 2; 10000–999999 give 3; 1000000 and up give 4. Values between these
		// bands, such as 50 or 1234, fall back to 0, and a non-numeric part raises
		// NumberFormatException.
		if ((value == null) || (value.length() == 0))
			return 0;
		int region = 0;
		if (value.indexOf(",") > 0) {
			String[] valueArray = value.split(",");
			region = Integer.parseInt(valueArray[0]);
		} else {
			region = Integer.parseInt(value);
		}

		if ((region == 0) || (region == 1) || (region == 590)) {
			dataType = 0;
		} else if ((region == 591) || (region == 592) || (region == 593)
				|| (region == 594) || (region == 595) || (region == 596)
				|| (region == 597) || (region == 598) || (region == 599)
				|| (region == 9998)) {
			dataType = 1;
		} else if ((region >= 100) && (region < 1000)) {
			dataType = 2;
		} else if ((region >= 10000) && (region < 1000000)) {
			dataType = 3;
		} else if (region >= 1000000) {
			dataType = 4;
		}

		return dataType;
	}

	/**
	 * Builds the lower-level range clauses for one comparison value. With a comma, operator 7
	 * treats the first two parts as a numeric range and operator 8 builds clauses for each part; a
	 * single value uses the one-value builder. Each piece gets a trailing " or ", and the last
	 * "or" is cut and the text trimmed, so "123" at level 2 yields "a.home_area_code between 12300
	 * and 12399 or a.home_area_code between 1230000 and 1239999".
	 */
	public static String getSubExpression(String values, int level, int operType) {
		StringBuffer ret = new StringBuffer();
		if ((values == null) || (values.length() == 0))
			return "";
		String[] valueArray;
		int i;
		int minValue;
		if (values.indexOf(",") > 0) {
			if (operType == 7) {
				valueArray = values.split(",");
				minValue = Integer.parseInt(valueArray[0]);
				int maxValue = Integer.parseInt(valueArray[1]);
				ret.append(buildSubExpression(minValue, maxValue, level))
						.append(" or ");
			} else if (operType == 8) {
				valueArray = values.split(",");
				for (i = 0; i < valueArray.length; ++i)
					ret.append(buildSubExpression(valueArray[i], level))
							.append(" or ");
			}
		} else
			ret.append(buildSubExpression(values, level)).append(" or ");
		ret.delete(ret.length() - 3, ret.length() - 1);

		log.info(new StringBuilder().append("getSubExpression : ret is ")
				.append(ret).toString());
		return ret.toString().trim();
	}

	public static String getSubAreaExpression(String values, int level,
			int operType) {
		StringBuffer ret = new StringBuffer();
		if ((values == null) || (values.length() == 0))
			return "";
		String[] valueArray;
		int i;
		int minValue;
		if (values.indexOf(",") > 0) {
			if (operType == 7) {
				valueArray = values.split(",");
				minValue = Integer.parseInt(valueArray[0]);
				int maxValue = Integer.parseInt(valueArray[1]);
				ret.append(buildSubAreaExpression(minValue, maxValue, level))
						.append(" or ");
			} else if (operType == 8) {
				valueArray = values.split(",");
				for (i = 0; i < valueArray.length; ++i)
					ret.append(buildSubAreaExpression(valueArray[i], level))
							.append(" or ");
			}
		} else
			ret.append(buildSubAreaExpression(values, level)).append(" or ");
		ret.delete(ret.length() - 3, ret.length() - 1);
		return ret.toString();
	}

	/**
	 * Expands one numeric code into between ranges on a.home_area_code for the levels below it,
	 * rendered through the three-argument getExpression and joined with " or ". Level 1 uses the
	 * last digit, so "595" gives 500–519, 50000–59999 and 5000000–5999999. Level 2 appends digits
	 * to the whole code, so "123" gives 12300–12399 and 1230000–1239999. Level 3 gives code+"00"
	 * to code+"99" only, and any other level gives "".
	 */
	public static String buildSubExpression(String value, int level) {
		int col_type = 2;
		String app_type = ParameterConfig
				.getValue("APPLICATION_TYPE");
		if (app_type != null && app_type.trim().equals("GXDM"))
			col_type = 1;
		StringBuffer ret = new StringBuffer();
		List<ExpressionBean> expList = new ArrayList<ExpressionBean>();

		int val = Integer.parseInt(value);
		if (level == 0) {
			ExpressionBean exp = new ExpressionBean();
			ExpressionBean exp1 = new ExpressionBean();
			ExpressionBean exp2 = new ExpressionBean();
			String last;
			// At level 0, a code from 591 to 599 uses its second-to-last digit, so "595" gives
			// 900–999, 90000–99999 and 9000000–9999999. Every other code, including 590, 0, -9999
			// and 9998, gets the fixed bands 100–999, 10000–99999 and 1000000–9999999.
			if ((val > 590) && (val < 600)) {
				last = value.substring(value.length() - 2, value.length() - 1);

				exp.setDataCol("a.home_area_code");

				exp.setDataScope(new StringBuilder().append(last).append("00,")
						.append(last).append("99").toString());

				exp.setOperatorType("7");

				exp.setDataType("2");

				exp.setRegionId(value);

				exp.setRegionType(1);

				exp1.setDataCol("a.home_area_code");

				exp1.setDataScope(new StringBuilder().append(last).append(
						"0000,").append(last).append("9999").toString());

				exp1.setOperatorType("7");

				exp1.setDataType("2");

				exp2.setDataCol("a.home_area_code");

				exp2.setDataScope(new StringBuilder().append(last).append(
						"000000,").append(last).append("999999").toString());

				exp2.setOperatorType("7");

				exp2.setDataType("2");
			} else if ((val == 590) || (val == 0) || (val == -9999) || (val == 9998)) {
				exp.setDataCol("a.home_area_code");

				exp.setDataScope("100,999");

				exp.setOperatorType("7");

				exp.setDataType("2");

				exp.setRegionId(value);

				exp.setRegionType(0);

				exp1.setDataCol("a.home_area_code");

				exp1.setDataScope("10000,99999");

				exp1.setOperatorType("7");

				exp1.setDataType("2");

				exp2.setDataCol("a.home_area_code");

				exp2.setDataScope("1000000,9999999");

				exp2.setOperatorType("7");

				exp2.setDataType("2");
			} else {
				exp.setDataCol("a.home_area_code");

				exp.setDataScope("100,999");

				exp.setOperatorType("7");

				exp.setDataType("2");

				exp.setRegionId(value);

				exp.setRegionType(0);

				exp1.setDataCol("a.home_area_code");

				exp1.setDataScope("10000,99999");

				exp1.setOperatorType("7");

				exp1.setDataType("2");

				exp2.setDataCol("a.home_area_code");

				exp2.setDataScope("1000000,9999999");

				exp2.setOperatorType("7");

				exp2.setDataType("2");
			}

			expList.add(exp);
			expList.add(exp1);
			expList.add(exp2);
		} else if (level == 1) {
			ExpressionBean exp = new ExpressionBean();
			ExpressionBean exp1 = new ExpressionBean();
			ExpressionBean exp2 = new ExpressionBean();

			String last = value.substring(value.length() - 1);

			exp.setDataCol("a.home_area_code");

			exp.setDataScope(new StringBuilder().append(last).append("00,")
					.append(last).append("19").toString());

			exp.setOperatorType("7");

			exp.setDataType("2");

			exp.setRegionId(value);

			exp.setRegionType(2);

			exp1.setDataCol("a.home_area_code");

			exp1.setDataScope(new StringBuilder().append(last).append("0000,")
					.append(last).append("9999").toString());

			exp1.setOperatorType("7");

			exp1.setDataType("2");

			exp1.setRegionId(value);

			exp1.setRegionType(3);

			exp2.setDataCol("a.home_area_code");

			exp2.setDataScope(new StringBuilder().append(last).append("000000,")
					.append(last).append("999999").toString());

			exp2.setOperatorType("7");

			exp2.setDataType("2");

			exp2.setRegionType(4);

			expList.add(exp);
			expList.add(exp1);
			expList.add(exp2);
		} else if (level == 2) {
			ExpressionBean exp1 = new ExpressionBean();
			ExpressionBean exp2 = new ExpressionBean();

			exp1.setDataCol("a.home_area_code");

			exp1.setDataScope(new StringBuilder().append(value).append("00,")
					.append(value).append("99").toString());

			exp1.setOperatorType("7");

			exp1.setDataType("2");

			exp1.setRegionType(3);

			exp2.setDataCol("a.home_area_code");

			exp2.setDataScope(new StringBuilder().append(value).append("0000,")
					.append(value).append("9999").toString());

			exp2.setOperatorType("7");

			exp2.setDataType("2");

			exp2.setRegionType(4);

			expList.add(exp1);
			expList.add(exp2);
		} else if (level == 3) {
			ExpressionBean exp1 = new ExpressionBean();

			exp1.setDataCol("a.home_area_code");

			exp1.setDataScope(new StringBuilder().append(value).append("00,")
					.append(value).append("99").toString());

			exp1.setOperatorType("7");

			exp1.setDataType("2");

			exp1.setRegionType(4);

			expList.add(exp1);
		}

		SQLBuilder builder = new SQLBuilder();
		// Each range becomes the column followed by the getExpression text, such as
		// "a.home_area_code between 12300 and 12399". Bounds are quoted only when col_type is 1
		// under "GXDM", and the final "or" is cut when anything was produced.
		for (int i = 0; i < expList.size(); ++i) {
			ExpressionBean exp = expList.get(i);
			ret.append(exp.getDataCol()).append(
					getExpression(Integer.parseInt(exp.getOperatorType()),
							col_type, exp.getDataScope())).append(" or ");
		}

		if (ret.length() > 3) {
			ret.delete(ret.length() - 3, ret.length() - 1);
		}

		log.info(new StringBuilder().append("buildSubExpression : ret : ")
				.append(ret.toString()).toString());
		return ret.toString();
	}

	/**
	 * Range form of buildSubExpression. At level 0 with min from 591 to 599 it uses the full
	 * numbers, so 591 to 593 give 59100–59399, 5910000–5939999 and 5910000000–5939999999; other
	 * mins get the fixed bands. Level 1 uses the last digits, so 591 to 593 give 100–399,
	 * 10000–39999 and 1000000–3999999. Level 2 appends "00"/"99" and "0000"/"9999" to the bounds,
	 * and level 3 appends "00"/"99".
	 */
	public static String buildSubExpression(int minValue, int maxValue,
			int level) {
		int col_type = 2;
		String app_type = ParameterConfig
				.getValue("APPLICATION_TYPE");
		if (app_type != null && app_type.trim().equals("GXDM"))
			col_type = 1;
		StringBuffer ret = new StringBuffer();
		List<ExpressionBean> expList = new ArrayList<ExpressionBean>();
		if (level == 0) {
			ExpressionBean exp = new ExpressionBean();
			ExpressionBean exp1 = new ExpressionBean();
			ExpressionBean exp2 = new ExpressionBean();

			if ((minValue > 590) && (minValue < 600)) {
				exp.setDataCol("a.home_area_code");

				exp.setDataScope(new StringBuilder().append(minValue).append(
						"00,").append(maxValue).append("99").toString());

				exp.setOperatorType("7");

				exp.setDataType("2");

				exp.setRegionType(2);

				exp1.setDataCol("a.home_area_code");

				exp1.setDataScope(new StringBuilder().append(minValue).append(
						"0000,").append(maxValue).append("9999").toString());

				exp1.setOperatorType("7");

				exp1.setDataType("2");

				exp1.setRegionType(3);

				exp2.setDataCol("a.home_area_code");

				exp2.setDataScope(new StringBuilder().append(minValue).append(
						"0000000,").append(maxValue).append("9999999")
						.toString());

				exp2.setOperatorType("7");

				exp2.setDataType("2");

				exp2.setRegionType(4);
			} else if ((minValue == 590) || (minValue == 0) || (minValue == -9999) || (minValue == 9998)) {
				exp.setDataCol("a.home_area_code");

				exp.setDataScope("100,999");

				exp.setOperatorType("7");

				exp.setDataType("2");

				exp.setRegionType(2);

				exp1.setDataCol("a.home_area_code");

				exp1.setDataScope("10000,99999");

				exp1.setOperatorType("7");

				exp1.setDataType("2");

				exp1.setRegionType(3);

				exp2.setDataCol("a.home_area_code");

				exp2.setDataScope("1000000,9999999");

				exp2.setOperatorType("7");

				exp2.setDataType("2");

				exp2.setRegionType(4);
			} else {
				exp.setDataCol("a.home_area_code");

				exp.setDataScope("100,999");

				exp.setOperatorType("7");

				exp.setDataType("2");

				exp.setRegionType(2);

				exp1.setDataCol("a.home_area_code");

				exp1.setDataScope("10000,99999");

				exp1.setOperatorType("7");

				exp1.setDataType("2");

				exp1.setRegionType(3);

				exp2.setDataCol("a.home_area_code");

				exp2.setDataScope("1000000,9999999");

				exp2.setOperatorType("7");

				exp2.setDataType("2");

				exp2.setRegionType(4);
			}

			expList.add(exp);
			expList.add(exp1);
			expList.add(exp2);
		} else if (level == 1) {
			ExpressionBean exp = new ExpressionBean();
			ExpressionBean exp1 = new ExpressionBean();
			ExpressionBean exp2 = new ExpressionBean();

			int min = minValue % 10;
			int max = maxValue % 10;
			exp.setDataCol("a.home_area_code");

			exp.setDataScope(new StringBuilder().append(min).append("00,")
					.append(max).append("99").toString());

			exp.setOperatorType("7");

			exp.setDataType("2");

			exp.setRegionType(2);

			exp1.setDataCol("a.home_area_code");

			exp1.setDataScope(new StringBuilder().append(min).append("0000,")
					.append(max).append("9999").toString());

			exp1.setOperatorType("7");

			exp1.setDataType("2");

			exp1.setRegionType(3);

			exp2.setDataCol("a.home_area_code");

			exp2.setDataScope(new StringBuilder().append(min).append(
					"000000,").append(max).append("999999").toString());

			exp2.setOperatorType("7");

			exp2.setDataType("2");

			exp2.setRegionType(4);

			expList.add(exp);
			expList.add(exp1);
			expList.add(exp2);
		} else if (level == 2) {
			ExpressionBean exp1 = new ExpressionBean();
			ExpressionBean exp2 = new ExpressionBean();

			exp1.setDataCol("a.home_area_code");

			exp1.setDataScope(new StringBuilder().append(minValue).append(
					"00,").append(maxValue).append("99").toString());

			exp1.setOperatorType("7");

			exp1.setDataType("2");

			exp2.setDataCol("a.home_area_code");

			exp2.setDataScope(new StringBuilder().append(minValue).append(
					"0000,").append(maxValue).append("9999").toString());

			exp2.setOperatorType("7");

			exp2.setDataType("2");

			expList.add(exp1);
			expList.add(exp2);
		} else if (level == 3) {
			ExpressionBean exp1 = new ExpressionBean();

			exp1.setDataCol("a.home_area_code");

			exp1.setDataScope(new StringBuilder().append(minValue).append(
					"00,").append(maxValue).append("99").toString());

			exp1.setOperatorType("7");

			exp1.setDataType("2");

			expList.add(exp1);
		}

		SQLBuilder builder = new SQLBuilder();
		for (int i = 0; i < expList.size(); ++i) {
			ExpressionBean exp = expList.get(i);
			ret.append(exp.getDataCol()).append(
					getExpression(Integer.parseInt(exp.getOperatorType()),
							col_type, exp.getDataScope())).append(" or ");
		}

		if (ret.length() > 3) {
			ret.delete(ret.length() - 3, ret.length() - 1);
		}

		return ret.toString();
	}

	/**
	 * Area-column version of the one-value builder. Ranges go to call_town_group_code, region_id
	 * and call_town instead of a.home_area_code, and every "9998" substring is replaced by "0"
	 * before parsing. At level 1 the first range ends in "99", so "595" gives call_town_group_code
	 * 500–599. Level 2 with "123" gives "region_id between 12300 and 12399 or call_town between
	 * 1230000 and 1239999".
	 */
	public static String buildSubAreaExpression(String value, int level) {
		int col_type = 2;
		String app_type = ParameterConfig
				.getValue("APPLICATION_TYPE");
		if (app_type != null && app_type.trim().equals("GXDM"))
			col_type = 1;
		StringBuffer ret = new StringBuffer();
		List<ExpressionBean> expList = new ArrayList<ExpressionBean>();

		value = value.replace("9998", "0");
		int val = Integer.parseInt(value);
		if (level == 0) {
			ExpressionBean exp = new ExpressionBean();
			ExpressionBean exp1 = new ExpressionBean();
			ExpressionBean exp2 = new ExpressionBean();
			String last;
			if ((val > 590) && (val < 600)) {
				last = value.substring(value.length() - 2, value.length() - 1);

				exp.setDataCol("call_town_group_code");

				exp.setDataScope(new StringBuilder().append(last).append("00,")
						.append(last).append("99").toString());

				exp.setOperatorType("7");

				exp.setDataType("2");

				exp.setRegionId(value);

				exp.setRegionType(2);

				exp1.setDataCol("region_id");

				exp1.setDataScope(new StringBuilder().append(last).append(
						"0000,").append(last).append("9999").toString());

				exp1.setOperatorType("7");

				exp1.setDataType("2");

				exp1.setRegionType(3);

				exp2.setDataCol("call_town");

				exp2.setDataScope(new StringBuilder().append(last).append(
						"000000,").append(last).append("999999").toString());

				exp2.setOperatorType("7");

				exp2.setDataType("2");

				exp2.setRegionType(4);
			} else if ((val == 590) || (val == 0) || (val == -9999) || (val == 9998)) {
				exp.setDataCol("call_town_group_code");

				exp.setDataScope("100,999");

				exp.setOperatorType("7");

				exp.setDataType("2");

				exp.setRegionId(value);

				exp.setRegionType(2);

				exp1.setDataCol("region_id");

				exp1.setDataScope("10000,99999");

				exp1.setOperatorType("7");

				exp1.setDataType("2");

				exp1.setRegionType(3);

				exp2.setDataCol("call_town");

				exp2.setDataScope("1000000,9999999");

				exp2.setOperatorType("7");

				exp2.setDataType("2");

				exp2.setRegionType(4);
			} else {
				exp.setDataCol("call_town_group_code");

				exp.setDataScope("100,999");

				exp.setOperatorType("7");

				exp.setDataType("2");

				exp.setRegionId(value);

				exp.setRegionType(2);

				exp1.setDataCol("region_id");

				exp1.setDataScope("10000,99999");

				exp1.setOperatorType("7");

				exp1.setDataType("2");

				exp1.setRegionType(3);

				exp2.setDataCol("call_town");

				exp2.setDataScope("1000000,9999999");

				exp2.setOperatorType("7");

				exp2.setDataType("2");

				exp2.setRegionType(4);
			}

			expList.add(exp);
			expList.add(exp1);
			expList.add(exp2);
		} else if (level == 1) {
			ExpressionBean exp = new ExpressionBean();
			ExpressionBean exp1 = new ExpressionBean();
			ExpressionBean exp2 = new ExpressionBean();

			String last = value.substring(value.length() - 1);

			exp.setDataCol("call_town_group_code");

			exp.setDataScope(new StringBuilder().append(last).append("00,")
					.append(last).append("99").toString());

			exp.setOperatorType("7");

			exp.setDataType("2");

			exp.setRegionId(value);

			exp.setRegionType(2);

			exp1.setDataCol("region_id");

			exp1.setDataScope(new StringBuilder().append(last).append("0000,")
					.append(last).append("9999").toString());

			exp1.setOperatorType("7");

			exp1.setDataType("2");

			exp1.setRegionId(value);

			exp1.setRegionType(3);

			exp2.setDataCol("call_town");

			exp2.setDataScope(new StringBuilder().append(last).append("000000,")
					.append(last).append("999999").toString());

			exp2.setOperatorType("7");

			exp2.setDataType("2");

			exp2.setRegionType(4);

			expList.add(exp);
			expList.add(exp1);
			expList.add(exp2);
		} else if (level == 2) {
			ExpressionBean exp1 = new ExpressionBean();
			ExpressionBean exp2 = new ExpressionBean();

			exp1.setDataCol("region_id");

			exp1.setDataScope(new StringBuilder().append(value).append("00,")
					.append(value).append("99").toString());

			exp1.setOperatorType("7");

			exp1.setDataType("2");

			exp1.setRegionType(3);

			exp2.setDataCol("call_town");

			exp2.setDataScope(new StringBuilder().append(value).append("0000,")
					.append(value).append("9999").toString());

			exp2.setOperatorType("7");

			exp2.setDataType("2");

			exp2.setRegionType(4);

			expList.add(exp1);
			expList.add(exp2);
		} else if (level == 3) {
			ExpressionBean exp1 = new ExpressionBean();

			exp1.setDataCol("call_town");

			exp1.setDataScope(new StringBuilder().append(value).append("00,")
					.append(value).append("99").toString());

			exp1.setOperatorType("7");

			exp1.setDataType("2");

			exp1.setRegionType(4);

			expList.add(exp1);
		}

		SQLBuilder builder = new SQLBuilder();
		for (int i = 0; i < expList.size(); ++i) {
			ExpressionBean exp = expList.get(i);
			ret.append(exp.getDataCol()).append(
					getExpression(Integer.parseInt(exp.getOperatorType()),
							col_type, exp.getDataScope())).append(" or ");
		}

		if (ret.length() > 3) {
			ret.delete(ret.length() - 3, ret.length() - 1);
		}

		return ret.toString();
	}

	/**
	 * Range form of the area-column builder. At level 0 with min from 591 to 599 it writes
	 * min+"00" to max+"99" on call_town_group_code, min+"0000" to max+"9999" on region_id, and
	 * min+"0000000" to max+"9999999" on call_town. The other levels follow buildSubExpression's
	 * range rules, using the area columns.
	 */
	public static String buildSubAreaExpression(int minValue, int maxValue,
			int level) {
		int col_type = 2;
		String app_type = ParameterConfig
				.getValue("APPLICATION_TYPE");
		if (app_type != null && app_type.trim().equals("GXDM"))
			col_type = 1;
		StringBuffer ret = new StringBuffer();
		List<ExpressionBean> expList = new ArrayList<ExpressionBean>();
		if (level == 0) {
			ExpressionBean exp = new ExpressionBean();
			ExpressionBean exp1 = new ExpressionBean();
			ExpressionBean exp2 = new ExpressionBean();

			if ((minValue > 590) && (minValue < 600)) {
				exp.setDataCol("call_town_group_code");

				exp.setDataScope(new StringBuilder().append(minValue).append(
						"00,").append(maxValue).append("99").toString());

				exp.setOperatorType("7");

				exp.setDataType("2");

				exp.setRegionType(1);

				exp1.setDataCol("region_id");

				exp1.setDataScope(new StringBuilder().append(minValue).append(
						"0000,").append(maxValue).append("9999").toString());

				exp1.setOperatorType("7");

				exp1.setDataType("2");

				exp2.setDataCol("call_town");

				exp2.setDataScope(new StringBuilder().append(minValue).append(
						"0000000,").append(maxValue).append("9999999")
						.toString());

				exp2.setOperatorType("7");

				exp2.setDataType("2");
			} else if ((minValue == 590) || (minValue == 0) || (minValue == -9999) || (minValue == 9998)) {
				exp.setDataCol("call_town_group_code");

				exp.setDataScope("100,999");

				exp.setOperatorType("7");

				exp.setDataType("2");

				exp.setRegionType(2);

				exp1.setDataCol("region_id");

				exp1.setDataScope("10000,99999");

				exp1.setOperatorType("7");

				exp1.setDataType("2");

				exp1.setRegionType(3);

				exp2.setDataCol("call_town");

				exp2.setDataScope("1000000,9999999");

				exp2.setOperatorType("7");

				exp2.setDataType("2");

				exp2.setRegionType(4);
			} else {
				exp.setDataCol("call_town_group_code");

				exp.setDataScope("100,999");

				exp.setOperatorType("7");

				exp.setDataType("2");

				exp.setRegionType(2);

				exp1.setDataCol("region_id");

				exp1.setDataScope("10000,99999");

				exp1.setOperatorType("7");

				exp1.setDataType("2");

				exp1.setRegionType(3);

				exp2.setDataCol("call_town");

				exp2.setDataScope("1000000,9999999");

				exp2.setOperatorType("7");

				exp2.setDataType("2");

				exp2.setRegionType(4);
			}

			expList.add(exp);
			expList.add(exp1);
			expList.add(exp2);
		} else if (level == 1) {
			ExpressionBean exp = new ExpressionBean();
			ExpressionBean exp1 = new ExpressionBean();
			ExpressionBean exp2 = new ExpressionBean();

			int min = minValue % 10;
			int max = maxValue % 10;
			exp.setDataCol("call_town_group_code");

			exp.setDataScope(new StringBuilder().append(min).append("00,")
					.append(max).append("99").toString());

			exp.setOperatorType("7");

			exp.setDataType("2");

			exp.setRegionType(2);

			exp1.setDataCol("region_id");

			exp1.setDataScope(new StringBuilder().append(min).append("0000,")
					.append(max).append("9999").toString());

			exp1.setOperatorType("7");

			exp1.setDataType("2");

			exp1.setRegionType(3);

			exp2.setDataCol("call_town");

			exp2.setDataScope(new StringBuilder().append(min).append(
					"000000,").append(max).append("999999").toString());

			exp2.setOperatorType("7");

			exp2.setDataType("2");

			exp2.setRegionType(4);

			expList.add(exp);
			expList.add(exp1);
			expList.add(exp2);
		} else if (level == 2) {
			ExpressionBean exp1 = new ExpressionBean();
			ExpressionBean exp2 = new ExpressionBean();

			exp1.setDataCol("region_id");

			exp1.setDataScope(new StringBuilder().append(minValue).append(
					"00,").append(maxValue).append("99").toString());

			exp1.setOperatorType("7");

			exp1.setDataType("2");

			exp1.setRegionType(3);

			exp2.setDataCol("call_town");

			exp2.setDataScope(new StringBuilder().append(minValue).append(
					"0000,").append(maxValue).append("9999").toString());

			exp2.setOperatorType("7");

			exp2.setDataType("2");

			exp2.setRegionType(4);

			expList.add(exp1);
			expList.add(exp2);
		} else if (level == 3) {
			ExpressionBean exp1 = new ExpressionBean();

			exp1.setDataCol("call_town");

			exp1.setDataScope(new StringBuilder().append(minValue).append(
					"00,").append(maxValue).append("99").toString());

			exp1.setOperatorType("7");

			exp1.setDataType("2");

			exp1.setRegionType(4);

			expList.add(exp1);
		}

		SQLBuilder builder = new SQLBuilder();
		for (int i = 0; i < expList.size(); ++i) {
			ExpressionBean exp = expList.get(i);
			ret.append(exp.getDataCol()).append(
					getExpression(Integer.parseInt(exp.getOperatorType()),
							col_type, exp.getDataScope())).append(" or ");
		}

		if (ret.length() > 3) {
			ret.delete(ret.length() - 3, ret.length() - 1);
		}

		return ret.toString();
	}

	/**
	 * Appends a month condition on time_column_name to sb and returns the same buffer, taking
	 * characters 4–5 of yyyyMM or yyyyMMdd strings as the month. An empty request uses the
	 * previous month when timeType is 0, or else the month of the previous day. A "start,end" pair
	 * whose start year is not less than its end year gives plain >= and <= tests. Values joined by
	 * "0x09" become an in-list, and a single value becomes an equality.
	 */
	public static StringBuffer getTimeSql(String reqTime, int timeType,
			String time_column_name, StringBuffer sb) {
		String[] dateValueArray;
		if (Function.equalsNull(reqTime)) {
			if (timeType == 0)
				sb.append(new StringBuilder().append(" and ").append(
						time_column_name).append(" =").append(
						DateUtil.getLastMonth(
								DateUtil.getCurrDate("yyyyMM")).substring(4, 6))
						.toString());
			else
				sb.append(new StringBuilder().append(" and ").append(
						time_column_name).append(" =").append(
						DateUtil.getLastDay(
								DateUtil.getCurrDate("yyyyMMdd")).substring(4,
								6)).toString());
		} else if (reqTime.toString().indexOf(",") >= 0) {
			dateValueArray = reqTime.toString().split(",");
			if (Integer.parseInt(dateValueArray[0].substring(0, 4)) >= Integer
					.parseInt(dateValueArray[1].substring(0, 4))) {
				sb.append(new StringBuilder().append(" and ").append(
						time_column_name).append(" >=").append(
						dateValueArray[0].substring(4, 6)).toString());
				sb.append(new StringBuilder().append(" and ").append(
						time_column_name).append(" <=").append(
						dateValueArray[1].substring(4, 6)).toString());
			} else {
				// When the end year is later, the range wraps: a start in month 11 and an end in
				// month 02 give " and ((col >=11 and col <=12) or (col >=1 and col <=02))".
				sb.append(new StringBuilder().append(" and ((").append(
						time_column_name).append(" >=").append(
						dateValueArray[0].substring(4, 6)).toString());
				sb.append(new StringBuilder().append(" and ").append(
						time_column_name).append(" <=12)").toString());
				sb.append(new StringBuilder().append(" or (").append(
						time_column_name).append(" >=1").toString());
				sb.append(new StringBuilder().append(" and ").append(
						time_column_name).append(" <=").append(
						dateValueArray[1].substring(4, 6)).append("))")
						.toString());
			}

		} else if (reqTime.toString().indexOf("0x09") >= 0) {
			// Each "0x09"-separated value adds its two month characters, so three values give "
			// and col in (m1,m2,m3)".
			String[] dateStr = reqTime.toString().split("0x09");
			String monthStr = "";
			for (int i = 0; i < dateStr.length; ++i) {
				if (i != dateStr.length - 1)
					monthStr = new StringBuilder().append(monthStr).append(
							dateStr[i].substring(4, 6)).append(",")
							.toString();
				else {
					monthStr = new StringBuilder().append(monthStr).append(
							dateStr[i].substring(4, 6)).toString();
				}

			}
			sb.append(new StringBuilder().append(" and ").append(
					time_column_name).append(" in (").append(monthStr).append(
					")").toString());
		} else {
			sb.append(new StringBuilder().append(" and ").append(
					time_column_name).append(" =").append(
					reqTime.substring(4, 6)).toString());
		}
		return sb;
	}
	
	/**
	 * Like the five-argument buildDimTreeWhere, but with no area-column delegation and no
	 * single-pair shortcut. Every item is matched against every column by the usual rules, and
	 * values are formatted by getSqlWhereValue with valueType, where "1" forces quoting.
	 */
	public static String buildDimTreeWhere(Object dimValue,
			String columnName, String dimTable, String dimColumnStr,
			String selectColumn,String valueType) {
		if (dimValue != null) {
			String dimVal = dimValue.toString();
			if (!(Function.equalsNull(dimVal))) {
				String whereStr = new StringBuilder().append(" and ").append(
						columnName).append(" in(").toString();
				String dimWhereStr = "";
				String[] columnStrArr_arr=dimColumnStr.split(",");
				whereStr = new StringBuilder().append(whereStr).append(
						"select ").append(selectColumn).append(" from ")
						.append(dimTable).append(" where ").toString();
				for (int i = 0; i < columnStrArr_arr.length; i++) {
					int j = i + 1;
					String[] dimValueArr = (String[]) null;
					if (dimVal.indexOf("0x11") >= 0)
						dimValueArr = dimVal.split("0x11");
					else {
						dimValueArr = dimVal.split(",");
					}
	
								for (int k = 0; k < dimValueArr.length; ++k) {
									if (dimValueArr.length == 1) {
										dimWhereStr = new StringBuilder().append(
												dimWhereStr).append(columnStrArr_arr[i]).append("=")
												.append(getSqlWhereValue(dimValueArr[k],valueType))
												.append(" or ").toString();
									} else if (dimValueArr[k].split(",").length == 1) {
										dimWhereStr = new StringBuilder().append(
												dimWhereStr).append(columnStrArr_arr[i]).append("=")
												.append(getSqlWhereValue(dimValueArr[k],valueType))
												.append(" or ").toString();
									} else if (Integer.valueOf(
											dimValueArr[k].split(",")[0]).intValue() == j) {
										dimWhereStr = new StringBuilder().append(
												dimWhereStr).append(columnStrArr_arr[i]).append("=")
												.append(
														getSqlWhereValue(dimValueArr[k]
																.split(",")[1],valueType)).append(
														" or ").toString();
									}
								}
							
				}

				if (dimWhereStr.length() > 3) {
					dimWhereStr = dimWhereStr.substring(0, dimWhereStr.length()-3);
				}
				return new StringBuilder().append(whereStr)
						.append(dimWhereStr).append(")").toString();
			}
			return "";
		}
		return "";
	}
	
	/**
	 * Same matching as the six-argument form, but every value is quoted through quoteSqlValue, so
	 * numeric codes are compared as text, e.g. " and col in(select s from T where c1='10' )".
	 */
	public static String buildDimTreeWhereStr(Object dimValue,
			String columnName, String dimTable, String dimColumnStr,
			String selectColumn) {
		if (dimValue != null) {
			String dimVal = dimValue.toString();
			if (!(Function.equalsNull(dimVal))) {
				String whereStr = new StringBuilder().append(" and ").append(
						columnName).append(" in(").toString();
				String dimWhereStr = "";
				String[] columnStrArr_arr=dimColumnStr.split(",");
				whereStr = new StringBuilder().append(whereStr).append(
						"select ").append(selectColumn).append(" from ")
						.append(dimTable).append(" where ").toString();
				for (int i = 0; i < columnStrArr_arr.length; i++) {
					int j = i + 1;
					String[] dimValueArr = (String[]) null;
					if (dimVal.indexOf("0x11") >= 0)
						dimValueArr = dimVal.split("0x11");
					else {
						dimValueArr = dimVal.split(",");
					}
	
								for (int k = 0; k < dimValueArr.length; ++k) {
									if (dimValueArr.length == 1) {
										dimWhereStr = new StringBuilder().append(
												dimWhereStr).append(columnStrArr_arr[i]).append("=")
												.append(quoteSqlValue(dimValueArr[k]))
												.append(" or ").toString();
									} else if (dimValueArr[k].split(",").length == 1) {
										dimWhereStr = new StringBuilder().append(
												dimWhereStr).append(columnStrArr_arr[i]).append("=")
												.append(quoteSqlValue(dimValueArr[k]))
												.append(" or ").toString();
									} else if (Integer.valueOf(
											dimValueArr[k].split(",")[0]).intValue() == j) {
										dimWhereStr = new StringBuilder().append(
												dimWhereStr).append(columnStrArr_arr[i]).append("=")
												.append(quoteSqlValue(dimValueArr[k].split(",")[1]))
												.append(" or ").toString();
									}
								}
							
				}

				if (dimWhereStr.length() > 3) {
					dimWhereStr = dimWhereStr.substring(0, dimWhereStr.length()-3);
				}
				return new StringBuilder().append(whereStr)
						.append(dimWhereStr).append(")").toString();
			}
			return "";
		}
		return "";
	}
	
	/**
	 * Gathers every item's value into one list and tests dimColumnStr, taken whole rather than
	 * split on commas, with a single in(...). "1,A0x112,B" collects "A,B" and gives " and col
	 * in(select s from T where cols in('A','B'))".
	 */
	public static String buildDimTreeWhereIn(Object dimValue,
			String columnName, String dimTable, String dimColumnStr,
			String selectColumn) {
		if (dimValue != null) {
			String dimVal = dimValue.toString();
			if (!(Function.equalsNull(dimVal))) {
				String inStr="";
				String whereStr = new StringBuilder().append(" and ").append(
						columnName).append(" in(").toString();
				String dimWhereStr = "";
				String columnStrArr = dimColumnStr;
				whereStr = new StringBuilder().append(whereStr).append(
						"select ").append(selectColumn).append(" from ")
						.append(dimTable).append(" where ").toString();
					String[] dimValueArr = (String[]) null;
					if (dimVal.indexOf("0x11") >= 0)
						dimValueArr = dimVal.split("0x11");
					else {
						dimValueArr = dimVal.split(",");
					}
	
					for (int m = 0; m < dimValueArr.length; ++m) {
							if (dimValueArr[m].split(",").length == 1) {
								inStr=(dimVal.indexOf("0x11") >= 0 && !inStr.equals("")) ? inStr+","+dimValueArr[m] : dimValueArr[m];
							}else
							{
								if(inStr.equals(""))
								{
									inStr=dimValueArr[m].split(",")[1];
								}else
								{
									inStr=inStr+","+dimValueArr[m].split(",")[1];	
								}
								
							}
								
							}

				dimWhereStr = new StringBuilder().append(dimWhereStr).append(columnStrArr).append(" in(")
						.append(quoteSqlInList(inStr)).append(")").toString();
				
				return new StringBuilder().append(whereStr)
						.append(dimWhereStr).append(")").toString();
			}
			return "";
		}
		return "";
	}
	
	/**
	 * With valueType "1" the value is quoted. Otherwise it is parsed as a long and written back in
	 * canonical form, so "007" becomes "7", and text that does not parse is quoted instead.
	 */
	public static String getSqlWhereValue(String value,String valueType) {
		String returnValue = "";
		try {
			if ("1".equals(valueType)) {
				returnValue = quoteSqlValue(value);
			}else
			{
				returnValue = new StringBuilder().append(Long.parseLong(value)).toString();
			}
		} catch (Exception ex) {
			returnValue = quoteSqlValue(value);
		}
		return String.valueOf(returnValue);
	}

	/**
	 * Wraps a value in single quotes and doubles any single quote inside it, so ab'c becomes
	 * 'ab''c'.
	 */
	private static String quoteSqlValue(String value) {
		return new StringBuilder().append("'")
				.append(value.replace("'", "''")).append("'").toString();
	}

	/**
	 * Splits on commas, quotes each part and rejoins them with commas; an empty input yields ''
	 * because split returns one empty part.
	 */
	private static String quoteSqlInList(String values) {
		StringBuilder sb = new StringBuilder();
		String[] valueArr = values.split(",");
		for (int i = 0; i < valueArr.length; i++) {
			if (i > 0)
				sb.append(",");
			sb.append(quoteSqlValue(valueArr[i]));
		}
		return sb.toString();
	}
	
	/**
	 * Only creates an instance; it produces no output.
	 */
	public static void main(String[] args) {
		SQLBuilder test = new SQLBuilder();
	}
}
