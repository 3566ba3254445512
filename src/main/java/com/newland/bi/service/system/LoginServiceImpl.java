/*
 * Implements LoginService by taking the request bean from each ServiceRequest, handing the work to
 * a fresh LoginMgtImpl, and copying the outcome into the ServiceResponse as a result code, a
 * description and a fourteen-digit yyyyMMddHHmmss response time. Login and forced login get a
 * filled LoginRespBean back from LoginMgt. Most other operations set literal XML fragments as
 * content, and data privileges build a dom4j Document. Only validateService goes straight to
 * LoginDaoImpl. Each method assigns the fields it uses before reading them, so nothing carries
 * over from one call to the next.
 */
package com.newland.bi.service.system;

import com.newland.bi.service.frame.common.RespCommon;
import com.newland.bi.service.system.login.dao.LoginDao;
import com.newland.bi.service.system.login.dao.LoginDaoImpl;
import com.newland.bi.service.system.login.manage.LoginMgt;
import com.newland.bi.service.system.login.manage.LoginMgtImpl;
import com.newland.bi.service.system.login.model.CheckUserReqBean;
import com.newland.bi.service.system.login.model.DataPrivReqBean;
import com.newland.bi.service.system.login.model.LoginReqBean;
import com.newland.bi.service.system.login.model.LoginRespBean;
import com.newland.bi.service.system.login.model.LogoutReqBean;
import com.newland.bi.util.common.DateUtil;
import com.newland.bi.util.common.StringUtil;
import com.newland.bi.util.exception.BIException;
import com.newland.bi.util.http.ServiceRequest;
import com.newland.bi.util.http.ServiceResponse;
import com.newland.bi.util.xml.XMLUtil;

import java.sql.SQLException;
import java.util.HashMap;

import org.dom4j.Document;

public class LoginServiceImpl implements LoginService {
	private LoginMgt loginMgt = null;

	private LoginReqBean loginReqBean = null;

	private LogoutReqBean logoutReqBean = null;

	private LoginRespBean loginRespBean = null;

	/**
	 * Empty; nothing is set up or released around calls.
	 */
	public void done() {

	}

	public void init() {

	}

	/**
	 * Reads verify_code from the request XML and asks LoginDaoImpl whether it is valid; a
	 * SQLException becomes a BIException whose second argument is the SQL error code as text.
	 */
	public boolean validateService(ServiceRequest reqObj) throws BIException {
		LoginDao loginDao = new LoginDaoImpl();
		reqObj.getRequestDocument();
		String verifyCode = XMLUtil.getNodeValue(reqObj.getRequestDocument(),
				"verify_code");
		try {
			boolean ret = loginDao.validateVerifyCode(verifyCode);
			return ret;
		} catch (SQLException e) {
				throw new BIException(String.valueOf("1"), String.valueOf(e.getErrorCode()), e.toString());
		}
	}

	/**
	 * LoginMgt.login fills loginRespBean, whose XML string, result, code and description are then
	 * copied to the response.
	 */
	public void loginService(ServiceRequest reqObj, ServiceResponse respObj) throws BIException {
		loginReqBean = new LoginReqBean();
		loginRespBean = new LoginRespBean();
		loginReqBean = (LoginReqBean) reqObj.getRequestObj();
		loginMgt = new LoginMgtImpl();
		loginMgt.login(reqObj.getRequestHead(), loginReqBean, loginRespBean);
		try
		{
			respObj.setContent(loginRespBean.toXMLStr());
			respObj.setResult(loginRespBean.getResult());
			respObj.setCode(loginRespBean.getCode());
			respObj.setDesc(loginRespBean.getResultDesc());
			respObj.setResponseTime(DateUtil.getCurrDate("yyyyMMddHHmmss"));
		}
		catch (Exception e)
		{
			 // Any failure while copying the bean into the response is printed and rethrown as a
			 // BIException built from its toString.
			 e.printStackTrace();
			 throw new BIException(e.toString());
		}
	}

	
	/**
	 * Same flow as loginService, except that the response content is the bean's XML Document form
	 * rather than its string form.
	 */
	public void forceLoginService(ServiceRequest reqObj, ServiceResponse respObj) throws BIException {
		loginReqBean = new LoginReqBean();
		loginRespBean = new LoginRespBean();
		loginReqBean = (LoginReqBean) reqObj.getRequestObj();
		loginMgt = new LoginMgtImpl();
		loginMgt.forceLogin(reqObj.getRequestHead(), loginReqBean, loginRespBean);
		try
		{
			respObj.setContent(loginRespBean.toXMLDoc());
			respObj.setResult(loginRespBean.getResult());
			respObj.setCode(loginRespBean.getCode());
			respObj.setDesc(loginRespBean.getResultDesc());
			respObj.setResponseTime(DateUtil.getCurrDate("yyyyMMddHHmmss"));
		}
		catch (Exception e)
		{
			 e.printStackTrace();
			 throw new BIException(e.toString());
		}
	}
	/**
	 * Uses the request's user id, the bean's password and verify code, and the city id of the
	 * request's user. Once forceLogout returns, it sets result 0 and the fixed <ok>0</ok> content.
	 */
	public void forceLogoutService(ServiceRequest reqObj, ServiceResponse respObj) throws BIException {
		logoutReqBean = new LogoutReqBean();
		logoutReqBean = (LogoutReqBean) reqObj.getRequestObj();	
		loginMgt = new LoginMgtImpl();
		loginMgt.forceLogout(reqObj.getUserId(), logoutReqBean.getPassword(),logoutReqBean.getVerify_code(),reqObj.getUser().getCityId());
		respObj.setContent("<ok>0</ok>");
		respObj.setResult("0");
		respObj.setDesc("注销用户:"+reqObj.getUserId()+"成功");
		respObj.setResponseTime(DateUtil.getCurrDate("yyyyMMddHHmmss"));
	}
	
