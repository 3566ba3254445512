/*
 * Runs SQL through connections taken from this instance's ConnectionPool and turns the results
 * into DBResult string matrices, lists or maps. Each public method borrows its own connection,
 * builds a statement, copies every value as a trimmed string (null becomes ""), and passes
 * statement, connection and result set to afterQueryProcess in both catch and finally. executeSql
 * routes text starting with "select" to executeQuery and everything else to executeUpdate. The
 * paged executeQuery adds a count query and an Oracle ROWNUM window, and hands large or specially
 * encoded page sizes to executeQueryByPage. Failures are rethrown as SQLException whose message
 * carries the SQL and an HTML-escaped trace or message.
 */
package com.newland.bi.util.db;

import com.newland.bi.util.common.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.sql.BLOB;

public class DBUtilBack {
	/**
	 * Held on the instance rather than as a local, so both executeProc overloads assign it and
	 * pass it to afterQueryProcess; it keeps whichever callable statement was prepared last.
	 */
	private CallableStatement cst = null;
	/**
	 * The field has the same name as its type, so every ConnectionPool.getConnection() in this
	 * class resolves to this instance field, not to a static call.
	 */
	private ConnectionPool ConnectionPool = new ConnectionPool(); //连接池

	public DBUtilBack(){

	}
	public DBUtilBack(String dirverClass, String url, String userName, String password){

	}
	public DBUtilBack(String dirverClass, String url, String userName, String password, boolean force){

	}

	public DBUtilBack(String dbName){

	}

	/**
	 * Closes result set, then statement, then connection, each in its own try so that a failure
	 * closing one still lets the others close; all exceptions are swallowed. Setting the
	 * parameters to null only clears the local copies. JDBC close on an already closed object has
	 * no effect, and the isClosed check skips a closed connection, so the second call from finally
	 * adds nothing after catch has run.
	 */
	private void afterQueryProcess(Statement st, Connection conn, ResultSet rs) {
		try {
			if (rs != null) {
				rs.close();
				rs = null;
			}
		} catch (Exception e) {
			
		}

		try {
			if (st != null) {
				st.close();
				st = null;
			}
		} catch (Exception e) {
			
		}
		try {
			if (conn != null) {
				if (!conn.isClosed()) {
					conn.close();
				}
				conn = null;
			}
		} catch (Exception e) {
			
		}
	}

	/**
	 * 执行查询语句，返回结果集中各字段名及其类型（java.sql.Types值）
	 * 
	 * @param sql
	 *            String 查询语句.
	 * @return Map 字段名 -> 字段类型
	 */
	public Map<String, String> getColumns(String sql, int iTimeOut) throws SQLException {
		// A HashMap keyed by column name, so two columns with the same label (for example ID from
		// both sides of a join) keep only the last type, and column order is lost. Each value is
		// the java.sql.Types code as text, e.g. "12" for VARCHAR.
		Map<String, String> columnMap = new HashMap<String, String>(); // 字段列表;
		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		try {
			conn = ConnectionPool.getConnection();
			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			// The timeout is applied only when positive; 0 or a negative value leaves the driver's
			// default.
			if (iTimeOut > 0)
				st.setQueryTimeout(iTimeOut);
			rs = st.executeQuery(sql);
			st.setFetchSize(100);
			ResultSetMetaData meta = rs.getMetaData();
			int iColumns = meta.getColumnCount();
			// i runs from 0, so i + 1 turns it into the 1-based column index JDBC expects.
			for (int i = 0; i < iColumns; i++) {
				String colName = meta.getColumnName(i + 1);
				int colType = meta.getColumnType(i + 1);

				columnMap.put(colName, String.valueOf(colType));
			}

			return columnMap;
		} catch (Exception ex) {
			afterQueryProcess(st, conn, rs);
			StringWriter stackTrace = new StringWriter();
			ex.printStackTrace(new PrintWriter(stackTrace));
			// The original exception is not chained as the cause; only its stack trace text,
			// HTML-escaped and followed by CRLF and the SQL, survives in the message.
			throw new SQLException("executeQuery()==>"
					+ StringUtil.htmlEscape(stackTrace.toString()) + "\r\n" + sql);
		} finally {
			afterQueryProcess(st, conn, rs);
		}
	}

