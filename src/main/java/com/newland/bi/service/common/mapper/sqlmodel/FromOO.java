/*
 * Describes one extra FROM source for a query model, in one of two shapes. The join shape holds
 * the key on the main object, the joined object, its alias, its key, a join keyword, and an
 * optional column list or column flag. The additional-table shape holds an object, an alias, and
 * an optional column list or flag. Join constructors turn the numeric type into padded keyword
 * text and reject any other number, and the getters expose every field to the code that reads this
 * model.
 */
package com.newland.bi.service.common.mapper.sqlmodel;

import com.newland.bi.util.exception.BIException;

/**
 * Fields that the chosen constructor does not set keep their defaults: null strings, false flags,
 * and a fresh Object for both object fields.
 */
public class FromOO {

	/**
	 * 1.1 附加的from对象
	 */
	private Object oteObj = new Object();

	/**
	 * 1.2 附加from对象的别名
	 */
	private String oteNick = null;

	/**
	 * 1.3 附加from对象需要查询的字段
	 */
	private String oteColums = null;

	/**
	 * 1.4 附加from对象的字段标识,默认为false
	 */
	private boolean oteColumsFlag = false;

	/**
	 * 2.1 主查询对象上的关联字段
	 */
	private String selectPkKey = null;

	/**
	 * 2.2 关联(join)对象
	 */
	private Object pkObj = new Object();

	/**
	 * 2.3 关联对象需要查询的字段
	 */
	private String pkColums = null;

	/**
	 * 2.4 关联对象的字段标识,默认为false
	 */
	private boolean pkColumsFlag = false;

	/**
	 * 2.5 关联对象的别名
	 */
	private String pkNick = null;

	/**
	 * 2.6 关联对象上的关联字段
	 */
	private String pkKey = null;

	/**
	 * 2.7 关联方式: 内连接,左,右,全外连接
	 */
	private String pkType = null;

	
	/*
	 * 1.关联对象的构造,pkType: 1 inner join, 2 left outer join, 3 right outer join, 4 full outer join
	 */
	public FromOO(String selectPkKey, Object pkObj, String pkNick,
			String pkKey, int pkType) throws Exception {

		this.selectPkKey=selectPkKey;
		this.pkObj=pkObj;
		this.pkNick=pkNick;
		this.pkKey=pkKey;
		// Maps the code to keyword text with a space on each side so it can be concatenated
		// directly; for example, 2 gives " left outer join ".
		switch (pkType) {
		case 1:
			this.pkType=" inner join ";
			break;
		case 2:
			this.pkType=" left outer join ";
			break;
		case 3:
			this.pkType=" right outer join ";
			break;
		case 4:
			this.pkType=" full outer join ";
			break;
		default:
			// Any code outside 1 to 4, such as 0 or 5, aborts construction with BIException. A
			// join FromOO therefore holds one of the four keywords unless setPkType changes it
			// later.
			throw new BIException("English: undifined join type Chinese: 未定义的连接类型 ");
		}

	}

	/**
	 * Same join mapping as above, and it also stores the column list for the joined object.
	 */
	public FromOO(String selectPkKey, Object pkObj, String pkNick,
			String pkKey, int pkType, String pkColums) throws Exception {

		this.selectPkKey=selectPkKey;
		this.pkObj=pkObj;
		this.pkNick=pkNick;
		this.pkKey=pkKey;
		this.pkColums=pkColums;
		switch (pkType) {
		case 1:
			this.pkType=" inner join ";
			break;
		case 2:
			this.pkType=" left outer join ";
			break;
		case 3:
			this.pkType=" right outer join ";
			break;
		case 4:
			this.pkType=" full outer join ";
			break;
		default:
			throw new BIException("English: undifined join type Chinese: 未定义的连接类型 ");
		}

	}

	/**
	 * Same join mapping, storing the column flag instead of a column list; pkColums stays null.
	 */
	public FromOO(String selectPkKey, Object pkObj, String pkNick,
			String pkKey, int pkType, boolean pkColumsFlag) throws Exception {

		this.selectPkKey=selectPkKey;
		this.pkObj=pkObj;
		this.pkNick=pkNick;
		this.pkKey=pkKey;
		this.pkColumsFlag=pkColumsFlag;
		switch (pkType) {
		case 1:
			this.pkType=" inner join ";
			break;
		case 2:
			this.pkType=" left outer join ";
			break;
		case 3:
			this.pkType=" right outer join ";
			break;
		case 4:
			this.pkType=" full outer join ";
			break;
		default:
			throw new BIException("English: undifined join type Chinese: 未定义的连接类型 ");
		}

	}

