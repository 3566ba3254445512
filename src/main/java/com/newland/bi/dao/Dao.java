package com.newland.bi.dao;

import com.newland.bi.util.db.DBResult;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * Holds one pending sql: setSql stores it, query runs it and getResult reads the result. The other
 * methods take their sql directly and leave that state alone.
 */
public interface Dao {
	
	/**
	 * 根据已设置的sql执行查询语句
	 */
	void query() throws SQLException;
	/**
	 * 设置执行的sql语句
	 */
	void setSql(String sql);
	/**
	 * 获取查询结果对象
	 */
	DBResult getResult();
	
	/**
	 * 根据sql执行查询语句，返回DBResult对象。固定查询结果上限为1000条
	 * @param sSQL 执行的sql
	 * @return DBResult
	 * @throws SQLException
	 */
	DBResult executeQuery(String sSQL) throws SQLException;
	
	/**
	 * 根据sql查询语句，获取某一列数据。iColumn从0开始，单条记录中第i列数据
	 * @param sql
	 * @param iColumn
	 * @return
	 * @throws SQLException
	 */
	String executeQuery(String sql,int iColumn) throws SQLException;
	
	/**
	 * 根据sql分页执行查询语句，返回DBResult对象
	 * @param sSQL
	 * @param startRow
	 * @param pageCount
	 * @return
	 * @throws SQLException
	 */
	DBResult executeQuery(String sSQL,int startRow,int pageCount)  throws SQLException;
	
	/**
	 * 根据sql查询后，获取某一列List。iColumn从0开始，单条记录中第i列，循环取所有记录
	 * @param sql
	 * @param iColumn
	 * @return
	 * @throws SQLException
	 */
	List executeList(String sql,int iColumn) throws SQLException;
	
	/**
	 * 按照传入的sql list的顺序，批量执行更新语句
	 * @param lSQL
	 * @return
	 * @throws SQLException
	 */
	DBResult executeList(List lSQL) throws SQLException;
	
	/**
	 * 根据sql执行查询语句。如果查询成功（iErrorCode = 0）且有记录，返回true
	 * @param sSQL 执行的sql
	 * @return true/false 如果查询有内容，返回true，否则为false。
	 * @throws SQLException
	 */
	boolean queryExist(String sSQL)  throws SQLException ;
	
	/**
	 * 根据sql执行更新语句。
	 * @param sSQL 执行的sql
	 * @return iErrorCode 如果执行成功，返回0，否则为非0值
	 * @throws SQLException
	 */
	int executeUpdate(String sSQL) throws SQLException;
	
	/**
	 * Returns the whole DBResult instead of only the error code. In DaoImpl the num argument is
	 * ignored and the row limit passed is 100.
	 */
	DBResult executeUpdate(String sSQL,int num) throws SQLException;
	
	/**
	 * 根据sql查出列和字段类型，key:字段，value:字段类型
	 * @param sSQL
	 * @return Map 
	 * @throws SQLException
	 */
	Map getColumnsType(String sSQL)  throws SQLException;
}
