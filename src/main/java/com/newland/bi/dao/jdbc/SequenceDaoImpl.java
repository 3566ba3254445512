/*
 * Reads a sequence's next value with "select <name>.nextval as seq from dual" through the
 * inherited single-row query, which yields null unless exactly one row returns.
 */
package com.newland.bi.dao.jdbc;

import com.newland.bi.dao.SequenceDao;

import java.sql.SQLException;

@SuppressWarnings({ "rawtypes" })
public class SequenceDaoImpl  extends DaoImpl implements SequenceDao {

	public String getNextId(String tableName) throws SQLException {
		StringBuffer sql = new StringBuffer("select ");
		sql.append(tableName);
		sql.append(".nextval as seq from dual");
		String ret = super.executeQuery(sql.toString(),0);
		return ret;
	}

}
