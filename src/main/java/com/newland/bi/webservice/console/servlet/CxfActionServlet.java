/*
 * Handles console requests that manage CXF web services. Each GET or POST is parsed into a
 * parameter map and turned into a ServiceBean, with defaults for missing fields, then dispatched
 * by its handlerType code. The ADD code is served here: a JAX-WS endpoint is published on the
 * shared "servletBus" bus and the bean is then stored through the DAO. Every other code goes to
 * ServletActionHandler. The resulting message is written back as an HTML script that shows it in a
 * browser alert.
 */
package com.newland.bi.webservice.console.servlet;

import com.newland.bi.service.common.Function;
import com.newland.bi.util.common.ClassUtil;
import com.newland.bi.util.common.RequestUtil;
import com.newland.bi.webservice.console.dao.WebServiceDao;
import com.newland.bi.webservice.console.dao.WebServiceDaoImpl;
import com.newland.bi.webservice.console.model.ServiceBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.ws.Endpoint;

import org.apache.commons.fileupload.FileUploadException;
import org.apache.cxf.Bus;
import org.apache.cxf.BusFactory;

@SuppressWarnings({ "deprecation" })
public class CxfActionServlet extends HttpServlet{

	private ClassUtil classUtil = new ClassUtil();
	private WebServiceDao webServiceDao = new WebServiceDaoImpl();
	// Receives every handlerType except ADD from handleService.
	private ServletActionHandler servletActionHandler = new ServletActionHandler();
	
	@Override
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException {
		// Starts empty so that a FileUploadException while parsing leaves the lookups below
		// working on an empty map instead of null, and each field then takes its default.
		Map serviceMap = new HashMap();
			try {
				serviceMap = RequestUtil.getParameterMap(request);
			} catch (FileUploadException e) {
				e.printStackTrace();
			}		
			
			String handlerType = RequestUtil.getParameterValue(serviceMap, "handlerType");
			// A missing handlerType falls back to ACTIVE ("6"), so a request with no parameters is
			// treated as an activation; serviceStatus below instead defaults to the ADD code "1".
			if(Function.equalsNull(handlerType)) handlerType = ServletType.ACTIVE;
			String serviceName = RequestUtil.getParameterValue(serviceMap, "serviceName");
			if(Function.equalsNull(serviceName)) serviceName = ServletType.ACTIVE;
			String serviceImplClass = RequestUtil.getParameterValue(serviceMap, "serviceImplClass");
			if(Function.equalsNull(serviceImplClass)) serviceImplClass = ServletType.ACTIVE;
			String serviceType = RequestUtil.getParameterValue(serviceMap, "serviceType");
			if(Function.equalsNull(serviceType)) serviceType = ServletType.ACTIVE;	
			String serviceStatus = RequestUtil.getParameterValue(serviceMap, "serviceStatus");
			if(Function.equalsNull(serviceStatus)) serviceStatus = ServletType.ADD;	
						
			ServiceBean serviceBean = new ServiceBean();
			serviceBean.setServiceName(serviceName);
			serviceBean.setServiceImplClass(serviceImplClass);
			serviceBean.setServiceType(serviceType);
			serviceBean.setServiceStatus(serviceStatus);
		try {
			// The message's bytes in the platform default charset are re-read as ISO-8859-1, one
			// char per byte, before being embedded in the alert text.
			response.getWriter().write("<script>alert('"+(new String(handleService(request,handlerType,serviceBean).getBytes(),"ISO-8859-1"))+"!');</script>");
		} catch (IOException e) {
			e.printStackTrace();
		};
    }
	
	@Override
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException {
		Map serviceMap = new HashMap();
		try {
			serviceMap = RequestUtil.getParameterMap(request);
		} catch (FileUploadException e) {
			e.printStackTrace();
		}
				
		String handlerType = RequestUtil.getParameterValue(serviceMap, "handlerType");
		if(Function.equalsNull(handlerType)) handlerType = ServletType.ACTIVE;
		String serviceName = RequestUtil.getParameterValue(serviceMap, "serviceName");
		if(Function.equalsNull(serviceName)) serviceName = ServletType.ACTIVE;
		String serviceImplClass = RequestUtil.getParameterValue(serviceMap, "serviceImplClass");
		if(Function.equalsNull(serviceImplClass)) serviceImplClass = ServletType.ACTIVE;
		String serviceType = RequestUtil.getParameterValue(serviceMap, "serviceType");
		if(Function.equalsNull(serviceType)) serviceType = ServletType.ACTIVE;	
		String serviceStatus = RequestUtil.getParameterValue(serviceMap, "serviceStatus");
		if(Function.equalsNull(serviceStatus)) serviceStatus = ServletType.ADD;	
					
		ServiceBean serviceBean = new ServiceBean();
		serviceBean.setServiceName(serviceName);
		serviceBean.setServiceImplClass(serviceImplClass);
		serviceBean.setServiceType(serviceType);
		serviceBean.setServiceStatus(serviceStatus);		
		try {
			// For every code except ADD, the script also assigns the parent page's location to
			// itself, which reloads the enclosing page after the alert; doPost never adds this
			// reload.
			if(!ServletType.ADD.equals(handlerType)){
				response.getWriter().write("<script>alert('"+(new String(handleService(request,handlerType,serviceBean).getBytes(),"ISO-8859-1"))+"!');parent.location.href=parent.location.href</script>");
			}else{
				response.getWriter().write("<script>alert('"+(new String(handleService(request,handlerType,serviceBean).getBytes(),"ISO-8859-1"))+"!');</script>");
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		};		
	}
	
	/**
	 * 处理Service请求
	 * @param handlerType
	 * @param serviceBean
	 * @return
	 */
	private String handleService(HttpServletRequest request,String handlerType, ServiceBean serviceBean){
		// Makes the bus registered as "servletBus" the process-wide CXF default before publishing,
		// so that Endpoint.publish attaches the new endpoint to that bus.
		Bus bus = CxfBusInitServlet.getMyBus("servletBus");
		BusFactory.setDefaultBus(bus); 	   	
		   if (ServletType.ADD.equals(handlerType)) {		
				Endpoint endpoint;
				try {				
					// The address is "/" plus the trimmed service name, e.g. "/orderService". Any
					// exception here, including one from building the serviceImplClass instance
					// through ClassUtil, is reported as the service already existing.
					endpoint = Endpoint.publish("/"+serviceBean.getServiceName().trim(), classUtil.getClassInstance(serviceBean.getServiceImplClass().trim()));
				} catch (Exception e) {
					e.printStackTrace();
					return "服务已经存在";
				}
				try {
					// The bean is stored only after a successful publish.
					webServiceDao.addService(serviceBean);
					return "服务发布成功";
				} catch (Exception e) {
					e.printStackTrace();
					// If storing the bean fails, the endpoint just published is stopped, so no
					// running service is left without a stored record.
					endpoint.stop();
					return "服务发布失败";
				}					
			}
			// Only non-ADD codes reach this call, since the ADD branch above always returns.
			return servletActionHandler.handleServletAction(handlerType, serviceBean);
	}
}
