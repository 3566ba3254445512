/*
 * Tells the servlet container apart by its deployed root path: a lowercased real path containing
 * "tomcat" means Tomcat, and anything else counts as TongWeb.
 */
package com.newland.bi.util.common;

/**
 * Title:AppUtil
 */
public class AppUtil {
	/**
	 * tomcat容器标识
	 */
	private static String TOMCAT = "tomcat";
    /**
     * 是否为TongWeb容器
     *
     * @return boolean
     */
    public static boolean isTongWeb() {
        String realPath = JSFUtil.getServletContext().getRealPath("/").toLowerCase();
        if (realPath.indexOf(TOMCAT) > -1) {
            return false;
        } 
        return true;
    }
}
