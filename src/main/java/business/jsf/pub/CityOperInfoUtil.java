/*
 * Reads the city operator and that operator's verify code from the current HTTP session; each
 * getter returns null when its attribute was never set.
 */
package business.jsf.pub;

import business.jsf.model.CityOperLoginBean;

import com.newland.bi.util.common.JSFUtil;

import javax.servlet.http.HttpSession;

/**
 * 市州本地服务(SERVICE_TYPE 为 1)的登录操作员：登录后操作员信息放在会话属性 cityOperLoginBean，
 * 校验码放在会话属性 verify_code
 */
public class CityOperInfoUtil {

	public static CityOperLoginBean getCityOperLoginBean() {
		return (CityOperLoginBean) session().getAttribute("cityOperLoginBean");
	}

	public static String getVertifyCode() {
		return (String) session().getAttribute("verify_code");
	}

	/**
	 * getSession() with no argument creates a session if none exists yet.
	 */
	private static HttpSession session() {
		return JSFUtil.getHttpServletRequest().getSession();
	}
}
