package com.newland.bi.service.common.mapper.sqlmodel;

import java.util.List;
import java.util.Vector;

/**
 * Holds the object to update and one ordered where-condition list. Its Add methods append to that
 * list in call order.
 */
public class UpdateOO {

	public UpdateOO(Object updateobj){	
		
		// Replaces the placeholder Object from the field initializer. A null argument is stored
		// unchecked.
		this.updateObj=updateobj ;
		
	}
	
	
		
		/**  
		 *      1.1/更新对象 
		 *      2.范例： 
	 ****************************************************************************************************
	 Sm_User su=new Sm_User();
	 UpdateOO updateoo=new UpdateOO(su);
	 ****************************************************************************************************
	 */		
		private   Object   updateObj=new Object();
		

		/**  
		 *     3.1 基础where条件	
		 *     2.范例
		 	***************************************************************************************************
	    *	 	UpdateOO updateoo=new UpdateOO(su);
	    *	 	updateoo.AddWheAdi("user_id","1");
	 	***************************************************************************************************
		*/	
		public void AddWheAdi(String wheKey,String wheKeyValue)throws Exception{
			
		   // Key and value are set on an empty WhereOO without checks, so either may be null or
		   // empty.
		   WhereOO wheAdi=new WhereOO();
		   
		   wheAdi.setWheKey(wheKey);
		   wheAdi.setWheKeyValue(wheKeyValue);
		   this.speWheList.add(wheAdi);
		
		}
		
		/*
		 *     3.2 新增辅助条件,弥补基础SQL没法构造的,条件语句原样加入,不做解析
		 *     2.范例
	 	***************************************************************************************************
	    *	 	UpdateOO updateoo=new UpdateOO(su);
	    *	 	updateoo.AddSpeWheAdi("t.state='1'");
	 	***************************************************************************************************
		*/	
		public void AddSpeWheAdi(String speAdi)throws Exception{
		    
		   // The text is wrapped whole and not parsed, so it must already be valid condition
		   // syntax.
		   WhereOO wheAdi=new WhereOO(speAdi);
		   this.speWheList.add(wheAdi);
		
		}
		
		/*
		 *     3.3 新增嵌套结构(IN, EXISTS)的where条件		
		*/	
		/***************************************************************************************************
		* 字段 集合运算 (子查询语句)
		*	 -> t.state in (select e.state from Parameter e where e.user_id=1)
		***************************************************************************************************/
		public void AddNestWheAdi(String wheKey, String speTyp, String nesSel)throws Exception{
		    
		   WhereOO oteWheAdi=new WhereOO(wheKey, speTyp,nesSel);
		   this.speWheList.add(oteWheAdi);
		
		}	
		
	    /**
	     * Field initializers run before the constructor body, so this list exists before any Add
	     * call even though it is declared after the methods.
	     */
	    private List<WhereOO>    speWheList=new Vector<WhereOO>();
	    
		
		public  static void main(String[] arg){	

		}


		/**
		 * @return the speWheList
		 */
		public List<WhereOO> getSpeWheList() {
			return speWheList;
		}


		/**
		 * @param speWheList the speWheList to set
		 */
		public void setSpeWheList(List<WhereOO> speWheList) {
			// Replaces the whole list, dropping earlier conditions. A null list makes later Add
			// calls throw NullPointerException.
			this.speWheList = speWheList;
		}



		/**
		 * @return the updateObj
		 */
		public Object getUpdateObj() {
			return updateObj;
		}



		/**
		 * @param updateObj the updateObj to set
		 */
		public void setUpdateObj(Object updateObj) {
			this.updateObj = updateObj;
		}



}
