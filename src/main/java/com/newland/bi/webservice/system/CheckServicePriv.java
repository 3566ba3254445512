/*
 * Declares a web-service contract for permissions and login state. It covers checking a client's
 * access to a named service, checking or changing a user's login state (login, forced login,
 * logout), and fetching a user's data rights either as a slice or as a SQL condition string. It
 * also covers looking users up by verify code or user id. Request-style operations use the
 * RequestObject/ResponseObject envelope; the rest use plain strings, ints and User beans.
 */
package com.newland.bi.webservice.system;

import com.newland.bi.webservice.model.RequestObject;
import com.newland.bi.webservice.model.ResponseObject;
import com.newland.bi.webservice.system.bean.LoginReq;
import com.newland.bi.webservice.system.bean.User;

import javax.jws.WebService;

@WebService
public interface CheckServicePriv {
	/**
	 * 判断用户是否有权限
	 */
	public int doCheck(String serviceName, String clientId, String password, String verifyCode, String serviceSecLevel);

	/**
	 * 验证用户登录状态
	 */
	public String checkUserValidate(String user_id, String verify_code, String sys_resource);

	/**
	 * 用户登录
	 */
	public ResponseObject login(RequestObject requestObject);

	/**
	 * 强制登录
	 */
	public ResponseObject forceLogin(RequestObject requestObject);

	/**
	 * 注销
	 */
	public void logout(RequestObject requestObject);

	/**
	 * 获取用户的数据切片
	 */
	public ResponseObject queryUserDataRight(RequestObject requestObject);

	/**
	 * 获取用户的数据权限条件串
	 */
	public String getUserDataRightSqlExp(LoginReq reqBean);

	/**
	 * 根据verify_code查询用户信息
	 * @param verify_code
	 */

	public User getUserInfoByVerifyCode(String verify_code);

	/**
	 * 根据user_id查询用户信息
	 * @param user_id
	 */
	public User getUserInfoByUserId(String user_id);
	/**
	 * 用户验证状态
	 * @throws Exception
	 */
	public int validateStatus(String user_id,String verify_code,String password,String is_valid,String sys_resource) throws Exception;
	/**
	 * 获取用户的数据权限(用户所属region_id)
	 * @param user_id
	 */
	public String getUserDataPriv(String user_id);
}
