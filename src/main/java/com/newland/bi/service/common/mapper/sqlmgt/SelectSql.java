/*
 * Builds a SELECT statement string from a SelectOO description. getSelectSql assembles the select
 * list, FROM, WHERE, GROUP BY and ORDER BY in that order, and each private fet* helper returns one
 * fragment for it, or an empty string when it has nothing to add. Table names, mapped column lists
 * and value conditions come from ObjectMapper instances built over the main object, the joined
 * objects (pkObjList) and the other objects (othObjList). The select-list text gathered before the
 * special columns is kept and reused for GROUP BY and, when grouping, for ORDER BY. A missing
 * alias or an unknown where column aborts with BIException instead of returning partial SQL.
 */
package com.newland.bi.service.common.mapper.sqlmgt;

import com.newland.bi.service.common.mapper.ObjectMapper;
import com.newland.bi.service.common.mapper.model.BaseObject;
import com.newland.bi.service.common.mapper.sqlmodel.FromOO;
import com.newland.bi.service.common.mapper.sqlmodel.SelectOO;
import com.newland.bi.service.common.mapper.sqlmodel.WhereOO;
import com.newland.bi.service.common.mapper.sqlutil.SqlValidator;
import com.newland.bi.util.exception.BIException;

import java.util.Iterator;

/**
 * 类SelectSql.java的实现描述：Select 组装类
 * 
 */