	/*
	 * @name:getColumnsList
	 * @description: 根据sql返回字段列表
	 * @parameters:
	 * @return:
	 * @throws:
	 */
	public List<String> getColumnsList(String sql, int iTimeOut) throws SQLException {
		// Unlike getColumns, this list keeps the select order and keeps duplicate column names.
		List<String> columnList = new ArrayList<String>(); // 字段列表;
		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		try {
			conn = ConnectionPool.getConnection();
			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			if (iTimeOut > 0)
				st.setQueryTimeout(iTimeOut);
			rs = st.executeQuery(sql);
			st.setFetchSize(100);
			ResultSetMetaData meta = rs.getMetaData();
			int iColumns = meta.getColumnCount();
			for (int i = 0; i < iColumns; i++) {
				String colName = meta.getColumnName(i + 1);
				columnList.add(colName);
			}

			return columnList;
		} catch (Exception ex) {
			afterQueryProcess(st, conn, rs);
			StringWriter stackTrace = new StringWriter();
			ex.printStackTrace(new PrintWriter(stackTrace));
			throw new SQLException("executeQuery()==>"
					+ StringUtil.htmlEscape(stackTrace.toString()) + "\r\n" + sql);
		} finally {
			afterQueryProcess(st, conn, rs);
		}

	}

	/**
	 * Reached only through executeSql. The affected row count returned by executeUpdate is
	 * discarded, so a successful call always yields a DBResult with all counters zero.
	 */
	private DBResult executeUpdate(String sql, int iTimeOut) throws SQLException {
		DBResult result = new DBResult();
		Statement st = null;
		ResultSet rs = null;
		
		Connection conn = null;
		
		try {
			conn = ConnectionPool.getConnection();		
			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			if (iTimeOut > 0)
				st.setQueryTimeout(iTimeOut);
			st.executeUpdate(sql);

			result.iErrorCode = 0;
			result.iFieldCount = 0;
			result.iSum = 0;
			result.iActualNum = 0;

			return result;
		}catch (SQLException ex) {
			afterQueryProcess(st, conn, rs);

			StringWriter stackTrace = new StringWriter();
			ex.printStackTrace(new PrintWriter(stackTrace));
			result.iErrorCode = ex.getErrorCode();
			result.sErrorDescriptor = "executeUpdate()==>"
					+ StringUtil.htmlEscape(stackTrace.toString());
			// The SQLException itself is rethrown, so the caller sees the driver's error code and
			// message, not the descriptor built just above.
			throw ex;
		} finally {
			afterQueryProcess(st, conn, rs);
		}
	}

	/**
	 * Appends each row as a Vector of trimmed strings to the caller's list and returns that same
	 * list object, so existing entries stay in front. The query timeout is fixed at 300 seconds
	 * and no timeout argument is taken.
	 */
	public List executeQuery(String sql, List dateList) throws SQLException {
		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		try {

			conn = ConnectionPool.getConnection();

			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			st.setQueryTimeout(300);
			rs = st.executeQuery(sql);

			st.setFetchSize(2000);

			rs.last();

			rs.beforeFirst();
			List dList = null;
			ResultSetMetaData meta = rs.getMetaData();
			int iColnums = meta.getColumnCount();
			while (rs.next()) {
				dList = new Vector();
				for (int i = 1; i <= iColnums; i++) {
					String sTemp = rs.getString(i);
					if (sTemp == null) {
						sTemp = "";
					}
					dList.add(sTemp.trim());
				}
				dateList.add(dList);
			}

			return dateList;
		} catch (Exception ex) {
			afterQueryProcess(st, conn, rs);
			StringWriter stackTrace = new StringWriter();
			ex.printStackTrace(new PrintWriter(stackTrace));

			// Only getMessage of the cause is kept here, not the full stack trace as in the other
			// query methods.
			throw new SQLException("sql:" + sql + " error msg:"
					+ ex.getMessage());
		} finally {
			afterQueryProcess(st, conn, rs);
		}
	}

