/*
 * Reads one parameter of the current JSF request; the result is null when the parameter is absent.
 */
package business.jsf.pub;

import com.newland.bi.util.common.JSFUtil;

/**
 * 前台(JSF)公用方法
 */
public class Util {

	/**
	 * 取当前请求的参数
	 */
	public static String getRequestParameter(String name) {
		return JSFUtil.getHttpServletRequest().getParameter(name);
	}
}
