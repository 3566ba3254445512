/*
 * Builds a DELETE statement from a DeleteOO whose delete object must be a BaseObject. ObjectMapper
 * supplies the table name and the object's own condition text, and fetOthSpeWhere adds conditions
 * from the DeleteOO's extra where list. Both condition parts follow a single Where keyword, joined
 * by " and ". The statement is returned only when SqlValidator.check accepts the condition part;
 * otherwise, or when a named column is not on the object, a BIException is thrown.
 */
package com.newland.bi.service.common.mapper.sqlmgt;

import com.newland.bi.service.common.mapper.ObjectMapper;
import com.newland.bi.service.common.mapper.model.BaseObject;
import com.newland.bi.service.common.mapper.sqlmodel.DeleteOO;
import com.newland.bi.service.common.mapper.sqlmodel.WhereOO;
import com.newland.bi.service.common.mapper.sqlutil.SqlValidator;
import com.newland.bi.util.exception.BIException;

import java.util.Iterator;

/**
 * 构建删除Sql语句
 */
public class DeleteSql {

	/**
	 * 构建简单删除对象Sql语句
	 * 
	 * @param deleteoo	删除sql语句对象
	 */
	public static String getDeleteSql(DeleteOO deleteoo) throws Exception {
		StringBuffer sql = new StringBuffer();
		// The instanceof test also fails on null, so a missing or non-BaseObject delete object
		// reaches the final else and throws.
		if (deleteoo.getDeleteObj() != null && deleteoo.getDeleteObj() instanceof BaseObject){
			ObjectMapper omer = new ObjectMapper(deleteoo.getDeleteObj());
			// 构建删除表Sql
			StringBuffer sqlDelete = new StringBuffer(" Delete From ");
			sqlDelete.append(omer.getTableName());
			if (SqlValidator.check(sqlDelete.toString().trim().substring(10)))
				sql.append(sqlDelete.toString());
			// 构建where查询sql
			boolean wheFlag = false;
			StringBuffer sqlWhere = new StringBuffer(" Where ");
			if (SqlValidator.check(omer.getObjectValues())){	// 构建对象自带的where查询条件
				sqlWhere.append(omer.getObjectValues());
				// wheFlag records that object conditions were written, so extra conditions need an
				// " and " joiner before them.
				wheFlag = true;
			}
			// fetOthSpeWhere runs twice, once to test and once to append, each time rebuilding the
			// mapper and the whole condition text.
			if (SqlValidator.check(fetOthSpeWhere(deleteoo))) {	// 构建附加非对象自身的Where查询条件
				if (wheFlag) sqlWhere.append(" and ");
				sqlWhere.append(fetOthSpeWhere(deleteoo));
			}
			// The trimmed text starts with "Where", so substring(5) leaves only the condition
			// text, and that remainder decides between returning and throwing.
			if (SqlValidator.check(sqlWhere.toString().trim().substring(5))){
				sql.append(sqlWhere.toString());
				if (SqlValidator.check(sql.toString()))
					return sql.toString();
				else 
					throw new BIException("Error : 未构建任何Sql语句");
			}
			else 
				throw new BIException("Error: 未构建Where条件");
		} else 
			throw new BIException("Error: 未构建查询对象");
	}

	/**
	 * 构建非对象自身的where条件组合语句
	 * 
	 * @param deleteoo	删除sql语句对象
	 */
	private static String fetOthSpeWhere(DeleteOO deleteoo) throws Exception{
		StringBuffer sql = new StringBuffer();
		ObjectMapper omer = new ObjectMapper(deleteoo.getDeleteObj());
		// An empty list skips the loop, and the method returns an empty string.
		if (deleteoo.getSpeWheList().size() > 0) {
			Iterator ite = deleteoo.getSpeWheList().iterator();
			boolean wheFlag = false;
			while (ite.hasNext()) {
				// Once any earlier entry has set wheFlag, each later entry is prefixed with " and
				// " before its own fragments are tested.
				if (wheFlag) sql.append(" and ");
				WhereOO othObjs = (WhereOO) ite.next();
				if (SqlValidator.check(othObjs.getSpeAdi())) {
					sql.append(othObjs.getSpeAdi());
					wheFlag = true;
				}		
				// 构建联结查询条件
				if (SqlValidator.check(othObjs.getOteKey())
						&& SqlValidator.check(othObjs.getOtePkKey())) {
					// The join condition writes both keys unquoted, for example a.id = b.pid.
					sql.append(othObjs.getOteKey()).append(" = ")
							.append(othObjs.getOtePkKey());
					wheFlag = true;
				}
				// 构建直接查询条件
				if (SqlValidator.check(othObjs.getWheKey())
						&& SqlValidator.check(othObjs.getWheKeyValue())) {					
					// When checkFields is true, the value is quoted and escaped: wheKey name with
					// value O'Brien gives name = 'O''Brien'. Otherwise UpdateSql.toSqlLiteral
					// formats the value.
					if (omer.checkFields(othObjs.getWheKey())){		// checkFields为真时条件值加单引号
						// checkCol must find the column on the mapped object, or the BIException
						// names the column.
						if (omer.checkCol(othObjs.getWheKey())) {
							sql.append(othObjs.getWheKey()).append(" = ");
							sql.append("'");
							sql.append(quoteLiteral(othObjs.getWheKeyValue()));
							sql.append("'");
							wheFlag = true;	
						} else 
							throw new BIException("Error : 当前构建的where条件列不存在 :" + othObjs.getWheKey());						
					} else {
						if (omer.checkCol(othObjs.getWheKey())) {
							sql.append(othObjs.getWheKey()).append(" = ");
							sql.append(UpdateSql.toSqlLiteral(String.valueOf(othObjs.getWheKeyValue())));
							wheFlag = true;	
						} else 
							throw new BIException("Error : 当前构建的where条件列不存在 :" + othObjs.getWheKey());						
					}
				}
				// 构建嵌套Sql查询条件
				if (SqlValidator.check(othObjs.getWheKey())
						&& SqlValidator.check(othObjs.getSpeTyp())
						&& SqlValidator.check(othObjs.getNesSel())) {					
					// 查询当前构建的where条件列是否存在对象中
					if (omer.checkCol(othObjs.getWheKey())) {
						// For example, wheKey id, speTyp in and a nested select give "id in (
						// select ... ) ".
						sql.append(othObjs.getWheKey()).append(" ")
						.append(othObjs.getSpeTyp());
						sql.append(" ( ").append(" ");
						sql.append(othObjs.getNesSel()).append(" ) ");
						wheFlag = true;	
					} else 
						throw new BIException("Error : 当前构建的where条件列不存在 :" + othObjs.getWheKey());
				}					
			}		
		}
		return sql.toString();
	}	

	/**
	 * 转义字符串常量中的单引号
	 */
	private static String quoteLiteral(Object value) {
		// Doubling each single quote keeps the value inside its quoted literal, so it's becomes
		// it''s.
		return String.valueOf(value).replace("'", "''");
	}
	
	public static void main(String[] args) throws Exception {
		
	}

}
