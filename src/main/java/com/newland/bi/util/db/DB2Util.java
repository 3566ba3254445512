/*
 * Runs SQL text against a JDBC DataSource obtained from DataSourceUtil and copies every result
 * into memory as a DBResult of trimmed strings, a map or a list. Each public method takes a fresh
 * connection, creates a statement, runs it, reads everything it needs, and then releases
 * connection, statement and result set through afterQueryProcess, both in its catch block and in
 * finally. The conn, st, rs and cst fields are reassigned by every call, so one instance must run
 * only one call at a time. Failures come back as SQLException carrying the SQL and error text, and
 * some methods also log them.
 */
package com.newland.bi.util.db;

import com.newland.bi.util.common.StringUtil;
import com.newland.bi.util.logger.BaseLogger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

public class DB2Util
{
  private static BaseLogger log = (BaseLogger) BaseLogger.getLogger(DB2Util.class);
  private DataSource ds = null;
  private Connection conn = null;
  private Statement st = null;
  private ResultSet rs = null;
  private CallableStatement cst = null;

  /**
   * Takes the shared default source; it is null when DataSourceUtil failed to build one, and every
   * method then throws "DataSource is Null!" before touching the database.
   */
  public DB2Util()
  {
    this.ds = DataSourceUtil.getDataSourceInstance();
  }

  /**
   * A null or empty dbName falls back to the default source; any other name goes through
   * DataSourceUtil's single cached named source.
   */
  public DB2Util(String dbName)
  {
    this.ds = DataSourceUtil.getDataSourceInstance(dbName);
  }

  /**
   * Closes result set, statement and connection in that order, each in its own try so a failure on
   * one still lets the others close. Setting the parameters to null changes only these local
   * copies; the instance fields keep their references, so callers that run this in both catch and
   * finally close the same objects twice, which JDBC treats as a no-op for result sets and
   * statements.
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
    catch (Exception localException)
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
    catch (Exception localException1)
    {
    }
    try
    {
      if (conn != null)
      {
        // The isClosed check skips connections the caller already closed on its success path.
        if (!conn.isClosed())
          conn.close();
        conn = null;
      }
    }
    catch (Exception localException2)
    {
    }
  }

  /**
   * Returns a map from each column label of the query's metadata to its java.sql.Types code as a
   * decimal string, for example a VARCHAR column maps to "12". No rows are read. HashMap keeps no
   * column order, and when two columns share a name the later one overwrites the earlier.
   */
  public Map<String, String> getColumns(String sql, int iTimeOut) throws SQLException
  {
    Map columnMap = new HashMap();
    this.st = null;
    this.rs = null;
    this.conn = null;
    try
    {
      if (this.ds == null) {
        throw new Exception("DataSource is Null!");
      }

      this.conn = this.ds.getConnection();
      this.st = this.conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      if (iTimeOut > 0)
        this.st.setQueryTimeout(iTimeOut);
      this.rs = this.st.executeQuery(sql);
     
      this.st.setFetchSize(100);
      ResultSetMetaData meta = this.rs.getMetaData();
      int iColumns = meta.getColumnCount();
      for (int i = 0; i < iColumns; i++) {
        String colName = meta.getColumnName(i + 1);
        int colType = meta.getColumnType(i + 1);
        columnMap.put(colName, String.valueOf(colType));
      }
    }
    catch (Exception ex)
    {
      // Closing here and again in finally is intended to be harmless: both calls see the same
      // fields, and the connection close is guarded by isClosed.
      afterQueryProcess(this.st, this.conn, this.rs);
      StringWriter stackTrace = new StringWriter();
      ex.printStackTrace(new PrintWriter(stackTrace));
      // The message holds the HTML-escaped stack trace, a CRLF, then the SQL, so the caller sees
      // which statement failed.
      throw new SQLException(
        "executeQuery()==>" + 
        StringUtil.htmlEscape(stackTrace.toString()) + "\r\n" + 
        sql);
    }
    finally
    {
      afterQueryProcess(this.st, this.conn, this.rs);
    }
    return columnMap;
  }
  
  
  /**
   * Like getColumns, but returns column names in result order as a list, so duplicate names are
   * kept and position matches the select list.
   */
  public List<String> getColumnsList(String sql, int iTimeOut) throws SQLException
  {
    List columns= new ArrayList();
    this.st = null;
    this.rs = null;
    this.conn = null;
    try
    {
      if (this.ds == null) {
        throw new Exception("DataSource is Null!");
      }

      this.conn = this.ds.getConnection();
      this.st = this.conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      if (iTimeOut > 0)
        this.st.setQueryTimeout(iTimeOut);
      this.rs = this.st.executeQuery(sql);
   
      this.st.setFetchSize(100);
      ResultSetMetaData meta = this.rs.getMetaData();
      int iColumns = meta.getColumnCount();
      for (int i = 0; i < iColumns; i++) {
        String colName = meta.getColumnName(i + 1);  
        columns.add(colName);
      }
      // Closing on the success path means the finally cleanup only meets already-closed objects.
      this.rs.close();
      this.st.close();
      this.conn.close();
    }
    catch (Exception ex)
    {
      afterQueryProcess(this.st, this.conn, this.rs);
      StringWriter stackTrace = new StringWriter();
      ex.printStackTrace(new PrintWriter(stackTrace));
      throw new SQLException(
        "executeQuery()==>" + 
        StringUtil.htmlEscape(stackTrace.toString()) + "\r\n" + 
        sql);
    }
    finally
    {
      afterQueryProcess(this.st, this.conn, this.rs);
    }
    return columns;
  }
  
