package com.newland.bi.webservice.system.mgt;

import com.newland.bi.webservice.system.bean.User;

import java.util.List;

/**
 * Service-layer contract for service types, user lookup, session checks and account status
 * changes.
 */
public interface ServicePrivMgt {

	public List getSvcType() throws Exception;
	/**
	 * Returns null when no user matches the verify code or the query fails.
	 */
	public User getUserInfoByVerifyCode(String verify_code) throws Exception;
	/**
	 * Returns null when no user matches the id or the query fails.
	 */
	public User getUserInfoByUserId(String user_id)throws Exception;
	/**
	 * 校验用户sessionID有效性
	 * @param user_id
	 * @param verify_code
	 * @param sys_resource
	 * @return
	 * @throws Exception
	 */
	public String checkUserValidate(String user_id,String verify_code,String sys_resource) throws Exception;
	
	/**
	 * 账号状态修改
	 * @param user_id
	 * @param verify_code
	 * @param password
	 * @param is_valid
	 * @param sys_resource
	 * @return
	 * @throws Exception
	 */
	public int validateStatus(String user_id,String verify_code,String password,String is_valid,String sys_resource) throws Exception;
	
}
