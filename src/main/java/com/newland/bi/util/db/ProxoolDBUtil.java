/*
 * Wraps JDBC access to a database, with connections borrowed from a connection pool, behind
 * methods that run plain SQL, paged queries, batches, stored procedures, sequence lookups and BLOB
 * reads and writes. Each instance owns one ConnectionPool, created by its constructor. Every data
 * method opens its own connection, runs its work, copies the results into memory (mostly
 * DBResult.aaOut as a trimmed String matrix, with null read as "") and then releases the statement
 * and connection through afterQueryProcess. The paging, rownum wrapping, dual and nextval SQL it
 * builds are Oracle syntax, and the BLOB code casts to the Oracle driver's BLOB type.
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
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.sql.BLOB;

/**
 * 基于ProxoolDBUtil数据库连接池封装的访问接口。
 *使用proxool连接池。
 * */
@SuppressWarnings("finally")
public class ProxoolDBUtil 
{
	/**
	 * The only shared state; every public data method borrows its connection from this pool, so
	 * all calls on one instance go to the same database.
	 */
	private ConnectionPool connectionPool = null;
	public ProxoolDBUtil()
	{
		this.connectionPool = new ConnectionPool();
	}
	public ProxoolDBUtil(String dirverClass, String url, String userName,String password)
	{
		this.connectionPool = new ConnectionPool(dirverClass,url, userName, password);	
	}
	/**
	force 参数未使用
	*/
	public ProxoolDBUtil(String dirverClass, String url, String userName,String password,boolean force)
	{
		this.connectionPool = new ConnectionPool(dirverClass,url, userName, password);
	}
	public ProxoolDBUtil(String dbName)
	{
		this.connectionPool = new ConnectionPool(dbName);	
	}
	/**
	 * Releases resources in result set, statement, connection order, each in its own try so one
	 * failing close does not skip the others. Most callers invoke it from both catch and finally,
	 * so it can run twice on the same objects; JDBC close on an already closed object does
	 * nothing, and a connection is closed only if isClosed is false.
	 */
	private void afterQueryProcess(Statement st, Connection conn, ResultSet rs)
	{

		try
		{
			if (rs != null)
			{
				rs.close();
				rs = null;
			}
		}
		catch (Exception ex)
		{
		}
		try
		{
			if (st != null)
			{
				st.close();
				st = null;
			}
		}
		catch (Exception ex)
		{
		}
		try
		{
			if (conn != null)
			{
				if (!conn.isClosed())
					conn.close();

				conn = null;
			}
		}
		catch (Exception ex)
		{
		}
	}
	/**
	 * Runs the query only for its metadata and maps each column label to its java.sql.Types code
	 * as a string, for example a VARCHAR column maps to "12". A column name that appears twice
	 * keeps only the type of the later column.
	 */
	public Map<String,String> getColumns(String sql, int iTimeOut) throws Exception
	{
		Map<String,String> columnMap = new HashMap<String, String>();
		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		try
		{
			conn = connectionPool.getProxoolConnection();
			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			if (iTimeOut > 0)
				st.setQueryTimeout(iTimeOut);
			rs = st.executeQuery(sql);
			st.setFetchSize(100);
			ResultSetMetaData meta = rs.getMetaData();

			int iColumns = meta.getColumnCount();
			for (int i = 0; i < iColumns; i++)
			{
				String colName = meta.getColumnName(i + 1);
				int colType = meta.getColumnType(i + 1);
				columnMap.put(colName, String.valueOf(colType));
			}
			return columnMap;
		}
		catch (Exception ex)
		{
			afterQueryProcess(st, conn, rs);
			StringWriter stackTrace = new StringWriter();
			ex.printStackTrace(new PrintWriter(stackTrace));
			// The stack trace written above is not used; callers get only the SQL and the driver
			// message.
			throw new Exception("sql:" + sql + " error msg:" + ex.getMessage());
		}
		finally
		{
			afterQueryProcess(st, conn, rs);
		}
	}
	/**
	 * Returns the column names in select-list order; unlike getColumns, duplicate names are kept.
	 */
	public List<String> getColumnsList(String sql, int iTimeOut) throws Exception
	{
		List<String> columnList = new ArrayList<String>();
		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		try
		{
			conn = connectionPool.getProxoolConnection();
			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			if (iTimeOut > 0)
				st.setQueryTimeout(iTimeOut);
			rs = st.executeQuery(sql);
			st.setFetchSize(100);
			ResultSetMetaData meta = rs.getMetaData();

			int iColumns = meta.getColumnCount();
			for (int i = 0; i < iColumns; i++)
			{
				String colName = meta.getColumnName(i + 1);
				columnList.add(colName);
			}
			return columnList;
		}
		catch (Exception ex)
		{
			afterQueryProcess(st, conn, rs);
			StringWriter stackTrace = new StringWriter();
			ex.printStackTrace(new PrintWriter(stackTrace));
			throw new Exception("sql:" + sql + " error msg:" + ex.getMessage());
		}
		finally
		{
			afterQueryProcess(st, conn, rs);
		}
	}
	//根据sql开头是否为select，选择执行查询或更新
	public DBResult executeSql(String sql, int iTimeOut) throws Exception
	{
		String sHead = "";
		try
		{
			// Inputs shorter than six characters after trimming throw here and fall back to the
			// empty head, so they take the update path.
			sHead = sql.trim().substring(0,6);
		}
		catch (Exception e)
		{
			sHead = "";
		}
		// Only a leading "select", in any case, counts as a query; for example a statement
		// starting with "with" or "(" goes to executeUpdate.
		if(sHead.equalsIgnoreCase("select")){
			return executeQuery(sql, iTimeOut);
		}
		return executeUpdate(sql, iTimeOut);
	}
	/**
	 * Runs one DML or DDL statement under the connection's default commit mode and reports success
	 * with all counts set to zero; the row count returned by the driver is discarded.
	 */
	private DBResult executeUpdate(String sql, int iTimeOut) throws Exception
	{
		DBResult result = new DBResult();
		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		try
		{
			conn = connectionPool.getProxoolConnection();
			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
	
			if (iTimeOut > 0)
				st.setQueryTimeout(iTimeOut);
			st.executeUpdate(sql);

			result.iErrorCode = 0;
			result.iFieldCount = 0;
			result.iSum = 0;
			result.iActualNum = 0;
		}
		catch (Exception ex)
		{
			afterQueryProcess(st, conn, rs);
			StringWriter stackTrace = new StringWriter();
			ex.printStackTrace(new PrintWriter(stackTrace));
			result.iErrorCode = -1;
			// These error fields are filled before the rethrow, but the caller never receives this
			// result object because the exception propagates.
			result.sErrorDescriptor = "executeUpdate()==>" + StringUtil.htmlEscape(stackTrace.toString());
			throw ex;
		}
		finally
		{
			afterQueryProcess(st, conn, rs);
		}
		return result;
	}
	/**
	 * Appends one Vector per row to the caller's list and returns that same list, so rows already
	 * in it are kept ahead of the new ones. The timeout is fixed at 300 seconds.
	 */
	public List executeQuery(String sql, List dateList) throws Exception
	{
		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		try
		{
			conn = connectionPool.getProxoolConnection();
			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			st.setQueryTimeout(300);
			rs = st.executeQuery(sql);
			st.setFetchSize(2000);
			// Moving to the last row and back does not change what the loop reads, because
			// beforeFirst restores the starting position.
			rs.last();
			rs.beforeFirst();

			List dList = null;
			ResultSetMetaData meta = rs.getMetaData();
			int iColnums = meta.getColumnCount();
			while (rs.next())
			{
				dList = new Vector();
				for (int i = 1; i <= iColnums; i++)
				{
					String sTemp = rs.getString(i);
					if (sTemp == null)
						sTemp = "";
					dList.add(sTemp.trim());
				}
				dateList.add(dList);
			}
			return dateList;
		}
		catch (Exception ex)
		{
			afterQueryProcess(st, conn, rs);
			StringWriter stackTrace = new StringWriter();
			ex.printStackTrace(new PrintWriter(stackTrace));
			throw new Exception("sql:" + sql + " error msg:" + ex.getMessage());
		}
		finally
		{
			afterQueryProcess(st, conn, rs);
		}
	}
	/**
	 * Loads the whole result into a String matrix sized from the row count, so a large result is
	 * held entirely in memory.
	 */
	public DBResult executeQuery(String sql, int iTimeOut) throws Exception
	{
		DBResult result = new DBResult();
		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		try
		{
			conn = connectionPool.getProxoolConnection();
			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			if (iTimeOut > 0)
				st.setQueryTimeout(iTimeOut);
			rs = st.executeQuery(sql);
			st.setFetchSize(2000);
			ResultSetMetaData meta = rs.getMetaData();
			int iColnums = meta.getColumnCount();
			// The statement is scroll-insensitive, so last and getRow give the row count before
			// the rows are read; an empty result gives 0 and a zero-row matrix.
			rs.last();
			result.iSum = rs.getRow();
			rs.beforeFirst();
			result.iActualNum = result.iSum;
			result.iFieldCount = iColnums;
			result.aaOut = new String[result.iSum][iColnums];
		
			int j = 0;
			while (rs.next())
			{
				for (int i = 1; i <= iColnums; i++)
				{
					String sTemp = rs.getString(i);
					if (sTemp == null)
						sTemp = "";
					result.aaOut[j][i - 1] = sTemp.trim();
				}
				j++;
			}
			return result;
		}
		catch (Exception ex)
		{
			afterQueryProcess(st, conn, rs);
			StringWriter stackTrace = new StringWriter();
			ex.printStackTrace(new PrintWriter(stackTrace));
			result.iErrorCode = -100;
			result.sErrorDescriptor = "executeQuery()==>" + StringUtil.htmlEscape(stackTrace.toString());
			// The caller receives a new Exception carrying the SQL and the message; the error code
			// and descriptor set on the local result are not returned.
			throw new Exception("sql:" + sql + " error msg:" + ex.getMessage());
		}
		finally
		{
			afterQueryProcess(st, conn, rs);
		}
	}
	/**
	 * Reads the named BLOB column of the first row only into memory. It returns an empty stream
	 * when there is no row or the column is null.
	 */
	public ByteArrayOutputStream outputBlob(String sql, String fieldName, int iTimeOut) throws Exception
	{
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		Statement st = null;
		
		ResultSet rs = null;
		Connection conn = null;
		try
		{
			conn = connectionPool.getProxoolConnection();
			st = conn.createStatement();
			if (iTimeOut > 0)
				st.setQueryTimeout(iTimeOut);

			rs = st.executeQuery(sql);
			if (rs.next())
			{
				BLOB blob = (BLOB) rs.getBlob(fieldName);
				if (blob == null)
					return bao;
				InputStream blobReader = blob.getBinaryStream();
				
				// The read chunk size is the driver's buffer size for this BLOB.
				byte[] b = new byte[blob.getBufferSize()];
				int len = -1;
				while ((len = blobReader.read(b)) != -1)
				{
					bao.write(b, 0, len);
				}
				bao.flush();
				// Closing a ByteArrayOutputStream has no effect, so the caller can still read its
				// bytes with toByteArray.
				bao.close();
				return bao;
			}

		}
		catch (Exception ex)
		{
			afterQueryProcess(st, conn, rs);
			ex.printStackTrace();
			throw new Exception(sql+" msg : "+ex.toString());
		}
		finally
		{
			afterQueryProcess(st, conn, rs);
		}
		
		return bao;
	}
	/**
	 * Expects the query to select an existing BLOB locator, and writes the whole input stream into
	 * it in chunks of the BLOB's buffer size. Auto-commit is switched off so the write is
	 * committed explicitly once the stream is exhausted. If the query returns no row, nothing is
	 * written and a zero result is still returned.
	 */
	public DBResult inputBlob(String sql, String fieldName, InputStream in,
			int iTimeOut) throws Exception
	{
		DBResult result = new DBResult();
		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		try
		{
			conn = connectionPool.getProxoolConnection();
			conn.setAutoCommit(false);
			st = conn.createStatement();
			if (iTimeOut > 0)
				st.setQueryTimeout(iTimeOut);

			rs = st.executeQuery(sql);
			if (rs.next())
			{
				BLOB blob = (BLOB) rs.getBlob(fieldName);

				OutputStream blobWriter = blob.getBinaryOutputStream();
				byte[] b = new byte[blob.getBufferSize()];
				int len = -1;
				while ((len = in.read(b)) != -1)
				{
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
		}
		catch (Exception ex)
		{
			afterQueryProcess(st, conn, rs);
			result.iErrorCode = -100;
			result.sErrorDescriptor = "executeQuery()==>" + StringUtil.htmlEscape(ex.toString());
			throw new Exception("sql:" + sql + " error msg:" + ex.getMessage());
		}
		finally
		{
			afterQueryProcess(st, conn, rs);
		}
		return result;
	}
	// 批量执行方法
	public DBResult executeBatch(List<String> sqlList, int iTimeOut) throws Exception
	{
		DBResult result = new DBResult();
		result.iErrorCode = -100; // 初始化
		result.sErrorDescriptor = "初始化";
		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		try
		{
			conn = connectionPool.getProxoolConnection();
			String sql = "";
			conn.setAutoCommit(false);
			Iterator<String> iter = sqlList.iterator();
			while (iter.hasNext())
			{
				try
				{
					sql = iter.next();
					st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
					if (iTimeOut > 0)
					{
						st.setQueryTimeout(iTimeOut);
					}
					st.executeUpdate(sql);
					// Each statement is closed before the next is created, so one connection never
					// holds more than one open statement at a time here.
					st.close();
					st = null;
					result.iErrorCode = 0;
				}
				catch (Exception ex2)
				{
					conn.rollback();
					result.iErrorCode = -1;
					result.sErrorDescriptor = "executeUpdate()==>" + StringUtil.htmlEscape(ex2.toString());
					afterQueryProcess(st, conn, rs);
					result.iErrorCode = -1;
					throw ex2;
				}
			}
			conn.commit();
			result.iErrorCode = 0;
			return result;
		}
		catch (Exception ex)
		{
			afterQueryProcess(st, conn, rs);
			ex.printStackTrace();
			result.iErrorCode = -1;
			throw ex;
		}
		finally
		{
			afterQueryProcess(st, conn, rs);
		}
	}
	/**
	 * Same as executeUpdate but inside an explicit transaction: commit after success, rollback on
	 * failure before the wrapped exception is thrown.
	 */
	public DBResult executeUpdateTrans(String sql, int iTimeOut) throws Exception
	{
		DBResult result = new DBResult();
		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		try
		{
			conn = connectionPool.getProxoolConnection();
			conn.setAutoCommit(false);
			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			if (iTimeOut > 0)
				st.setQueryTimeout(iTimeOut);
			st.executeUpdate(sql);

			result.iErrorCode = 0;
			result.iFieldCount = 0;
			result.iSum = 0;
			result.iActualNum = 0;
			conn.commit();
		}
		catch (Exception ex)
		{
			if (conn != null)
				conn.rollback();
			afterQueryProcess(st, conn, rs);
			ex.printStackTrace();
			result.iErrorCode = -1;
			result.sErrorDescriptor = "executeUpdate()==>" + StringUtil.htmlEscape(ex.toString());
			throw new Exception("sql:" + sql + " error msg:" + ex.getMessage());
		}
		finally
		{
			afterQueryProcess(st, conn, rs);
		}
		return result;
	}
	/**
	 * Returns one page of rows with a total count, and encodes extra modes in a negative pageCount
	 * by its remainder modulo 3. Java's remainder keeps the sign, so -6 gives 0, -5 gives -2 and
	 * -4 gives -1. A remainder of 0 is handed to executeQueryByPage. A remainder of -2 returns a
	 * single export row without touching the database. A remainder of -1 is decoded to a real page
	 * size, and the SQL is appended as an extra last row.
	 */
	public DBResult executeQuery(String sql, int iTimeOut, int startRow, int pageCount) throws Exception
	{
		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		
		DBResult result = new DBResult();
		int tempCount = pageCount;
        String tempSql = sql;
		// For example pageCount -6 is passed on unchanged, and executeQueryByPage turns it into a
		// page size of 2.
		if (pageCount < 0 && pageCount % 3 == 0)
		{
			return executeQueryByPage(sql, iTimeOut, startRow, pageCount);
		}
		else if (pageCount < 0 && pageCount % 3 == -2)
		{
			result.iErrorCode = 0;
			result.iSum = 1;
			// Splits the text between "select" and the first "from" on commas to count columns;
			// "select a,b,c from t" gives three cells, the first holding the SQL with single
			// quotes doubled and the rest "0".
			String sqlArrStr = sql.substring(6, sql.toLowerCase().indexOf("from"));
			System.out.println("导出的sql:" + sql);
			System.out.println("导出的字段:" + sqlArrStr);
			String[] sqlArr = sqlArrStr.split(",");
			result.aaOut = new String[result.iSum][sqlArr.length];
			for (int s = 0; s < sqlArr.length; s++)
			{
				result.aaOut[0][s] = "0";
			}
			result.aaOut[0][0] = sql.replaceAll("'", "''");
			result.iTotalNum = 1;
			return result;
		}
		//计算出负数的正确pageCount，负数不止代表导出一条数据，还可能代表查询的数据路数为 3的倍数 +1
		if (pageCount < 0)
		{
			// For example -7 has remainder -1 and decodes to (7 - 1) / 3 = 2 rows, with tempCount
			// still -7 so the SQL row is added later.
			pageCount = (Math.abs(pageCount) - 1) / 3;
		}
		// Large pages go to executeQueryByPage, which skips the count query, so iTotalNum is not
		// set by this method. The decoded positive count is passed, so that call adds no SQL row.
		if (pageCount >= 60000)
		{
			return executeQueryByPage(sql, iTimeOut, startRow, pageCount);
		}
		st = null;
		rs = null;
		conn = null;
		
		StringBuffer cntBuf = new StringBuffer(1024);
		
		// The total is counted over the caller's query wrapped as a subquery, so it matches the
		// rows that paging selects from.
		cntBuf.append("select count(1) from (select 1 from (").append(sql).append("))");
		
		StringBuffer buf = new StringBuffer(1024);
		
		buf.append("select * from ( select row_.*, rownum rownum_ from (");
		buf.append(sql);
		// The window is the half-open rownum range from startRow up to startRow + pageCount;
		// startRow 1 and pageCount 20 select rows 1 to 20.
		buf.append(" ) row_ ) where rownum_ < ").append(startRow + pageCount).append(" and rownum_ >= ").append(startRow);

		try
		{
			conn = connectionPool.getProxoolConnection();
			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			// This first statement gets the timeout without the positive check used elsewhere.
			st.setQueryTimeout(iTimeOut);
			rs = st.executeQuery(cntBuf.toString());
			int count = 0;
			if(rs != null && rs.next()){
				count = rs.getInt(1);
			}else{
				count = 0;
			}
			result.iTotalNum  = count;
			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			if (iTimeOut > 0)
				st.setQueryTimeout(iTimeOut);
			rs = st.executeQuery(buf.toString());
			st.setFetchSize(2000);
			ResultSetMetaData meta = rs.getMetaData();
			int iColnums = meta.getColumnCount();
			rs.last();
			result.iSum = rs.getRow();
			
			// One extra matrix row is reserved for the SQL, which the loop below leaves empty for
			// the block after it to fill.
			if(tempCount < 0){
				result.iSum++;//运行到此处说明必有符合条件的值，才会到此步骤
			}
			
			rs.beforeFirst();
			result.iActualNum = result.iSum;
			result.iFieldCount = iColnums;
			result.aaOut = new String[result.iSum][iColnums];
			int j = 0;
			while (rs.next())
			{
				for (int i = 1; i <= iColnums; i++)
				{
					String sTemp = rs.getString(i);
					if (sTemp == null)
						sTemp = "";
					result.aaOut[j][i - 1] = sTemp.trim();
				}
				j++;
			}
			if(tempCount < 0){
				for(int s=0;s<iColnums;s++){
					result.aaOut[j][s] = "0";
				}
				// The extra row repeats the export layout: SQL with quotes doubled in the first
				// cell and "0" in every other column.
				result.aaOut[j][0] = tempSql.replaceAll("'", "''");
			}
			return result;
		}
		catch (Exception ex)
		{
			afterQueryProcess(st, conn, rs);
			ex.printStackTrace();
			result.iErrorCode = -100;
			result.sErrorDescriptor = "executeQuery()==>" + StringUtil.htmlEscape(ex.toString());
			throw new Exception("sql:" + sql + " error msg:" + ex.getMessage());
		}
		finally
		{
			afterQueryProcess(st, conn, rs);
		}

	}
	/**
	 * Same paging and negative encodings as the four-argument executeQuery, but without the count
	 * query, so iTotalNum is not filled in on the normal path.
	 */
	public DBResult executeQueryByPage(String sql, int iTimeOut, int startRow, int pageCount) throws Exception
	{
		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		
		DBResult result = new DBResult();
		int tempCount = pageCount;
        String tempSql = sql;
		if (pageCount < 0 && pageCount % 3 == 0)
		{
			// A negative multiple of three is taken as a plain page size, for example -6 becomes
			// 2, while tempCount stays negative, so the SQL row is still appended below.
			pageCount = Math.abs(pageCount) / 3;
		}
		else if (pageCount < 0 && pageCount % 3 == -2)
		{
			result.iErrorCode = 0;
			result.iSum = 1;
			String sqlArrStr = sql.substring(6, sql.toLowerCase().indexOf("from"));
			System.out.println("导出的sql:" + sql);
			System.out.println("导出的字段:" + sqlArrStr);
			String[] sqlArr = sqlArrStr.split(",");
			result.aaOut = new String[result.iSum][sqlArr.length];
			for (int s = 0; s < sqlArr.length; s++)
			{
				result.aaOut[0][s] = "0";
			}
			result.aaOut[0][0] = sql.replaceAll("'", "''");
			result.iTotalNum = 1;
			return result;
		}
		//计算出负数的正确pageCount，负数不止代表导出一条数据，还可能代表查询的数据路数为 3的倍数 +1
		if (pageCount < 0)
		{
			pageCount = (Math.abs(pageCount) - 1) / 3;
		}
		st = null;
		rs = null;
		conn = null;
		
		StringBuffer buf = new StringBuffer(256);
		buf.append("select * from ( select row_.*, rownum rownum_ from (");
		buf.append(sql);
		// Uses the same half-open rownum window as the counting variant.
		buf.append(" ) row_ ) where rownum_ < ").append(startRow + pageCount).append(" and rownum_ >= ").append(startRow);

		try
		{
			conn = connectionPool.getProxoolConnection();
			st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			if (iTimeOut > 0)
				st.setQueryTimeout(iTimeOut);
			rs = st.executeQuery(buf.toString());
			st.setFetchSize(2000);
			ResultSetMetaData meta = rs.getMetaData();
			int iColnums = meta.getColumnCount();
			rs.last();
			result.iSum = rs.getRow();
			
			if(tempCount < 0){
				result.iSum++;//运行到此处说明必有符合条件的值，才会到此步骤
			}
			
			rs.beforeFirst();
			result.iActualNum = result.iSum;
			result.iFieldCount = iColnums;
			result.aaOut = new String[result.iSum][iColnums];
			int j = 0;
			while (rs.next())
			{
				for (int i = 1; i <= iColnums; i++)
				{
					String sTemp = rs.getString(i);
					if (sTemp == null)
						sTemp = "";
					result.aaOut[j][i - 1] = sTemp.trim();
				}
				j++;
			}
			if(tempCount < 0){
				for(int s=0;s<iColnums;s++){
					result.aaOut[j][s] = "0";
				}
				result.aaOut[j][0] = tempSql.replaceAll("'", "''");
			}
			return result;
		}
		catch (Exception ex)
		{
			afterQueryProcess(st, conn, rs);
			ex.printStackTrace();
			result.iErrorCode = -100;
			result.sErrorDescriptor = "executeQuery()==>" + StringUtil.htmlEscape(ex.toString());
			throw new Exception("sql:" + sql + " error msg:" + ex.getMessage());
		}
		finally
		{
			afterQueryProcess(st, conn, rs);
		}

	}
	//执行sql,查询出第一列,以,号放回一个串
	public String executeInQuery(String sql,int iTimeOut) throws Exception
	{
		DBResult result = executeQuery(sql,iTimeOut);
		String ret = null;
		StringBuffer buf = new StringBuffer();
		if(result.iErrorCode==0&&result.iSum>0){
			for(int i=0;i<result.iSum;i++){
				buf.append(result.aaOut[i][0]).append(",");
			}
			String r = buf.toString();
			ret = r.substring(0,r.length()-1);
		}
		return ret;
	}
	/**
	 * Calls a stored procedure given as a full JDBC call string. Each map supplies "proc_param"
	 * and "proc_param_type"; the Java class of proc_param picks the SQL type, and
	 * "proc_param_type_out" registers that position as an output instead of binding the value.
	 * After execution every output is read with getString in parameter order and returned as a
	 * list.
	 */
	public List executeProc(String procName, List<Map> paramList, String iTimeOut) throws Exception
	{
		DBResult result = new DBResult();
		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		CallableStatement cst = null;
		List retList = new Vector();

		try
		{
			conn = connectionPool.getProxoolConnection();
			String sql = procName;

			cst = conn.prepareCall(sql);
			List outParamList=new Vector();
			for (int i = 0; i < paramList.size(); i++)
			{
				Map paramMap=paramList.get(i);
				Object paramType=paramMap.get("proc_param_type");
				Object param=paramMap.get("proc_param");
				if (param instanceof Integer) {
					if ("proc_param_type_out".equals(paramType)) {
						cst.registerOutParameter(i+1,oracle.jdbc.OracleTypes.INTEGER);
						outParamList.add(i+1);
					} else {
						cst.setInt(i + 1, (Integer) param);
					}
				} else if (param instanceof Double) {
					if ("proc_param_type_out".equals(paramType)) {
						cst.registerOutParameter(i+1,oracle.jdbc.OracleTypes.DOUBLE);
						outParamList.add(i+1);
					} else {
						cst.setDouble(i + 1, (Double) param);
					}
				} else if (param instanceof Long) {
					if ("proc_param_type_out".equals(paramType)) {
						cst.registerOutParameter(i+1,oracle.jdbc.OracleTypes.BIGINT);
						outParamList.add(i+1);
					} else {
						cst.setLong(i + 1, (Long) param);
					}
				} else if (param instanceof Float) {
					if ("proc_param_type_out".equals(paramType)) {
						cst.registerOutParameter(i+1,oracle.jdbc.OracleTypes.FLOAT);
						outParamList.add(i+1);
					} else {
						cst.setFloat(i + 1, (Float) param);
					}
				} else {
					if ("proc_param_type_out".equals(paramType)) {
						cst.registerOutParameter(i+1,oracle.jdbc.OracleTypes.VARCHAR);
						outParamList.add(i+1);
					} else {
						// Any value that is not one of the four numeric classes is cast to String,
						// so another class fails here with a ClassCastException and is wrapped
						// below.
						cst.setString(i + 1, (String) param);
					}
				}
			}
			// The string timeout is parsed here, so a non-numeric value throws and is wrapped;
			// when it is positive the timeout applied is 300 seconds, not the given value.
			if (Integer.valueOf(iTimeOut) > 0)
				cst.setQueryTimeout(300);

			boolean ret = cst.execute();
			// execute returns true only when the first result is a result set, so this code
			// reflects the kind of result and not whether the call succeeded.
			if (ret)
			{
				result.iErrorCode = 0;
			}
			else
			{
				result.iErrorCode = -1;
			}

			result.iFieldCount = 0;
			result.iSum = 0;
			result.iActualNum = 0;
			Iterator itr = outParamList.iterator();
			while(itr.hasNext()){
				int pIndex = Integer.valueOf(itr.next().toString());
				retList.add(cst.getString(pIndex));
			}
			return retList;
		}
		catch (Exception ex)
		{
			afterQueryProcess(cst, conn, rs);

			ex.printStackTrace();
			result.iErrorCode = -1;
			result.sErrorDescriptor = "executeUpdate()==>" + StringUtil.htmlEscape(ex.toString());
			throw new Exception(" error msg:" + ex.getMessage());
		}
		finally
		{
			afterQueryProcess(cst, conn, rs);
		}
	}
	/**
	 * Input-only variant: every list element is bound by position using the same class-based
	 * mapping, and any execution error is rethrown with the driver message.
	 */
	public DBResult executeProc(String procName, List<Object> paramList,
			int iTimeOut) throws Exception
	{
		DBResult result = new DBResult();
		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		CallableStatement cst = null;
		try
		{
			conn = connectionPool.getProxoolConnection();
			String sql = procName;

			cst = conn.prepareCall(sql);
			
			for (int i = 0; i < paramList.size(); i++)
			{
				Object param=paramList.get(i);
				
				if (param instanceof Integer) {
					cst.setInt(i + 1, (Integer) param);
				} else if (param instanceof Double) {
					cst.setDouble(i + 1, (Double) param);
				} else if (param instanceof Long) {
					cst.setLong(i + 1, (Long) param);
				} else if (param instanceof Float) {
					cst.setFloat(i + 1, (Float) param);
				} else {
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
		}
		catch (Exception ex)
		{
			afterQueryProcess(cst, conn, rs);

			ex.printStackTrace();
			result.iErrorCode = -1;
			result.sErrorDescriptor = "executeUpdate()==>" + StringUtil.htmlEscape(ex.toString());
			throw new Exception(" error msg:" + ex.getMessage());
		}
		finally
		{
			afterQueryProcess(cst, conn, rs);
		}
	}

	/**
	 * Fetches the next value of the named sequence as a string. The sequence name is concatenated
	 * into the SQL, and the timeout is 100 seconds. "0" is returned if the error code is not 0.
	 */
	public String getSeq(String seqName) throws Exception
	{
		StringBuffer sb=new StringBuffer("select ").append(seqName).append(".nextval s_srl from dual");
		DBResult result = executeQuery(sb.toString(),100);
		String ret = null;
		if (result.iErrorCode == 0)
		{
			ret = result.aaOut[0][0];
		}
		else
		{
			ret = "0";
		}
		return ret;
	}
	/**
	 * Runs a parameterised query in which the first placeholder is the user id and the second the
	 * parent id. Each is bound only when it is non-blank, so the SQL must still be satisfied when
	 * one is skipped. The rows are copied into a String matrix the same way as in executeQuery.
	 */
	public DBResult executeMenuQuery(String sql, String parent_id,String user_id, int iTimeOut) throws Exception
	{
		DBResult result = new DBResult();
		Statement st = null;
		ResultSet rs = null;
		Connection conn = null;
		st = null;
		rs = null;
		conn = null;
		try
		{
			conn = connectionPool.getProxoolConnection();
			Date b_date=new Date();
			PreparedStatement parest = conn.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			// Binding depends on position, so a query that uses only a parent id still needs it as
			// the second placeholder.
			if(user_id!=null && user_id.trim().length()>0){
				parest.setString(1, user_id);
			}
			if((parent_id!=null && parent_id.trim().length()>0)){
				parest.setString(2, parent_id);
			}

			if (iTimeOut > 0)
				parest.setQueryTimeout(iTimeOut);
			rs = parest.executeQuery();
			Date s_date=new Date();
			// The elapsed query time in milliseconds is computed but not stored or returned.
			long len=s_date.getTime()-b_date.getTime();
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
			while (rs.next())
			{
				for (int i = 1; i <= iColnums; i++)
				{
					String sTemp = rs.getString(i);
					if (sTemp == null)
						sTemp = "";
					result.aaOut[j][i - 1] = sTemp.trim();
				}
				j++;
			}
			return result;
		}
		catch (Exception ex)
		{
			afterQueryProcess(st, conn, rs);
			StringWriter stackTrace = new StringWriter();
			ex.printStackTrace(new PrintWriter(stackTrace));
			result.iErrorCode = -100;
			result.sErrorDescriptor = "executeQuery()==>" + StringUtil.htmlEscape(stackTrace.toString());
			throw new Exception("sql:" + sql + " error msg:" + ex.getMessage());
		}
		finally
		{
			afterQueryProcess(st, conn, rs);
		}
	}
	//获取连接的方法，供外部类使用
	public Connection getProxoolConnection(){
		Connection v_con=null;
		try{
			v_con=connectionPool.getProxoolConnection();
		}catch(Exception e){
		}
		return v_con;
	}
}
