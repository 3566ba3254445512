/*
 * Collects what a SELECT needs: the mapped object, chosen or extended result columns, table alias,
 * grouping, order, row index range, joined objects, extra FROM objects, WHERE conditions, a
 * function, added select columns and column replacements. Helper methods wrap their arguments in
 * FromOO or WhereOO and append them to the matching list in call order. The getters hand those
 * lists to the statement builder. The only validation is the join type check inside FromOO.
 */
package com.newland.bi.service.common.mapper.sqlmodel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * All state is mutable, and the list and map getters return the stored instances themselves, so
 * changes made through a getter show up in this object.
 */
public class SelectOO {

	
	/**  
	 *      1./构造方法：构造方法引入查询对象
	 *      2.范例： 
 *          
****************************************************************************************************
Sm_User su=new Sm_User();
SelectOO selectoo=new SelectOO(su);
****************************************************************************************************
 * 
*/	
	public	SelectOO(Object selectObj){
		
		// Field initializers run before this body even though selectObj is declared below, so the
		// argument replaces the default Object.
		this		.selectObj=selectObj;
		
	}
	
/**  
	 *      1.1/查询出来的对象（实体类型，VO等其它都行）
	 *      2.范例： 
 *          
****************************************************************************************************
Sm_User su=new Sm_User();
SelectOO selectoo=new SelectOO(su);
****************************************************************************************************
 * 
*/		
	private   Object   selectObj=new Object();	
	
/** 
***************************************************************************************************
	 * 2./字段条件
***************************************************************************************************/
/**  
	 *      2.1 构造结果列
	 *      2.范例
	 *          
***************************************************************************************************
	    *	 	SelectOO selectoo=new SelectOO(su)
	    *	 	selectoo.setSelectColums("field_name1,field_name2"),指定字段之间用逗号分开.
	***************************************************************************************************
*/
	 private String   selectColums=null;	
	
	 /**  
 	 *     2.2 扩展结果列
 	 */	
	 private String   selectExtendsColums=null;

	 /**  
 	 *     2.3 结果列标识,默认为false
 	 */	
	 private boolean selectColumsFlag=false;

	/**  
	 * <p>  2.4 Table别名</p>
	 */	
	 private String   selectNickName=null;	
	
	/**  
	 * <p>     2.5 是否group by</p> 
 	 */		
	private boolean selectGroupBy=false;
	 
	public boolean isSelectGroupBy() {
		return selectGroupBy;
	}
	public void setSelectGroupBy(boolean selectGroupBy) {
		this.selectGroupBy = selectGroupBy;
	}
	 
	/** 
	***************************************************************************************************
		 * 2.6/结果索引 Index
	***************************************************************************************************	*/	
	   /**  
* <p>     2.6.1 设置查询的Index开始和结束</p>
*/	
	 public void addIndex(Integer beginIndex, Integer endIndex)throws Exception{
		 
		 // Stores both bounds as given, with no check for null, negative values or begin greater
		 // than end. A later call overwrites both bounds.
		 this.beginIndex=beginIndex;
		 this.endIndex=endIndex;
		
	}
	/**
	 * Boxed so that null can mean no bound was set; both start as null.
	 */
	private Integer beginIndex;

	private Integer endIndex;
	

	public Integer getBeginIndex() {
		return beginIndex;
	}
	public void setBeginIndex(Integer beginIndex) {
		this.beginIndex = beginIndex;
	}
	public Integer getEndIndex() {
		return endIndex;
	}
	public void setEndIndex(Integer endIndex) {
		this.endIndex = endIndex;
	}

	
	/**  
	 *  2.7 查询排序语句
*/		
	 private String   selectOrderBy=null;
	 
	/** 
*************************************************************************************************************
	 * 2.8/关联对象 PrkeyOrFkey 
*************************************************************************************************************/
	
	     /*
		 * 2.8.1 内连接关联对象
		 */
		public void innerAllCol(String key, Object pkObj, String pkNick, String pkKey)throws Exception{
			
			// Join helpers come in three families that differ only in the FromOO constructor they
			// call. AllCol leaves pkColums null and the flag false, the five-argument forms store
			// pkColums, and NoCol sets the flag to true. The integer selects the join keyword,
			// here 1 for inner join.
			FromOO selectJoin=new FromOO(key,pkObj,pkNick,pkKey,1);
			pkObjList.add(selectJoin);
			
		}
		
