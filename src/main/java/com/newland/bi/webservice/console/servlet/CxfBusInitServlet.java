package com.newland.bi.webservice.console.servlet;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletConfig;

import org.apache.cxf.Bus;
import org.apache.cxf.transport.servlet.CXFNonSpringServlet;

/**
 * CXF 的 servlet: 其上发布的服务地址都相对于本 servlet 的映射路径。
 * 建立的 Bus 按 servlet 名登记，控制台用 getMyBus 取得后在其上发布服务。
 */
public class CxfBusInitServlet extends CXFNonSpringServlet {

	private static final long serialVersionUID = 1L;

	/**
	 * The map is static so ServletActionHandler can find the bus without a servlet reference. It
	 * is concurrent because servlet init and console requests may run on different threads.
	 */
	private static Map<String, Bus> busMap = new ConcurrentHashMap<String, Bus>();

	@Override
	protected void loadBus(ServletConfig sc) {
		super.loadBus(sc);
		// Registered after super.loadBus, since that call is what sets up the bus getBus returns.
		busMap.put(sc.getServletName(), getBus());
	}

	/**
	 * 取得名为 busName 的 servlet 的 Bus，没有时返回 null
	 */
	public static Bus getMyBus(String busName) {
		return busMap.get(busName);
	}
}
