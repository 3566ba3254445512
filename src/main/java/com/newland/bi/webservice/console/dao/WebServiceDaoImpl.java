/*
 * Builds SQL text for the ws_svc_conf table by string concatenation and runs it through a Dao.
 * Text values pass through escape and numeric values through number before they are joined in.
 * Both queries join ws_svc_type to get the type name and add one "and" filter for each non-empty
 * bean field.
 */
package com.newland.bi.webservice.console.dao;

import com.newland.bi.dao.Dao;
import com.newland.bi.dao.jdbc.DaoImpl;
import com.newland.bi.service.common.Function;
import com.newland.bi.util.db.DBResult;
import com.newland.bi.util.logger.BaseLogger;
import com.newland.bi.webservice.console.model.ServiceBean;

public class WebServiceDaoImpl implements WebServiceDao {

	private static BaseLogger logger = (BaseLogger) BaseLogger.getLogger(WebServiceDaoImpl.class);
	/**
	 * Each instance creates its own Dao, and every method here runs through it.
	 */
	private Dao dao =new DaoImpl();
	
	// doubles single quotes so a value stays inside its SQL string literal
	private static String escape(String value) {
		return value.replace("'", "''");
	}
	
	// writes a numeric column value as a plain integer literal
	private static String number(String value) {
		// Non-numeric input throws NumberFormatException before any SQL runs, and leading zeros
		// are dropped: "07" becomes "7".
		return String.valueOf(Long.parseLong(value));
	}
	
	public int addService(ServiceBean serviceBean)throws Exception{
		StringBuffer sql = new StringBuffer("");
		sql.append(" insert into ws_svc_conf (SERVICE_NAME,SERVICE_IMPLCLASS,");
		sql.append(" SERVICE_TYPE,SERVICE_STATUS,CREATE_USER,MODIFY_USER,IS_VALID)");
		// Name, class and type are trimmed first, so a null in any of them throws before the
		// insert runs.
		sql.append(" values ('"+escape(serviceBean.getServiceName().trim())+"','"+escape(serviceBean.getServiceImplClass().trim())+"'");
		sql.append(" ,"+number(serviceBean.getServiceType().trim()));
		// Status is fixed at 1, both user columns at 10000000 and IS_VALID at 0; CREATE_TIME is
		// not set here.
		sql.append(" ,1,10000000,10000000,0)");
		return dao.executeUpdate(sql.toString());
	}
	
	public int deleteService(ServiceBean serviceBean)throws Exception{
		StringBuffer sql = new StringBuffer("");
		// Removes every row with this name, not just one.
		sql.append(" delete from ws_svc_conf where SERVICE_NAME='"+escape(serviceBean.getServiceName().trim())+"'");
		return dao.executeUpdate(sql.toString());
	}
	
	public int modifyService(ServiceBean serviceBean)throws Exception{
		// Does not touch the database and always reports 0.
		return 0;
	}
	
	public DBResult queryService(ServiceBean serviceBean)throws Exception{
		StringBuffer sql = new StringBuffer("");
		sql.append(" select a.SERVICE_NAME,a.SERVICE_IMPLCLASS,");
		sql.append(" b.type_name,a.SERVICE_STATUS,a.CREATE_TIME,a.CREATE_USER,a.MODIFY_TIME,a.MODIFY_USER");
		sql.append(" from ws_svc_conf a ");
		sql.append(" inner join ws_svc_type b on a.SERVICE_TYPE=b.type_id ");
		// The always-true condition lets each optional filter below begin with "and".
		sql.append(" where 1=1 ");
		if(!Function.equalsNull(serviceBean.getServiceStatus())) {
			sql.append(" and SERVICE_STATUS="+number(serviceBean.getServiceStatus().trim()));
		}
		if(!Function.equalsNull(serviceBean.getServiceType())) {
			sql.append(" and SERVICE_TYPE="+number(serviceBean.getServiceType().trim()));	
		}
		if(!Function.equalsNull(serviceBean.getServiceName())) {
			// Name and class filters are exact matches, not LIKE patterns.
			sql.append(" and SERVICE_NAME='"+escape(serviceBean.getServiceName().trim())+"'");	
		}
		if(!Function.equalsNull(serviceBean.getServiceImplClass())) {
			sql.append(" and SERVICE_IMPLCLASS='"+escape(serviceBean.getServiceImplClass().trim())+"'");	
		}
		
		// Rows are grouped by type, newest first within each type.
		sql.append( " order by a.service_type,a.CREATE_TIME desc " );
		logger.info("查询所有数据封装服务："+sql.toString());
		return dao.executeQuery(sql.toString());
	}
	
	public DBResult queryService(ServiceBean serviceBean,int start,int pageCount)throws Exception{
		StringBuffer sql = new StringBuffer("");
		sql.append(" select a.SERVICE_NAME,a.SERVICE_IMPLCLASS,");
		sql.append(" b.type_name,a.SERVICE_STATUS,a.CREATE_TIME,a.CREATE_USER,a.MODIFY_TIME,a.MODIFY_USER");
		sql.append(" from ws_svc_conf a ");
		sql.append(" inner join ws_svc_type b on a.SERVICE_TYPE=b.type_id ");
		sql.append(" where 1=1 ");
		if(!Function.equalsNull(serviceBean.getServiceStatus())) {
			sql.append(" and SERVICE_STATUS="+number(serviceBean.getServiceStatus().trim()));
		}
		if(!Function.equalsNull(serviceBean.getServiceType())) {
			sql.append(" and SERVICE_TYPE="+number(serviceBean.getServiceType().trim()));	
		}
		if(!Function.equalsNull(serviceBean.getServiceName())) {
			sql.append(" and SERVICE_NAME='"+escape(serviceBean.getServiceName().trim())+"'");	
		}
		if(!Function.equalsNull(serviceBean.getServiceImplClass())) {
			sql.append(" and SERVICE_IMPLCLASS='"+escape(serviceBean.getServiceImplClass().trim())+"'");	
		}
		
		sql.append( " order by a.service_type,a.CREATE_TIME desc " );
		logger.info("查询数据封装服务："+sql.toString());
		// Paging is left to the Dao via start and pageCount.
		return dao.executeQuery(sql.toString(),start,pageCount);
	}
	
	public int updateServiceStatus(ServiceBean serviceBean) throws Exception {
		StringBuffer sql = new StringBuffer("");
		// Needs both status and name; a null in either throws before the update runs.
		sql.append("update ws_svc_conf set SERVICE_STATUS="+number(serviceBean.getServiceStatus().trim())
							+" where SERVICE_NAME='"+escape(serviceBean.getServiceName().trim())+"'");
		return dao.executeUpdate(sql.toString());
	}
}
