/*
 * Service lookups for the console: a plain list of matching services, or one page of them wrapped
 * with paging info.
 */
package com.newland.bi.webservice.console.manage;

import com.newland.bi.webservice.console.model.ServiceBean;
import com.newland.bi.webservice.console.model.ServiceListBean;

import java.util.List;

public interface WebServiceMgt {

	public List<ServiceBean> queryService(ServiceBean serviceBean)throws Exception;
	public ServiceListBean queryServiceListBean(ServiceBean serviceBean,String start,String pageSize)throws Exception;
	
	
}