	public void isOnLineService(ServiceRequest reqObj, ServiceResponse respObj)
	throws BIException {
    logoutReqBean = new LogoutReqBean();
    logoutReqBean = (LogoutReqBean) reqObj.getRequestObj();
    loginMgt = new LoginMgtImpl();
    // Online maps to result 0 with <ret>yes</ret>; offline maps to result 1 with <ret>no</ret>.
    boolean ret = loginMgt.isOnline(reqObj.getUserId());
    if(ret){
    	respObj.setContent("<ret>yes</ret>");
		respObj.setResult("0");
		respObj.setDesc("注销用户:"+reqObj.getUserId()+"已登录");
		respObj.setResponseTime(DateUtil.getCurrDate("yyyyMMddHHmmss"));
    }
    else{
    	respObj.setContent("<ret>no</ret>");
		respObj.setResult("1");
		respObj.setDesc("用户:"+reqObj.getUserId()+"未登录");
		respObj.setResponseTime(DateUtil.getCurrDate("yyyyMMddHHmmss"));
    }
   
	}

	/**
	 * Unlike forceLogoutService, no password is passed; once logout returns, the response is
	 * result 0 with <ret>yes</ret>.
	 */
	public void logoutService(ServiceRequest reqObj, ServiceResponse respObj)
			throws BIException {
		logoutReqBean = new LogoutReqBean();
		logoutReqBean = (LogoutReqBean) reqObj.getRequestObj();		
		loginMgt = new LoginMgtImpl();
		loginMgt.logout(reqObj.getUserId(), logoutReqBean.getVerify_code(),reqObj.getUser().getCityId());
		
		respObj.setContent("<ret>yes</ret>");
		respObj.setResult("0");
		respObj.setDesc("注销用户:"+reqObj.getUserId()+"成功");
		respObj.setResponseTime(DateUtil.getCurrDate("yyyyMMddHHmmss"));
	}
	
	public void checkService(ServiceRequest reqObj,ServiceResponse respObj) throws BIException {
		CheckUserReqBean checkReqBean = new CheckUserReqBean();
		checkReqBean = (CheckUserReqBean) reqObj.getRequestObj();
		// This default of 1 is what gets reported when the request bean is null.
		int result=1;		
		if(checkReqBean==null){
			// The response result is 0 on both paths; the check outcome travels only as the int
			// passed to respOpeMsg.
			respObj.setResult("0");
			RespCommon.respOpeMsg(reqObj,respObj,"检查用户校验码:请求对象为空，",result);
			return ;
		}
		loginMgt = new LoginMgtImpl();
		result=loginMgt.checkUser(checkReqBean.getUser_id(), checkReqBean.getVerify_code());
		respObj.setResult("0");
		RespCommon.respOpeMsg(reqObj,respObj,"检查用户校验码:",result);
	}

	/**
	 * On success the privilege string from LoginMgt is itself the response message, reported with
	 * code 0, and is also answered as svc_cont/data_priv_sql.
	 */
	public void getDataPrivService(ServiceRequest reqObj,
			ServiceResponse respObj) throws BIException {
		
		DataPrivReqBean dataPrivBean = new DataPrivReqBean();
		dataPrivBean = (DataPrivReqBean) reqObj.getRequestObj();
		String result=null;		
		if(dataPrivBean==null){
			respObj.setResult("0");
			RespCommon.respOpeMsg(reqObj,respObj,"获取数据权限错误:请求对象为空",1);
			return;
		}
		loginMgt = new LoginMgtImpl();
		result=loginMgt.getDataPriv(dataPrivBean.getVerify_code(), dataPrivBean.getFunction_id());
		Document cont = XMLUtil.createEmptyDocument();
		// A null privilege string becomes empty element text here, while the raw value still goes
		// to respOpeMsg below.
		cont.addElement("svc_cont").addElement("data_priv_sql").setText(result == null ? "" : result);
		respObj.setContent(cont);
		
		respObj.setResult("0");
		RespCommon.respOpeMsg(reqObj,respObj,result,0);
	}
	//查询在线人数
	public void QueryOnLineCountService(ServiceRequest reqObj,
			ServiceResponse respObj) throws BIException {
 	loginMgt = new LoginMgtImpl();
		// The map must hold String values under all_cn and city_cn; a missing key is concatenated
		// as the text null.
		HashMap map = loginMgt.getOnlineCount(StringUtil.getStr(reqObj.getUserId()));
		String online_count = (String)map.get("all_cn");
		String city_online_count = (String)map.get("city_cn");
		respObj.setContent("<online_count>"+online_count+"</online_count>");
		respObj.setContent("<city_online_count>"+city_online_count+"</city_online_count>");
		respObj.setResult("0");
		respObj.setDesc("查询在线人数:"+"成功");
		respObj.setResponseTime(DateUtil.getCurrDate("yyyyMMddHHmmss"));
		return;
	}
	
}