	    /*
		 * 2.8.2 左外连接关联对象
		 */
		public void leftAllCol(String key, Object pkObj, String pkNick, String pkKey)throws Exception{
			
			// Code 2, left outer join, with no column list.
			FromOO selectJoin=new FromOO(key,pkObj,pkNick,pkKey,2);
			pkObjList.add(selectJoin);
			
		}
		
	    /*
		 * 2.8.3 右外连接关联对象
		 */
		public void rightAllCol(String key, Object pkObj, String pkNick, String pkKey)throws Exception{
			
			// Code 3, right outer join, with no column list.
			FromOO selectJoin=new FromOO(key,pkObj,pkNick,pkKey,3);
			pkObjList.add(selectJoin);
			
		}
		
	    /*
		 * 2.8.4 全外连接关联对象
		 */
		public void fullAllCol(String key, Object pkObj, String pkNick, String pkKey)throws Exception{
			
			// Code 4, full outer join, with no column list.
			FromOO selectJoin=new FromOO(key,pkObj,pkNick,pkKey,4);
			pkObjList.add(selectJoin);
			
		}

		/*
		 * 2.8.5 关联对象并指定关联对象的查询字段
		 */
		public void inner(String key, Object pkObj, String pkNick, String pkKey, String pkColums)throws Exception{
			
			// Stores pkColums for the joined object; joins accumulate in pkObjList in call order.
			FromOO selectJoin=new FromOO(key,pkObj,pkNick,pkKey,1,pkColums);
			pkObjList.add(selectJoin);
			
		}
		
	
		
		public void left(String key, Object pkObj, String pkNick, String pkKey, String pkColums)throws Exception{
			
			FromOO selectJoin=new FromOO(key,pkObj,pkNick,pkKey,2,pkColums);
			pkObjList.add(selectJoin);
			
		}
		

		public void right(String key, Object pkObj, String pkNick, String pkKey, String pkColums)throws Exception{
			
			FromOO selectJoin=new FromOO(key,pkObj,pkNick,pkKey,3,pkColums);
			pkObjList.add(selectJoin);
			
		}
		
	
		public void full(String key, Object pkObj, String pkNick, String pkKey, String pkColums)throws Exception{
			
			FromOO selectJoin=new FromOO(key,pkObj,pkNick,pkKey,4,pkColums);
			pkObjList.add(selectJoin);
			
		}
		
		/*
		 * 2.8.6 关联对象,字段标识为true
		 */
		public void innerNoCol(String key, Object pkObj, String pkNick, String pkKey)throws Exception{
			
			// Passes true for pkColumsFlag and leaves pkColums null.
			FromOO selectJoin=new FromOO(key,pkObj,pkNick,pkKey,1,true);
			pkObjList.add(selectJoin);
			
		}
		
	
		
		public void leftNoCol(String key, Object pkObj, String pkNick, String pkKey)throws Exception{
			
			FromOO selectJoin=new FromOO(key,pkObj,pkNick,pkKey,2,true);
			pkObjList.add(selectJoin);
			
		}
		

		public void rightNoCol(String key, Object pkObj, String pkNick, String pkKey)throws Exception{
			
			FromOO selectJoin=new FromOO(key,pkObj,pkNick,pkKey,3,true);
			pkObjList.add(selectJoin);
			
		}
		
	
		public void fullNoCol(String key, Object pkObj, String pkNick, String pkKey)throws Exception{
			
			FromOO selectJoin=new FromOO(key,pkObj,pkNick,pkKey,4,true);
			pkObjList.add(selectJoin);
			
		}
		/**  
	*    *	 2.9 新增附加的from对象,并指定其查询字段
		 *     2.范例
	 	***************************************************************************************************
		    *	 	SelectOO selectoo=new SelectOO(su);
		    *	 	selectoo.addOthFroObj(t,"t","user_id,nick_name");
	 	***************************************************************************************************
	*/	
		 public void addOthFroObj(Object oteObj,String oteNick,String oteColums)throws Exception{
			 
			 // Extra FROM objects go to othObjList, separate from the joins, so they carry no join
			 // type or keys.
			 FromOO oteFroObj=new FromOO(oteObj,oteNick,oteColums);
			 othObjList.add(oteFroObj);
			
		}

