/*
 * Records user operations and feature use by building SQL insert text, logging it and running it
 * through DBUtil. Every string value passes through literal, which quotes it and doubles embedded
 * quotes. Numeric fields are checked with StringUtils.isNumeric before they are spliced in
 * unquoted. insertPointLog also reads the month's row in sm_user_login_info and chooses either an
 * update or an insert of that row. It sends the choice in one batch together with the log insert.
 */
package com.newland.bi.util.common;

import com.newland.bi.util.db.DBResult;
import com.newland.bi.util.db.DBUtil;
import com.newland.bi.util.logger.BaseLogger;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import org.apache.commons.lang.StringUtils;

/**
 * 功能: 用户操作使用情况，记录操作日志
 * 文件名：LogUtil.java
 */

public class LogUtil {
	private static BaseLogger log = (BaseLogger) BaseLogger
			.getLogger(LogUtil.class);

	/**
	 * 功能: 将值转换为SQL字符串常量，null转换为null
	 * 方法名：literal
	 */
	private static String literal(String value) {
		// Null becomes the bare SQL NULL keyword and is not quoted.
		if (value == null) {
			return "null";
		}
		// Each single quote is doubled so the value stays one string constant. For example, it's
		// becomes 'it''s'.
		return "'" + value.replace("'", "''") + "'";
	}

	/**
	 * @param seqId
	 * @param userId
	 * @param funcId
	 * @param respResult
	 * @param respCode
	 * 功能: 记录所有的操作日志在SM_OPT_LOG表。
	 * 方法名：log
	 */
	public static void log(String seqId, String userId, String funcId,
			String respResult, String respCode) throws SQLException {
		DBUtil db = new DBUtil();
		StringBuffer sql = new StringBuffer(
				"insert into sm_opt_log (seq_id, user_id, opt_type, resp_result, opt_month, opt_time, resp_code) values ( ");
		sql.append(literal(seqId)).append(", ");
		sql.append(literal(userId)).append(", ");
		// String.valueOf turns a null funcId into the four-letter text "null", so the column gets
		// the string 'null' rather than SQL NULL.
		sql.append(literal(String.valueOf(funcId))).append(", ");
		// The explicit empty check is needed because commons-lang isNumeric returns true for "".
		// isNumeric also rejects signs and dots, so "-1" or "2.5" falls back to -9.
		if (respCode == null || respCode.equals("")
				|| !StringUtils.isNumeric(respCode)) {
			sql.append("-9").append(", ");
		} else {
			// This value passed the digits-only check, so it is appended without quotes.
			sql.append(respCode).append(", ");
		}
		// Stores the current year and month as a six-digit number.
		sql.append("to_number(to_char(sysdate, 'YYYYMM'))").append(", ");
		sql.append("sysdate").append(", ");
		if (respCode == null || respCode.equals("")
				|| !StringUtils.isNumeric(respCode)
				|| respResult == null || respResult.equals("")
				|| !StringUtils.isNumeric(respResult)) {
			// Whenever either code is missing or non-numeric, respResult gets a "1" prefix. For
			// example, "OK" becomes "1OK" and null becomes "1null", which is then quoted.
			respResult = "1" + respResult;
		}
		sql.append(literal(respResult)).append(")");
		log.info(sql.toString());
		db.executeSql(sql.toString(), 1000);
	}
	
	/**
	 * Builds the same statement as log, with one extra value, req_resource, quoted and appended
	 * last.
	 */
	public static void insertOptLog(String seqId, String userId, String funcId,
			String respResult, String respCode,String req_resource) throws SQLException {
		DBUtil db = new DBUtil();
		StringBuffer sql = new StringBuffer(
				"insert into sm_opt_log (seq_id, user_id, opt_type, resp_result, opt_month, opt_time, resp_code,req_resource) values ( ");
		sql.append(literal(seqId)).append(", ");
		sql.append(literal(userId)).append(", ");
		sql.append(literal(String.valueOf(funcId))).append(", ");
		if (respCode == null || respCode.equals("")
				|| !StringUtils.isNumeric(respCode)) {
			sql.append("-9").append(", ");
		} else {
			sql.append(respCode).append(", ");
		}
		sql.append("to_number(to_char(sysdate, 'YYYYMM'))").append(", ");
		sql.append("sysdate").append(", ");
		if (respCode == null || respCode.equals("")
				|| !StringUtils.isNumeric(respCode)
				|| respResult == null || respResult.equals("")
				|| !StringUtils.isNumeric(respResult)) {
			respResult = "1" + respResult;
		}
		sql.append(literal(respResult)).append(",").append(literal(req_resource)).append(")");
		log.info(sql.toString());
		db.executeSql(sql.toString(), 1000);
	}

