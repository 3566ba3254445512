/*
 * Loads user accounts and their data-access rules from the database, and turns those rules into
 * SQL filter fragments or area lists. A shared instance keeps a synchronized map from verify code
 * to UserBean. init() fills the map from every valid verify code and init(user) replaces it with a
 * single user; the lookup methods call getUser on a miss and cache what it finds. The static
 * getUser* methods build a UserBean from one joined row, attach its area privilege through
 * getUserArea(UserBean) and getUserDataConf, and set an expired flag from the inure and expire
 * dates. The privilege methods read sm_user_data joined with sm_data_priv, fall back (depending on
 * the method and on APPLICATION_TYPE) to sm_data_priv_default rows for the user's region, and hand
 * ExpressionBean lists to SQLBuilder; getDataPowerSql and the decode methods parse strings whose
 * items are separated by the literal markers 0x11, 0x12 and 0x15.
 */
package com.newland.bi.util.common;

import com.newland.bi.service.system.login.model.UserBean;
import com.newland.bi.util.config.ParameterConfig;
import com.newland.bi.util.db.DBResult;
import com.newland.bi.util.db.DBUtil;
import com.newland.bi.util.exception.BIException;
import com.newland.bi.util.logger.BaseLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.lang.StringUtils;

public class PowerUtil {
	
	private static BaseLogger log = (BaseLogger)BaseLogger.getLogger(PowerUtil.class);
	/**
	 * The one shared instance, created lazily by whichever getInstance overload runs first.
	 */
	private static PowerUtil powerUtil = null;
	/**
	 * Cache from verify code to the fully built UserBean, wrapped by Collections.synchronizedMap
	 * so that single get and put calls from concurrent callers do not corrupt it.
	 */
	private Map<String, UserBean> powerMap = null;

	/**
	 * 获取对象
	 * @return
	 * @throws SQLException 
	 */
	public static synchronized PowerUtil getInstance() throws SQLException
	{
		// Both overloads are static synchronized, so they lock on the class and only one instance
		// is created. If the constructor throws, powerUtil stays null and the next call tries
		// again.
		if (powerUtil == null)
		{
			powerUtil = new PowerUtil();
		}
		return powerUtil;
	}
	
	/**
	 * 获取对象
	 * @param user
	 * @return
	 * @throws SQLException 
	 */
	public static synchronized PowerUtil getInstance(UserBean user) throws SQLException
	{
		// Once the instance exists, the user argument is ignored and the cache is not reset to
		// that user; call init(user) on the returned instance for that.
		if (powerUtil == null)
		{
			powerUtil = new PowerUtil(user);
		}
		return powerUtil;
	}
	
	public PowerUtil() throws SQLException
	{
		// In a new instance the field is still null, so this check only decides that the
		// synchronized map is created here, before init uses it.
		if (powerMap == null)
			powerMap = Collections.synchronizedMap(new HashMap<String, UserBean>());
		// A SQLException from the full load propagates out of the constructor, so getInstance
		// never publishes a half-built instance.
		init();
	}
	
	public PowerUtil(UserBean user) throws SQLException
	{
		if (powerMap == null)
			powerMap = Collections.synchronizedMap(new HashMap<String, UserBean>());
		init(user);
	}
	
	/**
	 * 不做check初始化
	 * @param user
	 */
	public void init(UserBean user)
	{
		// Loads no data from the database: afterwards the map holds exactly this one user, keyed
		// by its verify code.
		powerMap.clear();
		powerMap.put(user.getVerifyCode(), user);
	}

	/**
	 * 初始化
	 * @throws SQLException
	 */
	public void init() throws SQLException
	{
		// The query returns one row per valid verify code, so a user with several valid codes is
		// cached once under each. The loop below reads the columns by position 0 to 26, so adding
		// or reordering a selected column shifts every index after it.
		StringBuffer strSql = new StringBuffer("select a.user_id, a.org_id, b.org_name, a.region_id, c.region_name, ");
		strSql.append(" a.nick_name, a.user_name, a.passwd, a.expire_dates, a.passwd_repeat_cnt, ");
		strSql.append(" to_char(a.last_pwd_chg_time, 'YYYYMMDDHH24MISS'), a.mobile_phone, a.mail_addr, ");
		strSql.append(" a.status, a.lock_flag, to_char(a.inure_time, 'YYYYMMDD'), ");
		strSql.append(" to_char(a.expire_time, 'YYYYMMDD'), a.time_allowed, a.create_user, ");
		strSql.append(" to_char(a.create_time, 'YYYYMMDDHH24MISS'), a.modify_user, ");
		strSql.append(" to_char(a.modify_time, 'YYYYMMDDHH24MISS'), a.seq_id, d.verify_code, c.home_id, c.home_name, c.region_type ");
		strSql.append(" from sm_user a, sm_org b, sm_region c, sm_verify_code d ");
		strSql.append(" where a.org_id = b.org_id and a.region_id = c.region_id and a.user_id = d.user_id ");
		strSql.append(" and d.is_valid = 1");
		strSql.append(" order by d.verify_code");
		
		DBUtil db = new DBUtil();
		// The query runs before clear(), so if executeQuery throws, the previously cached users
		// stay in place.
		DBResult dbResult = db.executeQuery(strSql.toString(), 100);
		powerMap.clear();
		
		// An error code or an empty result leaves the map empty after the clear above.
		if (dbResult.iErrorCode == 0 && dbResult.iSum > 0)
		{
			for (int i = 0; i < dbResult.aaOut.length; i++)
			{
				UserBean userBean = new UserBean();
				userBean.setUserId(Long.parseLong(dbResult.aaOut[i][0]));
				userBean.setOrgId(Integer.parseInt(dbResult.aaOut[i][1]));
				userBean.setOrgName(dbResult.aaOut[i][2]);
				userBean.setRegionId(Integer.parseInt(dbResult.aaOut[i][3]));
				userBean.setRegionName(dbResult.aaOut[i][4]);
				userBean.setNickName(dbResult.aaOut[i][5]);
				userBean.setUserName(dbResult.aaOut[i][6]);
				userBean.setPasswd(dbResult.aaOut[i][7]);
				// Only expire_dates gets a default (120) before parsing. Columns 0, 1, 3, 9, 13,
				// 14, 24 and 26 are parsed with no null check, so a null or non-numeric value
				// there throws NumberFormatException out of init and leaves the map holding only
				// the rows processed so far.
				String expireDates = dbResult.aaOut[i][8];//--无效天数
				if(expireDates == null){
					expireDates="120";
				}
				userBean.setExpireDates(Integer.parseInt(expireDates));
				userBean.setPasswdRepeatCnt(Integer.parseInt(dbResult.aaOut[i][9]));
				userBean.setLastPasswdChgTime(dbResult.aaOut[i][10]);
				userBean.setMobilePhone(dbResult.aaOut[i][11]);
				userBean.setMailAddr(dbResult.aaOut[i][12]);
				userBean.setStatus(Integer.parseInt(dbResult.aaOut[i][13]));
				userBean.setLockFlag(Integer.parseInt(dbResult.aaOut[i][14]));
				//--生效时间
				String inureTime = dbResult.aaOut[i][15];
				// Missing dates become the wide window 20010101 to 20991231, in the same YYYYMMDD
				// form that to_char produces for the real values.
				if(inureTime == null){
					inureTime ="20010101";
				}
				userBean.setInureTime(inureTime);
				//--失效时间
				String expireTime = dbResult.aaOut[i][16];
				if(expireTime == null){
					expireTime ="20991231";
				}
				userBean.setExpireTime(expireTime);
				
				userBean.setTimeAllowed(dbResult.aaOut[i][17]);
				userBean.setCreateUser(dbResult.aaOut[i][18]);
				userBean.setCreateTime(dbResult.aaOut[i][19]);
				userBean.setModifyUser(dbResult.aaOut[i][20]);
				userBean.setModifyTime(dbResult.aaOut[i][21]);
				userBean.setSeqId(dbResult.aaOut[i][22]);
				userBean.setVerifyCode(dbResult.aaOut[i][23]);
				
				//省市取值
				int cityId = Integer.parseInt(dbResult.aaOut[i][24]);
				if(cityId==0){
					userBean.setCityId(Integer.parseInt(dbResult.aaOut[i][3]));
					userBean.setCityName(dbResult.aaOut[i][4]);
				}
				else{
					userBean.setCityId(cityId);
					userBean.setCityName(dbResult.aaOut[i][25]);
				}
				
				userBean.setRegionType(Integer.parseInt(dbResult.aaOut[i][26]));
				
				//取得用户的数据权限
				userBean.setDataPriv(getUserArea(userBean));
				
				// A null expire date clears the flag. Otherwise DateUtil.checkExpired is given the
				// inure date too when one is present.
				if ( userBean.getInureTime() == null){
					if (userBean.getExpireTime() == null){
						userBean.setExpired(false);
					} else {
						userBean.setExpired(DateUtil.checkExpired(userBean.getExpireTime()));
					}
				} else {
					if (userBean.getExpireTime() == null){
						userBean.setExpired(false);
					} else {
						userBean.setExpired(DateUtil.checkExpired(userBean.getInureTime(),userBean.getExpireTime()));
					}
				}
				// Rows are ordered by verify_code; if two rows share a code, the later row
				// replaces the earlier one.
				powerMap.put(userBean.getVerifyCode(), userBean);
				
			}
		}
	}
	