		/**  
	 *     2.10 新增附加的from对象,不指定字段
	 *     2.范例
 ****************************************************************************************************
    *	 	SelectOO selectoo=new SelectOO(su);
    *	 	selectoo.addOthFroObj(t,"t");
**************************************************************************************************
*/	
	 public void addOthFroObj(Object oteObj,String oteNick )throws Exception{
		 
		 // Same as above without a column list; oteColums stays null.
		 FromOO oteFroObj=new FromOO(oteObj,oteNick);
		 othObjList.add(oteFroObj);
		
	}
	 
	 /** 
		***************************************************************************************************
	* 3.Where条件*/		
		
	/**  
	 *     3.1 新增字段之间的关联条件: 字段1 = 字段2
	 *     2.范例
 	***************************************************************************************************
    *	 	SelectOO selectoo=new SelectOO(su);
    *	 	selectoo.addOthFroObj(t,"t");
    *	 	selectoo.addOthFroAdi("t.user_id","s.user_id");
 	***************************************************************************************************
*/	
	public void addOthFroAdi(String oteKey, String otePkKey)throws Exception{
	    
	   // The two-argument WhereOO records a field-to-field pair. All condition kinds share
	   // speWheList, in call order.
	   WhereOO oteWheAdi=new WhereOO(oteKey, otePkKey);
	   this.speWheList.add(oteWheAdi);
	
	}

	/**  
	 *     3.2 新增辅助条件,弥补基础SQL没法构造的,条件语句原样加入,不做解析
	 *     2.范例
 	***************************************************************************************************
    *	 	SelectOO selectoo=new SelectOO(su);
    *	 	selectoo.addSpeWheAdi("t.state='1'");
 	***************************************************************************************************
*/	
	public void addSpeWheAdi(String speAdi)throws Exception{
	    
	   /*
		* 1.特殊的Select条件
		*/
	   WhereOO wheAdi=new WhereOO(speAdi);
	   // The text is kept verbatim in a one-argument WhereOO; nothing here parses or escapes it.
	   this.speWheList.add(wheAdi);
	
	}
	 
	
	 
	 	/**  
	 *     3.3 基础where条件	
	 *     2.范例
 	***************************************************************************************************
    *	 	SelectOO selectoo=new SelectOO(su);
    *	 	selectoo.addWheAdi("user_id","1");
 	***************************************************************************************************
*/	
		 public void addWheAdi(String wheKey,String wheKeyValue)throws Exception{
			 
		   /*
			* 1.标准的where条件
			*/
		   WhereOO wheAdi=new WhereOO();
		   // Key and value are stored through setters on an empty WhereOO; neither is checked
		   // against the mapped object here.
		   wheAdi.setWheKey(wheKey);
		   wheAdi.setWheKeyValue(wheKeyValue);
		   this.speWheList.add(wheAdi);
			
		}
		 
		/*
		 *     3.4 新增嵌套结构(IN, EXISTS)的where条件		
		*/	
		/***************************************************************************************************
		* 字段 集合运算 (子查询语句)
		*	 -> t.state in (select e.state from Parameter e where e.user_id=1)
		***************************************************************************************************/
		public void addNestWheAdi(String wheKey, String speTyp, String nesSel)throws Exception{
		    
			   /*
				* 1.嵌套的where条件
				*/
			   WhereOO oteWheAdi=new WhereOO(wheKey, speTyp,nesSel);
			   // Three-argument WhereOO: key, set operator such as in or exists, and subquery
			   // text.
			   this.speWheList.add(oteWheAdi);
		
		}
		
	    /**
	     * Each list starts empty, Vector synchronizes each call, and a setter replaces the whole
	     * list.
	     */
	    private List<WhereOO> speWheList=new Vector<WhereOO>();
	    
	    /**
	     * Holds join entries only, those built by the inner, left, right and full helpers.
	     */
	    private List<FromOO>  pkObjList=new Vector<FromOO>();
	    
	    private List<FromOO>  othObjList=new Vector<FromOO>();
	    
	    /*
	     *     3.5 主体结果类型
	    */	
	
	    
	
		private String selectFunction=null;
	    
	    /**
	     * Free-form select column texts from addSpeSelColums, kept in call order with duplicates
	     * kept.
	     */
	    private List<String>  speSelColums=new Vector<String>();
	    
