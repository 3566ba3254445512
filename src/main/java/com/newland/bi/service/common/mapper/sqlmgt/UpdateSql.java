/*
 * Turns an UpdateOO into the text of an UPDATE statement. ObjectMapper supplies the table name and
 * the SET text for the wrapped object, and the OO's WhereOO list becomes conditions joined by
 * "and". getUpdateSql assembles the three clauses in that order and throws BIException when the
 * object, the SET values or the WHERE text is missing. fetOthSpeWhere renders the conditions, and
 * toSqlLiteral decides whether a value is written bare or quoted.
 */
package com.newland.bi.service.common.mapper.sqlmgt;

import com.newland.bi.service.common.mapper.ObjectMapper;
import com.newland.bi.service.common.mapper.model.BaseObject;
import com.newland.bi.service.common.mapper.model.Sm_User;
import com.newland.bi.service.common.mapper.sqlmodel.UpdateOO;
import com.newland.bi.service.common.mapper.sqlmodel.WhereOO;
import com.newland.bi.service.common.mapper.sqlutil.SqlValidator;
import com.newland.bi.util.exception.BIException;

import java.util.Iterator;

public class UpdateSql {
	

	
	/**
	 * Each missing piece ends in a BIException instead of a partial statement, so an UPDATE
	 * without SET or WHERE is never returned. The instanceof test also rejects a null update
	 * object.
	 */
	public static String getUpdateSql(UpdateOO updateoo)throws Exception{
		
		/**
		 * 		   1.1.1主方法，识别Update语句构造体
		 * 1.Update实体对象
		 * 2.范例 Update 表名 Set 字段=值... Where 条件...
		*/
		
		StringBuffer sql=new StringBuffer();
		/**
		 * 		1. 查看是否需要执行UPDATE
		 * 	1. 通过ObjectMapper（内省模式获得对应映射对象和Update条件
		 * 	2. OO构造体
		 * 	3. 条件构造
		 * 	4. 返回SQL语句
		*/
		if(updateoo.getUpdateObj()!=null&&updateoo.getUpdateObj() instanceof BaseObject){
			
			ObjectMapper omer=new ObjectMapper(updateoo.getUpdateObj());

			StringBuffer sqlUpdate=new StringBuffer(" Update ");

			sqlUpdate.append(omer.getTableName());
			// substring(6) drops the word Update, so for " Update sm_user" only " sm_user" reaches
			// the check. The Set and Where steps below strip their keywords the same way, with
			// substring(3) and substring(5).
			if(SqlValidator.check(sqlUpdate.toString().trim().substring(6)))
				sql.append(sqlUpdate.toString());

			StringBuffer sqlSet=new StringBuffer(" Set ");
		/**
		 * 		2. which cols is going to update
		 * 	1. 根据OO构建体中的Update对象需求找到String构建的Update语句
		 * 	2. 取得Set执行语句
		*/	if(SqlValidator.check(omer.getSetSqlObject())){

				sqlSet.append(omer.getSetSqlObject());

				if(SqlValidator.check(sqlSet.toString().trim().substring(3)))
					sql.append(sqlSet.toString());
				
				StringBuffer sqlWhere=new StringBuffer(" Where ");
				
		/**
		 * 		3.where conditions has to accomplish update
		 * 	1.buildup where conditions from the OO condition list
		 * 	2.return the Sql statement
		*/	if(SqlValidator.check(fetOthSpeWhere(updateoo))){
				
					// fetOthSpeWhere is called again here, so the condition text is rebuilt from
					// the list rather than taken from the check above.
					sqlWhere.append(fetOthSpeWhere(updateoo));

					if(SqlValidator.check(sqlWhere.toString().trim().substring(5)))
						sql.append(sqlWhere.toString());

					if(SqlValidator.check(sql.toString()))
						return sql.toString();
					else{
						
						throw new BIException("Error : 未构建任何Sql语句");
						
					}
				}
				else{
					throw new BIException("Error : 未构建Where条件");
				}
				
				
			}else{
				throw new BIException("Error: 未设置更新对象的值");
			}
			
			
		}else{
			throw new BIException("Error: 未构建查询对象");
		}
		
		
	}
	
