/*
 * Runs SQL through a JDBC DataSource and returns the results as trimmed string arrays in a
 * DBResult, as lists of row vectors, as column metadata, or as LOB contents. A constructor picks
 * the data source from DataSourceUtil and probes it once. Each public method then takes a fresh
 * connection, keeps the connection, statement and result set in instance fields, and releases them
 * through afterQueryProcess in both its catch and finally blocks. Because every method overwrites
 * the same handle fields, one instance should serve one call at a time. The paging SQL uses Oracle
 * rownum, and the LOB methods cast to the oracle.sql LOB classes.
 */
package com.newland.bi.util.db;

import com.newland.bi.util.common.StringUtil;
import com.newland.bi.util.config.DBPropertyConfig;
import com.newland.bi.util.logger.BaseLogger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.sql.DataSource;

import oracle.sql.BLOB;
import oracle.sql.CLOB;

public class DBUtil {

	private static BaseLogger log = (BaseLogger) BaseLogger.getLogger(DBUtil.class);
	/**
	 * The only state that lasts between calls; the constructors set it and every method reads it,
	 * throwing "DataSource is Null!" when it is missing.
	 */
	private DataSource ds = null;

	/**
	 * Handles of the call in progress; each method reassigns them and passes them to
	 * afterQueryProcess for release.
	 */
	private Connection conn = null;

	private Statement st = null;

	private ResultSet rs = null;

	private CallableStatement cst = null;

	public DBUtil() {
		// Probes the data source by opening one connection; an open connection is closed at once
		// and the cached instance is kept, while a null or closed one makes the code fetch the
		// data source again by force.
		ds = DataSourceUtil.getDataSourceInstance();
		try {
			conn = ds.getConnection();
			if (conn != null && conn.isClosed() == false) {
				conn.close();
				conn = null;
			} else {
				conn = null;
				ds = DataSourceUtil.getDataSourceInstanceByForce();
			}
		} catch (Exception e) {
			// If getConnection throws, the forced re-fetch is skipped and the cached data source
			// stays in use.
			e.printStackTrace();
		}
	}

