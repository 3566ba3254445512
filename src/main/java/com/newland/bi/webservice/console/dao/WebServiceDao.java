/*
 * Data access for rows of ws_svc_conf: insert, delete, update status, and look up with or without
 * paging. Update and delete calls return an int count, and queries return a DBResult.
 */
package com.newland.bi.webservice.console.dao;

import com.newland.bi.util.db.DBResult;
import com.newland.bi.webservice.console.model.ServiceBean;

public interface WebServiceDao {

	public int addService(ServiceBean serviceBean)throws Exception;
	public int deleteService(ServiceBean serviceBean)throws Exception;
	public int modifyService(ServiceBean serviceBean)throws Exception;
	public DBResult queryService(ServiceBean serviceBean)throws Exception;
	/**
	 * Same filter as the unpaged query, with start and pageCount passed through for paging.
	 */
	public DBResult queryService(ServiceBean serviceBean,int start,int pageCount)throws Exception;
	public int updateServiceStatus(ServiceBean serviceBean) throws Exception;
	
	
}
