/*
 * Implements SqlAware by turning each request into a SQL string through the DeleteSql, InsertSql,
 * SelectSql and UpdateSql builders. Methods that take a plain Object first wrap it in the matching
 * model (DeleteOO, InsertOO, SelectOO or UpdateOO). Overloads that already receive a model pass it
 * straight to the builder. The three-argument select and update adjust the new model before
 * building it. No fields are kept, so calls do not share state.
 */
package com.newland.bi.service.common.mapper.aware.impl;

import com.newland.bi.service.common.mapper.aware.SqlAware;
import com.newland.bi.service.common.mapper.sqlmgt.DeleteSql;
import com.newland.bi.service.common.mapper.sqlmgt.InsertSql;
import com.newland.bi.service.common.mapper.sqlmgt.SelectSql;
import com.newland.bi.service.common.mapper.sqlmgt.UpdateSql;
import com.newland.bi.service.common.mapper.sqlmodel.DeleteOO;
import com.newland.bi.service.common.mapper.sqlmodel.InsertOO;
import com.newland.bi.service.common.mapper.sqlmodel.SelectOO;
import com.newland.bi.service.common.mapper.sqlmodel.UpdateOO;

public class SqlService implements SqlAware {
	public static void main(String[] args) throws Exception {
	}

	@Override
	public String delete(Object deleteObj) throws Exception {
		DeleteOO deleteoo = new DeleteOO(deleteObj);
		return DeleteSql.getDeleteSql(deleteoo);
	}

	@Override
	public String delete(DeleteOO deleteObj) throws Exception {
		return DeleteSql.getDeleteSql(deleteObj);
	}

	@Override
	public String insert(Object insertObj) throws Exception {
		InsertOO insertoo = new InsertOO(insertObj);
		return InsertSql.getInsertSql(insertoo);
	}
	
	@Override
	public String insertSelect(Object insertObj, SelectOO selectOO) throws Exception {
		// Only the insert target is wrapped; the select model is handed over as received.
		InsertOO insertoo = new InsertOO(insertObj);
		return InsertSql.getInsertSelectSql(insertoo,selectOO);
	}
	
	@Override
	public String select(Object selectobj) throws Exception {
		SelectOO selectoo = new SelectOO(selectobj);
		return SelectSql.getSelectSql(selectoo);
	}

	@Override
	public String select(SelectOO selectObj) throws Exception {
		return SelectSql.getSelectSql(selectObj);
	}
	
	@Override
	public String select(Object selectobj, String strKey)throws Exception {
		SelectOO selectoo = new SelectOO(selectobj);
		// The column list must go on the model after it is wrapped and before getSelectSql reads
		// it, since the builder only sees the model as it stands at that call.
		selectoo.setSelectColums(strKey);
		return SelectSql.getSelectSql(selectoo);
	}

	@Override
	public String update(Object updateObj, String wKey, String wKeyValues)throws Exception {
		UpdateOO updateoo = new UpdateOO(updateObj);
		// The where condition has to be added before getUpdateSql runs, because the returned
		// string cannot pick up later changes to the model.
		updateoo.AddWheAdi(wKey, wKeyValues);
		return UpdateSql.getUpdateSql(updateoo);
	}
	
	@Override
	public String update(UpdateOO updateObj) throws Exception {
		return UpdateSql.getUpdateSql(updateObj);
	}
}
