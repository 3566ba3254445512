/*
 * Data-access contract for login state: looking users up by id or nickname, issuing, checking and
 * removing verify codes, online-user and privilege rows, repeat counters, lock and status flags,
 * and usage statistics. Most void write methods have a twin ending in Sql that returns a String
 * and declares no SQLException. loginTrans takes a List of operations. Most methods key users by a
 * long id, while the statistics methods take a String id or an access number.
 */
package com.newland.bi.service.system.login.dao;

import com.newland.bi.dao.Dao;
import com.newland.bi.service.system.login.model.UserBean;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public interface LoginDao extends Dao {
	public String hasOnline(long user_id) throws SQLException;

	public String buildVerifyCode(long user_id) throws SQLException;

	public UserBean getUserById(long user_id) throws SQLException;

	public UserBean getUserByNickName(String nickName) throws SQLException;

	public void insertVerifyCode(long user_id, String verify_code)
			throws SQLException;

	public String insertVerifyCodeSql(long user_id, String verify_code);

	/**
	 * Unlike insertVerifyCode, updating also takes an int period.
	 */
	public void updateVerifyCode(long user_id, String verify_code,
			int period) throws SQLException;

	public String updateVerifyCodeSql(long user_id, String verify_code,
			int period);

	/**
	 * Takes only the code and no user id, the reverse of checkVerifyCode, which takes only the
	 * user id.
	 */
	public boolean validateVerifyCode(String verify_code) throws SQLException;

	public void log(UserBean user) throws SQLException;

	/**
	 * Unlike log, this twin also takes an operation type and a login type.
	 */
	public String logSql(UserBean user, String operation_type,
			String login_type);

	/**
	 * deleteOnlineUser and insertOnlineUser have no Sql twin; the Priv variants below return a
	 * String and may still throw SQLException.
	 */
	public void deleteOnlineUser(long user_id, boolean isAdmin)
			throws SQLException;

	public void insertOnlineUser(long user_id, boolean isAdmin)
			throws SQLException;
	
	public String deleteOnlineUserPriv(long user_id, int cityNewCode)
			throws SQLException;

	public String insertOnlineUserPriv(long user_id, int cityNewCode)
			throws SQLException;

	public void deleteVerifyCodeByUserId(long user_id)
			throws SQLException;

	public String deleteVerifyCodeByUserIdSql(long user_id);

	public void deleteVerifyCode(String verify_code) throws SQLException;

	public String deleteVerifyCodeSql(String verify_code);

	public void updateLastLoginTime(long user_id) throws SQLException;

	public String updateLastLoginTimeSql(long user_id);

	public void updateRepeatCnt(long user_id) throws SQLException;

	public String updateRepeatCntSql(long user_id);

	public void resetRepeatCnt(long user_id) throws SQLException;

	public String resetRepeatCntSql(long user_id);

	public void setStatus(long user_id, int status) throws SQLException;

	public String setStatusSql(long user_id, int status);

	public void setLock(long user_id, int status) throws SQLException;

	public String setLockSql(long user_id, int status);

	public boolean checkVerifyCode(long user_id)
			throws SQLException;

	/**
	 * @param operations
	 * @throws SQLException
	 */
	public void loginTrans(List operations) throws SQLException;

	/**
	 * 
	 * @param user_id
	 * @param password
	 * @throws SQLException
	 */
	public int checkUser(long user_id, String password) throws SQLException;
	
	/**
	 * The statistics methods from here on take user ids and access numbers as String, not long.
	 */
	public HashMap getLoginDayCount(String userid )  throws SQLException;
	
	public String getPointCount(String userid ) throws SQLException;

	public HashMap getOnlineCount(String userId) throws SQLException;
	
	public String updateLogoutTime(String accNbr)  throws SQLException;
	
	public HashMap getUserIdByPhone(String accNbr)  throws SQLException;
	
	public String getUpdateUserLoginCountSql(String address)  throws SQLException;
	
	public String getNotLoginDays(String accNbr)  throws SQLException;
}//end LoginDao
