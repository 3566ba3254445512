package com.newland.bi.webservice.system.dao;

import com.newland.bi.util.db.DBResult;

/**
 * Service privilege checks and user lookups. The documented DBResult queries put column titles in
 * the first row, so data starts at the second.
 */
public interface ServicePrivDao {
	
	/**
	 * 服务权限检验
	 * 不做业务处理，只检查有无权限
	 * @param verifyCode
	 * @param userId
	 * @param password
	 * @param serviceName
	 * @param serviceSecLevel
	 * @return flag=0 验证通过
	 *         flag>0 验证不通过（1.用户密码不正确或未提供凭证  2.用户没有此服务权限）
	 */
	public int checkServicePriv(String verifyCode,String userId,String password,String serviceName,String serviceSecLevel) throws Exception;
	
	/**
	 * 获取用户服务权限
	 * @return
	 */
	public DBResult getUserServicePriv(String userId) throws Exception;
	
	/**
	 * 查询服务分类表. 比如：菜单、功能、业务、数据如何分类进行服务类型定义
	 * @return DBResult对象，第一行包含 结果集标题
	 * 
	 */
	public DBResult getSvcType() throws Exception;
	
	/**
	 * 根据凭证查询用户信息.
	 * @param verify_code 凭证
	 * @return DBResult对象，第一行包含 结果集标题 
	 * @throws Exception 
	 */
	public DBResult getUserInfoByVerifyCode(String verify_code) throws Exception;
	
	/**
	 * 根据用户id查询用户信息.
	 * @param user_id
	 * @return DBResult对象，第一行包含 结果集标题 
	 */
	public DBResult getUserInfoByUserId(String user_id) throws Exception;
	
	/**
	 * 验证用户凭证当前是否有效.
	 * @param user_id
	 * @return DBResult对象，第一行包含 结果集标题 
	 */
	public DBResult checkUserValidate(String user_id, String verify_code, String sys_resource) throws Exception;
	
	/**
	 * The meaning of the returned int is set by the implementation, not by this interface.
	 */
	public int validateStatus(String user_id, String verify_code, String password, String is_valid, String sys_resource) throws Exception;

}
