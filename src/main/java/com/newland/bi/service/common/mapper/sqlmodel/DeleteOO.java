package com.newland.bi.service.common.mapper.sqlmodel;

import java.util.List;
import java.util.Vector;

/**
 * Holds the object to delete and one ordered list of where conditions. Every Add method appends to
 * the same list, so conditions keep the order of the calls whichever method built them.
 */
public class DeleteOO {
	
/**  
	 *      1./构造方法：构造方法引入需要被删除的对象
	 *      2.范例： 
 *          
****************************************************************************************************
Sm_User su=new Sm_User();
DeleteOO deleteoo=new DeleteOO(su);
****************************************************************************************************
 * 
*/	
	public	DeleteOO(Object deleteObj){
		
		// Replaces the placeholder Object set by the field initializer, which runs before this
		// body. A null argument is stored as is.
		this.deleteObj=deleteObj;
		
	}
	
/**  
	 *      1.1/需要被删除的对象 
	 *      2.范例： 
 *          
****************************************************************************************************
Sm_User su=new Sm_User();
DeleteOO deleteoo=new DeleteOO(su);
****************************************************************************************************
 * 
*/		
	private   Object   deleteObj=new Object();

	/** 
***************************************************************************************************
	 * 2./删除条件
***************************************************************************************************/		
	/**
	 *     2.1 条件列表
	 *     2.1.1 直接构造的特殊条件
	 *     2.1.2 标准的where条件(字段,值)
	 *     2.1.3 集合运算构造(IN, EXISTS)
	*/	
	private List<WhereOO>    speWheList=new Vector<WhereOO>();

	
	/** 
***************************************************************************************************
	 * 3.删除构建
***************************************************************************************************/	
    /*
	 *     3.1 特殊的删除条件语句		
    */
	/**
    * <p> 新增辅助条件,弥补基础SQL没法构造的,适用于特殊的Delete条件实例</p> 
    * <p> 条件语句原样加入,不做解析</p> 
    * <p> 范例</p>
    ****************************************************************************************************
	 *   DeleteOO deleteoo=new DeleteOO(su);
	 *   deleteoo.AddSpeWheAdi("t.state='1'");
 	***************************************************************************************************
    */ 
    public void AddSpeWheAdi(String speAdi)throws Exception{
    	
    	/*
    	 * 1.其它,不做构造语句解析
    	*/
    	WhereOO oteWheAdi=new WhereOO(speAdi);
    	// The text is wrapped whole and is not parsed or checked here, so it must already be valid
    	// condition syntax, e.g. "t.state='1'".
    	this.speWheList.add(oteWheAdi);
    	
    }
    
    /*
	 *     3.2 基础where条件		
    */
	/**
    * <p> 新增标准的where条件</p> 
    * <p> 1.where key字段名；</p> 
	 * <p> 2.value字段值；</p>
    * <p> 范例</p>
    ****************************************************************************************************
	 *   DeleteOO deleteoo=new DeleteOO(su);
	 *   deleteoo.AddWheAdi("state","1");
 	***************************************************************************************************
    */ 
    public void AddWheAdi(String wheKey,String wheKeyValue)throws Exception{
    	
    	/*
    	 * 1.标准的where条件
    	*/
    	WhereOO wheAdi=new WhereOO();
    	wheAdi.setWheKey(wheKey);
    	wheAdi.setWheKeyValue(wheKeyValue);
    	// Key and value are set on an empty WhereOO without checks, so either may be null or
    	// empty.
    	this.speWheList.add(wheAdi);
    	
    }
    
    /*
	 *     3.3 新增嵌套结构(IN, EXISTS)的where条件		
    */
	/**
    * <p> 新增嵌套的where条件: 字段 集合运算 (子查询语句)</p> 
    * <p> 范例</p>
    ****************************************************************************************************
	 *	 t.state in (select min(state) from Parameter where whatever)
 	***************************************************************************************************
    */ 
    public void AddNestWheAdi(String wheKey, String speTyp, String nesSel)throws Exception{
    	
    	/*
    	 * 1.嵌套的where条件
    	*/
    	WhereOO oteWheAdi=new WhereOO(wheKey, speTyp,nesSel);
    	// Three arguments give field, set operator and subquery, e.g. "t.state", "in", "select
    	// ...".
    	this.speWheList.add(oteWheAdi);

    }
	
	public  static void main(String[] arg){	

	}

	/**
	 * @return the deleteObj
	 */
	public Object getDeleteObj() {
		return deleteObj;
	}

	/**
	 * @param deleteObj the deleteObj to set
	 */
	public void setDeleteObj(Object deleteObj) {
		this.deleteObj = deleteObj;
	}

	/**
	 * @return the speWheList
	 */
	public List<WhereOO> getSpeWheList() {
		// Returns the live list, not a copy, so adding to it changes this object's conditions.
		return speWheList;
	}

	/**
	 * @param speWheList the speWheList to set
	 */
	public void setSpeWheList(List<WhereOO> speWheList) {
		// Replaces the whole list, dropping earlier conditions. A null list makes later Add calls
		// throw NullPointerException.
		this.speWheList = speWheList;
	}
	
	

}