  /**
   * 执行update/insert/delete
   * 
   * @param sql
   *            要执行的SQL语句或PL block
   * @param iTimeOut
   *            最长执行时间 0时，表示不限定，建议如果查询比较耗时、涉及表记录数比较多以及查询统计等尽量
   *            限定查询时间
   * @return DBResult()
   * @throws SQLException
   */
  private DBResult executeUpdate(String sql, int iTimeOut) throws SQLException {
	    // Private and reached only through executeSql for anything not starting with "select". The
	    // row count from executeUpdate is discarded; every count field is set to 0.
	    DBResult result = new DBResult();
	    try {
	      // The fields are not cleared first, so rs may still point at a result set from an
	      // earlier query on this instance; afterQueryProcess just closes it again.
	      if (ds == null) {
	        throw new SQLException("DataSource is Null!");
	      }

	      conn = ds.getConnection();
	      st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
	      if (iTimeOut > 0) {
	        st.setQueryTimeout(iTimeOut);
	      }
	      st.executeUpdate(sql);
	      st.close();
	      conn.close();
	      result.iErrorCode = 0;
	      result.iFieldCount = 0;
	      result.iSum = 0;
	      result.iActualNum = 0;
	    } catch (SQLException ex) {
	      // Logs the escaped stack trace plus the SQL, then rethrows the original exception so its
	      // SQL state and vendor code reach the caller.
	      afterQueryProcess(st, conn, rs);
	      StringWriter stackTrace = new StringWriter();
	      ex.printStackTrace(new PrintWriter(stackTrace));
	      result.iErrorCode = ex.getErrorCode();
	      result.sErrorDescriptor = ("executeUpdate()==>" + 
	        StringUtil.htmlEscape(stackTrace.toString()));
	      log.error(result.sErrorDescriptor + "\r\n" + 
	        sql);
	      throw ex;
	    } finally {
	      afterQueryProcess(st, conn, rs);
	    }
	    return result;
	  }