	/**
	 * 根据token获取用户信息,缓存中没有时从数据库取
	 * @param verifyCode
	 * @return
	 * @throws BIException
	 */
	public UserBean getUserByVerifyCode(String verifyCode) throws BIException 
	{
		//1.直接从cache中获取用户信息
		UserBean userBean = powerMap.get(verifyCode);
		// A cache hit is returned as stored, with no database check, so changes to the user or to
		// the expired flag show only after init runs again.
		if(userBean != null){
			return userBean;
		}else{
			
			//2.如果cache中不存在，则从数据库中重取
			userBean = getUser(verifyCode);
			// getUser returns a bean even when no row matched, so a zero user id is what marks
			// "not found". Only found users are cached, which means unknown codes hit the database
			// on every call.
			if (userBean != null && userBean.getUserId() != 0)
			{
				powerMap.put(verifyCode, userBean);
				return userBean;
			}
			else
			{
				return null;
			}
		}
	}
	
	/**
	 * 根据token获取用户id
	 * @param verifyCode
	 * @return
	 * @throws BIException
	 */
	public long getUserIdByVerifyCode(String verifyCode) throws BIException 
	{
		// Same cache-then-database path as getUserByVerifyCode, but returns only the id, with 0
		// when the code matches no valid row.
		UserBean userBean = powerMap.get(verifyCode);
		if(userBean != null){
			return userBean.getUserId();
		}else{
			userBean = getUser(verifyCode);
			if (userBean != null && userBean.getUserId() != 0)
			{
				powerMap.put(verifyCode, userBean);
				return userBean.getUserId();
			}
			else
			{
				return 0;
			}
		}
	}
	
