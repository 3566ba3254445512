/*
 * Dispatches a request to the service configured for its request type. It checks that the type
 * exists, gets the service instance from ServiceConfig, calls init, reflectively invokes the
 * configured method with the request and response, calls done and returns the response. Unknown
 * types and any exception come back as a response with result "1" instead of being thrown.
 */
package com.newland.bi.service.common;

import com.newland.bi.util.common.DateUtil;
import com.newland.bi.util.config.ServiceConfig;
import com.newland.bi.util.http.ServiceRequest;
import com.newland.bi.util.http.ServiceResponse;
import com.newland.bi.util.http.ServiceResponseImpl;
import com.newland.bi.util.logger.BaseLogger;

import java.lang.reflect.Method;

public class ServiceControlImpl implements ServiceControl {

	private static BaseLogger log = (BaseLogger) BaseLogger
			.getLogger(ServiceControlImpl.class);

	private ServiceConfig config;

	/**
	 * Releases the config; requestProcess reads config unconditionally, so it must not run after
	 * this.
	 */
	public void destroy() {

		if (config != null) {
			config.destroy();
			config = null;
		}
	}

	public ServiceControlImpl(ServiceConfig config) {
		this.config = config;
	}

	// 根据req获得请求类型
	// 读取ServiceConfig，查找该类型对应的service
	// 启动该service
	// 执行配置中指定的方法,返回ServiceResponseImpl
	public ServiceResponse requestProcess(ServiceRequest req)
			throws ServiceException, Exception {

		// Created once per call and filled in place by the business method; on success nothing
		// here sets the result.
		ServiceResponse serviceResponse = new ServiceResponseImpl();

		// 检查配置中是否有该功能
		if (!config.hasFunction(req.getRequestType())) {

			log.info("没有该系统功能:" + req.getRequestType());
			serviceResponse.setResult("1");
			serviceResponse.setDesc("服务中没有该功能代码" + req.getRequestType());
			return serviceResponse;
		}
		try {
			// 打印请求类型
			log.info("有该系统功能：" + req.getRequestType());

			// 找到service
			Service service = (Service) config.getFunctionInstance(req
					.getRequestType());
			Class serviceClass = service.getClass();
			log.info("创建服务成功");

			// 调用service的初始化方法
			service.init();

			Class[] argsClass = new Class[2];
			argsClass[0] = ServiceRequest.class;
			argsClass[1] = ServiceResponse.class;

			Object[] args = new Object[2];
			args[0] = req;
			args[1] = serviceResponse;

			// 调用业务方法, 方法名由配置指定
			String methodName = config.getMethod(req.getRequestType());
			// Class.getMethod finds only public methods whose parameters are exactly
			// (ServiceRequest, ServiceResponse); if none exists, NoSuchMethodException reaches the
			// catch below.
			Method method = serviceClass.getMethod(methodName, argsClass);

			log.info("class name : " + serviceClass.getName()
					+ " method name : " + method.getName());

			// An exception thrown inside the business method arrives wrapped in
			// InvocationTargetException, so e.getCause() in the log and description holds the
			// original.
			method.invoke(service, args);
			// 调用service的销毁方法
			service.done();
			return serviceResponse;

		} catch (Exception e) {
			// done is skipped when anything above throws, and only this path sets the response
			// time.
			log.error("服务处理失败，message:" + e.toString() + " cause:" + e.getCause());
			e.printStackTrace();
			serviceResponse.setResponseTime(DateUtil.getCurrDate(
					"yyyyMMddHHmmss"));
			serviceResponse.setResult("1");
			serviceResponse.setDesc("未知的错误,请与管理员联系! message:"
					+ e.toString() + " cause:" + e.getCause());
			return serviceResponse;
		}

	}
}
