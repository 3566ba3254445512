/*
 * Upper-cases lower-case SQL keywords in generated statements, logs the result, and checks for
 * blank strings and the alias a SelectOO needs. checkSql runs a fixed sequence of whole-word
 * replacements, each pattern built by keywordRegex, and checkSqlList applies it to each list
 * element; checkNick and checkListNick use check to test the select alias.
 */
package com.newland.bi.service.common.mapper.sqlutil;

import com.newland.bi.service.common.mapper.sqlmodel.SelectOO;
import com.newland.bi.util.logger.BaseLogger;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class SqlValidator {
	private static BaseLogger log = (BaseLogger) BaseLogger.getLogger(SqlValidator.class);

	public static final String SELECTLOW = "select";

	public static final String SELECTUPP = "SELECT";

	public static final String FROMLOW = "from";

	public static final String FROMUPP = "FROM";

	public static final String WHERELOW = "where";

	public static final String WHEREUPP = "WHERE";

	public static final String SETLOW = "set";

	public static final String SETUPP = "SET";

	public static final String INSERTLOW = "insert";

	public static final String INSERTUPP = "INSERT";

	public static final String INTOLOW = "into";

	public static final String INTOUPP = "INTO";

	public static final String DELETELOW = "delete";

	public static final String DELETEUPP = "DELETE";

	public static final String VALUESLOW = "values";

	public static final String VALUESUPP = "VALUES";

	public static final String UPDATELOW = "update";

	public static final String UPDATEUPP = "UPDATE";

	public static final String ANDLOW = "and";

	public static final String ANDUPP = "AND";

	/**
	 * Matches the keyword as a whole word only when an even number of single quotes follows it up
	 * to the end, that is, outside a quoted literal. In "select a from t where b = 'from'" the
	 * first from has two quotes after it and matches; the quoted one has one and does not.
	 */
	private static String keywordRegex(String keyword) {
		return "\\b" + keyword + "\\b(?=(?:[^']*'[^']*')*[^']*$)";
	}

	/**
	 * Each lower-case keyword is replaced as a whole word outside single-quoted values, and
	 * is padded with spaces. Order matters: "into" runs
	 * after "insert" has already been upper-cased, so the "in" of INSERT is not touched again. A
	 * null sqlstr throws a NullPointerException.
	 */
	public static String checkSql(String sqlstr) {
		String oldsqlstr = null;
		String newsqlstr = null;

		oldsqlstr = sqlstr.toString();
		// The indexOf test only skips the regex when the substring is absent. It is
		// case-sensitive, so "Select" is never changed, and a hit inside a longer word such as
		// "selected" is still blocked by the word boundaries.
		if (oldsqlstr.indexOf(SELECTLOW) != -1) {
			// The padding adds spaces: "select a from t" becomes " SELECT  a  FROM  t".
			newsqlstr = oldsqlstr.replaceAll(keywordRegex(SELECTLOW), " SELECT ");
			oldsqlstr = newsqlstr;
		}
		if (oldsqlstr.indexOf(FROMLOW) != -1) {
			newsqlstr = oldsqlstr.replaceAll(keywordRegex(FROMLOW), " FROM ");
			oldsqlstr = newsqlstr;
		}
		if (oldsqlstr.indexOf(WHERELOW) != -1) {
			newsqlstr = oldsqlstr.replaceAll(keywordRegex(WHERELOW), " WHERE ");
			oldsqlstr = newsqlstr;
		}
		if (oldsqlstr.indexOf(SETLOW) != -1) {
			newsqlstr = oldsqlstr.replaceAll(keywordRegex(SETLOW), " SET ");
			oldsqlstr = newsqlstr;
		}
		if (oldsqlstr.indexOf(INSERTLOW) != -1) {
			newsqlstr = oldsqlstr.replaceAll(keywordRegex(INSERTLOW), " INSERT ");
			oldsqlstr = newsqlstr;
		}
		if (oldsqlstr.indexOf(INTOLOW) != -1) {
			newsqlstr = oldsqlstr.replaceAll(keywordRegex(INTOLOW), " INTO ");
			oldsqlstr = newsqlstr;
		}
		if (oldsqlstr.indexOf(DELETELOW) != -1) {
			newsqlstr = oldsqlstr.replaceAll(keywordRegex(DELETELOW), " DELETE ");
			oldsqlstr = newsqlstr;
		}
		if (oldsqlstr.indexOf(VALUESLOW) != -1) {
			newsqlstr = oldsqlstr.replaceAll(keywordRegex(VALUESLOW), " VALUES ");
			oldsqlstr = newsqlstr;
		}
		if (oldsqlstr.indexOf(UPDATELOW) != -1) {
			newsqlstr = oldsqlstr.replaceAll(keywordRegex(UPDATELOW), " UPDATE ");
			oldsqlstr = newsqlstr;
		}
		if (oldsqlstr.indexOf(ANDLOW) != -1) {
			newsqlstr = oldsqlstr.replaceAll(keywordRegex(ANDLOW), " AND ");
			oldsqlstr = newsqlstr;
		}

		// newsqlstr stays null when no keyword substring occurs, and the input is then returned
		// unchanged.
		if (newsqlstr != null && newsqlstr.trim().length() > 0) {
			log.info(newsqlstr.toString());
			return newsqlstr;
		} else {
			log.info(oldsqlstr.toString());
			return oldsqlstr;
		}
	}

	/**
	 * Returns a new Vector holding each element after checkSql, in the same order; a null element
	 * throws a NullPointerException.
	 */
	public static List checkSqlList(List<String> sqllist) {
		List<String> oldsqllist = new Vector<String>();
		List<String> newsqllist = new Vector<String>();
		oldsqllist = sqllist;
		Iterator ite = oldsqllist.iterator();
		while (ite.hasNext()) {
			String oldsql = (String) ite.next();
			String newsql = null;
			newsql = checkSql(oldsql);
			newsqllist.add(newsql.toString());
		}
		return newsqllist;
	}

	/**
	 * True only for a non-null string with at least one non-whitespace character; "  " gives
	 * false.
	 */
	public static boolean check(String str) throws Exception {

		if (str != null && str.trim().length() > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * An alias is required only when either list is non-empty; with both empty the result is true
	 * whatever the alias.
	 */
	public static boolean checkNick(SelectOO selectoo) throws Exception {

		if (selectoo.getOthObjList().size() > 0 || selectoo.getPkObjList().size() > 0){
			if(check(selectoo.getSelectNickName())){
				return true;
			}else{
				return false;
			}
		}
		return true;		
	}

	/**
	 * Unlike checkNick, a select with both lists empty yields false.
	 */
	public static boolean checkListNick(SelectOO selectoo) throws Exception {

		if (selectoo.getOthObjList().size() > 0 || selectoo.getPkObjList().size() > 0){
			if(check(selectoo.getSelectNickName())){
				return true;
			}else{
				return false;
			}
		}
		return false;		
	}
	
}
