package com.newland.bi.service.common.mapper.aware;

import com.newland.bi.service.common.mapper.sqlmodel.DeleteOO;
import com.newland.bi.service.common.mapper.sqlmodel.SelectOO;
import com.newland.bi.service.common.mapper.sqlmodel.UpdateOO;

/**
 * 描述:SQL模板通用接口
 */
public interface SqlAware {
	/**
	 *方法描述:构建DELETE语句
	 *参数:@param deleteObj
	 *返回类型:String
	 */
	public String delete(Object deleteObj) throws Exception;
	
	/**
	 * Java picks this overload by the argument's declared type, so a DeleteOO held in an Object
	 * variable goes to delete(Object) and is wrapped again.
	 */
	public String delete(DeleteOO deleteObj) throws Exception;
	/**
	 *方法描述:构建INSERT语句
	 *参数:@param insertObj
	 *返回类型:String
	 */
	public String insert(Object insertObj) throws Exception;
	/**
	 * Builds an INSERT whose rows come from the query described by selectOO, not from the object's
	 * own field values.
	 */
	public String insertSelect(Object insertObj,SelectOO selectOO) throws Exception;
	/**
	 *方法描述:构建Select语句
	 *参数:@param selectObj
	 *返回类型:String
	 */
	public String select(Object selectObj) throws Exception;
	
	/**
	 * Also chosen by declared type at compile time; takes a SelectOO that is already built.
	 */
	public String select(SelectOO selectObj) throws Exception;
	
	/**
	 *方法描述:构建Select语句，指定查询列
	 *参数:@param selectObj
	 *参数:@param rowid 查询列
	 *返回类型:String
	 */
	public String select(Object selectObj,String rowid) throws Exception;
	/**
	 *方法描述:构建 Update语句
	 *参数:@param updateObj 
	 *参数:@param wKey 更新条件
	 *参数:@param wKeyValues 更新条件
	 *返回类型:String
	 */
	public String update(Object updateObj,String wKey,String wKeyValues) throws Exception;
	/**
	 * Any where conditions must already be on updateObj before this call.
	 */
	public String update(UpdateOO updateObj) throws Exception;
}