  /**
   * 执行Select查询
   * 
   * @param sql
   *            要执行的SQL查询语句
   * @param iTimeOut
   *            最长执行时间 0时，表示不限定，建议如果查询比较耗时、涉及表记录数比较多以及查询统计等尽量
   *            限定查询时间
   * @return DBResult()
   * @throws SQLException
   */
  public DBResult executeQuery(String sql, int iTimeOut) throws SQLException {
    // Loads the whole result into result.aaOut as trimmed strings, one row per array row. On
    // success iErrorCode keeps its default 0; any failure throws instead of returning.
    DBResult result = new DBResult();
    this.st = null;
    this.rs = null;
    this.conn = null;
    try {
      if (this.ds == null) {
        throw new Exception("DataSource is Null!");
      }
      this.conn = this.ds.getConnection();
      // A scroll-insensitive result set is needed for the last() and beforeFirst() calls below
      // that count the rows before reading them.
      this.st = this.conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      if (iTimeOut > 0) {
        this.st.setQueryTimeout(iTimeOut);
      }
      this.rs = this.st.executeQuery(sql);
      this.st.setFetchSize(2000);
      ResultSetMetaData meta = this.rs.getMetaData();
      int iColnums = meta.getColumnCount();

      // Jumping to the last row and reading its number gives the row count used to size the array,
      // e.g. 3 rows of 2 columns gives aaOut[3][2]. On an empty result last() finds no row,
      // getRow() returns 0 and the array is [0][n].
      this.rs.last();
      result.iSum = this.rs.getRow();
      this.rs.beforeFirst();
      result.iActualNum = result.iSum;
      result.iFieldCount = iColnums;
      result.aaOut = new String[result.iSum][iColnums];
      int j = 0;
      while (this.rs.next()) {
        for (int i = 1; i <= iColnums; i++) {
          String sTemp = this.rs.getString(i);
          // SQL NULL becomes an empty string, so callers cannot tell NULL from blank text.
          if (sTemp == null) {
            sTemp = "";
          }
          result.aaOut[j][(i - 1)] = sTemp.trim();
        }
        j++;
      }
      this.rs.close();
      this.st.close();
      this.conn.close();
    } catch (Exception ex) {
      afterQueryProcess(this.st, this.conn, this.rs);
      StringWriter stackTrace = new StringWriter();
      ex.printStackTrace(new PrintWriter(stackTrace));
      result.iErrorCode = -100;
      result.sErrorDescriptor = ("executeQuery()==>" + 
        StringUtil.htmlEscape(ex.toString()));
      // The thrown message carries the SQL and the full stack trace, unescaped.
      throw new SQLException("sql:" + sql + " error msg:" + 
        stackTrace.toString());
    } finally {
      afterQueryProcess(this.st, this.conn, this.rs);
    }
    return result;
  }

  /**
   * 执行SQL语句，如果是查询返回查询结果集，如果不是Select则不返回结果集.
   * <br>不推荐使用此方法来执行Select
   * <p>
   * 
   * @param sql
   *            要执行的SQL语句或PL block
   * @param iTimeOut
   *            最长执行时间 0时，表示不限定，建议如果查询比较耗时、涉及表记录数比较多以及查询统计等尽量
   *            限定查询时间
   * @return DBResult()
   * @throws SQLException
   */
  public DBResult executeSql(String sql, int iTimeOut) throws SQLException {
    // Dispatches on the first six characters after trimming, compared without case: "  SELECT a
    // FROM t" gives "SELECT" and goes to executeQuery. Anything else, including queries that begin
    // with WITH or a parenthesis, goes to executeUpdate.
    String sHead = "";
    try {
      // Text shorter than six characters after trim makes substring throw; the head is then empty
      // and the statement goes to the update path.
      sHead = sql.trim().substring(0, 6);
    } catch (Exception e) {
      sHead = "";
    }
    if (sHead.equalsIgnoreCase("select")) {
      return executeQuery(sql, iTimeOut);
    }
    return executeUpdate(sql, iTimeOut);
  }