	/*
	 * 按条件列表拼接where子句,各条件之间以and连接
	 */
	private static String fetOthSpeWhere(UpdateOO updateoo)throws Exception{
		StringBuffer sql=new StringBuffer();
		ObjectMapper omer=new ObjectMapper(updateoo.getUpdateObj());
		// An empty condition list yields an empty string.
		if(updateoo.getSpeWheList().size()>0){
			Iterator ite=updateoo.getSpeWheList().iterator();
			boolean wheFlag=false;
			while(ite.hasNext()){

				// The separator is written before an entry once an earlier entry has written a
				// condition, so entries A and B give "A and B".
				if(wheFlag){
					sql.append(" and ");
				}
				WhereOO othObjs=(WhereOO)ite.next();
				if(SqlValidator.check(othObjs.getSpeAdi())){

					sql.append(othObjs.getSpeAdi());
					wheFlag=true;
				}
				// Field-to-field condition, written as key = other key, with neither side quoted.
				if(SqlValidator.check(othObjs.getOteKey())&&SqlValidator.check(othObjs.getOtePkKey())){

					sql.append(othObjs.getOteKey())
					.append(" = ").
					append(othObjs.getOtePkKey());
					wheFlag=true;
				}
				if(SqlValidator.check(othObjs.getWheKey())&&SqlValidator.check(othObjs.getWheKeyValue())){
					// When checkFields accepts the key, the value is always quoted, so "10001879"
					// becomes '10001879'. Otherwise toSqlLiteral leaves numbers bare. Both paths
					// need checkCol to accept the key and throw BIException naming the column if
					// it does not.
					if(omer.checkFields(othObjs.getWheKey())){
						
						if(omer.checkCol(othObjs.getWheKey())){
							
							sql.append(othObjs.getWheKey()).append(" = ");

							sql.append("'");

							// 单引号转义,避免值中的引号破坏语句
							sql.append(String.valueOf(othObjs.getWheKeyValue()).replace("'", "''"));

							sql.append("'");
							wheFlag=true;
						}else{
							throw new BIException("Error : 当前构建的where条件列不存在 :"+othObjs.getWheKey());
						}
						
					}else{
						
						if(omer.checkCol(othObjs.getWheKey())){
							
							sql.append(othObjs.getWheKey()).append(" = ");

							sql.append(toSqlLiteral(String.valueOf(othObjs.getWheKeyValue())));
							wheFlag=true;
						}else{
							throw new BIException("Error : 当前构建的where条件列不存在 :"+othObjs.getWheKey());
						}
						
					}

				}
				// Nested form: key, operator and subquery in parentheses, for example t.state in (
				// select ... ) .
				if(SqlValidator.check(othObjs.getWheKey())&&SqlValidator.check(othObjs.getSpeTyp())&&SqlValidator.check(othObjs.getNesSel())){
					if(omer.checkCol(othObjs.getWheKey())){
						sql.append(othObjs.getWheKey()).append(" ").append(othObjs.getSpeTyp());
						sql.append(" ( ").append(" ");
						sql.append(othObjs.getNesSel()).append(" ) ");
						wheFlag=true;
					}else{
						throw new BIException("Error : 当前构建的where条件列不存在 :"+othObjs.getWheKey());
					}
					
				}
			}

		}
		
		return sql.toString();
		
	}
	
	/*
	 * 数值原样输出,其它值以单引号包围并转义
	 */
	static String toSqlLiteral(String value){
		// A value that BigDecimal can parse after trimming is returned trimmed and bare, so " 42 "
		// gives 42. Any other value is quoted with each ' doubled, so O'Hara gives 'O''Hara'.
		try{
			new java.math.BigDecimal(value.trim());
			return value.trim();
		}catch(NumberFormatException e){
			return "'"+value.replace("'", "''")+"'";
		}
	}
	
	
	/**
	 * Sample run: an object with two set fields and two equality conditions, printing the
	 * resulting statement.
	 */
	public static void main(String[] arg)throws Exception{
		Sm_User su=new Sm_User();
		su.setNick_name("sample.user");
		su.setCreate_time("sysdate");
		UpdateOO updateoo=new UpdateOO(su);
		updateoo.AddWheAdi("user_id", "10001879");
		updateoo.AddWheAdi("nick_name", "sample");
		System.out.println(UpdateSql.getUpdateSql(updateoo));
	}

}