	/**
	 * 转义SQL字符串常量中的单引号
	 * @param value
	 * @return
	 */
	private static String escapeSql(String value)
	{
		// Doubles each single quote so the value stays inside the surrounding quoted SQL literal,
		// for example a'b becomes a''b. Null is passed through, and StringBuffer.append then
		// writes the text null into the query.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * 根据token从数据库获取用户信息
	 * @param verifyCode
	 * @return
	 * @throws BIException
	 */
	public static UserBean getUser(String verifyCode) throws BIException 
	{
		// This empty bean is returned unchanged when the query does not yield exactly one row.
		UserBean userBean = new UserBean();
		StringBuffer strSql = new StringBuffer("select a.user_id, a.org_id, b.org_name, a.region_id, c.region_name, ");
		strSql.append(" a.nick_name, a.user_name, a.passwd, a.expire_dates, a.passwd_repeat_cnt, ");
		strSql.append(" to_char(a.last_pwd_chg_time, 'YYYYMMDDHH24MISS'), a.mobile_phone, a.mail_addr, ");
		strSql.append(" a.status, a.lock_flag, to_char(a.inure_time, 'YYYYMMDD'), ");
		strSql.append(" to_char(a.expire_time, 'YYYYMMDD'), a.time_allowed, a.create_user, ");
		strSql.append(" to_char(a.create_time, 'YYYYMMDDHH24MISS'), a.modify_user, ");
		strSql.append(" to_char(a.modify_time, 'YYYYMMDDHH24MISS'), a.seq_id, d.verify_code, c.home_id, c.home_name, c.region_type ");
		strSql.append(" from sm_user a, sm_org b, sm_region c, sm_verify_code d ");
		strSql.append(" where a.org_id = b.org_id and a.region_id = c.region_id and a.user_id = d.user_id ");
		// Matches only verify codes with is_valid = 1. Zero rows or more than one row both leave
		// the bean empty.
		strSql.append(" and d.verify_code = '").append(escapeSql(verifyCode)).append("' and d.is_valid = 1");
		DBUtil db = new DBUtil();
		try
		{
			DBResult dbResult = db.executeQuery(strSql.toString(), 100);
			if (dbResult.iErrorCode == 0 && dbResult.iSum == 1)
			{
				userBean.setUserId(Long.parseLong(dbResult.aaOut[0][0]));
				userBean.setOrgId(Integer.parseInt(dbResult.aaOut[0][1]));
				userBean.setOrgName(dbResult.aaOut[0][2]);
				userBean.setRegionId(Integer.parseInt(dbResult.aaOut[0][3]));
				userBean.setRegionName(dbResult.aaOut[0][4]);
				userBean.setNickName(dbResult.aaOut[0][5]);
				userBean.setUserName(dbResult.aaOut[0][6]);
				userBean.setPasswd(dbResult.aaOut[0][7]);
				String expireDates = dbResult.aaOut[0][8];//--无效天数
				if(expireDates == null){
					expireDates="120";
				}
				userBean.setExpireDates(Integer.parseInt(expireDates));
				userBean.setPasswdRepeatCnt(Integer.parseInt(dbResult.aaOut[0][9]));
				userBean.setLastPasswdChgTime(dbResult.aaOut[0][10]);
				userBean.setMobilePhone(dbResult.aaOut[0][11]);
				userBean.setMailAddr(dbResult.aaOut[0][12]);
				userBean.setStatus(Integer.parseInt(dbResult.aaOut[0][13]));
				userBean.setLockFlag(Integer.parseInt(dbResult.aaOut[0][14]));
				
				//--生效时间
				String inureTime = dbResult.aaOut[0][15];
				if(inureTime == null){
					inureTime ="20010101";
				}
				userBean.setInureTime(inureTime);
				//--失效时间
				String expireTime = dbResult.aaOut[0][16];
				if(expireTime == null){
					expireTime ="20991231";
				}
				
				userBean.setExpireTime(expireTime);
				userBean.setTimeAllowed(dbResult.aaOut[0][17]);
				userBean.setCreateUser(dbResult.aaOut[0][18]);
				userBean.setCreateTime(dbResult.aaOut[0][19]);
				userBean.setModifyUser(dbResult.aaOut[0][20]);
				userBean.setModifyTime(dbResult.aaOut[0][21]);
				userBean.setSeqId(dbResult.aaOut[0][22]);
				userBean.setVerifyCode(dbResult.aaOut[0][23]);
				
				//省市取值
				int cityId = Integer.parseInt(dbResult.aaOut[0][24]);
				if(cityId==0){
					userBean.setCityId(Integer.parseInt(dbResult.aaOut[0][3]));
					userBean.setCityName(dbResult.aaOut[0][4]);
				}
				else{
					userBean.setCityId(cityId);
					userBean.setCityName(dbResult.aaOut[0][25]);
				}
				
				userBean.setRegionType(Integer.parseInt(dbResult.aaOut[0][26]));
				
				//取得用户的数据权限
				userBean.setDataPriv(getUserArea(userBean));
				
				if ( userBean.getInureTime() == null){
					if (userBean.getExpireTime() == null){
						userBean.setExpired(false);
					} else {
						userBean.setExpired(DateUtil.checkExpired(userBean.getExpireTime()));
					}
				} else {
					if (userBean.getExpireTime() == null){
						userBean.setExpired(false);
					} else {
						userBean.setExpired(DateUtil.checkExpired(userBean.getInureTime(),userBean.getExpireTime()));
					}
				}
			}
			return userBean;
		}
		catch (SQLException e)
		{
			// Only SQLException is wrapped here; a NumberFormatException from the parsing above
			// propagates unchanged.
			throw new BIException("error_code : " + e.getErrorCode() + " msg: "
					+ e.getMessage() + " cause: " + e.getCause());
		}
	}
	/**
	 * 根据userId，获取用户信息
	 * @param userId
	 * @return
	 * @throws BIException
	 */
	public static UserBean getUserById(String userId) throws BIException 
	{
		UserBean userBean = new UserBean();
		StringBuffer strSql = new StringBuffer("select a.user_id, a.org_id, b.org_name, a.region_id, c.region_name, ");
		strSql.append(" a.nick_name, a.user_name, a.passwd, a.expire_dates, a.passwd_repeat_cnt, ");
		strSql.append(" to_char(a.last_pwd_chg_time, 'YYYYMMDDHH24MISS'), a.mobile_phone, a.mail_addr, ");
		strSql.append(" a.status, a.lock_flag, to_char(a.inure_time, 'YYYYMMDD'), ");
		strSql.append(" to_char(a.expire_time, 'YYYYMMDD'), a.time_allowed, a.create_user, ");
		strSql.append(" to_char(a.create_time, 'YYYYMMDDHH24MISS'), a.modify_user, ");
		// This query has no verify_code column, so from index 23 on every column sits one position
		// lower than in getUser: home_id at 23, home_name at 24, region_type at 25. The verify
		// code is left unset.
		strSql.append(" to_char(a.modify_time, 'YYYYMMDDHH24MISS'), a.seq_id, c.home_id, c.home_name, c.region_type ");
		strSql.append(" from sm_user a, sm_org b, sm_region c ");
		strSql.append(" where a.org_id = b.org_id and a.region_id = c.region_id  ");
		// user_id is compared against a quoted literal, so the database converts the types if the
		// column is numeric.
		strSql.append(" and a.user_id = '").append(escapeSql(userId)).append("'");
		DBUtil db = new DBUtil();
		try
		{
			DBResult dbResult = db.executeQuery(strSql.toString(), 100);
			if (dbResult.iErrorCode == 0 && dbResult.iSum == 1)
			{
				userBean.setUserId(Long.parseLong(dbResult.aaOut[0][0]));
				userBean.setOrgId(Integer.parseInt(dbResult.aaOut[0][1]));
				userBean.setOrgName(dbResult.aaOut[0][2]);
				userBean.setRegionId(Integer.parseInt(dbResult.aaOut[0][3]));
				userBean.setRegionName(dbResult.aaOut[0][4]);
				userBean.setNickName(dbResult.aaOut[0][5]);
				userBean.setUserName(dbResult.aaOut[0][6]);
				userBean.setPasswd(dbResult.aaOut[0][7]);
				String expireDates = dbResult.aaOut[0][8];//--无效天数
				if(expireDates == null){
					expireDates="120";
				}
				userBean.setExpireDates(Integer.parseInt(expireDates));
				userBean.setPasswdRepeatCnt(Integer.parseInt(dbResult.aaOut[0][9]));
				userBean.setLastPasswdChgTime(dbResult.aaOut[0][10]);
				userBean.setMobilePhone(dbResult.aaOut[0][11]);
				userBean.setMailAddr(dbResult.aaOut[0][12]);
				userBean.setStatus(Integer.parseInt(dbResult.aaOut[0][13]));
				userBean.setLockFlag(Integer.parseInt(dbResult.aaOut[0][14]));
				
				//--生效时间
				String inureTime = dbResult.aaOut[0][15];
				if(inureTime == null){
					inureTime ="20010101";
				}
				userBean.setInureTime(inureTime);
				//--失效时间
				String expireTime = dbResult.aaOut[0][16];
				if(expireTime == null){
					expireTime ="20991231";
				}
				
				userBean.setExpireTime(expireTime);
				userBean.setTimeAllowed(dbResult.aaOut[0][17]);
				userBean.setCreateUser(dbResult.aaOut[0][18]);
				userBean.setCreateTime(dbResult.aaOut[0][19]);
				userBean.setModifyUser(dbResult.aaOut[0][20]);
				userBean.setModifyTime(dbResult.aaOut[0][21]);
				userBean.setSeqId(dbResult.aaOut[0][22]);
				
				//省市取值
				int cityId = Integer.parseInt(dbResult.aaOut[0][23]);
				if(cityId==0){
					userBean.setCityId(Integer.parseInt(dbResult.aaOut[0][3]));
					userBean.setCityName(dbResult.aaOut[0][4]);
				}
				else{
					userBean.setCityId(cityId);
					userBean.setCityName(dbResult.aaOut[0][24]);
				}
				
				userBean.setRegionType(Integer.parseInt(dbResult.aaOut[0][25]));
				
				//取得用户的数据权限
				userBean.setDataPriv(getUserArea(userBean));
				
				if ( userBean.getInureTime() == null){
					if (userBean.getExpireTime() == null){
						userBean.setExpired(false);
					} else {
						userBean.setExpired(DateUtil.checkExpired(userBean.getExpireTime()));
					}
				} else {
					if (userBean.getExpireTime() == null){
						userBean.setExpired(false);
					} else {
						userBean.setExpired(DateUtil.checkExpired(userBean.getInureTime(),userBean.getExpireTime()));
					}
				}
			}
			return userBean;
		}
		catch (Exception e)
		{
			// Any exception, including a parse failure, becomes a BIException that keeps only the
			// message.
			throw new BIException(e.getMessage());
		}
	}
	/**
	 * 根据userName，获取用户信息
	 * @param userName
	 * @return
	 * @throws BIException
	 */
	public static UserBean getUserByName(String userName) throws BIException 
	{
		UserBean userBean = new UserBean();
		StringBuffer strSql = new StringBuffer("select a.user_id, a.org_id, b.org_name, a.region_id, c.region_name, ");
		strSql.append(" a.nick_name, a.user_name, a.passwd, a.expire_dates, a.passwd_repeat_cnt, ");
		strSql.append(" to_char(a.last_pwd_chg_time, 'YYYYMMDDHH24MISS'), a.mobile_phone, a.mail_addr, ");
		strSql.append(" a.status, a.lock_flag, to_char(a.inure_time, 'YYYYMMDD'), ");
		strSql.append(" to_char(a.expire_time, 'YYYYMMDD'), a.time_allowed, a.create_user, ");
		strSql.append(" to_char(a.create_time, 'YYYYMMDDHH24MISS'), a.modify_user, ");
		strSql.append(" to_char(a.modify_time, 'YYYYMMDDHH24MISS'), a.seq_id, c.home_id, c.home_name, c.region_type ");
		strSql.append(" from sm_user a, sm_org b, sm_region c ");
		strSql.append(" where a.org_id = b.org_id and a.region_id = c.region_id  ");
		// Looks the user up by nick_name, not by user_name. The same exactly-one-row rule and
		// column layout apply as in getUserById.
		strSql.append(" and a.nick_name = '").append(escapeSql(userName)).append("'");
		DBUtil db = new DBUtil();
		try
		{
			DBResult dbResult = db.executeQuery(strSql.toString(), 100);
			if (dbResult.iErrorCode == 0 && dbResult.iSum == 1)
			{
				userBean.setUserId(Long.parseLong(dbResult.aaOut[0][0]));
				userBean.setOrgId(Integer.parseInt(dbResult.aaOut[0][1]));
				userBean.setOrgName(dbResult.aaOut[0][2]);
				userBean.setRegionId(Integer.parseInt(dbResult.aaOut[0][3]));
				userBean.setRegionName(dbResult.aaOut[0][4]);
				userBean.setNickName(dbResult.aaOut[0][5]);
				userBean.setUserName(dbResult.aaOut[0][6]);
				userBean.setPasswd(dbResult.aaOut[0][7]);
				String expireDates = dbResult.aaOut[0][8];//--无效天数
				if(expireDates == null){
					expireDates="120";
				}
				userBean.setExpireDates(Integer.parseInt(expireDates));
				userBean.setPasswdRepeatCnt(Integer.parseInt(dbResult.aaOut[0][9]));
				userBean.setLastPasswdChgTime(dbResult.aaOut[0][10]);
				userBean.setMobilePhone(dbResult.aaOut[0][11]);
				userBean.setMailAddr(dbResult.aaOut[0][12]);
				userBean.setStatus(Integer.parseInt(dbResult.aaOut[0][13]));
				userBean.setLockFlag(Integer.parseInt(dbResult.aaOut[0][14]));
				
				//--生效时间
				String inureTime = dbResult.aaOut[0][15];
				if(inureTime == null){
					inureTime ="20010101";
				}
				userBean.setInureTime(inureTime);
				//--失效时间
				String expireTime = dbResult.aaOut[0][16];
				if(expireTime == null){
					expireTime ="20991231";
				}
				
				userBean.setExpireTime(expireTime);
				userBean.setTimeAllowed(dbResult.aaOut[0][17]);
				userBean.setCreateUser(dbResult.aaOut[0][18]);
				userBean.setCreateTime(dbResult.aaOut[0][19]);
				userBean.setModifyUser(dbResult.aaOut[0][20]);
				userBean.setModifyTime(dbResult.aaOut[0][21]);
				userBean.setSeqId(dbResult.aaOut[0][22]);
				
				//省市取值
				int cityId = Integer.parseInt(dbResult.aaOut[0][23]);
				if(cityId==0){
					userBean.setCityId(Integer.parseInt(dbResult.aaOut[0][3]));
					userBean.setCityName(dbResult.aaOut[0][4]);
				}
				else{
					userBean.setCityId(cityId);
					userBean.setCityName(dbResult.aaOut[0][24]);
				}
				
				userBean.setRegionType(Integer.parseInt(dbResult.aaOut[0][25]));
				
				//取得用户的数据权限
				userBean.setDataPriv(getUserArea(userBean));
				
				if ( userBean.getInureTime() == null){
					if (userBean.getExpireTime() == null){
						userBean.setExpired(false);
					} else {
						userBean.setExpired(DateUtil.checkExpired(userBean.getExpireTime()));
					}
				} else {
					if (userBean.getExpireTime() == null){
						userBean.setExpired(false);
					} else {
						userBean.setExpired(DateUtil.checkExpired(userBean.getInureTime(),userBean.getExpireTime()));
					}
				}
			}
			return userBean;
		}
		catch (Exception e)
		{
			throw new BIException(e.getMessage());
		}
	}
	/**
	 * 根据userName，获取用户信息,并返回userId
	 * @param userName
	 * @return
	 * @throws BIException
	 */
	public static String getUserIdByName(String userName) throws BIException 
	{
		// Builds the same full bean as getUserByName, including the privilege lookup, only to
		// return its id as text; a miss gives the id of the empty bean.
		UserBean userBean = new UserBean();
		StringBuffer strSql = new StringBuffer("select a.user_id, a.org_id, b.org_name, a.region_id, c.region_name, ");
		strSql.append(" a.nick_name, a.user_name, a.passwd, a.expire_dates, a.passwd_repeat_cnt, ");
		strSql.append(" to_char(a.last_pwd_chg_time, 'YYYYMMDDHH24MISS'), a.mobile_phone, a.mail_addr, ");
		strSql.append(" a.status, a.lock_flag, to_char(a.inure_time, 'YYYYMMDD'), ");
		strSql.append(" to_char(a.expire_time, 'YYYYMMDD'), a.time_allowed, a.create_user, ");
		strSql.append(" to_char(a.create_time, 'YYYYMMDDHH24MISS'), a.modify_user, ");
		strSql.append(" to_char(a.modify_time, 'YYYYMMDDHH24MISS'), a.seq_id, c.home_id, c.home_name, c.region_type ");
		strSql.append(" from sm_user a, sm_org b, sm_region c ");
		strSql.append(" where a.org_id = b.org_id and a.region_id = c.region_id  ");
		strSql.append(" and a.nick_name = '").append(escapeSql(userName)).append("'");
		DBUtil db = new DBUtil();
		try
		{
			DBResult dbResult = db.executeQuery(strSql.toString(), 100);
			if (dbResult.iErrorCode == 0 && dbResult.iSum == 1)
			{
				userBean.setUserId(Long.parseLong(dbResult.aaOut[0][0]));
				userBean.setOrgId(Integer.parseInt(dbResult.aaOut[0][1]));
				userBean.setOrgName(dbResult.aaOut[0][2]);
				userBean.setRegionId(Integer.parseInt(dbResult.aaOut[0][3]));
				userBean.setRegionName(dbResult.aaOut[0][4]);
				userBean.setNickName(dbResult.aaOut[0][5]);
				userBean.setUserName(dbResult.aaOut[0][6]);
				userBean.setPasswd(dbResult.aaOut[0][7]);
				String expireDates = dbResult.aaOut[0][8];//--无效天数
				if(expireDates == null){
					expireDates="120";
				}
				userBean.setExpireDates(Integer.parseInt(expireDates));
				userBean.setPasswdRepeatCnt(Integer.parseInt(dbResult.aaOut[0][9]));
				userBean.setLastPasswdChgTime(dbResult.aaOut[0][10]);
				userBean.setMobilePhone(dbResult.aaOut[0][11]);
				userBean.setMailAddr(dbResult.aaOut[0][12]);
				userBean.setStatus(Integer.parseInt(dbResult.aaOut[0][13]));
				userBean.setLockFlag(Integer.parseInt(dbResult.aaOut[0][14]));
				
				//--生效时间
				String inureTime = dbResult.aaOut[0][15];
				if(inureTime == null){
					inureTime ="20010101";
				}
				userBean.setInureTime(inureTime);
				//--失效时间
				String expireTime = dbResult.aaOut[0][16];
				if(expireTime == null){
					expireTime ="20991231";
				}
				
				userBean.setExpireTime(expireTime);
				userBean.setTimeAllowed(dbResult.aaOut[0][17]);
				userBean.setCreateUser(dbResult.aaOut[0][18]);
				userBean.setCreateTime(dbResult.aaOut[0][19]);
				userBean.setModifyUser(dbResult.aaOut[0][20]);
				userBean.setModifyTime(dbResult.aaOut[0][21]);
				userBean.setSeqId(dbResult.aaOut[0][22]);
				
				//省市取值
				int cityId = Integer.parseInt(dbResult.aaOut[0][23]);
				if(cityId==0){
					userBean.setCityId(Integer.parseInt(dbResult.aaOut[0][3]));
					userBean.setCityName(dbResult.aaOut[0][4]);
				}
				else{
					userBean.setCityId(cityId);
					userBean.setCityName(dbResult.aaOut[0][24]);
				}
				
				userBean.setRegionType(Integer.parseInt(dbResult.aaOut[0][25]));
				
				//取得用户的数据权限
				userBean.setDataPriv(getUserArea(userBean));
				
				if ( userBean.getInureTime() == null){
					if (userBean.getExpireTime() == null){
						userBean.setExpired(false);
					} else {
						userBean.setExpired(DateUtil.checkExpired(userBean.getExpireTime()));
					}
				} else {
					if (userBean.getExpireTime() == null){
						userBean.setExpired(false);
					} else {
						userBean.setExpired(DateUtil.checkExpired(userBean.getInureTime(),userBean.getExpireTime()));
					}
				}
			}
			return String.valueOf(userBean.getUserId());
		}
		catch (Exception e)
		{
			throw new BIException(e.getMessage());
		}
	}
	
	/**
	 * True when at least one access_env row grants read access (read_opt = 1) for this user and
	 * privilege; a database error code counts as no access.
	 */
	public static boolean checkPower(String userId, String privId) throws SQLException
	{
		StringBuffer sql = new StringBuffer("select priv_id from access_env where user_id=");
		sql.append("'").append(escapeSql(userId)).append("' and priv_id='").append(escapeSql(privId)).append("' and read_opt=1");
		
		DBUtil db = new DBUtil();
		DBResult res = db.executeQuery(sql.toString(), 100);
		if (res.iErrorCode == 0 && res.iSum > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * Same as checkPower, but the row must grant both read_opt = 1 and write_opt = 1.
	 */
	public static boolean checkWritePower(String userId, String privId) throws SQLException
	{
		StringBuffer sql = new StringBuffer("select priv_id from access_env where user_id=");
		sql.append("'").append(escapeSql(userId)).append("' and priv_id='").append(escapeSql(privId)).append("' and read_opt=1 and write_opt=1");
		
		DBUtil db = new DBUtil();
		DBResult res = db.executeQuery(sql.toString(), 100);
		if (res.iErrorCode == 0 && res.iSum > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * Turns the user's configured data rules for one function into SQL through SQLBuilder.build.
	 * There is no default fallback: with no rows it returns null.
	 */
	public static String checkDataPower(String userId, String funcId) throws SQLException
	{
		StringBuffer sql = new StringBuffer();
		sql.append("select distinct a.data_id, b.data_type, b.data_col, b.operator_type, b.data_scope, b.region_id ");
		sql.append("from sm_user_data a inner join sm_data_priv b ");
		sql.append("on a.data_id=b.data_id and a.user_id=");
		sql.append("'").append(escapeSql(userId)).append("' and a.func_id='").append(escapeSql(funcId)).append("' order by data_type");
		DBUtil db = new DBUtil();
		DBResult res = db.executeQuery(sql.toString(), 300);
		
		List<ExpressionBean> expList = new Vector<ExpressionBean>();
		if (res.iErrorCode == 0 && res.iSum > 0)
		{
			for (int i = 0; i < res.aaOut.length; i++)
			{
				ExpressionBean exp = new ExpressionBean();
				exp.setDataId(res.aaOut[i][0].trim());
				exp.setDataType(res.aaOut[i][1].trim());
				exp.setDataCol(res.aaOut[i][2].trim());
				exp.setOperatorType(res.aaOut[i][3].trim());
				exp.setDataScope(res.aaOut[i][4].trim());
				exp.setRegionId(res.aaOut[i][5].trim());
				// The region type is derived from the data scope by SQLBuilder, not read from a
				// column.
				exp.setRegionType(SQLBuilder.getRegionType(exp.getDataScope()));
				expList.add(exp);
			}
		}
		// expList is created above and is never null here; only the empty case returns null.
		if (expList == null || expList.size() == 0)
			return null;
		SQLBuilder builder = new SQLBuilder();
		String ret = builder.build(expList);
		return ret;
	}

	/**
	 * 给业务层调用的方法，获取userId,通过verifyCode,再根据functionId,生成对应的SQLBuilder
	 * @param verifyCode
	 * @param functionId
	 * @return
	 * @throws SQLException
	 * @throws BIException
	 */
	public static String getDataPriv(String verifyCode, String functionId) throws SQLException, BIException
	{
		// The user is resolved from the verify code with getUser. The numeric user id is appended
		// to the SQL below without quotes.
		UserBean userBean = getUser(verifyCode);
		StringBuffer sql = new StringBuffer();
		sql.append("select distinct a.data_id, b.data_type, b.data_col, b.operator_type, b.data_scope, b.region_id  ");
		sql.append("from sm_user_data a inner join sm_data_priv b ");
		sql.append("on a.data_id = b.data_id and a.user_id=");
		sql.append(userBean.getUserId()).append(" and a.func_id='").append(escapeSql(functionId)).append("' order by b.data_type");
		
		DBUtil db = new DBUtil();
		DBResult res = db.executeQuery(sql.toString(), 300);
		
		List<ExpressionBean> expList = new Vector<ExpressionBean>();
		if (res.iErrorCode == 0 && res.iSum > 0)
		{
			for (int i = 0; i < res.aaOut.length; i++)
			{
				ExpressionBean exp = new ExpressionBean();
				exp.setDataId(res.aaOut[i][0].trim());
				exp.setDataType(res.aaOut[i][1].trim());
				exp.setDataCol(res.aaOut[i][2].trim());
				exp.setOperatorType(res.aaOut[i][3].trim());
				exp.setDataScope(res.aaOut[i][4].trim());
				exp.setRegionId(res.aaOut[i][5].trim());
				exp.setRegionType(SQLBuilder.getRegionType(exp.getDataScope()));
				expList.add(exp);
			}
		}
		SQLBuilder builder = new SQLBuilder();
		if (expList == null || expList.size() == 0)
		{
			// With no configured rules, the result depends on APPLICATION_TYPE: GXDM uses the
			// region's default rows, and any other value or a missing setting uses buildDefault on
			// the user bean.
			String app_type = ParameterConfig.getValue("APPLICATION_TYPE");
			
			/*
			 * APPLICATION_TYPE=GXDM 时，如果以上SQL查询没查到结果，根据regionId查询sm_data_priv_default表
			 */
			if (app_type!=null && app_type.trim().equals("GXDM"))
			{
				String gxDataSql = "select data_col,operator_type,data_scope from sm_data_priv_default ";
				gxDataSql += "where region_id = " + userBean.getRegionId();
				gxDataSql += " order by region_id";
				DBUtil gxdb = new DBUtil();
				DBResult gxres = gxdb.executeQuery(gxDataSql.toString(), 300);
				List<ExpressionBean> gxExpList = new Vector<ExpressionBean>();
				if (gxres.iErrorCode == 0 && gxres.iSum > 0){
					for (int i = 0; i < gxres.aaOut.length; i++)
					{
						ExpressionBean exp = new ExpressionBean();
						// Default rows carry no data id or data type of their own, so both are set
						// to 1.
						exp.setDataId("1");
						exp.setDataType("1");
						exp.setDataCol(gxres.aaOut[i][0].trim());
						exp.setOperatorType(gxres.aaOut[i][1].trim());
						exp.setDataScope(gxres.aaOut[i][2].trim());
						exp.setRegionId(String.valueOf(userBean.getRegionId()));
						exp.setRegionType(SQLBuilder.getRegionType(exp.getDataScope()));
						gxExpList.add(exp);
					}
				}
				String ret = builder.build(gxExpList);
				System.out.println("取默认规则:" + ret);
				return ret;
			}
			else
			{
				// Every return path also prints the resulting SQL to standard out, labelled by
				// which source produced it.
				String ret = builder.buildDefault(userBean);
				System.out.println("按归属处理:" + ret);
				return ret;
			}
		}
		else
		{
			String ret = builder.build(expList);
			System.out.println("有配置权限:" + ret);
			return ret;
		}
	}
	
	/**
	 * Unlike getUserArea(UserBean), this overload reads function 12 and keeps only rules whose
	 * data_col is '1' or starts with HOME_AREA_CODE. It returns SQLBuilder.buildArea output rather
	 * than SQL.
	 */
	public static String getUserArea(String userId) throws BIException, SQLException{
		String ret = null;
		UserBean userBean = getUserById(userId);
		StringBuffer sql = new StringBuffer();
		sql.append("select distinct a.data_id, b.data_type, b.data_col, b.operator_type, b.data_scope, b.region_id  ");
		sql.append("from sm_user_data a inner join sm_data_priv b ");
		sql.append("on a.data_id = b.data_id and a.user_id=");
		sql.append(userBean.getUserId()).append(" and a.func_id=").append(12)
						.append(" and (b.data_col = '1' or b.data_col LIKE 'HOME_AREA_CODE%') ")
						.append(" order by b.data_type");
		DBUtil db = new DBUtil();
		DBResult res = db.executeQuery(sql.toString(), 300); 
		List<ExpressionBean> expList = new Vector<ExpressionBean>();
		if (res.iErrorCode == 0 && res.iSum > 0)
		{
			for (int i = 0; i < res.aaOut.length; i++)
			{
				ExpressionBean exp = new ExpressionBean();
				exp.setDataId(res.aaOut[i][0].trim());
				exp.setDataType(res.aaOut[i][1].trim());
				exp.setDataCol(res.aaOut[i][2].trim());
				exp.setOperatorType(res.aaOut[i][3].trim());
				exp.setDataScope(res.aaOut[i][4].trim());
				exp.setRegionId(res.aaOut[i][5].trim());
				exp.setRegionType(SQLBuilder.getRegionType(exp.getDataScope()));
				expList.add(exp);
			}
		}
		SQLBuilder builder = new SQLBuilder();
		if (expList == null || expList.size() == 0)
		{
			String app_type = ParameterConfig.getValue("APPLICATION_TYPE");
			
			/*
			 * APPLICATION_TYPE=GXDM 时，如果以上SQL查询没查到结果，根据regionId查询sm_data_priv_default表
			 */
			if (app_type!=null && app_type.trim().equals("GXDM"))
			{
				String gxDataSql = "select data_col,operator_type,data_scope from sm_data_priv_default ";
				gxDataSql += "where region_id = " + userBean.getRegionId();
				gxDataSql += " order by region_id";
				DBUtil gxdb = new DBUtil();
				DBResult gxres = gxdb.executeQuery(gxDataSql.toString(), 300);
				List<ExpressionBean> gxExpList = new Vector<ExpressionBean>();
				if (gxres.iErrorCode == 0 && gxres.iSum > 0){
					for (int i = 0; i < gxres.aaOut.length; i++)
					{
						ExpressionBean exp = new ExpressionBean();
						exp.setDataId("1");
						exp.setDataType("1");
						exp.setDataCol(gxres.aaOut[i][0].trim());
						exp.setOperatorType(gxres.aaOut[i][1].trim());
						exp.setDataScope(gxres.aaOut[i][2].trim());
						exp.setRegionId(String.valueOf(userBean.getRegionId()));
						exp.setRegionType(SQLBuilder.getRegionType(exp.getDataScope()));
						gxExpList.add(exp);
					}
				}
				ret = builder.buildArea(gxExpList);
				System.out.println("取默认规则:" + ret);
				return ret;
			} else{
				// Outside GXDM, a user with no matching rules gets its city id as text, which for
				// a home_id of 0 is its region id.
				ret = String.valueOf(userBean.getCityId());
				System.out.println("按归属处理:" + ret);
				return ret;
			}
		}
		else
		{
			ret = builder.buildArea(expList);
			return ret;
		}
	}
	
	/**
	 * Parses a privilege string of items such as 1:2:X0x121:3:Y, meaning operator, region type and
	 * scope separated by colons, with items joined by the literal text 0x12, into OR-joined
	 * conditions on a.home_area_code. Numeric input, or input without 0x12 after position 0,
	 * returns an empty string.
	 */
	public static String getDataPowerSql(String dataPrivStr) {
		StringBuffer sql = new StringBuffer("");
		if(dataPrivStr==null ||  dataPrivStr.trim().length() == 0) {
			return "";
		}
		
		if ( !StringUtils.isNumeric(dataPrivStr) && dataPrivStr.indexOf("0x12")>0 ) {
			log.info("<<<<<<< PowerUtil : buildDataPrivSql : 0x12 is ok, ");
			
			// String.split drops trailing empty pieces, so a marker at the end adds no item.
			String [] dataPrivArr = dataPrivStr.split("0x12");
			if ( dataPrivArr==null || dataPrivArr.length==0 ) {
				return "";
			}
			
			log.info("<<<<<<< SQLBuilder : getDataPowerSql : dataPrivArr[0] is "+dataPrivArr[0]+" length : "+dataPrivArr.length);
			List<ExpressionBean> expList = new ArrayList<ExpressionBean>();
			
			for(int i=0; i<dataPrivArr.length; i++) {
				String dataPrivItem = dataPrivArr[i];
				// An empty item in the middle ends the whole loop (break), while a malformed item
				// below is only skipped (continue).
				if ( dataPrivItem== null||dataPrivItem.length()==0 ) { break; }
				
				String [] dataPrivItems = dataPrivItem.split(":");
				// Each item needs exactly three colon-separated parts. The middle part is parsed
				// as an int, so a non-numeric region type throws NumberFormatException. The data
				// type is fixed at 2 and the column at a.home_area_code.
				if ( dataPrivItems==null || dataPrivItems.length==0 || dataPrivItems.length!=3 ){ 	continue; } 
				
				ExpressionBean ex = new ExpressionBean();
				//运算类型
				ex.setOperatorType( dataPrivItems[0] );
				
				//数据类型默认赋值2
				ex.setDataType("2");
				
				//数据范围
				ex.setDataScope(dataPrivItems[2]);
				
				//赋值区域类型
				ex.setRegionType(Integer.parseInt(dataPrivItems[1]));
				
				//权限列
				ex.setDataCol( "a.home_area_code" );
				
				//添加至队列
				expList.add(ex);
			}
			
			log.info("<<<<<< PowerUtil : getDataPowerSql : expList size is : "+expList.size());
			
			// No item had three parts, so no condition is produced.
			if( expList.size() == 0 ) {
				return "";
			}
			
			//根据区划类型降序排序
			List<ExpressionBean> expListSorted = new ArrayList<ExpressionBean>();
			expListSorted.addAll(expList);
			// The list is sorted with the -1 comparator, and its first element is read as the
			// largest region type.
			ExpressionComparator cmp = new ExpressionComparator( -1 );
			Collections.sort(expListSorted,cmp);
			
			//获取最大的区划类型
			int regionTypeMax = expListSorted.get(0).getRegionType();
			log.info("getDataPowerSql : regionTypeMax : "+regionTypeMax);
			//从后往前遍历
			for( int j = expListSorted.size()-1; j>=0; j-- ) {
				ExpressionBean exp = expListSorted.get(j);
				
				// A data column of 1 adds an always-true condition and stops the walk.
				if(exp.getDataCol().equals("1")){
					sql.append("( 1 = 1 ) and ");
					break;
				}
				
				if ( regionTypeMax == exp.getRegionType() ) {
					sql.append("("+exp.getDataCol()+SQLBuilder.getExpression( Integer.parseInt(exp.getOperatorType()),
							Integer.parseInt(exp.getDataType()), exp.getDataScope(), exp.getRegionType()) + ") or  ");
				} else if (regionTypeMax > exp.getRegionType()) {
					sql.append("("+exp.getDataCol()+SQLBuilder.getExpression( Integer.parseInt(exp.getOperatorType()),
							Integer.parseInt(exp.getDataType()), exp.getDataScope()) + ") or  ");
				} else if (regionTypeMax < exp.getRegionType()) {
					sql.append("("+exp.getDataCol()+SQLBuilder.getExpression( Integer.parseInt(exp.getOperatorType()),
							Integer.parseInt(exp.getDataType()), exp.getDataScope()) + ") or  ");
				}
			}
			
			// Deletes the three characters before the final one of the trailing separator. For a
			// ") or  " ending that removes "or " and leaves ")  "; for "( 1 = 1 ) and " it removes
			// "and".
			sql.delete(sql.length()-4,sql.length()-1);
		}
		
		log.info("<<<<<<< PowerUtil : getDataPowerSql : SQLBuilder build sql is " + sql.toString());
		
		return sql.toString();
	}
	
	/**
	 * 将传入的dataPriv解码为数据权限
	 * @param dataPrivStr
	 * @return
	 */
	public static String decodeDataPriv(String dataPrivStr) {
		// Numeric input is returned as is. A string with 0x15 after position 0 is treated as an
		// area part and a data part, each decoded separately and joined with a comma; anything
		// else is decoded as a single part.
		StringBuffer sb = new StringBuffer();
		if(dataPrivStr==null ||  dataPrivStr.trim().length() == 0) {
			return "";
		}
		
		if ( StringUtils.isNumeric(dataPrivStr) ) { 
			return dataPrivStr;	
		} 
		
		if(dataPrivStr.indexOf("0x15") > 0){
			String [] dataPrivs = dataPrivStr.split("0x15");
			// Anything other than exactly two parts around 0x15, for example two markers, yields
			// an empty string.
			if(dataPrivs.length != 2)
				return "";
			else{
				// Only the area part has every 9998 replaced with 0 before decoding.
				String decodeData = dataPrivs[0].replaceAll("9998", "0");
				String area = decodeDataPrivSub(decodeData);
				String data = decodeDataPrivSub(dataPrivs[1]);
				sb.append(area).append(",").append(data);
			}
		} else
			sb.append(decodeDataPrivSub(dataPrivStr));
		
		return sb.toString();
	}
	
	/**
	 * Returns a comma list of values. Numeric input is returned unchanged, and non-numeric input
	 * with no comma and no marker decodes to an empty string.
	 */
	public static String decodeDataPrivSub(String dataPrivStr) {
		StringBuffer sb = new StringBuffer();
		if(dataPrivStr==null ||  dataPrivStr.trim().length() == 0) {
			return "";
		}
		if ( StringUtils.isNumeric(dataPrivStr) ) { 
			return dataPrivStr;	
		} else {
			// A plain comma list with no 0x11 or 0x12 marker is returned unchanged.
			if(dataPrivStr.indexOf(",") > 0 && dataPrivStr.indexOf("0x12") == -1 && dataPrivStr.indexOf("0x11") == -1)
				return dataPrivStr;
			
			// Each 0x11 item must be exactly two comma-separated parts, and only the second part
			// is kept; for example 1,A0x112,B gives A,B.
			if ( dataPrivStr.indexOf("0x11")>0 ) {
				String [] dataPrivArr = dataPrivStr.split("0x11");
				for(int i=0; i<dataPrivArr.length; i++) {
					String dataPriv = dataPrivArr[i];
					String [] dataPrivItems = dataPriv.split(",");
					if ( dataPrivItems.length == 2 )
						sb.append(dataPrivItems[1]).append(",");
				}
			}
			// Each 0x12 item of the form operator:type:values adds its values. When a string holds
			// both markers, the values from both passes are appended, 0x11 first.
			if ( dataPrivStr.indexOf("0x12")>0 ) {
				log.info("<<<<<<< PowerUtil : decodeDataPriv : 0x12 is ok, ");
				String [] dataPrivArr = dataPrivStr.split("0x12");
				if ( dataPrivArr==null || dataPrivArr.length==0 ) {
					return "";
				}
				log.info("<<<<<<< SQLBuilder : decodeDataPriv : dataPrivArr[0] is "+dataPrivArr[0]+" length : "+dataPrivArr.length);
				
				for(int i=0; i<dataPrivArr.length; i++) {
					String dataPriv = dataPrivArr[i];
					String [] dataPrivItems = dataPriv.split(":");
					if ( dataPrivItems.length == 3 ) {
						int operId = Integer.parseInt(dataPrivItems[0]);
						String values = dataPrivItems[2];
						String [] value_list;
						int min, max;
						switch(operId) {
						case 1:
							sb.append(values).append(",");
							break;
						// Operator 7 expands an inclusive range, for example 7:1:3,6 gives
						// 3,4,5,6. A single value gives just that value, and a second bound below
						// the first adds nothing.
						case 7:{
							value_list = values.split(",");
							min = Integer.parseInt(value_list[0]);
							max = Integer.parseInt(value_list[0]);
							if(value_list.length>1)
								max = Integer.parseInt(value_list[1]);
							for(int j=min; j<=max; j++){
								sb.append(j).append(",");
							}
							}
							break;
						case 8:
							sb.append(values).append(",");
							break;
						default:
							sb.append(values).append(",");
						}
					}
				}
			}
			
			//去掉末尾的逗号
			if (sb.length() > 0 && sb.lastIndexOf(",") == (sb.length()-1)){
				// Drops the trailing comma left by the appends above.
				sb.delete(sb.length()-1,sb.length());
			}
			return sb.toString();
		}
	}

	/**
	 * 根据用户的regionId从sm_data_priv_default表取默认数据权限
	 * @param ret
	 * @param userBean
	 */
	public static String getSmDataPrivDefault(String ret, UserBean userBean) {
		// Reads the default rules for the user's region. The ret parameter is ignored and replaced
		// by the buildArea result.
		String gxDataSql = "select data_col,operator_type,data_scope,data_type from sm_data_priv_default ";
		gxDataSql += "where region_id = " + userBean.getRegionId();
		gxDataSql += " order by region_id";
		DBUtil gxdb = new DBUtil();
		DBResult gxres = null;
		try {
			gxres = gxdb.executeQuery(gxDataSql.toString(), 300);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		List<ExpressionBean> gxExpList = new Vector<ExpressionBean>();
		if (gxres.iErrorCode == 0 && gxres.iSum > 0){
			for (int i = 0; i < gxres.aaOut.length; i++)
			{
				ExpressionBean exp = new ExpressionBean();
				exp.setDataId("1");
				exp.setDataType(gxres.aaOut[i][3].trim());
				exp.setDataCol(gxres.aaOut[i][0].trim());
				exp.setOperatorType(gxres.aaOut[i][1].trim());
				ParameterConfig.getValue("APPLICATION_TYPE");
				exp.setDataScope(gxres.aaOut[i][2].trim());
				exp.setRegionId(String.valueOf(userBean.getRegionId()));
				// Unlike the other default loaders, the region type here is parsed from the
				// data_type column rather than derived from the data scope.
				exp.setRegionType(Integer.valueOf(gxres.aaOut[i][3].trim()));
				gxExpList.add(exp);
			}  
		}
		SQLBuilder builder = new SQLBuilder();
		ret = builder.buildArea(gxExpList);
		System.out.println("取默认规则:" + ret);
		return ret;
	}

	/**
	 * Area privilege for the bean's user, passing a null function so that getUserDataConf uses
	 * function 15.
	 */
	public static String getUserArea(UserBean userBean) throws SQLException {
		return getUserDataConf("0", String.valueOf(userBean.getUserId()), null, null, null);
	}
	
	/**
	 * Request type 1 makes getUserDataConf return SQL from SQLBuilder.build instead of an area
	 * string.
	 */
	public static String getDataPower(String userId, String functionId) throws SQLException{
		return getUserDataConf("1", userId, null, functionId, null);
	}
	
	/**
	 * Request type null or 0 returns SQLBuilder.buildArea output, and any other value returns
	 * SQLBuilder.build output. A blank user id or an id of 0 returns an empty string without
	 * touching the database.
	 */
	public static String getUserDataConf(String reqType, String userId, String privId, String funcId, String dataLevel){
		String ret = "";
		if(userId!=null && userId.trim().length()>0 && !userId.trim().equals("0") ){
			// A null function id defaults to 15.
			if(funcId==null)
				funcId = "15";
			StringBuffer sql1 = new StringBuffer("select user_id,region_id from sm_user where user_id = '").append(escapeSql(userId)).append("'");
			DBUtil db = new DBUtil();
			try {
				DBResult res1 = db.executeQuery(sql1.toString(), 300);
				String userRegionId = "";
				// The region stays an empty string unless exactly one sm_user row matches, and it
				// is used only by the default lookup below.
				if (res1.iErrorCode == 0 && res1.iSum == 1){
					userRegionId = res1.aaOut[0][1];
				}
				
				StringBuffer sql2 = new StringBuffer();
				sql2.append("select distinct a.data_id, b.data_type, b.data_col, b.operator_type, b.data_scope, b.region_id ");
				sql2.append("from sm_user_data a inner join sm_data_priv b ");
				sql2.append("on a.data_id = b.data_id and a.user_id=");
				sql2.append("'").append(escapeSql(userId)).append("' and a.func_id='").append(escapeSql(funcId)).append("' order by b.data_type");
				DBResult res2 = db.executeQuery(sql2.toString(), 300);
				List<ExpressionBean> expList = new Vector<ExpressionBean>();
				if (res2.iErrorCode == 0 && res2.iSum > 0)
				{	
					for (int i = 0; i < res2.aaOut.length; i++)
					{
						ExpressionBean exp = new ExpressionBean();
						exp.setDataId(res2.aaOut[i][0].trim());
						exp.setDataType(res2.aaOut[i][1].trim());
						exp.setDataCol(res2.aaOut[i][2].trim());
						exp.setOperatorType(res2.aaOut[i][3].trim());
						exp.setDataScope(res2.aaOut[i][4].trim());
						exp.setRegionId(res2.aaOut[i][5].trim());
						exp.setRegionType(SQLBuilder.getRegionType(exp.getDataScope()));
						expList.add(exp);
					}	
					System.out.print("::::get config ");
				}
					
				// Default rules are read only when the user has no configured rules for this
				// function.
				if (expList == null || expList.size() == 0)
				{	
					// The region id is appended without quotes, so an empty region from the lookup
					// above leaves the comparison with no value.
					String sql3 = "select data_col,operator_type,data_scope,data_type from sm_data_priv_default where region_id = " + userRegionId;
					DBResult res3 = db.executeQuery(sql3.toString(), 300);
					if (res3.iErrorCode == 0 && res3.iSum > 0){
						for (int i = 0; i < res3.aaOut.length; i++)
						{
							ExpressionBean exp = new ExpressionBean();
							exp.setDataId("1");
							exp.setDataType(res3.aaOut[i][3].trim());
							exp.setDataCol(res3.aaOut[i][0].trim());
							exp.setOperatorType(res3.aaOut[i][1].trim());
							exp.setDataScope(res3.aaOut[i][2].trim());
							exp.setRegionId(userRegionId);
							exp.setRegionType(SQLBuilder.getRegionType(exp.getDataScope()));
							expList.add(exp);
						}
					}else{
						System.out.println("WRONG::USER_DATA_CONF is null!!");
					}
					System.out.print("::::get default ");
				}
				
				SQLBuilder builder = new SQLBuilder();
				if(reqType==null || reqType.equals("0")){
					ret = builder.buildArea(expList);
					System.out.print("str:");
					// An area string containing 1:1:590 or 1:0:590 is replaced outright by 590.
					if(ret != null && ret.trim().length()>0 && (ret.trim().indexOf("1:1:590")!=-1 || ret.trim().indexOf("1:0:590")!=-1)){
						System.out.print(ret + "  change to:");
						ret = "590";
					}
				}else{
					ret = builder.build(expList);
					System.out.print("sql:");
				}
				
				System.out.println(ret);
			} catch(Exception e) {
				e.printStackTrace();
			} 
		}
		return ret;
	}
	
	/**
	 * Prints the area string that getUserDataConf builds for one fixed user id and function 12.
	 */
	public static void main(String[] args) throws SQLException, BIException {
		System.out.println(":::"+getUserDataConf("0", "10001874", null, "12", null));
	}
}