  /**
   * 在同一事务中执行多条更新语句，变量已经被替换成值，任一语句失败则回滚
   * 
   * @param sqlList
   *            要执行的SQL语句列表
   * 
   * @param iTimeOut
   *            最长执行时间 0时，表示不限定，建议如果查询比较耗时、涉及表记录数比较多以及查询统计等尽量
   *            限定查询时间
   * @return DBResult()
   * @throws SQLException
   */
  public DBResult executeBatch(List<String> sqlList, int iTimeOut)
    throws SQLException {
    // Starts with code -100 and a placeholder text that stay only if no statement runs and commit
    // is never reached.
    DBResult result = new DBResult();
    result.iErrorCode = -100;
    result.sErrorDescriptor = "初始化";
    try {
      if (this.ds == null) {
        throw new SQLException("DataSource is Null!");
      }

      this.conn = this.ds.getConnection();
      String sql = "";
      // Turning auto-commit off makes all statements one transaction that ends at the commit or
      // rollback below.
      this.conn.setAutoCommit(false);
      for (Iterator iter = sqlList.iterator(); iter.hasNext();)
        try {
          sql = (String)iter.next();
          // Each statement gets its own Statement, closed right after it runs.
          this.st = this.conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
          if (iTimeOut > 0) {
            this.st.setQueryTimeout(iTimeOut);
          }
          this.st.executeUpdate(sql);
          this.st.close();
          result.iErrorCode = 0;
        } catch (SQLException ex) {
          result.iErrorCode = ex.getErrorCode();
          result.sErrorDescriptor = ("executeUpdate()==>" + 
            StringUtil.htmlEscape(ex.toString()));
          log.error(result.sErrorDescriptor + "\r\n" + 
            sql);
          // The first failing statement is logged, the whole transaction is rolled back, and the
          // exception is rethrown so the remaining statements never run.
          this.conn.rollback();
          result.iErrorCode = ex.getErrorCode();
          throw ex;
        }
      // Commit happens only after every statement succeeded; an empty list commits nothing and
      // returns code 0.
      this.conn.commit();
      result.iErrorCode = 0;
    } catch (SQLException ex) {
      // Reached both by the rethrow from the loop and by failures getting the connection or
      // committing.
      afterQueryProcess(this.st, this.conn, this.rs);
      ex.printStackTrace();
      result.iErrorCode = ex.getErrorCode();
      throw ex;
    }
    finally {
      afterQueryProcess(this.st, this.conn, this.rs);
    }
    return result;
  }

  public DBResult executeUpdateTrans(String sql, int iTimeOut)
    throws SQLException {
    // Runs one update statement in its own transaction: commit after success, rollback on
    // SQLException.
    DBResult result = new DBResult();
    try {
      if (this.ds == null) {
        throw new SQLException("DataSource is Null!");
      }
      this.conn = this.ds.getConnection();
      this.conn.setAutoCommit(false);
      this.st = this.conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      if (iTimeOut > 0) {
        this.st.setQueryTimeout(iTimeOut);
      }
      this.st.executeUpdate(sql);
      result.iErrorCode = 0;
      result.iFieldCount = 0;
      result.iSum = 0;
      result.iActualNum = 0;
      this.conn.commit();
    } catch (SQLException ex) {
      // conn is null when getConnection itself failed, so there is nothing to roll back.
      if (this.conn != null) {
        this.conn.rollback();
      }
      afterQueryProcess(this.st, this.conn, this.rs);
      ex.printStackTrace();
      result.iErrorCode = ex.getErrorCode();
      result.sErrorDescriptor = ("executeUpdate()==>" + 
        StringUtil.htmlEscape(ex.toString()));
      log.error(result.sErrorDescriptor + "\r\n" + 
        sql);
      throw ex;
    } finally {
      afterQueryProcess(this.st, this.conn, this.rs);
    }
    return result;
  }

