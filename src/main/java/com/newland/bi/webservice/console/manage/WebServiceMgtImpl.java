/*
 * Turns DBResult rows from WebServiceDao into ServiceBean objects. Each cell is copied into the
 * bean by its column index, so the order of columns in the DAO's select decides which property
 * gets which value. The paged variant also wraps the list in a ServiceListBean together with
 * start, page size and total count.
 */
package com.newland.bi.webservice.console.manage;

import com.newland.bi.util.db.DBResult;
import com.newland.bi.webservice.common.BeanUtil;
import com.newland.bi.webservice.console.dao.WebServiceDao;
import com.newland.bi.webservice.console.dao.WebServiceDaoImpl;
import com.newland.bi.webservice.console.model.ServiceBean;
import com.newland.bi.webservice.console.model.ServiceListBean;

import java.util.ArrayList;
import java.util.List;

public class WebServiceMgtImpl implements WebServiceMgt {

	private WebServiceDao webServiceDao = new WebServiceDaoImpl();
	
	public List<ServiceBean> queryService(ServiceBean serviceBean)throws Exception{
		List<ServiceBean> serviceBeanList = new ArrayList<ServiceBean>();
		DBResult ret = webServiceDao.queryService(serviceBean);
		// A query error or zero rows both yield an empty list rather than null.
		if(ret.iErrorCode==0 && ret.iSum>0) {
			ServiceBean tempServiceBean = null;
			for(int i=0;i<ret.iSum;i++) {
				tempServiceBean = new ServiceBean();
				for(int j=0;j<ret.iFieldCount;j++) {
					// Column j goes into bean property j, so reordering the select columns in the
					// DAO changes which property each value lands in.
					BeanUtil.setBeanProptyValue(tempServiceBean, j, ret.aaOut[i][j]);
				}
				serviceBeanList.add(tempServiceBean);
			}
			return serviceBeanList;
		}
		return serviceBeanList;
	}
	
	public ServiceListBean queryServiceListBean(ServiceBean serviceBean,String start,String pageSize)throws Exception{
		ServiceListBean serviceListBean = new ServiceListBean();
		List<ServiceBean> serviceBeanList = new ArrayList<ServiceBean>();
		// A non-numeric start or pageSize throws NumberFormatException here.
		DBResult ret = webServiceDao.queryService(serviceBean,Integer.valueOf(start).intValue(),Integer.valueOf(pageSize).intValue());
		if(ret.iErrorCode==0 && ret.iSum>0) {
			ServiceBean tempServiceBean = null;
			for(int i=0;i<ret.iSum;i++) {
				tempServiceBean = new ServiceBean();
				// Every column but the last is copied into the bean.
				for(int j=0;j<ret.iFieldCount-1;j++) {
					BeanUtil.setBeanProptyValue(tempServiceBean, j, ret.aaOut[i][j]);
				}
				serviceBeanList.add(tempServiceBean);
			}
		}
		serviceListBean.setServiceBeanList(serviceBeanList);
		serviceListBean.setStart(start);
		serviceListBean.setPageSize(pageSize);
		// The total comes from iTotalNum even when the query failed or returned no rows.
		serviceListBean.setTotalCount(String.valueOf(ret.iTotalNum));
		return serviceListBean;
	}
}
