package business.jsf.pub;

import com.newland.bi.util.common.JSFUtil;
import com.newland.bi.webservice.model.User;

/**
 * CCMS 服务(SERVICE_TYPE 为 0)的登录用户：会话属性 loginUser 中的用户，
 * 取用户、帐号、密码的方法见 com.newland.bi.webservice.jsf.CcmsUtil
 */
public class CcmsUtil extends com.newland.bi.webservice.jsf.CcmsUtil {

	/**
	 * 登录用户的校验码，未登录时为 null
	 */
	public static String getVertifyCode() {
		// getSession() creates a session if none exists. An attribute of another type throws
		// ClassCastException.
		User user = (User) JSFUtil.getHttpServletRequest().getSession().getAttribute("loginUser");
		return user == null ? null : user.getVerifyCode();
	}
}