  /**
   * Returns one page of rows plus the total row count of the query in iTotalNum. The page uses
   * DB2's rownumber() over an order on a column named id, so the query must expose an id column.
   */
  public DBResult executeQuery(String sql, int iTimeOut, int startRow, int pageCount) throws SQLException {
	    // Page sizes of 60000 or more skip the count query and go to executeQueryByPage, so
	    // iTotalNum stays 0 for them.
	    if (pageCount >= 60000) {
	      return executeQueryByPage(sql, iTimeOut, startRow, pageCount);
	    }

	    DBResult result = new DBResult();
	    this.st = null;
	    this.rs = null;
	    this.conn = null;

	    StringBuffer cntBuf = new StringBuffer(1024);
	    // Wraps the query twice as derived tables so any select list can be counted.
	    cntBuf.append("select count(1) from (select 1 from (").append(sql).append("))");
	    StringBuffer buf = new StringBuffer(1024);
	    buf.append("select * from ( select row_.*, rownumber() over(order by id asc ) as rowid from  ("); 

	    buf.append(sql);
	    // Rows are numbered from 1 and the window is startRow inclusive to startRow + pageCount
	    // exclusive: startRow 21 and pageCount 20 keep rows 21 to 40. The sum is computed in int,
	    // so values near Integer.MAX_VALUE wrap negative and select no rows.
	    buf.append(" ) row_ ) where rowid < ").append(startRow + pageCount).append(" and rowid >= ").append(startRow);
	    try
	    {
	      if (this.ds == null)
	        throw new Exception("DataSource is Null!");
	      this.conn = this.ds.getConnection();
	      this.st = this.conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
	      this.st.setQueryTimeout(iTimeOut);
	      this.rs = this.st.executeQuery(cntBuf.toString());

	      int count = 0;
	      if ((this.rs != null) && (this.rs.next())) {
	          count = this.rs.getInt(1);
	      }
	      else{
	    	  count = 0; 
	      }
	      
	      // The count row is read before the page query reuses the same connection.
	      result.iTotalNum = count;	      
	      this.rs.close();
	      this.st.close();

	      this.st = this.conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
	      if (iTimeOut > 0) {
	        this.st.setQueryTimeout(iTimeOut);
	      }
	      this.rs = this.st.executeQuery(buf.toString());
	      this.st.setFetchSize(2000);
	      ResultSetMetaData meta = this.rs.getMetaData();
	      int iColnums = meta.getColumnCount();

	      this.rs.last();
	      result.iSum = this.rs.getRow();
	      this.rs.beforeFirst();
	      result.iActualNum = result.iSum;
	      result.iFieldCount = iColnums;
	      result.aaOut = new String[result.iSum][iColnums];
	      int j = 0;
	      while (this.rs.next()) {
	        for (int i = 1; i <= iColnums; i++) {
	          String sTemp = this.rs.getString(i);
	          if (sTemp == null) {
	            sTemp = "";
	          }
	          result.aaOut[j][(i - 1)] = sTemp.trim();
	        }
	        j++;
	      }
	      // Returning from inside try still runs the finally block, which closes the connection
	      // after the rows are copied.
	      return result;
	    }
	    catch (Exception ex) {
	      afterQueryProcess(this.st, this.conn, this.rs);
	      ex.printStackTrace();
	      result.iErrorCode = -100;
	      result.sErrorDescriptor = ("executeQuery()==>" + 
	        StringUtil.htmlEscape(ex.toString()));
	      throw new SQLException("sql:" + sql + " error msg:" + 
	        result.sErrorDescriptor);
	    } finally {
	      afterQueryProcess(this.st, this.conn, this.rs);
	    }
	  }
  
  /**
   * Same page window as the four-argument executeQuery but without the count query, so iTotalNum
   * is left at 0.
   */
  public DBResult executeQueryByPage(String sql, int iTimeOut, int startRow, int pageCount) throws SQLException
  {
    DBResult result = new DBResult();
    this.st = null;
    this.rs = null;
    this.conn = null;

    StringBuffer buf = new StringBuffer(256);
    buf.append("select * from ( select row_.*, rownumber() over(order by id asc ) as rowid from  ("); 
    buf.append(sql);
    buf.append(" ) row_ ) where rowid < ").append(startRow + pageCount).append(" and rowid >= ").append(startRow);
    try
    {
      if (this.ds == null)
        throw new Exception("DataSource is Null!");
      this.conn = this.ds.getConnection();
      this.st = this.conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      if (iTimeOut > 0) {
        this.st.setQueryTimeout(iTimeOut);
      }
      this.rs = this.st.executeQuery(buf.toString());
      this.st.setFetchSize(2000);
      ResultSetMetaData meta = this.rs.getMetaData();
      int iColnums = meta.getColumnCount();

      this.rs.last();
      result.iSum = this.rs.getRow();
      this.rs.beforeFirst();
      result.iActualNum = result.iSum;
      result.iFieldCount = iColnums;
      result.aaOut = new String[result.iSum][iColnums];
      int j = 0;
      while (this.rs.next()) {
        for (int i = 1; i <= iColnums; i++) {
          String sTemp = this.rs.getString(i);
          if (sTemp == null) {
            sTemp = "";
          }
          result.aaOut[j][(i - 1)] = sTemp.trim();
        }
        j++;
      }
    }
    catch (Exception ex) {
      afterQueryProcess(this.st, this.conn, this.rs);
      ex.printStackTrace();
      result.iErrorCode = -100;
      result.sErrorDescriptor = ("executeQuery()==>" + 
        StringUtil.htmlEscape(ex.toString()));
      throw new SQLException("sql:" + sql + " error msg:" + 
        result.sErrorDescriptor);
    } finally {
      afterQueryProcess(this.st, this.conn, this.rs);
    }
    return result;
  }