	/**
	 * Stores both the column list and the column flag, together with the join fields and the
	 * mapped join type.
	 */
	public FromOO(String selectPkKey, Object pkObj, String pkNick,
			String pkKey, int pkType, String pkColums,
			boolean pkColumsFlag, String pkOrderBy, String pkGroupBy) throws Exception {

		this.selectPkKey=selectPkKey;
		this.pkObj=pkObj;
		this.pkNick=pkNick;
		this.pkKey=pkKey;
		this.pkColums=pkColums;
		this.pkColumsFlag=pkColumsFlag;
		switch (pkType) {
		case 1:
			this.pkType=" inner join ";
			break;
		case 2:
			this.pkType=" left outer join ";
			break;
		case 3:
			this.pkType=" right outer join ";
			break;
		case 4:
			this.pkType=" full outer join ";
			break;
		default:
			throw new BIException("English: undifined join type Chinese: 未定义的连接类型 ");
		}

	}

	/*
	 * 2.附加from对象的构造
	 */
	public FromOO(Object oteObj, String oteNick, String oteColums) throws Exception {

		// Additional-table form: no join type is set, so pkType, selectPkKey and pkKey stay null.
		this.oteObj=oteObj;
		this.oteNick=oteNick;
		this.oteColums=oteColums;

	}

	/**
	 * Object and alias only; oteColums stays null and oteColumsFlag stays false.
	 */
	public FromOO(Object oteObj, String oteNick) throws Exception {

		this.oteObj=oteObj;
		this.oteNick=oteNick;

	}

	public FromOO(Object oteObj, String oteNick, String oteColums,
			String oteOrderBy) throws Exception {

		this.oteObj=oteObj;
		this.oteNick=oteNick;
		this.oteColums=oteColums;

	}

	public FromOO(Object oteObj, String oteNick, String oteColums,
			boolean oteGroupBy) throws Exception {

		this.oteObj=oteObj;
		this.oteNick=oteNick;
		this.oteColums=oteColums;

	}

	/**
	 * Object, alias and the column flag; oteColums stays null.
	 */
	public FromOO(Object oteObj, String oteNick, boolean oteColumsFlag) throws Exception {

		this.oteObj=oteObj;
		this.oteNick=oteNick;
		this.oteColumsFlag=oteColumsFlag;

	}

	public static void main(String[] arg) throws Exception {

	}

	public String getPkColums() {
		return pkColums;
	}

	public void setPkColums(String pkColums) {
		this.pkColums = pkColums;
	}

	public String getPkKey() {
		return pkKey;
	}

	public void setPkKey(String pkKey) {
		this.pkKey = pkKey;
	}

	public String getPkNick() {
		return pkNick;
	}

	public void setPkNick(String pkNick) {
		this.pkNick = pkNick;
	}

	public Object getPkObj() {
		return pkObj;
	}

	public void setPkObj(Object pkObj) {
		this.pkObj = pkObj;
	}

	public String getPkType() {
		return pkType;
	}

	/**
	 * Stores the text as given, without the 1 to 4 mapping or the range check that the
	 * constructors apply.
	 */
	public void setPkType(String pkType) {
		this.pkType = pkType;
	}

	public boolean isPkColumsFlag() {
		return pkColumsFlag;
	}

	public void setPkColumsFlag(boolean pkColumsFlag) {
		this.pkColumsFlag = pkColumsFlag;
	}

	public String getSelectPkKey() {
		return selectPkKey;
	}

	public void setSelectPkKey(String selectPkKey) {
		this.selectPkKey = selectPkKey;
	}

	public String getOteNick() {
		return oteNick;
	}

	public void setOteNick(String oteNick) {
		this.oteNick = oteNick;
	}

	public Object getOteObj() {
		return oteObj;
	}

	public void setOteObj(Object oteObj) {
		this.oteObj = oteObj;
	}

	public String getOteColums() {
		return oteColums;
	}

	public void setOteColums(String oteColums) {
		this.oteColums = oteColums;
	}

	public boolean isOteColumsFlag() {
		return oteColumsFlag;
	}

	public void setOteColumsFlag(boolean oteColumsFlag) {
		this.oteColumsFlag = oteColumsFlag;
	}
}