	/**
	 * Reads the whole result into result.aaOut. Jumping to the last row gives the row count used
	 * to size the array, then beforeFirst rewinds for the copy loop. Example: 3 rows of 2 columns
	 * gives iSum = iActualNum = 3, iFieldCount = 2 and a 3x2 array; no rows gives getRow() = 0 and
	 * an empty array.
	 */
	public DBResult executeQuery(String sql, int iTimeOut) throws SQLException {
		DBResult result = new DBResult();

		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		try {
			conn = ConnectionPool.getConnection();

			// The scroll-insensitive type is required because last() and beforeFirst() below move
			// the cursor backwards.
			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			if (iTimeOut > 0)
				st.setQueryTimeout(iTimeOut);
			rs = st.executeQuery(sql);

			st.setFetchSize(2000);
			ResultSetMetaData meta = rs.getMetaData();
			int iColnums = meta.getColumnCount();

			rs.last();
			result.iSum = rs.getRow();

			rs.beforeFirst();
			result.iActualNum = result.iSum;
			result.iFieldCount = iColnums;
			result.aaOut = new String[result.iSum][iColnums];
			int j = 0;
			while (rs.next()) {
				for (int i = 1; i <= iColnums; i++) {
					String sTemp = rs.getString(i);
					if (sTemp == null) {
						sTemp = "";
					}
					result.aaOut[j][i - 1] = sTemp.trim();
				}
				j++;
			}
			return result;
		} catch (Exception ex) {
			afterQueryProcess(st, conn, rs);
			StringWriter stackTrace = new StringWriter();
			ex.printStackTrace(new PrintWriter(stackTrace));
			// These fields are set only to build the exception message; the result object itself
			// is not returned.
			result.iErrorCode = -100;
			result.sErrorDescriptor = "executeQuery()==>"
					+ StringUtil.htmlEscape(stackTrace.toString());

			throw new SQLException("sql:" + sql + " error msg:"
					+ result.sErrorDescriptor);
		} finally {
			afterQueryProcess(st, conn, rs);
		}
	}

	/*
	 * @name:executeSql
	 * @description: 用于区分select和非select的sql
	 * @parameters: sql,timeout
	 * @return:DBResult
	 * @throws:SQLException
	 */
	public DBResult executeSql(String sql, int iTimeOut) throws SQLException {
		String sHead = "";
		try {
			sHead = sql.trim().substring(0, 6);
		} catch (Exception e) {
			sHead = "";
		}
		if (sHead.equalsIgnoreCase("select")) {
			return executeQuery(sql, iTimeOut);
		} else {

			return executeUpdate(sql, iTimeOut);
		}

	}

	/**
	 * Reads only the first row; the column must come back as an oracle.sql.BLOB or the cast fails.
	 * No row or a null BLOB gives an empty stream, and the early return still runs finally. Close
	 * on a ByteArrayOutputStream has no effect, so the returned stream can still be read with
	 * toByteArray().
	 */
	public ByteArrayOutputStream outputBlob(String sql,
			String fieldName, int iTimeOut) throws SQLException {

		ByteArrayOutputStream bao = new ByteArrayOutputStream();

		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		try {
			conn = ConnectionPool.getConnection();
			st = conn.createStatement();
			if (iTimeOut > 0)
				st.setQueryTimeout(iTimeOut);
			rs = st.executeQuery(sql);
			if (rs.next()) {
				// 处理BLOB字段
				BLOB blob = (BLOB) rs.getBlob(fieldName);
				if (blob == null)
					return bao;
				// 通过输入流读取BLOB中的内容
				InputStream blobReader = blob.getBinaryStream();

				// 按BLOB的缓存大小分块读取
				byte[] b = new byte[blob.getBufferSize()];
				// Chunks are sized by the BLOB's own buffer size, and each write uses len so a
				// short last chunk copies only the bytes read.
				int len = -1;

				while ((len = blobReader.read(b)) != -1) {
					bao.write(b, 0, len);
				}
				bao.flush();
				bao.close();
			}

		} catch (Exception ex) {
			afterQueryProcess(st, conn, rs);
			ex.printStackTrace();
			throw new SQLException(sql + " msg : " + ex.toString());
		} finally {
			afterQueryProcess(st, conn, rs);

		}
		return bao;
	}