  /**
   * Joins the first column of every row with commas, e.g. rows "a" and "b" give "a,b", with no
   * quoting. An empty result returns null; query failures propagate as SQLException from
   * executeQuery.
   */
  public String executeInQuery(String sql, int iTimeOut) throws SQLException {
    DBResult result = executeQuery(sql, iTimeOut);
    String ret = null;
    StringBuffer buf = new StringBuffer();
    if ((result.iErrorCode == 0) && (result.iSum > 0)) {
      for (int i = 0; i < result.iSum; i++) {
        buf.append(result.aaOut[i][0]).append(",");
      }
      String r = buf.toString();
      // Drops the trailing comma added after the last value.
      ret = r.substring(0, r.length() - 1);
      return ret;
    }
    return null;
  }

  /**
   * Calls a stored procedure with positional IN parameters. No OUT parameters are registered and
   * no result sets are read, so only success or an exception comes back.
   */
  public DBResult executeProc(String procName, List<Object> paramList, int iTimeOut)
    throws SQLException
  {
    Object param;
    DBResult result = new DBResult();
    try {
      if (this.ds == null) {
        throw new SQLException("DataSource is Null!");
      }
      this.conn = this.ds.getConnection();

      String sql = procName;
      // procName is passed to prepareCall unchanged, so it must be the complete call text with one
      // ? per list element.
      this.cst = this.conn.prepareCall(sql);

      // Parameters bind from index 1 by their runtime type; Integer, Double, Long and Float use
      // the matching setter.
      for (int i = 0; i < paramList.size(); i++) {
        param = paramList.get(i);
        if ((param instanceof Integer)) {
          this.cst.setInt(i + 1, ((Integer)param).intValue());
        } else if ((param instanceof Double)) {
          this.cst.setDouble(i + 1, ((Double)param).doubleValue());
        } else if ((param instanceof Long)) {
          this.cst.setLong(i + 1, ((Long)param).longValue());
        } else if ((param instanceof Float)) {
          this.cst.setFloat(i + 1, ((Float)param).floatValue());
        } else {
          // Everything else, including null, is cast to String; a non-String object such as a
          // BigDecimal throws ClassCastException, which bypasses the SQLException handler but
          // still passes through finally.
          this.cst.setString(i + 1, (String)param);
        }
      }
      if (iTimeOut > 0) {
        this.cst.setQueryTimeout(iTimeOut);
      }
      // execute() returns true only when the first result is a result set, so its result says
      // nothing of success; a failure throws SQLException.
      this.cst.execute();
      result.iErrorCode = 0;
      result.iFieldCount = 0;
      result.iSum = 0;
      result.iActualNum = 0;
    }
    catch (SQLException ex)
    {
      // The callable statement is passed in the statement slot so it is closed with the
      // connection.
      afterQueryProcess(this.cst, this.conn, this.rs);
      ex.printStackTrace();
      result.iErrorCode = ex.getErrorCode();
      result.sErrorDescriptor = ("executeUpdate()==>" + 
        StringUtil.htmlEscape(ex.toString()));
      log.error(result.sErrorDescriptor + "\r\n" + 
        procName);
      throw ex;
    } finally {
      afterQueryProcess(this.cst, this.conn, this.rs);
    }
    return result;
  }
}
