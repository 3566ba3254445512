/*
 * Builds INSERT statements for the BaseObject held by an InsertOO, with ObjectMapper supplying the
 * table name and column list. getInsertSql follows the column list with a Values tuple of the
 * object's property text. getInsertSelectSql instead appends a SELECT built by
 * SelectSql.getSelectSql from a SelectOO, so that select must yield columns matching the list.
 * Either method throws BIException when the insert object is missing or not a BaseObject, or when
 * the assembled text fails SqlValidator.check.
 */
package com.newland.bi.service.common.mapper.sqlmgt;

import com.newland.bi.service.common.mapper.ObjectMapper;
import com.newland.bi.service.common.mapper.model.BaseObject;
import com.newland.bi.service.common.mapper.sqlmodel.InsertOO;
import com.newland.bi.service.common.mapper.sqlmodel.SelectOO;
import com.newland.bi.service.common.mapper.sqlutil.SqlValidator;
import com.newland.bi.util.exception.BIException;

/**
 * 构建添加Sql语句
 */
public class InsertSql {

	/**
	 * 构建简单添加对象Sql语句
	 */
	public static String getInsertSql(InsertOO insertoo) throws Exception {
		StringBuffer sql = new StringBuffer();
		// The instanceof test also fails on null, so a missing object reaches the else branch.
		if (insertoo.getInsertObj() != null
				&& insertoo.getInsertObj() instanceof BaseObject) {
			ObjectMapper omer = new ObjectMapper(insertoo.getInsertObj());
			// 构建插入表及列Sql
			StringBuffer sqlInsert = new StringBuffer(" Insert Into ");
			sqlInsert.append(omer.getTableName()).append(" ( ");
			sqlInsert.append(omer.getObjectColumns()).append(" ) ");
			// Each clause is appended only if the validator accepts the text after its keyword; a
			// rejected clause is dropped, and the final check on the whole text decides the
			// outcome.
			if (SqlValidator.check(sqlInsert.toString().trim().substring(13)))
				sql.append(sqlInsert.toString());

			// 构建列值构建
			StringBuffer sqlValues = new StringBuffer(" Values ");
			sqlValues.append(" ( ");
			// The values tuple must list values in the same order as the columns from
			// getObjectColumns above.
			sqlValues.append(omer.getObjectPropertysSql());
			sqlValues.append(" ) ");
			if (SqlValidator.check(sqlValues.toString().trim().substring(8)))
				sql.append(sqlValues.toString());

			if (SqlValidator.check(sql.toString()))
				return sql.toString();
			else
				throw new BIException("Error : 未构建任何Sql语句");
		} else
			throw new BIException("Error: 未构建查询对象");
	}

	/**
	 * 构建SELECT子查询的插入语句
	 */
	public static String getInsertSelectSql(InsertOO insertoo, SelectOO selectoo)
			throws Exception {
		StringBuffer sql = new StringBuffer();
		if (insertoo.getInsertObj() != null
				&& insertoo.getInsertObj() instanceof BaseObject) {
			ObjectMapper omer = new ObjectMapper(insertoo.getInsertObj());
			// 构建插入表及列Sql
			StringBuffer sqlInsert = new StringBuffer(" Insert Into ");
			sqlInsert.append(omer.getTableName()).append(" ( ");
			sqlInsert.append(omer.getObjectColumns()).append(" ) ");
			if (SqlValidator.check(sqlInsert.toString().trim().substring(13)))
				sql.append(sqlInsert.toString());

			// 构建子查询Sql
			StringBuffer sqlSelect = new StringBuffer();
			// Any exception from building the subquery propagates unchanged, and no Values keyword
			// is written because the select follows the column list directly.
			sqlSelect.append(SelectSql.getSelectSql(selectoo));

			if (SqlValidator.check(sqlSelect.toString().trim()))
				sql.append(sqlSelect.toString());

			// This check covers the combined text, so an insert clause with an empty subquery can
			// still pass here.
			if (SqlValidator.check(sql.toString()))
				return sql.toString();
			else
				throw new BIException("Error : 未构建任何Sql语句");
		} else
			throw new BIException("Error: 未构建查询对象");

	}

	public static void main(String[] args) throws Exception {

	}

}
