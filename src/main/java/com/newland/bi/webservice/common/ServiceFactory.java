/*
 * Builds CXF JAX-WS client proxies for an interface name and address, adds the request and
 * response logging interceptors to each new proxy, and caches it for reuse.
 */
package com.newland.bi.webservice.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;

/**
 * web 服务客户端工厂：按接口与地址建立 CXF 客户端代理并缓存，
 * 客户端的请求、应答报文由 OutMessageInterceptor、InMessageInterceptor 打印
 */
public class ServiceFactory {

	private static Map<String, Object> services = new ConcurrentHashMap<String, Object>();

	/**
	 * @param serviceClass 服务接口的类名
	 * @param address 服务地址
	 * @return 客户端代理，已建立过的直接返回
	 */
	public static Object createService2(String serviceClass, String address) throws ClassNotFoundException {
		// The key joins interface and address, as in "com.x.Svc@addr", so one interface at two
		// addresses gets two proxies.
		String key = serviceClass + "@" + address;
		Object service = services.get(key);
		if (service == null) {
			JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
			// Loads and initializes the interface with the thread's context class loader; an
			// unknown name throws ClassNotFoundException before anything is cached.
			factory.setServiceClass(Class.forName(serviceClass, true, Thread.currentThread().getContextClassLoader()));
			factory.setAddress(address);
			factory.getOutInterceptors().add(new OutMessageInterceptor());
			factory.getInInterceptors().add(new InMessageInterceptor());
			service = factory.create();
			services.put(key, service);
		}
		return service;
	}
}
