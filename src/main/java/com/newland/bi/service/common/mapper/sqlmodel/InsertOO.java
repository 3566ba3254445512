/*
 * Wraps the object to be inserted so that insert code can read it back through getInsertObj;
 * nothing else is stored.
 */
package com.newland.bi.service.common.mapper.sqlmodel;

public class InsertOO {

	/**  
	 *      1./构造方法：构造方法引入新增对象
	 *      2.范例： 
	 *          
	 ****************************************************************************************************
	 Sm_User su=new Sm_User();
	 InsertOO insertoo=new InsertOO(su);
	 ****************************************************************************************************
	 * 
	 */
	public	InsertOO(Object insertObj){

		// The argument replaces the field's default Object, because field initializers run before
		// the constructor body. A null argument is stored as is.
		this.insertObj=insertObj;

	}

	/**  
	 *      1.1/新增对象 
	 *      2.范例： 
	 *          
	 ****************************************************************************************************
	 * Sm_User su=new Sm_User();
	 * InsertOO insertoo=new InsertOO(su);
	 ****************************************************************************************************
	 */		
	private   Object   insertObj=new Object();

	public static void main(String[] args)throws Exception{




	}

	public Object getInsertObj() {
		return insertObj;
	}

	public void setInsertObj(Object insertObj) {
		this.insertObj = insertObj;
	}



}