	/**
	 * @param seqId
	 * @param userId
	 * @param privId
	 * 功能: 用户使用频次记录在SM_POINTS_SRL表
	 * 方法名：accessLog 
	 */
	public static void accessLog(String seqId, String userId, String privId)
			throws SQLException {
		DBUtil db = new DBUtil();
		StringBuffer sql = new StringBuffer(
				"insert into sm_points_srl(seq_id, user_id, priv_id, create_time) values (");
		sql.append(literal(seqId)).append(",");
		sql.append(literal(userId)).append(",");
		// The timestamp comes from the database clock through sysdate, not from the JVM.
		sql.append(literal(privId)).append(", sysdate)");
		log.info(sql.toString());
		db.executeSql(sql.toString(), 1000);
	}

	/**
	 * @param seqId
	 * @param userId
	 * @param privId
	 * @param createTime
	 * 功能: 按指定日期记录用户使用频次在SM_POINTS_SRL表：create_time：yyyymmdd
	 * 方法名：accessLog 
	 */
	public static void accessLog(String seqId, String userId, String privId,
			String createTime) throws SQLException {

		DBUtil db = new DBUtil();
		// Only an 8-digit value such as yyyymmdd leads to an insert. Anything else returns without
		// touching the table. Because only digits pass this check, the value is placed directly
		// inside to_date's quotes.
		if (StringUtils.isNumeric(createTime) && createTime.length() == 8) {
			StringBuffer sql = new StringBuffer(
					"insert into sm_points_srl(seq_id, user_id, priv_id, create_time) values (");
			sql.append(literal(seqId)).append(", ");
			sql.append(literal(userId)).append(", ");
			sql.append(literal(privId)).append(", ");
			sql.append("to_date('").append(createTime).append("','YYYYMMDD'))");
			log.info(sql.toString());
			db.executeSql(sql.toString(), 1000);
		}
	}
	
	/**
	 * @param seqId
	 * @param userId
	 * @param privId
	 * @param verify_code
	 * 功能: 记录使用频次及验证码入表
	 * 方法名：accessLogVerfyCode 
	 */
	public static void accessLogVerfyCode(String seqId, String userId, String privId,
			String verify_code) throws SQLException {

		DBUtil db = new DBUtil();
		
			StringBuffer sql = new StringBuffer(
					"insert into sm_points_srl(seq_id, user_id, priv_id, create_time,verify_code) values (");
			sql.append(literal(seqId)).append(",");
			sql.append(literal(userId)).append(",");
			// A null verify_code is stored as the quoted text 'null', for the same String.valueOf
			// reason as above.
			sql.append(literal(privId)).append(", sysdate,").append(literal(String.valueOf(verify_code))).append(")");
			log.info(sql.toString());
			db.executeSql(sql.toString(), 1000);
		
	}
	
	/**
	 * @param seqId	 关联sm_opt_log表的seq_id字段
	 * @param userId 登录的userId
	 * @param privId 菜单的id
	 * @param verify_code 验证码
	 * @param req_source 请求来源
	 * 功能: 记录sm_points_srl和点数的日志
	 * 方法名：insertPointLog  
	 */
	public static void insertPointLog(String seqId, String userId, String privId,
			String verify_code, String req_source) throws SQLException {

		DBUtil db = new DBUtil();
		
			StringBuffer sql = new StringBuffer(
					"insert into sm_points_srl(seq_id, user_id, priv_id, create_time,verify_code, req_resource, month_id ) values (");
			sql.append(literal(seqId)).append(",");
			sql.append(literal(userId)).append(",");
			sql.append(literal(privId)).append(", sysdate,").append(literal(String.valueOf(verify_code)));
			sql.append(",").append(literal(req_source));
			sql.append(",").append("to_number(to_char(sysdate, 'YYYYMM'))");
			sql.append(")");
			// Only the points insert is logged. The select and the follow-up statement are not.
			log.info(sql.toString());
			
			String u_sql = " select user_id from sm_user_login_info where month_id=to_number(to_char(sysdate, 'YYYYMM'))  and user_id = "+literal(userId);
			DBResult re = db.executeQuery(u_sql, 1000);
			String i_sql="";
			// The row is updated only when the query succeeds and finds exactly one row. A failed
			// query, a null result or several rows all lead to the insert branch, which starts a
			// fresh month row with login_count 0 and point_count 1.
			if(re !=null && re.iErrorCode == 0 && re.iSum == 1){
				//sm_user_login_info 存在，更新表
				i_sql = " update sm_user_login_info set point_count = point_count+1 "
					+ " where month_id=to_number(to_char(sysdate, 'YYYYMM')) and user_id = "+literal(userId);
			} else {
				//sm_user_login_info 不存在，添加表
				i_sql = " insert into sm_user_login_info(user_id,month_id,login_count,point_count) "
						+" values("
						+literal(userId)
						+",to_number(to_char(sysdate, 'YYYYMM'))"+
						",0,1) ";
			
			}
			
			// The log insert goes first, then the counter statement. Both are handed to
			// executeBatch together, after the select has already run.
			List<String> sqlList = new Vector<String>();
			sqlList.add(sql.toString());
			sqlList.add(i_sql);
			db.executeBatch(sqlList,1000);
		
	}


}