public class SelectSql {	
	/**
	 * 获取组合后的SQL
	 * @param selectoo 查询对象
	 * @return 组装后的SQL
	 * @throws Exception 未能构建查询语句时抛出
	 */
	public static String getSelectSql(SelectOO selectoo)
			throws Exception {
		// Only clauses that pass SqlValidator.check are appended. Each clause is built in its own
		// buffer first, so a keyword with nothing after it is never added.
		StringBuffer sql = new StringBuffer() ;
		// A null selectObj, or one that is not a BaseObject, falls through to the final else and
		// throws.
		if(selectoo.getSelectObj() != null 
				&& selectoo.getSelectObj() instanceof BaseObject){
			ObjectMapper omer = new ObjectMapper(selectoo.getSelectObj());
			StringBuffer sqlSelect = new StringBuffer(" Select ");
			boolean selFlag = false ;
			// The alias check runs before any column text is produced, so a bad alias setup fails
			// before any SQL is built.
			if(!SqlValidator.checkNick(selectoo)){
				throw new BIException("Error: \u672a\u8bbe\u7f6e\u57fa\u8868\u522b\u540d ");
			}
			if(SqlValidator.check(selectoo.getSelectFunction())){
				sqlSelect.append(selectoo.getSelectFunction()).append(" ");
			}
			StringBuffer sqlSelectTemp = new StringBuffer() ;
			// Group By 及其 Order By 只取特别处理列(聚合函数等)之前的查询列
			String groupColums = "" ;
			// There are two modes. With the flag set, only joined, other-table, extend and special
			// columns are listed, and the main table contributes none. Otherwise the main table's
			// columns come first, taken from the first matching source in the else branch.
			if(selectoo.isSelectColumsFlag()){
				if(selectoo.getPkObjList().size() > 0 ){
					// Each helper is called once to test and again to append. Both calls build
					// fresh ObjectMapper instances, so the helpers keep no state between calls.
					if(SqlValidator.check(fetSelJoiCols(selectoo))){
						// selFlag records whether a fragment is already present, so commas go only
						// between fragments and never at the start.
						if(selFlag==true){
							sqlSelectTemp.append(",");
						}
						sqlSelectTemp.append(fetSelJoiCols(selectoo)) ;
						selFlag = true ;
					}
				}
				if(selectoo.getOthObjList().size() > 0){
					if(SqlValidator.check(fetSelOthList(selectoo))){
						if(selFlag==true){
							sqlSelectTemp.append(",");
						}
						sqlSelectTemp.append(fetSelOthList(selectoo)) ;
						selFlag = true ;
					}
				}
				
				if(SqlValidator.check(selectoo.getSelectExtendsColums())){
					if(selFlag==true){
						sqlSelectTemp.append(",");
					}
					sqlSelectTemp.append(fetSelExtColSql(selectoo)) ;
					selFlag = true ;
				}
				// This is captured before the special columns are added, so the special columns
				// (the aggregates of the existing comment) stay out of GROUP BY and ORDER BY. For
				// example, with "a.id,a.name" here and "count(*)" as a special column, grouping
				// uses only "a.id,a.name".
				groupColums = sqlSelectTemp.toString();
				if(selectoo.getSpeSelColums().size() > 0){
					if(SqlValidator.check(fetSpeSelColmus(selectoo))){
						if(selFlag==true){
							sqlSelectTemp.append(",");
						}
						sqlSelectTemp.append(fetSpeSelColmus(selectoo)) ;
						selFlag = true ;
					}
				}
			}else{
				// The main table's columns are chosen in this priority: repColMap, then the
				// beginIndex..endIndex range (both bounds non-null), then the explicit
				// selectColums list, and finally every mapped column, alias-prefixed when an alias
				// is set.
				if(selectoo.getRepColMap().size() > 0){
					if(SqlValidator.check(fetRepMapSql(selectoo))){
						sqlSelectTemp.append(fetRepMapSql(selectoo)) ;
					}
					selFlag = true ;
				}else if(selectoo.getBeginIndex()!=null && selectoo.getEndIndex()!=null){
					if(SqlValidator.check(fetIndexColSql(selectoo))){
						sqlSelectTemp.append(fetIndexColSql(selectoo)) ;
						selFlag = true ;
					}
				}else if(SqlValidator.check(selectoo.getSelectColums())){			
					sqlSelectTemp.append(fetSelColSql(selectoo)) ;
					selFlag = true ;
				}else{
					
					if(SqlValidator.check(selectoo.getSelectNickName())){
						sqlSelectTemp.append(omer.getObjectColumns(selectoo.getSelectNickName()));
					}else{
						sqlSelectTemp.append(omer.getObjectColumns());
					}
					selFlag = true ;
				}
			
								
				// Joined and then other-table columns follow the main table's columns, in the same
				// order as in the flag branch.
				if(selectoo.getPkObjList().size() > 0 ){
					if(SqlValidator.check(fetSelJoiCols(selectoo))){
						if(selFlag==true){
							sqlSelectTemp.append(",");
						}
						sqlSelectTemp.append(fetSelJoiCols(selectoo)) ;
						selFlag = true ;
					}
				}
				if(selectoo.getOthObjList().size() > 0){
					if(SqlValidator.check(fetSelOthList(selectoo))){
						if(selFlag==true){
							sqlSelectTemp.append(",");
						}
						sqlSelectTemp.append(fetSelOthList(selectoo)) ;
						selFlag = true ;
					}
				}
				
				if(SqlValidator.check(selectoo.getSelectExtendsColums())){
					if(selFlag==true){
						sqlSelectTemp.append(",");
					}
					sqlSelectTemp.append(fetSelExtColSql(selectoo)) ;
				}
				groupColums = sqlSelectTemp.toString();
				if(selectoo.getSpeSelColums().size() > 0){
					if(SqlValidator.check(fetSpeSelColmus(selectoo))){
						if(selFlag==true){
							sqlSelectTemp.append(",");
						}
						sqlSelectTemp.append(fetSpeSelColmus(selectoo)) ;
						selFlag = true ;
					}
				}
			}
			
			if(SqlValidator.check(sqlSelectTemp.toString())){
				sqlSelect.append(sqlSelectTemp.toString());
			}
			
			
			// trim() drops the leading space, so substring(6) skips the word "Select" and checks
			// only what follows, including any select function. For example, " Select a.id" trims
			// to "Select a.id" and leaves " a.id".
			if(SqlValidator.check(sqlSelect.toString().trim().substring(6))){
				sql.append(sqlSelect.toString());
				StringBuffer sqlFrom = new StringBuffer(" From ");
				
				boolean froFlag = false ;		
				if(SqlValidator.check(fetSelTableName(selectoo))){
					sqlFrom.append(fetSelTableName(selectoo)) ;
					froFlag = true ;
				}
				// Join clauses are appended directly after the main table with no comma, because
				// each one starts with its join type.
				if(selectoo.getPkObjList().size() > 0){
					if(SqlValidator.check(fetJoinTableName(selectoo))){
						sqlFrom.append(fetJoinTableName(selectoo)) ;
					}
					froFlag = true ;
				}
				// Other tables are comma-separated, so they are narrowed only by the conditions
				// added later in the WHERE clause.
				if(selectoo.getOthObjList().size() > 0 ){
					if(SqlValidator.check(fetSelOthTabName(selectoo))){
						if(froFlag==true){
							sqlFrom.append(",");
						}
						sqlFrom.append(fetSelOthTabName(selectoo)) ;
						froFlag = true ;
					}
				}
				// substring(4) removes "From" from the trimmed buffer. WHERE, GROUP BY and ORDER
				// BY are built only when some table text was produced; otherwise the method
				// throws.
				if(SqlValidator.check(sqlFrom.toString().trim().substring(4))){
					sql.append(sqlFrom.toString());
				
					StringBuffer sqlWhere = new StringBuffer(" Where ");		
					boolean wheFlag = false ;
					// Conditions are joined with " and " in a fixed order: main object values,
					// joined object values, other object values, then the special where list.
					if(SqlValidator.check(fetSelWhere(selectoo))){
						sqlWhere.append(fetSelWhere(selectoo)) ;
						wheFlag = true ;
					}
					if(SqlValidator.check(fetJoiWhere(selectoo))){
						if(wheFlag==true){
							sqlWhere.append(" and ");
						}
						sqlWhere.append(fetJoiWhere(selectoo)) ;					
						wheFlag = true ;
					}					
					if(SqlValidator.check(fetOthWhere(selectoo))){
						if(wheFlag==true){
							sqlWhere.append(" and ");
						}
						sqlWhere.append(fetOthWhere(selectoo)) ;					
						wheFlag = true ;
					}
					if(SqlValidator.check(fetOthSpeWhere(selectoo))){
						if(wheFlag==true){
							sqlWhere.append(" and ");
						}
						sqlWhere.append(fetOthSpeWhere(selectoo)) ;					
						wheFlag = true ;
					}			
					// substring(5) skips "Where", so the keyword is dropped when no condition was
					// built.
					if(SqlValidator.check(sqlWhere.toString().trim().substring(5))){
						sql.append(sqlWhere.toString());
					}			
				
					StringBuffer sqlGroup = new StringBuffer(" Group By ");
					
					// GROUP BY reuses the pre-special column list. When isSelectGroupBy is false
					// the buffer stays bare, and the substring(8) check omits it; 8 is the length
					// of "Group By".
					if(selectoo.isSelectGroupBy()){
						sqlGroup.append(groupColums);
					}
					if(SqlValidator.check(sqlGroup.toString().trim().substring(8))){
						sql.append(sqlGroup.toString());
					}	
					StringBuffer sqlOrder = new StringBuffer(" Order By ");
					
					// When grouping, ORDER BY repeats the group columns and selectOrderBy is
					// ignored. Otherwise ORDER BY uses selectOrderBy, and the same length-8 check
					// drops an empty clause.
					if(selectoo.isSelectGroupBy()){
						sqlOrder.append(groupColums);
					}else{
						
						if(SqlValidator.check(selectoo.getSelectOrderBy())){
							sqlOrder.append(fetSelOrdColSql(selectoo));
						}
					}
					if(SqlValidator.check(sqlOrder.toString().trim().substring(8))){
						sql.append(sqlOrder.toString());
					}
					
					
					if(SqlValidator.check(sql.toString())){
						return sql.toString() ;
					}else{
						throw new BIException("Error : \u672a\u6784\u5efa\u4efb\u4f55Sql\u8bed\u53e5") ;
					}
				}else{
					throw new BIException("Error : \u672a\u6784\u5efa\u4efb\u4f55From\u8bed\u53e5");
				}
			}else{
				throw new BIException("Error : \u672a\u6784\u5efa\u4efb\u4f55Select\u4efb\u4f55\u5217");
			}
		}else{
			throw new BIException("Error: \u672a\u6784\u5efa\u67e5\u8be2\u5bf9\u8c61") ;
		}
	}
	/**
	 * Splits the trimmed selectColums on commas and prefixes each entry with the main alias when
	 * one is set. For example, "id,name" with alias "t" gives "t.id,t.name", and without an alias
	 * stays "id,name".
	 */
	private static  String fetSelColSql(SelectOO selectoo) throws Exception{
		StringBuffer sql = new StringBuffer();
		if(SqlValidator.check(selectoo.getSelectColums())){					
			String[] Columns = selectoo.getSelectColums().trim().split(",");
			for(int i=0 ;i < Columns.length ;i++){
				if(SqlValidator.check(selectoo.getSelectNickName())){
					sql.append(selectoo.getSelectNickName()).append(".").append(Columns[i]);
					if(i != Columns.length-1){
						sql.append(",");
					}
				}else{
					sql.append(Columns[i]);
					if(i != Columns.length-1){
						sql.append(",");
					}
				}				
			}
		}	
		return sql.toString();
	}
	/**
	 * Delegates to ObjectMapper to list the main object's columns between beginIndex and endIndex.
	 * Returns an empty string when either bound is null.
	 */
	private static String fetIndexColSql(SelectOO selectoo) throws Exception{
		StringBuffer sql = new StringBuffer();
		ObjectMapper omer = new ObjectMapper(selectoo.getSelectObj()) ;
		if(selectoo.getBeginIndex() != null && selectoo.getEndIndex() != null ){
			sql.append(omer.getObjectColumns(selectoo.getBeginIndex(),selectoo.getEndIndex()));
		}
		return sql.toString();
	}
	/**
	 * Asks ObjectMapper for the main object's columns using repColMap. Returns that text only when
	 * SqlValidator.check accepts it, and an empty string otherwise.
	 */
	private static String fetRepMapSql(SelectOO selectoo) throws Exception{
		StringBuffer sql = new StringBuffer();
		ObjectMapper omer = new ObjectMapper(selectoo.getSelectObj()) ;
		if(SqlValidator.check(omer.getObjectColumns(selectoo.getRepColMap()))){					
			
			
			sql.append(omer.getObjectColumns(selectoo.getRepColMap()));
		}	
		return sql.toString();
	}
	/**
	 * Rejoins the trimmed selectExtendsColums with commas. No alias prefix is added, so the
	 * entries are used exactly as written.
	 */
	private static String fetSelExtColSql(SelectOO selectoo) throws Exception{ 
		StringBuffer sql = new StringBuffer();
		String[] ExtendColumns = selectoo.getSelectExtendsColums().trim().split(",");
		for(int i=0 ;i < ExtendColumns.length ;i++){
			sql.append(ExtendColumns[i]);
			if(i != ExtendColumns.length-1){
				sql.append(",");
			}
		}
		return sql.toString();
	}
	/**
	 * Joins the string form of each special column with commas, in the collection's iteration
	 * order.
	 */
	private static String fetSpeSelColmus(SelectOO selectoo) throws Exception{
		StringBuffer sql = new StringBuffer();
//		查询特别处理列
		if(selectoo.getSpeSelColums().size() > 0){
			boolean speFlag = false ; 
			for(Iterator ite = selectoo.getSpeSelColums().iterator() ;ite.hasNext();){
				if(speFlag){
					sql.append(",");
				}
				String speStr = ite.next().toString();
				sql.append(speStr);
				speFlag = true ;
			}
		}
		return sql.toString();
	}
	/**
	 * Copies the trimmed selectOrderBy, rejoined with commas. The entries get no alias prefix.
	 */
	private static  String fetSelOrdColSql(SelectOO selectoo) throws Exception{
		StringBuffer sql = new StringBuffer();
		if(SqlValidator.check(selectoo.getSelectOrderBy())){					
			String[] OrderColumns = selectoo.getSelectOrderBy().trim().split(",");
			for(int i=0 ;i < OrderColumns.length ;i++){
				sql.append(OrderColumns[i]);
				if(i != OrderColumns.length-1){
					sql.append(",");
				}
			}
		}	
		return sql.toString();
	}
	/**
	 * Returns the main table name from ObjectMapper, followed by the alias when one is set, e.g.
	 * "tbl t".
	 */
	private static String fetSelTableName(SelectOO selectoo) throws Exception{
//		查询主表名
		StringBuffer sql = new StringBuffer();
		ObjectMapper omer = new ObjectMapper(selectoo.getSelectObj()) ;
		if(SqlValidator.check(selectoo.getSelectNickName())){
			sql.append(omer.getTableName()).append(" ").append(selectoo.getSelectNickName());
		}else{
			sql.append(omer.getTableName());
		}
		
		return sql.toString();
	}
	/**
	 * Each other table becomes "table alias", separated by commas. An entry without an alias
	 * throws BIException, since that table's columns and conditions are all alias-qualified.
	 */
	private static String fetSelOthTabName(SelectOO selectoo) throws Exception{
//		查询其它表名列表
		StringBuffer sql = new StringBuffer();
		if(selectoo.getOthObjList().size() > 0){
			boolean forFlag = false ;
			for(Iterator ite = selectoo.getOthObjList().iterator();ite.hasNext();){
				if(forFlag){
					sql.append(",");
				}
				FromOO othObjs = (FromOO)ite.next();
				if(SqlValidator.check(othObjs.getOteNick())){
					ObjectMapper omer = new ObjectMapper(othObjs.getOteObj()) ;
					sql.append(omer.getTableName()).append(" ").append(othObjs.getOteNick());
					forFlag = true ;
				}else{
					throw new BIException("Error: \u672a\u8bbe\u7f6e\u5176\u5b83\u8868\u7684\u522b\u540d ");
				}
			}
		}
		return sql.toString();
	}
	/**
	 * For each joined object, emits the join type, table, alias and an ON equality linking
	 * selectPkKey under the main alias to pkKey under the join alias. No space is inserted between
	 * the join type and the table name, so any spacing comes from getPkType. For example, main
	 * alias m, join alias j, selectPkKey fk and pkKey id give "... j on m.fk = j.id". A missing
	 * join alias throws BIException.
	 */
	private static String fetJoinTableName(SelectOO selectoo) throws Exception{
//		执行级联操作
		StringBuffer sql = new StringBuffer() ;
		if(selectoo.getPkObjList().size() > 0){
			for(Iterator ite = selectoo.getPkObjList().iterator();ite.hasNext();){					
				FromOO formoo = (FromOO)ite.next() ;	
				if(SqlValidator.check(formoo.getPkNick())){
					ObjectMapper omer = new ObjectMapper(formoo.getPkObj()) ;
					sql.append(formoo.getPkType()).append(omer.getTableName());
					sql.append(" ").append(formoo.getPkNick());
					sql.append(" on ").append(selectoo.getSelectNickName()).append(".").append(formoo.getSelectPkKey());
					sql.append(" = ").append(formoo.getPkNick()).append(".").append(formoo.getPkKey());
				}else{
					throw new BIException("Error: \u672a\u8bbe\u7f6e\u5176\u5b83\u8868\u7684\u522b\u540d ");
				}
			}
		}
		return sql.toString();
	}
	/**
	 * Builds the conditions from the main object's values via ObjectMapper, alias-qualified when
	 * an alias is set.
	 */
	private static String fetSelWhere(SelectOO selectoo) throws Exception{
//		组装查询主表条件
		StringBuffer sql = new StringBuffer();
		ObjectMapper omer = new ObjectMapper(selectoo.getSelectObj()) ;		
		if(SqlValidator.check(selectoo.getSelectNickName())){
			sql.append(omer.getObjectValues(selectoo.getSelectNickName()));
		}else{
			sql.append(omer.getObjectValues());
		}
		return sql.toString();
	}
	/**
	 * Builds ObjectMapper value conditions for each other table under its alias and joins the
	 * accepted ones with " and ". selFlag turns true only after a table contributed text, so
	 * skipped tables add no stray " and ".
	 */
	private static String fetOthWhere(SelectOO selectoo) throws Exception{
//		组装其它查询表条件
		StringBuffer sql = new StringBuffer() ;
		if(selectoo.getOthObjList().size() > 0 ){
			boolean selFlag = false ;
			for(Iterator ite = selectoo.getOthObjList().iterator() ;ite.hasNext();){				
				FromOO othObjs = (FromOO)ite.next() ;
				ObjectMapper omer = new ObjectMapper(othObjs.getOteObj()) ;
				if(SqlValidator.check(othObjs.getOteNick())){
					
					if(SqlValidator.check(omer.getObjectValues(othObjs.getOteNick()))){
						if(selFlag){
							sql.append(" and ");
						}
						sql.append(omer.getObjectValues(othObjs.getOteNick()));
					}
					if(SqlValidator.check(omer.getObjectValues(othObjs.getOteNick()))){
						selFlag = true ;
					}
				}else{
					throw new BIException("Error: \u672a\u8bbe\u7f6e\u5176\u5b83\u8868\u7684\u522b\u540d ");
				}
			}
		}
		return sql.toString();
	}
	/**
	 * Each WhereOO can add, in sequence: its speAdi prefix, a key-to-key equality, a key = value
	 * test, and a "key speTyp ( nesSel )" test. When checkListNick accepts the select, every key
	 * used must contain "." or BIException is thrown. Value and subquery keys are checked against
	 * the main object with checkCol.
	 */
	private static String fetOthSpeWhere(SelectOO selectoo) throws Exception{
//		组装特殊处理条件
		StringBuffer sql = new StringBuffer();
		ObjectMapper omer = new ObjectMapper(selectoo.getSelectObj()) ;		
		if(selectoo.getSpeWheList().size() > 0){
			boolean 	wheFlag = false ;
			for(Iterator ite = selectoo.getSpeWheList().iterator();ite.hasNext();){
				// " and " is written before a WhereOO only when an earlier one produced text. The
				// pieces from one WhereOO are concatenated without any separator.
				if(wheFlag){
					sql.append(" and ");
				}
				WhereOO othObjs = (WhereOO)ite.next() ;				
//				特殊处理附加前缀
				if(SqlValidator.check(othObjs.getSpeAdi())){	
					sql.append(othObjs.getSpeAdi());
					wheFlag = true ;
				}
				if(SqlValidator.check(othObjs.getOteKey())
						&& SqlValidator.check(othObjs.getOteKey())){

					if(SqlValidator.checkListNick(selectoo)){
						if(!othObjs.getOteKey().contains(".")){
							throw new BIException("Error: \u672a\u8bbe\u7f6e\u81ea\u5df1\u6784\u5efa\u7684where\u6761\u4ef6\u4e2d\u5173\u952e\u5217\u7684 \u522b\u540d ");
						}
					}
					// otePkKey is inserted as raw text, so this compares two columns rather than a
					// column and a literal.
					sql.append(othObjs.getOteKey())
					 .append(" = ")
					 .append(othObjs.getOtePkKey());					
					wheFlag = true ;
				}
				
				if(SqlValidator.check(othObjs.getWheKey())
						&& SqlValidator.check(othObjs.getWheKeyValue())){
					if(SqlValidator.checkListNick(selectoo)){
						if(!othObjs.getWheKey().contains(".")){
							throw new BIException("Error: \u672a\u8bbe\u7f6e\u81ea\u5df1\u6784\u5efa\u7684where\u6761\u4ef6\u4e2d\u5173\u952e\u5217\u7684 \u522b\u540d ");
						}
					}
					// checkFields decides how the literal is written. When it is true, the value
					// is wrapped in single quotes here with any embedded quotes doubled, so O'Hara
					// becomes 'O''Hara'. Otherwise UpdateSql.toSqlLiteral formats it.
					if(omer.checkFields(othObjs.getWheKey())){
						if(omer.checkCol(othObjs.getWheKey())){
							sql.append(othObjs.getWheKey()).append(" = ");
							sql.append("'");
							// 转义单引号，防止值中断字符串字面量
							sql.append(String.valueOf(othObjs.getWheKeyValue()).replace("'", "''")) ;
							sql.append("'");
							wheFlag = true ;
						}else{
							throw new BIException("Error : \u5f53\u524d\u6784\u5efa\u7684where\u6761\u4ef6\u5217\u4e0d\u5b58\u5728 :" + othObjs.getWheKey());
						}
					}else{
						if(omer.checkCol(othObjs.getWheKey())){
							sql.append(othObjs.getWheKey()).append(" = ");
							sql.append(UpdateSql.toSqlLiteral(String.valueOf(othObjs.getWheKeyValue()))) ;
							wheFlag = true ;
						}else{
							throw new BIException("Error : \u5f53\u524d\u6784\u5efa\u7684where\u6761\u4ef6\u5217\u4e0d\u5b58\u5728 :" + othObjs.getWheKey());
						}
					}										
				}
				// This needs wheKey, speTyp and nesSel, and nesSel is placed verbatim inside
				// parentheses. For example, "t.id", "in" and "select id from x" give "t.id in (
				// select id from x ) ".
				if(SqlValidator.check(othObjs.getWheKey())
						&& SqlValidator.check(othObjs.getSpeTyp())
							&& SqlValidator.check(othObjs.getNesSel())){
					if(SqlValidator.checkListNick(selectoo)){
						if(!othObjs.getWheKey().contains(".")){
							throw new BIException("Error: \u672a\u8bbe\u7f6e\u81ea\u5df1\u6784\u5efa\u7684where\u6761\u4ef6\u4e2d\u5173\u952e\u5217\u7684 \u522b\u540d ");
						}
					}
					if(omer.checkCol(othObjs.getWheKey())){
						sql.append(othObjs.getWheKey()).append(" ");
						sql.append(othObjs.getSpeTyp());
						sql.append(" ( ").append(" ");
						sql.append(othObjs.getNesSel()).append(" ) ");
						wheFlag = true ;
					}else{
						throw new BIException("Error : \u5f53\u524d\u6784\u5efa\u7684where\u6761\u4ef6\u5217\u4e0d\u5b58\u5728 :" + othObjs.getWheKey());
					}			
				}
			}
		}
		
		return sql.toString();
	}
	/**
	 * Follows the same pattern as fetOthWhere, but for joined objects: ObjectMapper value
	 * conditions under each join alias, joined with " and ". A missing alias throws BIException.
	 */
	private static String fetJoiWhere(SelectOO selectoo) throws Exception{
//		组装级联表条件
		StringBuffer sql = new StringBuffer();
		boolean joinFlag = false ; 
		if(selectoo.getPkObjList().size() > 0){
			for(Iterator ite = selectoo.getPkObjList().iterator() ;ite.hasNext();){
				
				FromOO formoo = (FromOO)ite.next() ;
				if(SqlValidator.check(formoo.getPkNick())){
					ObjectMapper omer = new ObjectMapper(formoo.getPkObj()) ;
					if(SqlValidator.check(omer.getObjectValues(formoo.getPkNick()))){
						if(joinFlag){
							sql.append(" and ");
						}
						sql.append(omer.getObjectValues(formoo.getPkNick()));
					}
					if(SqlValidator.check(omer.getObjectValues(formoo.getPkNick()))){
						joinFlag = true ;
					}
				}else{
					throw new BIException("Error: \u672a\u8bbe\u7f6e\u5176\u5b83\u8868\u7684\u522b\u540d ");
				}
			}
		}
		return sql.toString();
	}
	/**
	 * Lists columns for other tables whose isOteColumsFlag is false, prefixing each oteColums
	 * entry with that table's alias. Unlike a joined table, an other table with no oteColums
	 * contributes nothing rather than all its mapped columns.
	 */
	private static String fetSelOthList(SelectOO selectoo) throws Exception{
		StringBuffer sql = new StringBuffer() ;
		if(selectoo.getOthObjList().size() > 0){
			boolean selFlag = false ;
			for(Iterator ite = selectoo.getOthObjList().iterator() ;ite.hasNext();){				
				FromOO othObjs = (FromOO)ite.next() ;
				
				if(!othObjs.isOteColumsFlag()){
					if(SqlValidator.check(othObjs.getOteNick())){
						if(SqlValidator.check(othObjs.getOteColums())){
							if(selFlag){
								sql.append(",");
							}
							String[] othColums = othObjs.getOteColums().split(",");
							boolean colFlag = false ;
							for(int i=0;i<othColums.length;i++){
								if(colFlag){
									sql.append(",");
								}
								sql.append(othObjs.getOteNick()).append(".").append(othColums[i]);
								colFlag= true;
							}
							selFlag = true ;
						}
					}else{
						throw new BIException("Error: \u672a\u8bbe\u7f6e\u5176\u5b83\u8868\u7684\u522b\u540d ");
					}
				}
			}
		}
		return sql.toString();
	}
	/**
	 * For joined objects whose isPkColumsFlag is false, lists pkColums prefixed with the join
	 * alias. When pkColums is not set, it lists every column ObjectMapper maps for the join object
	 * under that alias. Objects with the flag set add nothing, and a missing alias throws
	 * BIException.
	 */
	private static String fetSelJoiCols(SelectOO selectoo) throws Exception{
//		查询级联SQL
		StringBuffer sql = new StringBuffer() ;
		if(selectoo.getPkObjList().size() > 0){
			boolean joinFlag = false ;
			for(Iterator ite = selectoo.getPkObjList().iterator() ;ite.hasNext();){
				FromOO selectJoin = (FromOO) ite.next() ;	
				if(!selectJoin.isPkColumsFlag()){
					if(SqlValidator.check(selectJoin.getPkNick())){
						if(SqlValidator.check(selectJoin.getPkColums())){
							if(joinFlag){
								sql.append(",");
							}
							String[] selJoinColms = selectJoin.getPkColums().split(",");
							for(int i = 0; i< selJoinColms.length ;i ++){
								sql.append(selectJoin.getPkNick()).append(".").append(selJoinColms[i]);
								if(i != selJoinColms.length-1){
									sql.append(",");
								}								
								joinFlag = true ;								
							}
						}else{
							ObjectMapper omer = new ObjectMapper(selectJoin.getPkObj()) ;
							if(joinFlag){
								sql.append(",");
							}			
												
							sql.append(omer.getObjectColumns(selectJoin.getPkNick()));
							joinFlag = true ;
						}
					}else{
						throw new BIException("Error: \u672a\u8bbe\u7f6e\u5176\u5b83\u8868\u7684\u522b\u540d ");
					} 
					
				}
			}
		}
		return sql.toString() ;
	}
	public static void main(String[] args) throws Exception {	
	}
}
