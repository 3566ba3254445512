package com.newland.bi.webservice.console.servlet;

import com.newland.bi.util.common.ClassUtil;
import com.newland.bi.webservice.console.dao.WebServiceDao;
import com.newland.bi.webservice.console.dao.WebServiceDaoImpl;
import com.newland.bi.webservice.console.model.ServiceBean;

import javax.xml.ws.Endpoint;

import org.apache.cxf.Bus;
import org.apache.cxf.BusFactory;
import org.apache.cxf.endpoint.Server;
import org.apache.cxf.jaxws.EndpointImpl;

public class ServletActionHandler{

	private ClassUtil classUtil = new ClassUtil();
	private WebServiceDao webServiceDao = new WebServiceDaoImpl();

	/**
	 * 处理Service请求
	 * @param handlerType
	 * @param serviceBean
	 * @return
	 */
	public String handleServletAction(String handlerType,ServiceBean serviceBean){
		Bus bus = CxfBusInitServlet.getMyBus("servletBus");
		BusFactory.setDefaultBus(bus); 	   	
		   if (ServletType.ADD.equals(handlerType)) {		
				try {				
					Endpoint endpoint = Endpoint.publish("/"+serviceBean.getServiceName().trim(), classUtil.getClassInstance(serviceBean.getServiceImplClass().trim()));
				} catch (Exception e) {
					e.printStackTrace();
					return "服务发布失败";
				}
				try {
					webServiceDao.addService(serviceBean);
				} catch (Exception e) {
					e.printStackTrace();
				}	
				return "服务发布成功";
			}else if(ServletType.DELETE.equals(handlerType)){
				try {						
					EndpointImpl ei = new EndpointImpl(bus,classUtil.getClassInstance(serviceBean.getServiceImplClass().trim()));
					Server svc = ei.getServer(serviceBean.getServiceName().trim());
					svc.stop();	
				} catch (Exception e) {
					e.printStackTrace();
				}	
				try {
					webServiceDao.deleteService(serviceBean);;
				} catch (Exception e) {
					e.printStackTrace();
				}
				return "服务删除成功";
			}else if(ServletType.MODIFY.equals(handlerType)){									
				try {						
					EndpointImpl ei = new EndpointImpl(bus,classUtil.getClassInstance(serviceBean.getServiceImplClass().trim()));
					Server svc = ei.getServer(serviceBean.getServiceName().trim());
					svc.stop();	
				} catch (Exception e) {
					e.printStackTrace();
				}					
				return "服务修改成功";
			}else if(ServletType.QUERY.equals(handlerType)){
				return "";
			}else if(ServletType.STOP.equals(handlerType)){
				try {						
					EndpointImpl ei = new EndpointImpl(bus,classUtil.getClassInstance(serviceBean.getServiceImplClass().trim()));
					Server svc = ei.getServer(serviceBean.getServiceName().trim());
					svc.stop();	
				} catch (Exception e) {
					e.printStackTrace();
				}	
				try {
					webServiceDao.updateServiceStatus(serviceBean);
				} catch (Exception e) {
					e.printStackTrace();
				}				
				return "服务停止成功";
			}else if(ServletType.ACTIVE.equals(handlerType)){
				try {
					Endpoint endpoint = Endpoint.publish("/"+serviceBean.getServiceName().trim(), classUtil.getClassInstance(serviceBean.getServiceImplClass().trim()));
				} catch (Exception e) {
					e.printStackTrace();
				}	
				try {
					webServiceDao.updateServiceStatus(serviceBean);
				} catch (Exception e) {
					e.printStackTrace();
				}	
				return "服务激活成功";
			}else{
				return "";
			}	

	}
}
