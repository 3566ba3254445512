package com.newland.bi.dao;

import java.sql.SQLException;

/**
 * 获取数据库序列帮助类
 */
public interface SequenceDao extends Dao {

	/**
	 * 获取序列的下一个值
	 * @param tableName 序列名
	 * @return
	 * @throws SQLException
	 */
	abstract String getNextId(String tableName) throws SQLException;
}