	/**
	 * Auto-commit is turned off so the BLOB write and commit form one transaction. The SQL must
	 * select the row holding the BLOB; the first row's locator is streamed into from in. When no
	 * row comes back nothing is written or committed and a zeroed result is still returned. The
	 * input stream is read to its end but not closed here, so the caller keeps ownership of it.
	 */
	public DBResult inputBlob(String sql,
			String fieldName, InputStream in,
			int iTimeOut) throws SQLException {
		DBResult result = new DBResult();
		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		try {
			conn = ConnectionPool.getConnection();
			conn.setAutoCommit(false);
			st = conn.createStatement();
			if (iTimeOut > 0)
				st.setQueryTimeout(iTimeOut);

			rs = st.executeQuery(sql);

			if (rs.next()) {
				// 处理BLOB字段
				BLOB blob = (BLOB) rs.getBlob(fieldName);
				// 通过输出流向BLOB中写入内容
				OutputStream blobWriter = blob.getBinaryOutputStream();

				// 按BLOB的缓存大小分块写入
				byte[] b = new byte[blob.getBufferSize()];
				int len = -1;

				while ((len = in.read(b)) != -1) {
					blobWriter.write(b, 0, len);
				}
				blobWriter.flush();
				blobWriter.close();
				conn.commit();

			}

			result.iErrorCode = 0;
			result.iFieldCount = 0;
			result.iSum = 0;
			result.iActualNum = 0;

			return result;
		} catch (Exception ex) {
			afterQueryProcess(st, conn, rs);

			result.iErrorCode = -100;
			result.sErrorDescriptor = "executeQuery()=="
					+ ">" + StringUtil.htmlEscape(ex.toString());

			throw new SQLException(result.sErrorDescriptor + "\r\n" + sql);
		} finally {
			afterQueryProcess(st, conn, rs);
		}

	}