	public DBUtil(String dsName) {
		// Same probe as the default constructor, for the data source registered under dsName.
		ds = DataSourceUtil.getDataSourceInstance(dsName);
		try {
			conn = ds.getConnection();
			if (conn != null && conn.isClosed() == false) {
				conn.close();
				conn = null;
			} else {
				conn = null;
				ds = DataSourceUtil
						.getDataSourceInstanceByForce(dsName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 第一个参数为数据库名称，第二个参数为 properties 文件定义的属性
	public DBUtil(String dbName, DBPropertyConfig propertyConfig) {
		// Same probe again, for a data source built from dbName and the given property config.
		ds = DataSourceUtil.getDataSourceInstance(dbName, propertyConfig);
		try {
			conn = ds.getConnection();
			if (conn != null && conn.isClosed() == false) {
				conn.close();
				conn = null;
			} else {
				conn = null;
				ds = DataSourceUtil.getDataSourceInstanceByForce(dbName,
						propertyConfig);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查询后的收尾处理
	 * 
	 * @param st
	 * @param conn
	 * @param rs
	 */
	private void afterQueryProcess(Statement st, Connection conn, ResultSet rs) {
		// Releases in the order result set, statement, connection, each in its own try, so a
		// failure closing one still lets the others close; close errors are ignored.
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
				if (!conn.isClosed())
					conn.close();
				conn = null;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 
	 * @param sql
	 * @param timeOut
	 * @return Map<String,String>  列名，列类型
	 * @throws SQLException
	 */
	public Map<String,String> getColumns(String sql, int timeOut) throws SQLException {
		// Builds a map from column name to its java.sql.Types code written as a string, taken from
		// the query's result metadata, then releases the connection.
		Map<String,String> colums = new HashMap<String,String>();

		st = null;
		rs = null;
		conn = null;
		try {
		if (ds == null)
			throw new Exception("DataSource is Null!");

		conn = ds.getConnection();
		st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		if (timeOut > 0)
			st.setQueryTimeout(timeOut);

			rs = st.executeQuery(sql);
			st.setFetchSize(100);

			java.sql.ResultSetMetaData metaData = rs.getMetaData();
			int columnCount = metaData.getColumnCount();
			for (int i = 0; i < columnCount; i++) {
				String columnName = metaData.getColumnName(i + 1);
				int columnType = metaData.getColumnType(i + 1);
				// A HashMap keeps one entry per name, so two columns with the same label keep only
				// the later one's type, and column order is lost.
				colums.put(columnName, String.valueOf(columnType));
			}

			return colums;
			
		} catch (Exception ex) {
			// Any failure, including a missing data source, becomes an SQLException that carries
			// the HTML-escaped stack trace followed by the SQL.
			afterQueryProcess(st, conn, rs);

			StringWriter stw = new StringWriter();
			ex.printStackTrace(new PrintWriter(stw));
			throw new SQLException("executeQuery()==>"
					+ StringUtil.htmlEscape(stw.toString()) + "\r\n"
					+ sql);

		} finally {
			afterQueryProcess(st, conn, rs);
		}
	}
	
	/**
	 * 
	 * @param sql
	 * @param timeOut
	 * @return List<String>  列名
	 * @throws SQLException
	 */
	public List<String> getColumnsList(String sql, int timeOut) throws SQLException {
		// Same metadata read as getColumns, but it keeps column order and duplicate names, and
		// returns names only.
		List<String> colums = new ArrayList<String>();

		st = null;
		rs = null;
		conn = null;
		try {
		if (ds == null)
			throw new Exception("DataSource is Null!");

		conn = ds.getConnection();
		st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		if (timeOut > 0)
			st.setQueryTimeout(timeOut);

			rs = st.executeQuery(sql);
			st.setFetchSize(100);

			java.sql.ResultSetMetaData metaData = rs.getMetaData();
			int columnCount = metaData.getColumnCount();
			for (int i = 0; i < columnCount; i++) {
				String columnName = metaData.getColumnName(i + 1);
				colums.add(columnName);
			}

			return colums;
			
		} catch (Exception ex) {
			afterQueryProcess(st, conn, rs);

			StringWriter stw = new StringWriter();
			ex.printStackTrace(new PrintWriter(stw));
			throw new SQLException("executeQuery()==>"
					+ StringUtil.htmlEscape(stw.toString()) + "\r\n"
					+ sql);

		} finally {
			afterQueryProcess(st, conn, rs);
		}
	}

	/**
	 * 执行update语句
	 * 
	 * @param sql
	 * @return DBResult
	 * @throws SQLException
	 */
	private DBResult executeUpdate(String sql, int timeOut)
			throws SQLException {

		// Runs a non-query statement with auto-commit left as the connection provides it; a
		// successful run yields a DBResult with all counts zero.
		DBResult dbResult = new DBResult();

		try {

			if (ds == null)
				throw new SQLException("DataSource is Null!");

			conn = ds.getConnection();
			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			if (timeOut > 0)
				st.setQueryTimeout(timeOut);

			st.executeUpdate(sql);

			dbResult.iErrorCode = 0;
			dbResult.iFieldCount = 0;
			dbResult.iSum = 0;
			dbResult.iActualNum = 0;

		} catch (SQLException ex) {
			afterQueryProcess(st, conn, rs);

			StringWriter stw = new StringWriter();
			ex.printStackTrace(new PrintWriter(stw));
			dbResult.iErrorCode = ex.getErrorCode();
			dbResult.sErrorDescriptor = "executeUpdate()==>"
					+ StringUtil.htmlEscape(stw.toString());

			// The caller sees only the rethrown exception, so the error fields filled just above
			// never reach it.
			throw ex;

		} finally {
			afterQueryProcess(st, conn, rs);
		}

		return dbResult;
	}
	
	/**
	 * Appends each row to the caller's list as a Vector of column strings, then returns that same
	 * list.
	 */
	public List executeQuery(String sql, List paramList)
	throws SQLException {

st = null;
conn = null;
rs = null;

try {
if (ds == null)
	throw new Exception("DataSource is Null!");

conn = ds.getConnection();
st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
// The timeout here is fixed at 300 seconds; this overload has no timeout parameter.
st.setQueryTimeout(300);

rs = st.executeQuery(sql);
st.setFetchSize(2000);
rs.last();
rs.beforeFirst();
Vector vector = null;

java.sql.ResultSetMetaData meta = rs.getMetaData();
int col_count = meta.getColumnCount();

while (rs.next()) {
	vector = new Vector();	
	for (int i = 1; i <= col_count; i++) {
		// Each SQL NULL becomes an empty string and every value is trimmed, so an empty string and
		// NULL look the same to the caller.
		String sTemp = rs.getString(i);

		if (sTemp == null)
			sTemp = "";

		vector.add(sTemp.trim());
	}
	paramList.add(vector);
}

return paramList;

} catch (Exception ex) {
afterQueryProcess(st, conn, rs);

StringWriter stw = new StringWriter();
ex.printStackTrace(new PrintWriter(stw));
throw new SQLException("sql:"+sql+" error msg:"+ex.getMessage());

} finally {
afterQueryProcess(st, conn, rs);
}
}

	/**
	 * 执行查询语句
	 * 
	 * @param sql
	 * @return DBResult
	 * @throws SQLException
	 */
	public DBResult executeQuery(String sql, int timeOut)
			throws SQLException {

		// Reads the whole result into a two-dimensional string array sized before the rows are
		// read.
		DBResult dbResult = new DBResult();

		st = null;
		rs = null;
		conn = null;

		try {
			if (ds == null)
				throw new Exception("DataSource is Null!");

			conn = ds.getConnection();
			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			if (timeOut > 0)
				st.setQueryTimeout(timeOut);

			rs = st.executeQuery(sql);
			st.setFetchSize(2000);

			java.sql.ResultSetMetaData meta = rs.getMetaData();
			int col_count = meta.getColumnCount();

			// The scrollable result set lets last() and getRow() give the row count, and
			// beforeFirst() rewinds for the copy loop. For example, 3 rows of 2 columns give iSum
			// 3 and a 3x2 aaOut; an empty result gives getRow() 0 and a zero-length array.
			rs.last();
			dbResult.iSum = rs.getRow();
			rs.beforeFirst();
			dbResult.iActualNum = dbResult.iSum;
			dbResult.iFieldCount = col_count;
			dbResult.aaOut = new String[dbResult.iSum][col_count];
			int j = 0;
			while (rs.next()) {
				for (int i = 1; i <= col_count; i++) {
					String sTemp = rs.getString(i);
					
					if (sTemp == null)
						sTemp = "";

					dbResult.aaOut[j][i - 1] = sTemp.trim();
				}

				j++;
			}

			return dbResult;

		} catch (Exception ex) {
			afterQueryProcess(st, conn, rs);

			StringWriter stw = new StringWriter();
			ex.printStackTrace(new PrintWriter(stw));
			// These error fields are only copied into the thrown message, since no DBResult is
			// returned on failure.
			dbResult.iErrorCode = -100;
			dbResult.sErrorDescriptor = "executeQuery()==>"
					+ StringUtil.htmlEscape(stw.toString());
			throw new SQLException("sql:"+sql+" error msg:"+dbResult.sErrorDescriptor);

		} finally {
			afterQueryProcess(st, conn, rs);
		}
	}

	/**
	 * 执行查询或更新语句
	 * 
	 * @param sql
	 *            String sql
	 * @return DBResult
	 * @throws SQLException
	 */
	public DBResult executeSql(String sql, int timeOut)
			throws SQLException {
		// Takes the first six characters after trimming: "  SELECT a FROM t" gives "SELECT" and
		// runs as a query. A shorter string makes substring throw, which leaves temp empty, and
		// any other start, such as "with", goes to executeUpdate.
		String temp = "";
		try {
			temp = sql.trim().substring(0, 6);
		} catch (Exception e) {
			temp = "";
		}

		if (temp.equalsIgnoreCase("select"))
			return executeQuery(sql, timeOut);
		else
			return executeUpdate(sql, timeOut);
	}

	/**
	 * 根据SQL语句找出对应的二进制流
	 * 
	 * @param query
	 * @param columnName
	 * @return ByteArrayOutputStream
	 */
	public ByteArrayOutputStream outputBlob(String query, String columnName,
			int timeOut) throws SQLException {
		// Reads the named BLOB column of the first row only into memory; no row or a NULL BLOB
		// gives an empty stream.
		ByteArrayOutputStream byteArrayOutStream = new ByteArrayOutputStream();

		st = null;
		rs = null;
		conn = null;
		try {
			if (ds == null)
				throw new Exception("DataSource is Null!");

			conn = ds.getConnection();
			st = conn.createStatement();
			if (timeOut > 0)
				st.setQueryTimeout(timeOut);

			// Declared locally, so this result set is a different variable from the field passed
			// to afterQueryProcess.
			ResultSet rs = st.executeQuery(query);

			if (rs.next()) {
				BLOB blob = (BLOB) rs.getBlob(columnName);
				if (blob == null)
					return byteArrayOutStream;
				InputStream in = blob.getBinaryStream();
				// Copies in chunks sized by the LOB's own buffer size until read returns -1.
				byte[] buffer = new byte[blob.getBufferSize()];

				int len = -1;
				while ((len = in.read(buffer)) != -1) {
					byteArrayOutStream.write(buffer, 0, len);
				}
				byteArrayOutStream.flush();
				byteArrayOutStream.close();
			}
		} catch (Exception e) {
			afterQueryProcess(st, conn, rs);

			e.printStackTrace();
			throw new SQLException(query+" msg : "+e.toString());

		} finally {
			afterQueryProcess(st, conn, rs);
		}
		
		return byteArrayOutStream;
	}

	/**
	 * 根据SQL语句找出对应的CLOB
	 * 
	 * @param query
	 * @param columnName
	 * @return String
	 */
	public String outputClob(String query, String columnName, int timeOut)
			throws SQLException {
		// Returns the named CLOB column of the first row as text; no row, a NULL CLOB or a
		// zero-length CLOB all give an empty string.
		String result = new String();

		st = null;
		rs = null;
		conn = null;
		try {
			if (ds == null)
				throw new Exception("DataSource is Null!");

			conn = ds.getConnection();
			st = conn.createStatement();
			if (timeOut > 0)
				st.setQueryTimeout(timeOut);

			ResultSet rs = st.executeQuery(query);
			if (rs.next()) {
				CLOB c = (CLOB) rs.getClob(columnName);
				if (c != null && c.length() != 0) {
					// clob2String gives null if reading fails, so this method can return null as
					// well as text.
					result = clob2String(c);
				}
			}
		} catch (Exception e) {
			afterQueryProcess(st, conn, rs);

			e.printStackTrace();
			throw new SQLException(query+" msg : " + e.toString());
		} finally {
			afterQueryProcess(st, conn, rs);
		}
		return result;
	}

	/**
	 * 将CLOB内容读取为字符串
	 * 
	 * @param clob
	 * @return String
	 */
	private String clob2String(CLOB clob) {
		// Reads the CLOB's character stream ten chars at a time into a buffer; any read failure is
		// printed and null is returned instead of partial text.
		String result = null;

		StringBuffer sb = new StringBuffer();
		try {
			int data;
			Reader inStream = clob.getCharacterStream();

			char[] temp = new char[10];
			while ((data = inStream.read(temp)) != -1) {
				for (int i = 0; i < data; i++) {
					sb.append(temp[i]);
				}
			}

			inStream.close();
			result = sb.toString();
		} catch (Exception e) {
			System.out.println("ClobUtil.Clob2String:" + e.getMessage());
		}
		return result;
	}

	/**
	 * 将二进制流插入数据库
	 * 
	 * @param query
	 * @param columnName
	 * @param inputStream
	 * @return DBResult
	 * @throws SQLException
	 */
	public DBResult inputBlob(String query, String columnName,
			InputStream inputStream, int timeOut) throws SQLException {
		// Streams inputStream into the BLOB column of the first row returned by query, then
		// commits.
		DBResult dbResult = new DBResult();

		st = null;
		rs = null;
		conn = null;

		try {
			if (ds == null)
				throw new Exception("DataSource is Null!");

			conn = ds.getConnection();
			// Auto-commit is off so the write into the LOB becomes durable only at the commit
			// below.
			conn.setAutoCommit(false);
			st = conn.createStatement();
			if (timeOut > 0)
				st.setQueryTimeout(timeOut);

			ResultSet rs = st.executeQuery(query);

			// With no row nothing is written or committed, yet the result still reports success
			// with zero counts.
			if (rs.next()) {
				BLOB blob = (BLOB) rs.getBlob(columnName);

				OutputStream out = blob.getBinaryOutputStream();

				// Chunk size follows the BLOB's buffer size; the input stream is read to its end
				// and is not closed here.
				byte[] buffer = new byte[blob.getBufferSize()];

				int len = -1;
				while ((len = inputStream.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
				out.flush();
				out.close();
				conn.commit();
			}

			dbResult.iErrorCode = 0;
			dbResult.iFieldCount = 0;
			dbResult.iSum = 0;
			dbResult.iActualNum = 0;

		} catch (Exception ex) {
			afterQueryProcess(st, conn, rs);

			dbResult.iErrorCode = -100;
			dbResult.sErrorDescriptor = "executeQuery()==>"
					+ StringUtil.htmlEscape(ex.toString());
			throw new SQLException(dbResult.sErrorDescriptor+"\r\n"+query);

		} finally {
			afterQueryProcess(st, conn, rs);
		}

		return dbResult;
	}

	/**
	 * Writes successMsgs.get(i) into the CLOB column of the first row of the i-th select, all
	 * inside one transaction.
	 */
	public DBResult batchInputClob(List<String> selectSqls,
			String columnName, List<String> successMsgs, int timeOut)
			throws SQLException {
		DBResult dbResult = new DBResult();

		st = null;
		rs = null;
		conn = null;

		try {
			if (ds == null)
				throw new Exception("DataSource is Null!");

			conn = ds.getConnection();
			conn.setAutoCommit(false);
			st = conn.createStatement();
			if (timeOut > 0)
				st.setQueryTimeout(timeOut);
			int i = 0;
			// One statement serves every select, so each executeQuery replaces the previous result
			// set on that statement.
			for (Iterator<String> it = selectSqls.iterator(); it.hasNext();) {
				String sql = it.next();
				try {
					System.out.println(sql);
					ResultSet rs = st.executeQuery(sql);
					if (rs.next()) {
						CLOB clob = (CLOB) rs.getClob(columnName);
						Writer outStream = clob.getCharacterOutputStream();
						// The index advances once per select whether or not a row came back, so
						// successMsgs must hold at least as many entries as selectSqls, else the
						// lookup throws and everything rolls back.
						char[] c = successMsgs.get(i).toCharArray();
						outStream.write(c, 0, c.length);
						outStream.flush();
						outStream.close();
					}
					i++;
				} catch (SQLException ex) {
					log.error(" executeUpdate() error ==>paramString1:" + sql + "|| paramString2:" + columnName, ex);
					throw ex;
				}
			}

			dbResult.iErrorCode = 0;

			// A single commit covers all writes; an empty selectSqls just commits nothing and
			// reports iErrorCode 0.
			conn.commit();
			return dbResult;

		} catch (Exception ex) {
			// Any failure, including a missing message, rolls back every CLOB write made so far in
			// this call.
			conn.rollback();
			afterQueryProcess(st, conn, rs);

			dbResult.iErrorCode = -100;
			dbResult.sErrorDescriptor = "executeQuery()==>"
					+ StringUtil.htmlEscape(ex.toString());
			throw new SQLException(dbResult.sErrorDescriptor);

		} finally {
			afterQueryProcess(st, conn, rs);
		}
	}

	/**
	 * 批处理执行SQL
	 * 
	 * @param sqls
	 * @return DBResult
	 * @throws SQLException
	 */
	public DBResult executeBatch(List<String> sqls, int timeOut)
			throws SQLException {
		// Starts pessimistic at -100 so that a failure before any statement runs leaves an error
		// code in place.
		DBResult dbResult = new DBResult();
		dbResult.iErrorCode = -100;
		dbResult.sErrorDescriptor = "初始化";

		try {
			if (ds == null)
				throw new SQLException("DataSource is Null!");

			conn = ds.getConnection();
			String sql = "";
			// All statements share one connection with auto-commit off, so the list commits or
			// rolls back as a whole.
			conn.setAutoCommit(false);
			for (Iterator<String> it = sqls.iterator(); it.hasNext();) {
				try {
					sql = it.next();
					// A new statement per SQL text; it is closed and cleared after a successful
					// update so only a failing one is left for cleanup.
					st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
					if (timeOut > 0)
						st.setQueryTimeout(timeOut);
					st.executeUpdate(sql);
					st.close();
					st=null;
					
					dbResult.iErrorCode = 0;
				} catch (SQLException ex) {
					// The first failing statement rolls back every earlier one in the list and
					// stops the loop by rethrowing.
					conn.rollback();
					
					dbResult.iErrorCode = ex.getErrorCode();
					dbResult.sErrorDescriptor = "executeUpdate()==>"
							+ StringUtil.htmlEscape(ex.toString());
					
					afterQueryProcess(st, conn, rs);
					
					dbResult.iErrorCode = ex.getErrorCode();
					log.error(" executeUpdate() error ==>" + sql, ex);
					throw ex;
				}
			}
			// Reached only when every statement succeeded; an empty list commits nothing and
			// returns iErrorCode 0.
			conn.commit();
			
			dbResult.iErrorCode = 0;

			return dbResult;

		} catch (SQLException ex) {
			afterQueryProcess(st, conn, rs);

			ex.printStackTrace();

			dbResult.iErrorCode = ex.getErrorCode();
			throw ex;

		} finally {
			afterQueryProcess(st, conn, rs);
		}
	}

	/**
	 * 事物处理，执行更新SQL
	 * 
	 * @param sql
	 * @return DBResult
	 * @throws SQLException
	 */
	public DBResult executeUpdateTrans(String sql, int timeOut)
			throws SQLException {

		// Runs one update in its own transaction: commit on success, rollback and rethrow on
		// SQLException.
		DBResult dbResult = new DBResult();

		try {

			if (ds == null)
				throw new SQLException("DataSource is Null!");

			conn = ds.getConnection();
			// Turned off so the commit below and the rollback in the catch decide the outcome.
			conn.setAutoCommit(false);
			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			if (timeOut > 0)
				st.setQueryTimeout(timeOut);

			st.executeUpdate(sql);

			dbResult.iErrorCode = 0;
			dbResult.iFieldCount = 0;
			dbResult.iSum = 0;
			dbResult.iActualNum = 0;

			conn.commit();

		} catch (SQLException ex) {
			conn.rollback();
			afterQueryProcess(st, conn, rs);

			ex.printStackTrace();
			dbResult.iErrorCode = ex.getErrorCode();
			dbResult.sErrorDescriptor = "executeUpdate()==>"
					+ StringUtil.htmlEscape(ex.toString());

			throw ex;

		} finally {
			afterQueryProcess(st, conn, rs);
		}

		return dbResult;
	}

	/**
	 * 负数的 pageCount 按其除以3的余数表示特殊模式
	 * 
	 * @param sql
	 * @param iTimeOut
	 * @param startRow
	 * @param pageCount
	 * @return DBResult
	 * @throws SQLException
	 */
	public DBResult executeQuery(String sql, int iTimeOut, int startRow,
			int pageCount) throws SQLException {
		// Keeps the caller's pageCount in count1 because pageCount is rewritten below; a negative
		// count1 later adds a trailing row holding the SQL.
		DBResult dbResult = new DBResult();
		
		int count1=pageCount;
		String tmpsql = sql;
		
		// Java's remainder keeps the sign, so a negative pageCount falls into three modes: -30 % 3
		// == 0 hands over to executeQueryByPage, -32 % 3 == -2 builds a result without touching
		// the database, and -31 % 3 == -1 runs a normal page with an extra trailing row.
		if(pageCount<0 && pageCount%3==0){
			return executeQueryByPage(sql,iTimeOut, startRow, pageCount);
		}
		
		/**
		 * 用于sql解析
		 */
		if(pageCount<0 && pageCount%3==-2){
			// Returns one row with no database access: the first cell holds the SQL with single
			// quotes doubled, and every other cell is "0".
			dbResult.iErrorCode=0;	
			dbResult.iSum=1;

			// The column count comes from the text between index 6 and the first "from", split on
			// every comma: "select a, b from t" gives " a, b " and two cells. Text with no "from"
			// makes substring throw.
			String parsefieldsArrStr=sql.substring(6,sql.toLowerCase().indexOf("from"));
			System.out.println("导出的sql:"+sql);
			System.out.println("导出的字段:"+parsefieldsArrStr);

			String []parsefieldsArr=parsefieldsArrStr.split(",");
			dbResult.aaOut = new String[dbResult.iSum][parsefieldsArr.length];
			for (int i = 0; i <parsefieldsArr.length; i ++) {
				dbResult.aaOut[0][i] = "0";
			}
			dbResult.aaOut[0][0]=sql.replaceAll("'", "''");

			dbResult.iTotalNum=1;

			return dbResult;
		}
		
		if(pageCount<0){
			// Turns the encoded size back into a page size: -31 gives (31 - 1) / 3 = 10.
			pageCount=(Math.abs(pageCount)-1)/3;
		}
		// Very large pages skip the row count and go straight to executeQueryByPage.
		if(pageCount>=60000){
			return executeQueryByPage(sql,iTimeOut, startRow, pageCount);
		}
		st = null;
		rs = null;
		conn = null;
		
		StringBuffer sb_count = new StringBuffer(1024);
		// Counts every row of the wrapped query; the result goes into iTotalNum for the caller's
		// paging.
		sb_count.append("select count(1) from (select 1 from (").append(sql).append("))");
		
		StringBuffer sb = new StringBuffer(1024);
		// Oracle rownum paging with a 1-based startRow: startRow 11 and pageCount 10 select
		// rownum_ 11 to 20. The added rownum_ column also appears in col_count and aaOut.
		sb.append(
		"select * from ( select row_.*, rownum rownum_ from (")
		.append(sql).append(" ) row_ ) where rownum_ < ").append(startRow + pageCount).append(" and rownum_ >= ").append(startRow);

		try {
			if (ds == null)
				throw new Exception("DataSource is Null!");

			conn = ds.getConnection();
			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			// Set even when iTimeOut is 0, which JDBC treats as no limit.
			st.setQueryTimeout(iTimeOut);

			rs = st.executeQuery(sb_count.toString());
			int count = 0;
			if(rs!=null){
				if(rs.next())
					 count = rs.getInt(1);
			}else{
				count = 0;
			}
			dbResult.iTotalNum = count;
			
			// The count statement is closed before the page statement is created on the same
			// connection.
			rs.close();
			st.close();
			rs =  null;
			st = null;
			
			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			if (iTimeOut > 0)
				st.setQueryTimeout(iTimeOut);
			log.info(">>>>>>>>>"+sb.toString());
			rs = st.executeQuery(sb.toString());
			st.setFetchSize(2000);

			java.sql.ResultSetMetaData meta = rs.getMetaData();
			int col_count = meta.getColumnCount();

			rs.last();
			dbResult.iSum = rs.getRow();
			// 负数模式下多留一行用于存放原始sql
			if(count1<0)
				dbResult.iSum=dbResult.iSum+1;
			rs.beforeFirst();
			dbResult.iActualNum = dbResult.iSum;
			dbResult.iFieldCount = col_count;
			dbResult.aaOut = new String[dbResult.iSum][col_count];
			int j = 0;

			while (rs.next()) {
				for (int i = 1; i <= col_count; i++) {
					String sTemp = rs.getString(i);

					if (sTemp == null)
						sTemp = "";

					dbResult.aaOut[j][i - 1] = sTemp.trim();
				}
				j++;
			}
			
			// Fills the extra row reserved above: the SQL with quotes doubled in the first column
			// and "0" in the rest.
			if(count1<0){
					for (int i=0; i<col_count; i++) {
						dbResult.aaOut[j][i] = "0";
					}
					dbResult.aaOut[j][0]=tmpsql.replaceAll("'", "''");
			}
			
			return dbResult;

		} catch (Exception ex) {
			afterQueryProcess(st, conn, rs);

			ex.printStackTrace();

			dbResult.iErrorCode = -100;
			dbResult.sErrorDescriptor = "executeQuery()==>"
					+ StringUtil.htmlEscape(ex.toString());
			throw new SQLException("sql:"+sql+" error msg:"+dbResult.sErrorDescriptor);

		} finally {
			afterQueryProcess(st, conn, rs);
		}
	}
	
	
	// 1.分页方式一
	public DBResult executeQueryByPage(String sql, int iTimeOut, int startRow,
			int pageCount) throws SQLException {
		
		// Pages with Oracle rownum like executeQuery, but runs no count query, so iTotalNum is not
		// set here.
		DBResult dbResult = new DBResult();
		
		int count1=pageCount;
		String tmpsql = sql;
		// Decodes the negative modes: -30 gives a page of 10 rows plus a trailing SQL row, and -31
		// gives (31 - 1) / 3 = 10 with the same trailing row.
		if(pageCount<0 && pageCount%3==0){
			pageCount=Math.abs(pageCount)/3;
		}else if(pageCount<0 && pageCount%3==-2){
			// The -2 remainder mode returns the same database-free row as in executeQuery.
			dbResult.iErrorCode=0;	
			dbResult.iSum=1;
			String parsefieldsArrStr=sql.substring(6,sql.toLowerCase().indexOf("from"));
			System.out.println("导出的sql:"+sql);
			System.out.println("导出的字段:"+parsefieldsArrStr);
			String []parsefieldsArr=parsefieldsArrStr.split(",");
			dbResult.aaOut = new String[dbResult.iSum][parsefieldsArr.length];
			
			for (int i = 0; i <parsefieldsArr.length; i ++) {
				dbResult.aaOut[0][i] = "0";
			}
			dbResult.aaOut[0][0]=sql.replaceAll("'", "''");

			dbResult.iTotalNum=1;

			return dbResult;
		
		}else if(pageCount<0){
			pageCount=(Math.abs(pageCount)-1)/3;
		}

		st = null;
		rs = null;
		conn = null;
		StringBuffer sb = new StringBuffer(256);

		// Rows with startRow <= rownum_ < startRow + pageCount, so startRow is 1-based.
		sb.append(
				"select * from ( select row_.*, rownum rownum_ from (")
				.append(sql).append(" ) row_ ) where rownum_ < ").append(startRow + pageCount).append(" and rownum_ >= ").append(startRow);

		try {
			if (ds == null)
				throw new Exception("DataSource is Null!");

			conn = ds.getConnection();
			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			if (iTimeOut > 0)
				st.setQueryTimeout(iTimeOut);
			log.info(">>>>>>>>>>"+sb.toString());
			rs = st.executeQuery(sb.toString());
			st.setFetchSize(2000);

			java.sql.ResultSetMetaData meta = rs.getMetaData();
			int col_count = meta.getColumnCount();

			rs.last();
			dbResult.iSum = rs.getRow();
			// 负数模式下多留一行用于存放原始sql
			if(count1<0)
				dbResult.iSum=dbResult.iSum+1;
			rs.beforeFirst();
			dbResult.iActualNum = dbResult.iSum;
			dbResult.iFieldCount = col_count;
			dbResult.aaOut = new String[dbResult.iSum][col_count];
			int j = 0;

			while (rs.next()) {
				for (int i = 1; i <= col_count; i++) {
					String sTemp = rs.getString(i);

					if (sTemp == null)
						sTemp = "";

					dbResult.aaOut[j][i - 1] = sTemp.trim();
				}
				j++;
			}
			
			// j equals the number of fetched rows here, which is the index of the extra row
			// reserved for negative modes.
			if(count1<0){
					for (int i=0; i<col_count; i++) {
						dbResult.aaOut[j][i] = "0";
					}
					dbResult.aaOut[j][0]=tmpsql.replaceAll("'", "''");
			}

			return dbResult;

		} catch (Exception ex) {
			afterQueryProcess(st, conn, rs);
			
			ex.printStackTrace();
			dbResult.iErrorCode = -100;
			dbResult.sErrorDescriptor = "executeQuery()==>"
					+ StringUtil.htmlEscape(ex.toString());
			throw new SQLException("sql:"+sql+" error msg:"+dbResult.sErrorDescriptor);

		} finally {
			afterQueryProcess(st, conn, rs);
		}
	}


	/**
	 * 执行包含带in的查询，返回一个String化的查询结果
	 * 
	 * @param sql
	 * @return String
	 * @throws SQLException
	 */
	public String executeInQuery(String sql, int timeOut)
			throws SQLException {
		// Joins the first column of every row with commas, for use inside an SQL IN list: rows "a"
		// and "b" give "a,b".
		DBResult dbResult = executeQuery(sql, timeOut);
		String result = null;
		StringBuffer sb = new StringBuffer();
		// No rows, or a non-zero error code, leaves the result null rather than an empty string.
		if (dbResult.iErrorCode == 0 && dbResult.iSum > 0) {
			for (int i = 0; i < dbResult.iSum; i++) {
				sb.append(dbResult.aaOut[i][0]).append(",");
			}
			String tmp = sb.toString();
			// Drops the trailing comma added after the last value.
			result = tmp.substring(0, tmp.length() - 1);
		}
		return result;
	}


	/**
	 * paramList形式： Map map = new HashMap(); map.put("proc_param", "vadatetime");//对应的是过程的第一个参数的值
	 * map.put("proc_param_type", "proc_param_type_in");//对应的是过程的第一个参数的类型是入参
	 * 
	 * map.put("proc_param", "vaumask");//对应的是过程的第一个参数的值
	 * map.put("proc_param_type", "proc_param_type_in");//对应的是过程的第一个参数的类型是入参
	 * 
	 * map.put("proc_param", "vsret");//对应的是过程的第一个参数的值
	 * map.put("proc_param_type", "proc_param_type_out");//对应的是过程的第一个个参数是出参 List
	 * paramList=new ArrayList(); paramList.add(map);
	 */
	public List executeProc(String procName, List<Map> paramList,
			String iTimeOut) throws SQLException {
		// Calls a stored procedure and returns the values of its out parameters as strings, in
		// parameter order.
		DBResult dbResult = new DBResult();
		List retList = new Vector();
		try {

			if (ds == null)
				throw new SQLException("DataSource is Null!");

			conn = ds.getConnection();
			String sql = procName;
			// procName is the complete callable text handed to prepareCall, so it must carry one
			// placeholder per map in paramList.
			cst = conn.prepareCall(sql);

			List s_out = new Vector();

			// Map i binds parameter i + 1; the Java type of "proc_param" chooses the SQL type, and
			// anything that is not Integer, Double, Long or Float is handled as VARCHAR.
			for (int i = 0; i < paramList.size(); i++) {
				Map map = paramList.get(i);
				Object proc_param_type = map.get("proc_param_type");
				Object proc_param = map.get("proc_param");

				if (proc_param instanceof Integer) {
					if ("proc_param_type_out".equals(proc_param_type)) {
						cst.registerOutParameter(i + 1, java.sql.Types.INTEGER);
						// Out positions are recorded in registration order so they can be read
						// back after execute.
						s_out.add(i + 1);
					} else
						cst.setInt(i + 1, ((Integer) proc_param).intValue());
				} else if (proc_param instanceof java.lang.Double) {
					if ("proc_param_type_out".equals(proc_param_type)) {
						cst.registerOutParameter(i + 1, java.sql.Types.DOUBLE);
						s_out.add(i + 1);
					} else
						cst.setDouble(i + 1,
								((java.lang.Double) proc_param).doubleValue());
				} else if (proc_param instanceof java.lang.Long) {
					if ("proc_param_type_out".equals(proc_param_type)) {
						cst.registerOutParameter(i + 1, java.sql.Types.BIGINT);
						s_out.add(i + 1);
					} else
						cst.setLong(i + 1,
								((java.lang.Long) proc_param).longValue());
				} else if (proc_param instanceof java.lang.Float) {
					if ("proc_param_type_out".equals(proc_param_type)) {
						cst.registerOutParameter(i + 1, java.sql.Types.FLOAT);
						s_out.add(i + 1);
					} else
						cst.setFloat(i + 1,
								((java.lang.Float) proc_param).floatValue());
				} else {
					if ("proc_param_type_out".equals(proc_param_type)) {
						cst.registerOutParameter(i + 1, java.sql.Types.VARCHAR);
						s_out.add(i + 1);
					} else
						cst.setString(i + 1, (String) proc_param);
				}
			}

			// iTimeOut must be a numeric string, otherwise valueOf throws; any positive value sets
			// a 300-second timeout rather than the given number.
			if (Integer.valueOf(iTimeOut).intValue() > 0)
				cst.setQueryTimeout(300);

			// execute() is true only when the first result is a result set, and only that decides
			// iErrorCode; dbResult itself is not returned.
			boolean isResult = cst.execute();
			if (isResult)
				dbResult.iErrorCode = 0;

			else
				dbResult.iErrorCode = -1;

			dbResult.iFieldCount = 0;
			dbResult.iSum = 0;
			dbResult.iActualNum = 0;
			for (Iterator iterPre = s_out.iterator(); iterPre.hasNext();) {
				int numPre = Integer.valueOf(iterPre.next().toString())
						.intValue();
				// Each out value is read with getString whatever type was registered for it.
				retList.add(cst.getString(numPre));
			}
			return retList;
		} catch (SQLException ex) {
			afterQueryProcess(cst, conn, rs);

			ex.printStackTrace();

			dbResult.iErrorCode = ex.getErrorCode();
			dbResult.sErrorDescriptor = "executeUpdate()==>"
					+ StringUtil.htmlEscape(ex.toString());
			throw ex;

		} finally {
			afterQueryProcess(cst, conn, rs);
		}
	}


	/**
	 * Calls a procedure with in-parameters only, bound by position from each value's Java type,
	 * and reports success with zero counts.
	 */
	public DBResult executeProc(String procName, List<Object> paramList,
			int iTimeOut) throws SQLException {

		DBResult dbResult = new DBResult();

		try {

			if (ds == null)
				throw new SQLException("DataSource is Null!");

			conn = ds.getConnection();
			String sql = procName;
			cst = conn.prepareCall(sql);

			for (int i = 0; i < paramList.size(); i++) {
				Object proc_param = paramList.get(i);

				if (proc_param instanceof Integer)
					cst.setInt(i + 1, ((Integer) proc_param).intValue());
				else if (proc_param instanceof java.lang.Double)
					cst.setDouble(i + 1,
							((java.lang.Double) proc_param).doubleValue());
				else if (proc_param instanceof java.lang.Long)
					cst.setLong(i + 1, ((java.lang.Long) proc_param)
							.longValue());
				else if (proc_param instanceof java.lang.Float)
					cst.setFloat(i + 1, ((java.lang.Float) proc_param)
							.floatValue());
				else
					cst.setString(i + 1, (String) proc_param);
			}

			if (iTimeOut > 0)
				cst.setQueryTimeout(iTimeOut);
			cst.execute();
			dbResult.iErrorCode = 0;
			dbResult.iFieldCount = 0;
			dbResult.iSum = 0;
			dbResult.iActualNum = 0;

			return dbResult;

		} catch (SQLException ex) {
			afterQueryProcess(cst, conn, rs);

			ex.printStackTrace();

			dbResult.iErrorCode = ex.getErrorCode();
			dbResult.sErrorDescriptor = "executeUpdate()==>"
					+ StringUtil.htmlEscape(ex.toString());

			throw ex;

		} finally {
			afterQueryProcess(cst, conn, rs);
		}
	}

	public String getSeq(String seqName) throws SQLException {
		// Builds "select <seqName>.nextval s_srl from dual" and runs it with a 100-second timeout.
		StringBuffer sql = new StringBuffer("select ").append(seqName)
				.append(".nextval s_srl from dual");
		DBResult dbResult = executeQuery(sql.toString(), 100);
		String result = null;
		if (dbResult.iErrorCode == 0)
			result = dbResult.aaOut[0][0];
		else
			result = "0";
		return result;
	}
	
	public DBResult executeMenuQuery(String sql, String parm2,
			String parm1, int timeOut) throws SQLException {

		// Runs a prepared query with up to two string parameters and copies the result into aaOut
		// like executeQuery.
		DBResult dbResult = new DBResult();

		st = null;
		rs = null;
		conn = null;

		try {
			if (ds == null)
				throw new Exception("DataSource is Null!");

			conn = ds.getConnection();
			
			log.info("==========预制sql查询 begin===========sql:"+sql);
			Date now = new Date();
			
			PreparedStatement pstmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			st = pstmt;
			// parm1 binds placeholder 1 and parm2 placeholder 2, each only when non-blank, so the
			// SQL must have exactly as many placeholders as non-blank parameters given.
			if (parm1 != null && parm1.trim().length() > 0)
				pstmt.setString(1, parm1);
			if (parm2 != null && parm2.trim().length() > 0)
				pstmt.setString(2, parm2);
			if (timeOut > 0)
				pstmt.setQueryTimeout(timeOut);

			rs = pstmt.executeQuery();
			Date now1 = new Date();
			// Elapsed time in milliseconds of executing the query only, before rows are copied.
			long dValue = now1.getTime() - now.getTime();
			log.info("==========预制sql查询  end===========time:"+dValue);
			pstmt.setFetchSize(2000);

			java.sql.ResultSetMetaData meta = rs.getMetaData();
			int col_count = meta.getColumnCount();

			rs.last();
			dbResult.iSum = rs.getRow();
			rs.beforeFirst();
			dbResult.iActualNum = dbResult.iSum;
			dbResult.iFieldCount = col_count;
			dbResult.aaOut = new String[dbResult.iSum][col_count];
			int j = 0;
			while (rs.next()) {
				for (int i = 1; i <= col_count; i++) {
					String sTemp = rs.getString(i);
					
					if (sTemp == null)
						sTemp = "";

					dbResult.aaOut[j][i - 1] = sTemp.trim();
				}

				j++;
			}

			return dbResult;

		} catch (Exception ex) {
			afterQueryProcess(st, conn, rs);

			StringWriter stw = new StringWriter();
			ex.printStackTrace(new PrintWriter(stw));
			dbResult.iErrorCode = -100;
			dbResult.sErrorDescriptor = "executeQuery()==>"
					+ StringUtil.htmlEscape(stw.toString());
			throw new SQLException("sql:"+sql+" error msg:"+dbResult.sErrorDescriptor);

		} finally {
			afterQueryProcess(st, conn, rs);
		}
	}
	
	/**
	 * Hands out a new connection from the data source, or null if none can be had; the caller owns
	 * it and must close it.
	 */
	public Connection getConnection(){
		Connection conn=null;
		try {
			 conn = ds.getConnection();
		} catch (Exception e) {
		}
		return conn;
	}

	/**
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
		// Runs a fixed query against a named data source and prints each row's values with no
		// separator between columns.
		DataSource ds = DataSourceUtil.getDataSourceInstance("bi_db_jndi");
		Statement stmt = ds.getConnection().createStatement();
		ResultSet rs = stmt
				.executeQuery("select * from fm_cache_conf where cache_id= 190502334 ");
		ResultSetMetaData meta = rs.getMetaData();
		int colCnt = meta.getColumnCount();
		while (rs.next()) {
			for (int i = 1; i <= colCnt; i++) {
				System.out.print(rs.getString(i));
			}
			System.out.println();
		}
	}
}