		  /**
		    * <p> 替换列映射: 旧列 -> 新列</p> 
	     */
		private Map<String,String> repColMap=new HashMap<String,String>();
		
	    public void addSpeSelColums(String speSelColum)throws Exception{
	    	 
			  /*
			   * 1.自定义新增的Select字段
			   */
	    	 speSelColums.add(speSelColum);
	    	 
	     }
	    /**
	     * With HashMap, a second call for the same oldCol replaces the earlier newCol, and
	     * iteration order is not insertion order.
	     */
	    public void addRepKey(String oldCol,String newCol)throws Exception{
	    	 
			  /*
			   * 1.新增替换列
			   */
	    	repColMap.put(oldCol, newCol);
	    	 
	     }
	    
		
		public  static void main(String[] arg)throws Exception{	

	}
	/**
	 * 要查询的字段
	 * @return
	 */
	public String getSelectColums() {
		return selectColums;
	}
	/**
	 * Comma-separated names, as in the class example, stored unparsed.
	 */
	public void setSelectColums(String selectColums) {
		this.selectColums = selectColums;
	}
	
	public boolean isSelectColumsFlag() {
		return selectColumsFlag;
	}
	public void setSelectColumsFlag(boolean selectColumsFlag) {
		this.selectColumsFlag = selectColumsFlag;
	}
	/**
	 * selectExtendsColums
	 * @return
	 */
	public String getSelectExtendsColums() {
		return selectExtendsColums;
	}
	/**
	 * Extra column text kept apart from selectColums; null until set.
	 */
	public void setSelectExtendsColums(String selectExtendsColums) {
		this.selectExtendsColums = selectExtendsColums;
	}
	/**
	 * 查询的表名或者表别名
	 * @return
	 */
	public String getSelectNickName() {
		return selectNickName;
	}
	public void setSelectNickName(String selectNickName) {
		this.selectNickName = selectNickName;
	}
	
	/**
	 * 要查询的对象（注意 是POJO对象，不是实际的SQL参数选择）
	 * @return
	 */
	public Object getSelectObj() {
		return selectObj;
	}
	public void setSelectObj(Object selectObj) {
		this.selectObj = selectObj;
	}
	
	/**
	 * 查询的排序字段
	 * @return
	 */
	public String getSelectOrderBy() {
		return selectOrderBy;
	}
	/**
	 * Order-by text is stored unparsed; null means none was set.
	 */
	public void setSelectOrderBy(String selectOrderBy) {
		this.selectOrderBy = selectOrderBy;
	}
	
	/**
	 * 查询的功能性函数
	 * @return
	 */
	public String getSelectFunction() {
		return selectFunction;
	}
	/**
	 * Function text is stored as given; null by default.
	 */
	public void setSelectFunction(String selectFunction) {
		this.selectFunction = selectFunction;
	}
	
	/**
	 * 关联(join)对象
	 * @return
	 */
	public List<FromOO> getPkObjList() {
		// Returns the live list, so adding to it has the same effect as calling the join helpers.
		return pkObjList;
	}
	public void setPkObjList(List<FromOO> pkObjList) {
		this.pkObjList = pkObjList;
	}
	
	/**
	 * where条件对象
	 * @return
	 */
	public List<WhereOO> getSpeWheList() {
		return speWheList;
	}
	public void setSpeWheList(List<WhereOO> speWheList) {
		this.speWheList = speWheList;
	}
	/**
	 * 附加的from对象
	 * @return
	 */
	public List<FromOO> getOthObjList() {
		return othObjList;
	}
	public void setOthObjList(List<FromOO> othObjList) {
		this.othObjList = othObjList;
	}
	/**
	 * 自定义新增的Select字段
	 * @return
	 */
	public List<String> getSpeSelColums() {
		return speSelColums;
	}
	public void setSpeSelColums(List<String> speSelColums) {
		this.speSelColums = speSelColums;
	}


	public Map<String, String> getRepColMap() {
		return repColMap;
	}



	/**
	 * Replaces the whole map, so replacements added earlier through addRepKey are lost unless the
	 * new map holds them.
	 */
	public void setRepColMap(Map<String, String> repColMap) {
		this.repColMap = repColMap;
	}

}
