/*
 * Carries out console actions against the shared "servletBus" CXF bus, pairing each publish or
 * stop with a DAO call. Only a failed publish (ADD or ACTIVE) yields a failure message. Errors
 * while stopping servers or writing through the DAO are printed, and the success message is still
 * returned. QUERY and unrecognised codes return an empty string.
 */
package com.newland.bi.webservice.console.servlet;

import com.newland.bi.util.common.ClassUtil;
import com.newland.bi.webservice.console.dao.WebServiceDao;
import com.newland.bi.webservice.console.dao.WebServiceDaoImpl;
import com.newland.bi.webservice.console.model.ServiceBean;

import javax.xml.ws.Endpoint;

import org.apache.cxf.Bus;
import org.apache.cxf.BusFactory;
import org.apache.cxf.endpoint.Server;
import org.apache.cxf.endpoint.ServerRegistry;

public class ServletActionHandler{

	private ClassUtil classUtil = new ClassUtil();
	private WebServiceDao webServiceDao = new WebServiceDaoImpl();

	/**
	 * 停止 Bus 上已发布的服务并释放其地址，以便再次发布
	 */
	private static void stopServer(Bus bus, String serviceName) {
		// Scans every server in the bus's registry and destroys each one whose address ends in "/"
		// plus the name. For example, "order" matches ".../ws/order" but not ".../ws/myorder". All
		// matches are destroyed, and no match does nothing.
		for (Server server : bus.getExtension(ServerRegistry.class).getServers()) {
			if (server.getEndpoint().getEndpointInfo().getAddress().endsWith("/" + serviceName)) {
				server.destroy();
			}
		}
	}

	/**
	 * 处理Service请求
	 * @param handlerType
	 * @param serviceBean
	 * @return
	 */
	public String handleServletAction(String handlerType,ServiceBean serviceBean){
		Bus bus = CxfBusInitServlet.getMyBus("servletBus");
		// Set as the default so that Endpoint.publish registers on the same bus that stopServer
		// searches.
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
					stopServer(bus, serviceBean.getServiceName().trim());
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
					stopServer(bus, serviceBean.getServiceName().trim());
				} catch (Exception e) {
					e.printStackTrace();
				}					
				return "服务修改成功";
			}else if(ServletType.QUERY.equals(handlerType)){
				return "";
			}else if(ServletType.STOP.equals(handlerType)){
				try {						
					stopServer(bus, serviceBean.getServiceName().trim());
				} catch (Exception e) {
					e.printStackTrace();
				}	
				try {
					// Stores the status carried by the bean, which the servlet sets to "1" when
					// the request omits serviceStatus.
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
					return "服务激活失败";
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