	/**
	 * Runs the statements one after another on a single connection with auto-commit off, not as a
	 * JDBC batch. The first SQLException rolls back everything run so far and is rethrown; commit
	 * happens only after every statement succeeds. An empty list commits nothing and returns
	 * iErrorCode 0.
	 */
	public DBResult executeBatch(List<String> sqlList, int iTimeOut)
			throws SQLException {
		DBResult result = new DBResult();
		result.iErrorCode = -100; //初始化错误码
		result.sErrorDescriptor = "初始化";

		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		try {
			conn = ConnectionPool.getConnection();
			String sql = "";
			conn.setAutoCommit(false);


			Iterator<String> iter = sqlList.iterator();
			while (iter.hasNext()) {
				try {
					sql = iter.next();
					// A fresh statement per SQL string, closed and cleared right after it runs, so
					// afterQueryProcess only ever has the failing statement left to close.
					st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
							ResultSet.CONCUR_READ_ONLY);
					if (iTimeOut > 0)
						st.setQueryTimeout(iTimeOut);
					st.executeUpdate(sql);
					st.close();
					st = null;
					result.iErrorCode = 0;

				} catch (SQLException ex) {
					conn.rollback();
					result.iErrorCode = ex.getErrorCode();
					result.sErrorDescriptor = "executeUpdate()==>"
							+ StringUtil.htmlEscape(ex.toString());
					afterQueryProcess(st, conn, rs);
					result.iErrorCode = ex.getErrorCode();
					throw ex;
				}
			}
			conn.commit();
			result.iErrorCode = 0;

			return result;
		} catch (SQLException ex) {
			afterQueryProcess(st, conn, rs);
			ex.printStackTrace();
			result.iErrorCode = ex.getErrorCode();
			throw ex;
		} finally {
			afterQueryProcess(st, conn, rs);

		}
	}

	/**
	 * One update in its own transaction: committed on success, rolled back before the connection
	 * is closed on SQLException.
	 */
	public DBResult executeUpdateTrans(String sql, int iTimeOut)
			throws SQLException {
		DBResult result = new DBResult();

		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		try {
			conn = ConnectionPool.getConnection();
			conn.setAutoCommit(false);
			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			if (iTimeOut > 0)
				st.setQueryTimeout(iTimeOut);
			st.executeUpdate(sql);

			result.iErrorCode = 0;
			result.iFieldCount = 0;
			result.iSum = 0;
			result.iActualNum = 0;
			conn.commit();
			return result;
		} catch (SQLException ex) {
			conn.rollback();
			afterQueryProcess(st, conn, rs);
			ex.printStackTrace();
			result.iErrorCode = ex.getErrorCode();

			result.sErrorDescriptor = "executeUpdate()==>"
					+ StringUtil.htmlEscape(ex.toString());
			throw ex;
		} finally {
			afterQueryProcess(st, conn, rs);
		}
	}

	/*
	 * @name:executeQuery
	 * @description: 加入分页条件的查询，sql为sql语句，startRow为开始行号，
	 * pageCount为页大小（负数时作特殊处理）
	 * @parameters:
	 * @return:
	 * @throws:
	 */
	public DBResult executeQuery(String sql, int iTimeOut, int startRow,
			int pageCount) throws SQLException {
		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		DBResult result = new DBResult();
		int tempCount = pageCount;
		String tempSql = sql;

		if (pageCount < 0 && (pageCount % 3) == 0) {
			return executeQueryByPage(sql, iTimeOut, startRow, pageCount);
		}else if(pageCount < 0 && (pageCount % 3) == -2){
			// 不执行查询，只返回一行：首列为转义后的sql，其余字段为"0"
			result.iErrorCode = 0;
			result.iSum = 1;
			// Field count is taken from the text between index 6 and the first "from", split on
			// commas. Example: "select a, b, c from t" gives three parts, so the row is [the SQL
			// with each ' doubled, "0", "0"].
			String sqlArrStr = sql.substring(6,sql.toLowerCase().indexOf("from"));
			System.out.println("导出的sql:"+sql);
			System.out.println("导出的字段:"+sqlArrStr);
			String[] sqlArr = sqlArrStr.split(",");
			result.aaOut = new String[result.iSum][sqlArr.length];
			for (int s = 0; s < sqlArr.length; s++) {
				result.aaOut[0][s] = "0";
			}
			result.aaOut[0][0] = sql.replaceAll("'", "''");
			result.iTotalNum = 1;
			return result;
		}
		
		if(pageCount < 0){
			// 负数的页大小还原为实际页大小
			pageCount = ((java.lang.Math.abs(pageCount)-1)/3);
		}
		// 页大小过大时不统计总数，直接分页查询
		if (pageCount >= 60000) {
			return executeQueryByPage(sql, iTimeOut, startRow, pageCount);
		}

		st = null;
		rs = null;
		conn = null;

		// convert values to subselect
		StringBuffer cntBuf = new StringBuffer(1024);
		// Wraps the caller's SQL in two subqueries, e.g. "select count(1) from (select 1 from
		// (select * from t))".
		cntBuf.append("select count(1) from (select 1 from (").append(sql)
				.append("))");

		StringBuffer buf = new StringBuffer(1024);
		// ROWNUM starts at 1, so the window keeps rows startRow to startRow + pageCount - 1:
		// startRow 1 with pageCount 20 gives rows 1 to 20, startRow 21 gives 21 to 40. The outer
		// select * also returns the added ROWNUM_ column, so iFieldCount is one more than the
		// caller's select list.
		buf.append(
				"select * from ( select row_.*, rownum rownum_ from (").append(
				sql).append(
				" ) row_ ) " + "where rownum_ < ").append(
				startRow + pageCount).append(" and rownum_ >= ").append(
				startRow);

		// 计算总记录数
		try {
			conn = ConnectionPool.getConnection();
			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			st.setQueryTimeout(iTimeOut);
			rs = st.executeQuery(cntBuf.toString());

			int count = 0;
			// A missing count row is treated as a total of 0.
			if (rs != null && rs.next()) {
				count = rs.getInt(1);
			} else {
				count = 0;
			}
			result.iTotalNum = count;
			// The count query's result set and statement are closed before the variables are
			// reused for the page query on the same connection.
			rs.close();
			st.close();
			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			if (iTimeOut > 0)
				st.setQueryTimeout(iTimeOut);
			rs = st.executeQuery(buf.toString());

			st.setFetchSize(2000);
			ResultSetMetaData meta = rs.getMetaData();
			int iColnums = meta.getColumnCount();

			rs.last();
			result.iSum = rs.getRow();
			
			// 传入的页大小<0时，多留一行用于存放原始sql
			if (tempCount < 0) {
				result.iSum++;
			}

			rs.beforeFirst();
			result.iActualNum = result.iSum;
			result.iFieldCount = iColnums;
			result.aaOut = new String[result.iSum][iColnums];
			int j = 0;
			while (rs.next()) {
				for (int i = 1; i <= iColnums; i++) {
					String sTemp = rs.getString(i);
					if (sTemp == null) {
						sTemp = "";
					}
					result.aaOut[j][i - 1] = sTemp.trim();
				}
				j++;
			}
			if (tempCount < 0) {
				for (int s = 0; s < iColnums; s++) {
					// j now equals the number of data rows, so this fills the spare row reserved
					// above.
					result.aaOut[j][s] = "0";
				}
				result.aaOut[j][0] = tempSql.replaceAll("'", "''");
			}

			return result;
		} catch (Exception ex) {
			afterQueryProcess(st, conn, rs);
			ex.printStackTrace();

			result.iErrorCode = -100;
			result.sErrorDescriptor = "executeQuery()=="
					+ ">" + StringUtil.htmlEscape(ex.toString());

			throw new SQLException("sql:" + sql + " error msg:"
					+ result.sErrorDescriptor);
		} finally {
			afterQueryProcess(st, conn, rs);
		}
	}

	/**
	 * Select Query
	 * 
	 * @param sql
	 *            要分页的语句
	 * @param iTimeOut
	 *            超时时长
	 * @param startRow
	 *            开始行号
	 * @param pageCount
	 *            页长度
	 * @return DBResult 结果集
	 * @throws SQLException
	 */
	public DBResult executeQueryByPage(String sql, int iTimeOut, int startRow,
			int pageCount) throws SQLException {
		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		DBResult result = new DBResult();
		int tempCount = pageCount;
		String tempSql = sql;

		if (pageCount < 0 && (pageCount % 3) == 0) {
			// 负数且能被3整除时，还原为实际页大小
			pageCount = ((java.lang.Math.abs(pageCount) / 3));
		} else if (pageCount < 0 && (pageCount % 3) == -2) {
			// 不执行查询，只返回一行：首列为转义后的sql，其余字段为"0"
			result.iErrorCode = 0;
			result.iSum = 1;
			String sqlArrStr = sql.substring(6,sql.toLowerCase().indexOf("from"));
			System.out.println("导出的sql:"+sql);
			System.out.println("导出的字段:"+sqlArrStr);
			String[] sqlArr = sqlArrStr.split(",");
			result.aaOut = new String[result.iSum][sqlArr.length];
			for (int s = 0; s < sqlArr.length; s++) {
				result.aaOut[0][s] = "0";
			}
			result.aaOut[0][0] = sql.replaceAll("'", "''");
			result.iTotalNum = 1;
			return result;
		} else if (pageCount < 0) {
			// 负数的页大小还原为实际页大小
			pageCount = ((java.lang.Math.abs(pageCount) - 1) / 3);
		}

		st = null;
		rs = null;
		conn = null;

		// 按rownum截取 [startRow, startRow + pageCount) 之间的记录
		StringBuffer buf = new StringBuffer(256);
		buf.append(
				"select * from ( select row_.*, rownum rownum_ from (").append(
				sql).append(
				" ) row_ ) " + "where rownum_ < ").append(
				startRow + pageCount).append(" and rownum_ >= ").append(
				startRow);

		try {
			conn = ConnectionPool.getConnection();

			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			if (iTimeOut > 0)
				st.setQueryTimeout(iTimeOut);
			rs = st.executeQuery(buf.toString());

			st.setFetchSize(2000);
			ResultSetMetaData meta = rs.getMetaData();
			int iColnums = meta.getColumnCount();

			rs.last();
			result.iSum = rs.getRow();
			// 传入的页大小<0时，多留一行用于存放原始sql
			if (tempCount < 0) {
				result.iSum++;
			}
			rs.beforeFirst();
			result.iActualNum = result.iSum;
			result.iFieldCount = iColnums;
			result.aaOut = new String[result.iSum][iColnums];
			int j = 0;
			while (rs.next()) {
				for (int i = 1; i <= iColnums; i++) {
					String sTemp = rs.getString(i);
					if (sTemp == null) {
						sTemp = "";
					}
					result.aaOut[j][i - 1] = sTemp.trim();
				}
				j++;
			}

			if (tempCount < 0) {
				for (int s = 0; s < iColnums; s++) {
					result.aaOut[j][s] = "0";
				}
				result.aaOut[j][0] = tempSql.replaceAll("'", "''");
			}

			return result;
		} catch (Exception ex) {
			afterQueryProcess(st, conn, rs);
			ex.printStackTrace();

			result.iErrorCode = -100;
			result.sErrorDescriptor = "executeQuery()=="
					+ ">" + StringUtil.htmlEscape(ex.toString());

			throw new SQLException("sql:" + sql + " error msg:"
					+ result.sErrorDescriptor);
		} finally {
			afterQueryProcess(st, conn, rs);
		}
	}

	/*
	 * @name:executeInQuery
	 * @description: 执行查询sql,返回以,分割的首列值字串（主要用于in查询）
	 * @parameters: sql
	 * @return: String
	 * @throws:
	 */
	public String executeInQuery(String sql, int iTimeOut) throws SQLException {
		DBResult result = executeQuery(sql, iTimeOut); //执行sql
		String ret = null;
		StringBuffer buf = new StringBuffer();
		if (result.iErrorCode == 0 && result.iSum > 0) {
			for (int i = 0; i < result.iSum; i++) {
				buf.append(result.aaOut[i][0]).append(",");
			}
			String r = buf.toString();
			// Drops the trailing comma added after the last value.
			ret = r.substring(0, r.length() - 1); //去掉最后的分隔符
			return ret;
		} else {
			return ret;
		}

	}

	/**
	 * 执行存储过程
	 */
	public List executeProc(String procName, List<Map> paramList,
			String iTimeOut) throws SQLException {
		DBResult result = new DBResult();
		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		List retList = new Vector();
		try {
			conn = ConnectionPool.getConnection();
			String sql = procName;
			cst = conn.prepareCall(sql);
			//存放输出参数
			List outParamList = new Vector();
			for (int i = 0; i < paramList.size(); i++) {
				Map paramMap = paramList.get(i);

				Object paramType = paramMap.get("proc_param_type");
				Object param = paramMap.get("proc_param");

				if (param instanceof Integer) {
					if ("proc_param_type_out".equals(paramType)) {
						cst.registerOutParameter(i + 1, Types.INTEGER);
						// The 1-based position is stored so out values can be read back in
						// parameter order after execution.
						outParamList.add(i + 1);
					} else {
						cst.setInt(i + 1, ((Integer) param).intValue());
					}

				} else if (param instanceof Double) {
					if ("proc_param_type_out".equals(paramType)) {
						cst.registerOutParameter(i + 1, Types.DOUBLE);
						outParamList.add(i + 1);

					} else {
						cst.setDouble(i + 1, ((Double) param).doubleValue());
					}

				} else if (param instanceof Long) {
					if ("proc_param_type_out".equals(paramType)) {
						cst.registerOutParameter(i + 1, Types.BIGINT);
						outParamList.add(i + 1);
					} else {
						cst.setLong(i + 1, ((Long) param).longValue());
					}

				} else if (param instanceof Float) {
					if ("proc_param_type_out".equals(paramType)) {
						cst.registerOutParameter(i + 1, Types.FLOAT);
						outParamList.add(i + 1);
					} else {

						cst.setFloat(i + 1, ((Float) param).floatValue());
					}

				} else {
					// 除INTEGER、DOUBLE、LONG、FLOAT外默认为VARCHAR类型
					if ("proc_param_type_out".equals(paramType)) {

						cst.registerOutParameter(i + 1, Types.VARCHAR);
						outParamList.add(i + 1);
					} else {
						// Anything that is not one of the four numeric types must be a String or
						// null, otherwise the cast throws ClassCastException.
						cst.setString(i + 1, (String) param);
					}

				}
			}

			// The string is parsed as an integer; any positive value only switches on a fixed
			// 300-second timeout, and text that is not a number throws NumberFormatException,
			// which the SQLException catch below does not handle.
			if (Integer.valueOf(iTimeOut).intValue() > 0)
				cst.setQueryTimeout(300);
			boolean ret = cst.execute();
			if (ret == true) {
				result.iErrorCode = 0;
			} else {
				result.iErrorCode = -1;
			}
			result.iFieldCount = 0;
			result.iSum = 0;
			result.iActualNum = 0;

			//取出返回的值
			Iterator itr = outParamList.iterator();
			while (itr.hasNext()) {
				int pIndex = Integer.valueOf(itr.next().toString())
						.intValue();
				// Every out parameter is read with getString whatever type it was registered with.
				retList.add(cst.getString(pIndex));
			}

			return retList;
		} catch (SQLException ex) {
			afterQueryProcess(cst, conn, rs);
			ex.printStackTrace();

			result.iErrorCode = ex.getErrorCode();
			result.sErrorDescriptor = "executeUpdate()==>"
					+ StringUtil.htmlEscape(ex.toString());
			throw ex;
		} finally {
			afterQueryProcess(cst, conn, rs);
		}
	}

	/**
	 * 执行存储过程
	 */
	public DBResult executeProc(String procName, List<Object> paramList,
			int iTimeOut) throws SQLException {
		DBResult result = new DBResult();
		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		try {
			conn = ConnectionPool.getConnection();
			String sql = procName;
			cst = conn.prepareCall(sql);
			for (int i = 0; i < paramList.size(); i++) {
				Object param = paramList.get(i);
				if (param instanceof Integer) {
					cst.setInt(i + 1, ((Integer) param).intValue());
				} else if (param instanceof Double) {
					cst.setDouble(i + 1, ((Double) param).doubleValue());
				} else if (param instanceof Long) {
					cst.setLong(i + 1, ((Long) param).longValue());
				} else if (param instanceof Float) {
					cst.setFloat(i + 1, ((Float) param).floatValue());
				} else {
					// 除INTEGER、DOUBLE、LONG、FLOAT外默认为VARCHAR类型
					cst.setString(i + 1, (String) param);
				}
			}

			if (iTimeOut > 0)
				cst.setQueryTimeout(iTimeOut);

			cst.execute();

			result.iErrorCode = 0;
			result.iFieldCount = 0;
			result.iSum = 0;
			result.iActualNum = 0;

			return result;
		} catch (SQLException ex) {
			afterQueryProcess(cst, conn, rs);
			ex.printStackTrace();

			result.iErrorCode = ex.getErrorCode();
			result.sErrorDescriptor = "executeUpdate()==>"
					+ StringUtil.htmlEscape(ex.toString());
			throw ex;
		} finally {
			afterQueryProcess(cst, conn, rs);
		}

	}

	/**
	 * 取得增长序列
	 * 
	 * @param seqName
	 *            String 序列名
	 * @return String
	 */
	public String getSeq(String seqName) throws SQLException {
		StringBuffer sb = new StringBuffer("select ");
		sb.append(seqName).append(".nextval s_srl from dual"); //适用于oracle序列
		DBResult result = executeQuery(sb.toString(), 100);
		String ret = null;
		if (result.iErrorCode == 0) {
			ret = result.aaOut[0][0];
		} else {
			ret = "0";
		}

		return ret;
	}

	/**
	 * sql must be a prepared statement whose placeholder 1 takes user_id and placeholder 2 takes
	 * parent_id; each is bound only when non-blank. The rows are copied into aaOut the same way as
	 * in executeQuery.
	 */
	public DBResult executeMenuQuery(String sql, String parent_id,
			String user_id, int iTimeOut) throws SQLException {

		DBResult result = new DBResult();

		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		st = null;
		rs = null;
		conn = null;
		try {
			conn = ConnectionPool.getConnection();
			Date b_date = new Date();

			PreparedStatement parest = conn.prepareStatement(sql,
					ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			if (user_id != null && user_id.trim().length() > 0)
				parest.setString(1, user_id);
			if (parent_id != null && parent_id.trim().length() > 0)
				parest.setString(2, parent_id);

			if (iTimeOut > 0)
				parest.setQueryTimeout(iTimeOut);

			rs = parest.executeQuery();

			Date s_date = new Date();

			long len = (s_date.getTime() - b_date.getTime());

			parest.setFetchSize(2000);
			ResultSetMetaData meta = rs.getMetaData();
			int iColnums = meta.getColumnCount();

			rs.last();
			result.iSum = rs.getRow();

			rs.beforeFirst();
			result.iActualNum = result.iSum;
			result.iFieldCount = iColnums;
			result.aaOut = new String[result.iSum][iColnums];
			int j = 0;
			while (rs.next()) {
				for (int i = 1; i <= iColnums; i++) {
					String sTemp = rs.getString(i);
					if (sTemp == null) {
						sTemp = "";
					}
					result.aaOut[j][i - 1] = sTemp.trim();
				}
				j++;
			}

			return result;
		} catch (Exception ex) {
			afterQueryProcess(st, conn, rs);
			StringWriter stackTrace = new StringWriter();
			ex.printStackTrace(new PrintWriter(stackTrace));
			result.iErrorCode = -100;
			result.sErrorDescriptor = "executeQuery()==>"
					+ StringUtil.htmlEscape(stackTrace.toString());

			throw new SQLException("sql:" + sql + " error msg:"
					+ result.sErrorDescriptor);
		} finally {
			afterQueryProcess(st, conn, rs);
		}
	}
	
	/**
	 * Returns a pooled connection, or null if the pool throws. The connection is not tracked or
	 * closed by this class, so the caller has to close it.
	 */
	public Connection getConnection(){
		Connection v_con = null;
		try {
			v_con = ConnectionPool.getConnection();
		} catch (Exception e) {
		}
		return v_con;
	}
}
