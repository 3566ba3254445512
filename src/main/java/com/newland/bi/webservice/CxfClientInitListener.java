/*
 * Starts a daemon timer on context start that runs CxfClientInitTask after one second and then
 * every 30 seconds, and cancels it on context shutdown.
 */
package com.newland.bi.webservice;

import java.util.Timer;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * [Description]
 * 应用启动时定时执行 CxfClientInitTask 预加载 web 服务客户端，全部加载好后由该任务停止定时器
 */
public class CxfClientInitListener implements ServletContextListener {

	public static Timer timer;

	public void contextInitialized(ServletContextEvent event) {
		timer = new Timer("CxfClientInit", true);
		timer.schedule(new CxfClientInitTask(), 1000, 30 * 1000);
	}

	public void contextDestroyed(ServletContextEvent event) {
		timer.cancel();
	}
}
