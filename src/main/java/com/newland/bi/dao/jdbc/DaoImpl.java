/*
 * Runs every Dao operation through one DBUtil instance, created in the constructor for either the
 * default database or a named one. The query helpers read the DBResult fields iErrorCode, iSum and
 * aaOut to reduce a result to a single value, a column list or a boolean. The stateful calls need
 * setSql, then query, then getResult: getResult returns null until query has run, and query uses
 * whatever sSQL holds at that moment.
 */
package com.newland.bi.dao.jdbc;

import com.newland.bi.dao.Dao;
import com.newland.bi.util.db.DBResult;
import com.newland.bi.util.db.DBUtil;
import com.newland.bi.util.logger.BaseLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DaoImpl implements Dao {
	/**
	 * Shared by all instances; executeUpdate(String) logs each statement's code and description
	 * here.
	 */
	private static BaseLogger log = (BaseLogger) BaseLogger.getLogger(DaoImpl.class);
	/**
	 * Every method delegates here; it is set once in a constructor and never replaced.
	 */
	private DBUtil dbsql=null;
	//执行的sql语句
	private String sSQL = null;
	//结果集
	private DBResult dbResult=null;
	
	
	public DaoImpl(){
		dbsql=new DBUtil();
	}
	
	/**
	 * 创建一个使用指定数据库的DaoImpl实例
	 * @param dbName
	 */
	public DaoImpl(String dbName){
		dbsql=new DBUtil(dbName);
	}

	/**
	 * 根据sql执行查询语句，返回DBResult对象。查询结果上限为1000条
	 * @param sql
	 * @return
	 * @throws SQLException
	 */
	public DBResult executeQuery(String sql) throws SQLException{
		DBResult result = dbsql.executeSql(sql,1000);

		return result;
	}
	
	/**
	 * 根据sql查询语句，获取某一列数据。iColumn从0开始，单条记录中第i列数据
	 * @param sql
	 * @param iColumn
	 * @return
	 * @throws SQLException
	 */
	public String executeQuery(String sql,int iColumn) throws SQLException{
		DBResult result = dbsql.executeSql(sql,100);
		
		// A value comes back only when the query succeeded with exactly one row; zero rows, two
		// rows or a nonzero iErrorCode all give null.
		if(result.iErrorCode == 0){
			if(result.iSum == 1)
				return result.aaOut[0][iColumn];
		}
		
		return null;
	}
	
	/**
	 * 根据sql查询后，获取某一列List。iColumn从0开始，单条记录中第i列，循环取所有记录
	 * @param sql
	 * @param iColumn
	 * @return
	 * @throws SQLException
	 */
	public List executeList(String sql,int iColumn) throws SQLException{
		DBResult result = dbsql.executeSql(sql,1000);
		// An error and an empty result both give null, not an empty list, so callers must check
		// for null; for 3 rows the loop collects aaOut[0..2][iColumn].
		if(result.iErrorCode == 0){
			if(result.iSum <= 0) 
				return null;
			
			List ret = new ArrayList();
			for(int i=0;i<result.iSum;i++){
				ret.add(result.aaOut[i][iColumn]);
			}
			
			return ret;
		}
		
		return null;
	}
	
	/**
	 * 按照传入的sql list的顺序，批量执行更新语句
	 * @param sqllist
	 * @return
	 * @throws SQLException
	 */
	public DBResult executeList(List sqllist) throws SQLException{
		return dbsql.executeBatch(sqllist,100);	
	}
	
	/**
	 * 根据sql执行查询语句。如果查询成功（iErrorCode = 0）且有记录，返回true
	 * @param sql 执行的sql
	 * @return true/false 如果查询有内容，返回true，否则为false。
	 * @throws SQLException
	 */
	public boolean queryExist(String sql) throws SQLException {
		DBResult result = dbsql.executeSql(sql,100);
		if(result.iErrorCode == 0){
			if(result.iSum > 0) return true;
		}
		
		return false;
	}
	
	/**
	 * 根据sql执行更新语句。
	 * @param sql 执行的sql
	 * @return DBResult 执行结果
	 * @throws SQLException
	 */
	public DBResult executeUpdate(String sql,int num ) throws SQLException 
	{
		DBResult result=dbsql.executeSql(sql,100);
		return result;
		
	}
	
	
	/**
	 * Returns only the code, 0 on success per the interface contract; the description reaches only
	 * the log.
	 */
	public int executeUpdate(String sql) throws SQLException 
	{
        DBResult result=dbsql.executeSql(sql,100);
        log.info("result:"+result.iErrorCode+" msg "+result.sErrorDescriptor);
		return result.iErrorCode;
		
	}
	
	public void query() throws SQLException {
		// Reads the field set by setSql and stores the outcome for getResult, replacing any
		// earlier result.
		dbResult = this.executeQuery(sSQL);
		
	}

	public DBResult getResult(){
		return dbResult;
	}

	
	public void setSql(String sql) {
		this.sSQL = sql;
	}
	
	public Map getColumnsType(String sql) throws SQLException{
		// DBUtil.getColumns builds the column-to-type map; nothing is added or checked here.
		return dbsql.getColumns(sql,100);
	}
	
	//分页支持
	
	public DBResult executeQuery(String sSQL,int startRow,int pageCount)  throws SQLException{
		// startRow and pageCount go straight to DBUtil's paging query, with no bounds check here.
		DBResult result =dbsql.executeQuery(sSQL,1000,startRow,pageCount);
		return result;
		
	}
	
	//菜单数据加载
	
	public DBResult executeMenuQuery(String sSQL,String parent_id,String user_id)  throws SQLException{
		// parent_id and user_id are handed to DBUtil together with the SQL; how they are applied
		// is decided there.
		DBResult result =dbsql.executeMenuQuery(sSQL,parent_id,user_id,1000);
		return result;
		
	}
}
