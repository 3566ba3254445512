/*
 * Handles sign-in and sign-out. It looks a user up through LoginDao by mobile number, numeric id
 * or nick name, runs a fixed sequence of account checks, and reports each outcome as result, code
 * and description on the LoginRespBean. A successful login or forced login builds a verify code
 * and queues the SQL statements that record the session, reset the error count and write the login
 * log. It then fills the response from the loaded UserBean, runs the queued list with loginTrans
 * and passes the user to PowerUtil. Logout and forced logout likewise batch their delete and
 * update statements into a single loginTrans call. Most methods replace the loginDao field with a
 * new LoginDaoImpl, and both login methods replace userBean, so these fields hold per-call state
 * rather than anything kept between calls.
 */
package com.newland.bi.service.system.login.manage;

import com.newland.bi.service.system.login.dao.LoginDao;
import com.newland.bi.service.system.login.dao.LoginDaoImpl;
import com.newland.bi.service.system.login.model.LoginReqBean;
import com.newland.bi.service.system.login.model.LoginRespBean;
import com.newland.bi.service.system.login.model.UserBean;
import com.newland.bi.util.common.DateUtil;
import com.newland.bi.util.common.PowerUtil;
import com.newland.bi.util.common.PswEncrypt;
import com.newland.bi.util.common.StringUtil;
import com.newland.bi.util.exception.BIException;
import com.newland.bi.util.http.RequestHead;
import com.newland.bi.util.logger.BaseLogger;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.apache.commons.lang.StringUtils;

/**
 * <p>Title: LoginMgtImpl.java</p> 
 * <p>Module: 用户登录管理类</p>
 * <p>Description: 用户的登录、注销操作</p>
 */

public class LoginMgtImpl implements LoginMgt {

	/**
	 * Class-wide logger; the login methods use it for the loginTrans timing and the user's data
	 * privilege, and getOnlineCount uses it for query failures.
	 */
	private static BaseLogger log = (BaseLogger) BaseLogger.getLogger(LoginMgtImpl.class);
	
	/**
	 * DAO used by every method except getDataPriv; each of those methods assigns a new
	 * LoginDaoImpl at its start rather than reusing one.
	 */
	private LoginDao loginDao = null;
	
	/**
	 * User loaded by login or forceLogin; it starts as an empty UserBean and is replaced by
	 * whichever lookup matches, then gets machine details and the verify code before being handed
	 * to PowerUtil.
	 */
	private UserBean userBean = null;
	
	/** 
	 * 用户登录
	 * @param reqHead
	 * @param reqBean
	 * @param respBean
	 * @throws BIException
	 */
	public void login(RequestHead reqHead, 
	        LoginReqBean reqBean, LoginRespBean respBean) throws BIException
	{
		// Checks run in a fixed order, and the first failure returns with result "1" and its own
		// code: missing id, unknown user, more than five wrong passwords, wrong password, status
		// 9, status 2 with expiry, locked, already online. Session rows are written only when all
		// of them pass.
		try
        {
            loginDao = new LoginDaoImpl();
            
            userBean = new UserBean();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
		
        // Collects SQL text from the DAO; nothing runs until the whole list is handed to
        // loginTrans in one call.
        List<String> sqlList = new Vector<String>();
		
		// Both null and "" end here with code 9999100501, the same code that is later used for an
		// unknown user.
		if((reqBean.getUser_id()==null) || (reqBean.getUser_id().equals("")))
		{
			respBean.setResult("1");
			respBean.setCode("9999100501");
			respBean.setResultDesc("用户编号为空");
			return;
		}
		
		//根据用户编号获得用户数据
		if(StringUtils.isNumeric(reqBean.getUser_id()))
        {
			try
			{	
                String phone = reqBean.getUser_id();
                // A numeric id counts as a mobile number only when it is 11 characters long after
                // trimming and starts with "1"; a ten-digit id, or an 11-digit one starting with
                // 2, goes to getUserById instead.
                if (phone != null && phone.trim().length()==11 && phone.indexOf("1")==0)
                {//如果是手机号码登录
                    // If the DAO returns null, no user is loaded and userBean stays the empty one
                    // created above, so the not-found check below decides the outcome.
                    HashMap map = loginDao.getUserIdByPhone(phone);
                    if (map != null)
                    {
                        String flag = (String) map.get("flag");
                       
                        // The map's "flag" string must equal "true" after trimming; anything else
                        // fails with the map's "errmsg" as the description and no code set.
                        if (flag == null || !flag.trim().equals("true"))
                        {
                           respBean.setResult("1");
                           respBean.setResultDesc((String) map.get("errmsg"));
                           return;
                        }
                        else
                        {
                            // On success the map's "user_id" string is parsed into the long id
                            // used to load the user.
                            long userId = Long.parseLong((String) map.get("user_id"));
                            
                            userBean = loginDao.getUserById(userId);
                        }
                    }
                }
                else
                {
                    // Numeric input that is not a mobile number is taken as the user id itself;
                    // only SQLException is caught here, so a NumberFormatException from parseLong
                    // passes straight out.
                    long userId = Long.parseLong(reqBean.getUser_id());
                    
                    userBean = loginDao.getUserById(userId);
                }
			}
			catch(SQLException sqle)
			{
				throw new BIException(sqle);
			}
        }
		else
		{
			try
			{	
				// Any non-numeric input, including a mix of letters and digits, is looked up as a
				// nick name.
				userBean = loginDao.getUserByNickName(reqBean.getUser_id());
			}
			catch(SQLException sqle)
			{
				throw new BIException(sqle);
			}
		}
				
		// Machine details and the request sequence id are attached to the loaded user so they are
		// present when logSql and PowerUtil receive the bean later.
		userBean.setMachineIP(reqBean.getMachine_ip());
		
		userBean.setMachineMac(reqBean.getMachine_mac());
		
		userBean.setSeqId(reqHead.getRequestSeq());
		
		// A user counts as missing only when the id is 0 and the nick name is null at the same
		// time.
		if(userBean.getUserId()==0 && userBean.getNickName()==null)
		{
			respBean.setResult("1");
			respBean.setCode("9999100501");
			respBean.setResultDesc("无此用户，用户编号为：" + reqBean.getUser_id());
			return;
		}
		
		// The test is strictly greater than five. A count of 5 still reaches the password check,
		// while 6 locks the account through setLock and fails with 9999100503 even if the password
		// given now is correct.
		if(userBean.getPasswdRepeatCnt() > 5)
		{
			//用户连续输错密码超过5次，用户帐户被锁定
			respBean.setResult("1");
			respBean.setCode("9999100503");
			respBean.setResultDesc("用户密码重试次数超过5次，用户帐户被锁定");			
		
				try
                {
                    loginDao.setLock(userBean.getUserId(), 1);//锁定用户
                }
                catch (SQLException sqle)
                {
                    throw new BIException(sqle);
                }
			
			return;
		}
		
		// The supplied password is hashed with the user id's string form as the second argument,
		// and both sides are trimmed before comparing.
		String pwd = PswEncrypt.MD5PswEncrypt(reqBean.getPassword(), StringUtil.getStr(userBean.getUserId()));
		
		if(!pwd.trim().equals(userBean.getPasswd().trim()))
		{
			//用户密码错误
			respBean.setResult("1");
			respBean.setCode("9999100502");
			respBean.setResultDesc("用户密码错误");			
		
			try
			{
				// Raises the stored error count that the check above reads on the next attempt; a
				// database error here is only printed, so the caller still gets the wrong-password
				// response.
				loginDao.updateRepeatCnt(userBean.getUserId());
			}
			catch(SQLException sqle)
			{
				sqle.printStackTrace();
			}
			
			return;
		}
		
		// Status 9 is rejected outright; status 2 is rejected only when isExpired also holds, and
		// other statuses skip the expiry test.
		if(userBean.getStatus()==9)
		{
			//用户帐户被废弃，不能登录
			respBean.setResult("1");
			respBean.setCode("9999100506");
			respBean.setResultDesc("用户帐户已经失效，请重新激活帐户");			
			return;
		}
		
		if(userBean.getStatus() == 2)
		{
			if(userBean.isExpired())
			{
				//用户帐号过期，不能登录
				respBean.setResult("1");
				respBean.setCode("9999100505");
				respBean.setResultDesc("用户帐号过期，过期时间为：" + userBean.getExpireTime());			
				return;
			}
		}
		
		// The lock test comes after the password check, so a locked user who gives a wrong
		// password gets 9999100502 and a higher error count rather than 9999100504.
		if(userBean.isLocked())
		{
			//用户帐号被锁定，不能登录
			respBean.setResult("1");
			respBean.setCode("9999100504");
			respBean.setResultDesc("用户帐号被锁定，请强制登录解锁");			
			return;
		}
		
		try
		{
			// Any non-null value from hasOnline means a session already exists. The message shows
			// the numeric id when the input was numeric and the nick name otherwise. forceLogin
			// has no such check.
			String code = loginDao.hasOnline(userBean.getUserId());
			
			if(code != null)
			{
				//用户已经登录
				respBean.setResult("1");
				respBean.setCode("9999100509");
				if(StringUtils.isNumeric(reqBean.getUser_id()))
				{
				    respBean.setResultDesc("用户" + userBean.getUserId() + "已经登录");	
				}
				else
				{
				    respBean.setResultDesc("用户" + userBean.getNickName() + "已经登录");
				}
				
				return;
			}
		}
		catch(SQLException sqle)
		{
			throw new BIException(sqle);
		}
		
		// A new verify code is built and put in the response before any row is written.
		try
		{
			//生成验证码
			userBean.setVerifyCode(loginDao.buildVerifyCode(userBean.getUserId()));			
			respBean.setVerify_code(userBean.getVerifyCode());
			
			// With no stored verify code, the code and online privilege rows are inserted. With
			// one, the old privilege rows for the user's city are deleted, the code is updated,
			// and privileges are inserted again, so the delete has to come before the insert in
			// the list.
			if(!loginDao.checkVerifyCode(userBean.getUserId()))
			{
				sqlList.add(loginDao.insertVerifyCodeSql(userBean.getUserId(), userBean.getVerifyCode()));
				
				sqlList.add(loginDao.insertOnlineUserPriv(userBean.getUserId(), userBean.getCityId()));
			}
			else
			{
				sqlList.add(loginDao.deleteOnlineUserPriv(userBean.getUserId(), userBean.getCityId()));
				
				sqlList.add(loginDao.updateVerifyCodeSql(userBean.getUserId(), userBean.getVerifyCode(),1));
				
				sqlList.add(loginDao.insertOnlineUserPriv(userBean.getUserId(), userBean.getCityId()));
			}
			
			// The error-count reset is only queued, so it takes effect when loginTrans runs the
			// list, not when the password matches.
			sqlList.add(loginDao.resetRepeatCntSql(userBean.getUserId()));
			
			// The login log receives the whole user bean, including the machine data and sequence
			// id set earlier.
			sqlList.add(loginDao.logSql(userBean, reqBean.getUser_type(), reqHead.getRequestSource()));//登录日志
			
			//更新用户登录的数据
    		sqlList.add(loginDao.getUpdateUserLoginCountSql(StringUtil.getStr(userBean.getUserId())));
    		
    		//获取用户登录次数
    		HashMap map = loginDao.getLoginDayCount(StringUtil.getStr(userBean.getUserId()));
    		// These defaults stay in place when getLoginDayCount returns null; when the map lacks
    		// a key, the matching variable becomes null instead.
    		String user_login_count = "0";
    		String all_login_count = "0";
    		String day_cn = "0";
    		String user_point_count = "0";
    		if(map != null)
    		{
    			user_login_count = (String) map.get("user_login_count");
    			all_login_count = (String) map.get("all_login_count");
    			
    			user_point_count = (String) map.get("user_point_count");
    		}
    		
    		//未登录天数默认为0
    		String not_login_days="0";
    		// Computed only when the login count is null or "0". A null or "0" from
    		// getNotLoginDays then gives "999", and any other value gives "0". For example, count
    		// "0" with days "0" yields "999", count "0" with days "12" yields "0", and count "3"
    		// skips the query and keeps "0".
    		if(user_login_count == null || user_login_count.trim().equals("0"))
    		{
    			//获取用户不登录的天数
    			not_login_days = loginDao.getNotLoginDays(StringUtil.getStr(userBean.getUserId()));
    		
    			if(not_login_days == null || not_login_days.trim().equals("0"))
    			{
    				not_login_days = "999";
    			}
    			else
    			{
    				not_login_days = "0";
    			}
    		}
    		respBean.setNot_login_days(not_login_days);
    		respBean.setHas_pwd_priv(0);//写死为0
    		// The stored password hash from the user record is passed back in the response.
    		respBean.setPassword(userBean.getPasswd());
    		respBean.setPwd_md_flag(0);
    		respBean.setRegion_id(userBean.getRegionId());
    		respBean.setRegion_name(userBean.getRegionName());
    		respBean.setUser_id(userBean.getUserId());
    		respBean.setUser_name(userBean.getUserName());
    		respBean.setNick_name(userBean.getNickName());
    		// Login time is the server clock in yyyyMMddHHmmss form, taken before the transaction
    		// runs.
    		respBean.setLogin_time(DateUtil.getCurrDate("yyyyMMddHHmmss"));
    		respBean.setOrg_id(userBean.getOrgId());
    		respBean.setOrg_name(userBean.getOrgName());
    		respBean.setCity_id(userBean.getCityId());
    		respBean.setCity_name(userBean.getCityName());
    		respBean.setRegion_type(userBean.getRegionType());
    		respBean.setMobile_phone(userBean.getMobilePhone());
    		respBean.setMail_addr(userBean.getMailAddr());
    		respBean.setData_priv(userBean.getDataPriv());
    		respBean.setLogin_count(StringUtil.str2Int(user_login_count));
    		respBean.setHeadship(userBean.getHeadship());
    		respBean.setHeadship_name(userBean.getHeadshipName());
    		// day_cn is never reassigned, so the day count returned is always "0"; the monthly
    		// field carries all_login_count.
    		respBean.setLogin_day_count(day_cn);
    		respBean.setLogin_month_cout(all_login_count);
    		respBean.setPoint_count(user_point_count);//当月累积打点数
    		respBean.setPwd_repeat_count(userBean.getPasswdRepeatCnt());//密码错误数
    		
    		// Success is written first. The three checks below may overwrite code, description and
    		// pwd_md_flag, and the last one that matches wins; an initial-status user whose
    		// password has expired ends with code "0", flag 2 and the expired-password message.
    		respBean.setResult("0");
			respBean.setResultDesc("登录成功");

			//如果用户为初始状态，那么需要修改用户密码
			if(userBean.getStatus() == 0)
			{
			    // Initial status forces a password change with flag 2 and code 9999100507, while
			    // result stays "0" so the login still goes through.
			    respBean.setPwd_md_flag(2);//设置密码（强）
			    
			    respBean.setResult("0");
	            respBean.setCode("9999100507");
	            respBean.setResultDesc("用户帐户初始状态，请修改密码");
			}

			// Flag 1 is a softer reminder; it resets the code to "0", replacing 9999100507 if the
			// status branch above ran.
			if(userBean.isNeedChangePasswd())
			{
				respBean.setResult("0");
				respBean.setCode("0");
				respBean.setPwd_md_flag(1);//设置密码（弱）
				respBean.setResultDesc("登录成功，密码快到期，请用户尽快修改密码！");
			}
            
			if(userBean.isPasswdExpired())
            {
              respBean.setResult("0");
              respBean.setCode("0");
              respBean.setPwd_md_flag(2);//设置密码（强）
              respBean.setResultDesc("密码已经过期，请用户修改密码，否则帐户将被锁定！");
            }
			
			// Only the loginTrans call is timed; len is the elapsed milliseconds written to the
			// log.
			Date b_date = new Date();
			// All queued statements run here, after the response has been filled. If this throws,
			// the catch below rethrows a BIException carrying only the message, while respBean
			// already holds the success fields.
			loginDao.loginTrans(sqlList);
			Date s_date = new Date();
			long len = s_date.getTime() - b_date.getTime();
			log.info("======登录时间："+len);
			
			// Reached only when loginTrans returns normally, so a failed transaction never gets to
			// PowerUtil.
			PowerUtil.getInstance(userBean);//将用户缓存入内存
			log.info("<<<<< user data power is : " + respBean.getData_priv());
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new BIException(e.getMessage());
		}
	}
	
	/**
	 * 用户注销操作
	 * @param userId
	 * @param verifyCode
	 * @param home_city
	 * @throws BIException
	 */
	public void logout(long userId, String verifyCode, int home_city) throws BIException
	{
		// Logout needs a stored verify code for the user; without one it throws a BIException
		// saying the user is not logged in.
		try
		{
			loginDao = new LoginDaoImpl();
			
	        List<String> sqlList = new Vector<String>();
	        
	        if(!loginDao.checkVerifyCode(userId))
	        {
	        	throw new BIException("用户未登录");
	        }
	        
	        // Privilege rows are deleted for the given home_city, the user's verify code is
	        // removed, and the logout time is updated by verify code, all in a single loginTrans
	        // call.
	        sqlList.add(loginDao.deleteOnlineUserPriv(userId, home_city));
	        
	        sqlList.add(loginDao.deleteVerifyCodeByUserIdSql(userId));
	 
	        //更新注销时间
	        sqlList.add(loginDao.updateLogoutTime(verifyCode));
	        
	        loginDao.loginTrans(sqlList);
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			throw new BIException(e);
		}
	}	
	
	/**
	 * 查询用户是否已经登录
	 * @param userId
	 * @return
	 */
	public boolean isOnline(long userId) throws BIException
	{
		try
		{
			loginDao = new LoginDaoImpl();
			
			// Online means hasOnline returned any non-null string; the content of that string is
			// ignored.
			String ret = loginDao.hasOnline(userId);
			
			if(ret != null)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch(SQLException sqle)
		{
			throw new BIException(sqle);
		}
	}
	
	/**
	 * Uses the same lookup and session writing as login but has no already-online check, so an
	 * existing session is replaced through the update branch of checkVerifyCode. Password and
	 * account checks run unless is_pwd_check turns them off.
	 */
	public void forceLogin(RequestHead reqHead, LoginReqBean reqBean, LoginRespBean respBean) throws BIException
	{
	    try
        {
            loginDao = new LoginDaoImpl();
            
            userBean = new UserBean();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
	    
		List<String> sqlList = new Vector<String>();
		
		if((reqBean.getUser_id()==null) || (reqBean.getUser_id().equals("")))
		{
			respBean.setResult("1");
			respBean.setCode("9999100501");
			respBean.setResultDesc("用户编号为空");
			return;
		}
		
		if(StringUtils.isNumeric(reqBean.getUser_id()))
		{
			try
			{	
                String phone = reqBean.getUser_id();
                if (phone != null && phone.trim().length()==11 && phone.indexOf("1")==0)
                {//如果是手机号码登录
                    HashMap map = loginDao.getUserIdByPhone(phone);
                    if (map != null)
                    {
                        String flag = (String) map.get("flag");
                       
                        if (flag == null || !flag.trim().equals("true"))
                        {
                           respBean.setResult("1");
                           respBean.setResultDesc((String) map.get("errmsg"));
                           return;
                        }
                        else
                        {
                            long userId = Long.parseLong((String) map.get("user_id"));
                            
                            userBean = loginDao.getUserById(userId);
                        }
                    }
                }
                else
                {
                    long userId = Long.parseLong(reqBean.getUser_id());
                    
                    userBean = loginDao.getUserById(userId);
                }
			}
			catch(SQLException sqle)
			{
				throw new BIException(sqle);
			}
        }
		else
		{
			try
			{	
			    userBean = loginDao.getUserByNickName(reqBean.getUser_id());
			}
			catch(SQLException sqle)
			{
				sqle.printStackTrace();
			}
		}
				
		userBean.setMachineIP(reqBean.getMachine_ip());
		
		userBean.setMachineMac(reqBean.getMachine_mac());
		
		userBean.setSeqId(reqHead.getRequestSeq());
		
		if(userBean.getUserId()==0 && userBean.getNickName()==null)
		{
			respBean.setResult("1");
			respBean.setCode("9999100501");
			respBean.setResultDesc("无此用户，用户编号为：" + reqBean.getUser_id());
			return;
		}
		
		// Checks are skipped only when is_pwd_check equals "N" after trimming; null, "n" or any
		// other value keeps them. When they are skipped, the error count, status, expiry and lock
		// are not examined.
		if(reqBean.getIs_pwd_check()==null || 
		        !reqBean.getIs_pwd_check().trim().equals("N"))
		{
		    //验证密码，默认是验证的
    		if(userBean.getPasswdRepeatCnt() > 5)
    		{
    			//用户连续输错密码超过5次，用户帐户被锁定
    			respBean.setResult("1");
    			respBean.setCode("9999100503");
    			respBean.setResultDesc("用户密码重试次数超过5次，用户帐户被锁定");			
    		
    			try
    			{
    				loginDao.setLock(userBean.getUserId(), 1);//锁定用户
    			}
    			catch(SQLException sqle)
    			{
    				throw new BIException(sqle);
    			}
    			
    			return;
    		}
    		
    		String pwd = PswEncrypt.MD5PswEncrypt(reqBean.getPassword(), StringUtil.getStr(userBean.getUserId()));
    		
    		if(!pwd.trim().equals(userBean.getPasswd().trim()))
    		{
    			//用户密码错误
    			respBean.setResult("1");
    			respBean.setCode("9999100502");
    			respBean.setResultDesc("用户密码错误");			
    		
    			try
    			{
    				// Unlike login, a database error while raising the error count is rethrown as
    				// BIException.
    				loginDao.updateRepeatCnt(userBean.getUserId());
    			}
    			catch(SQLException sqle)
    			{
    				throw new BIException(sqle);
    			}
    			
    			return;
    		}
    		
    		if(userBean.getStatus() == 9)
            {
                //用户帐户被废弃，不能登录
                respBean.setResult("1");
                respBean.setCode("9999100506");
                respBean.setResultDesc("用户帐户已经失效，请重新激活帐户");          
                return;
            }
    		
    		if(userBean.getStatus() == 2)
    		{
    			if(userBean.isExpired())
    			{
    				//用户帐号过期，不能登录
    				respBean.setResult("1");
    				respBean.setCode("9999100505");
    				respBean.setResultDesc("用户帐号过期，过期时间为：" + userBean.getExpireTime());			
    				return;
    			}
    		}
    		
    		if(userBean.isLocked())
    		{
    			//用户帐号被锁定，不能登录
    			respBean.setResult("1");
    			respBean.setCode("9999100504");
    			// The locked message here sends the user to an administrator rather than to a
    			// forced login.
    			respBean.setResultDesc("用户帐号被锁定，请让管理员解锁");			
    			return;
    		}
		}

		// From here the flow matches login step for step: verify code, privilege rows, counter
		// reset, log, counts and password flags, then loginTrans and PowerUtil.
		try
		{
	        //生成验证码
			userBean.setVerifyCode(loginDao.buildVerifyCode(userBean.getUserId()));			
			respBean.setVerify_code(userBean.getVerifyCode());
			
			if(!loginDao.checkVerifyCode(userBean.getUserId()))
			{
				sqlList.add(loginDao.insertVerifyCodeSql(userBean.getUserId(), userBean.getVerifyCode()));
				
				sqlList.add(loginDao.insertOnlineUserPriv(userBean.getUserId(), userBean.getCityId()));
			}
			else
			{
				sqlList.add(loginDao.deleteOnlineUserPriv(userBean.getUserId(), userBean.getCityId()));
				
				sqlList.add(loginDao.updateVerifyCodeSql(userBean.getUserId(), userBean.getVerifyCode(),1));
				
				sqlList.add(loginDao.insertOnlineUserPriv(userBean.getUserId(), userBean.getCityId()));
			}
			
			sqlList.add(loginDao.resetRepeatCntSql(userBean.getUserId()));
			
			sqlList.add(loginDao.logSql(userBean, reqBean.getUser_type(), reqHead.getRequestSource()));//登录日志
			
			//更新用户登录的数据
    		sqlList.add(loginDao.getUpdateUserLoginCountSql(StringUtil.getStr(userBean.getUserId())));
    		
    		//获取用户登录次数
    		HashMap map = loginDao.getLoginDayCount(StringUtil.getStr(userBean.getUserId()));
    		String user_login_count = "0";
    		String all_login_count = "0";
    		String day_cn = "0";
    		String user_point_count = "0";
    		if(map != null)
    		{
    			user_login_count = (String) map.get("user_login_count");
    			all_login_count = (String) map.get("all_login_count");
    			
    			user_point_count = (String) map.get("user_point_count");
    		}
    		
    		//未登录天数默认为0
    		String not_login_days="0";
    		if(user_login_count == null || user_login_count.trim().equals("0"))
    		{
    			//获取用户不登录的天数
    			not_login_days = loginDao.getNotLoginDays(StringUtil.getStr(userBean.getUserId()));
    		
    			if(not_login_days == null || not_login_days.trim().equals("0"))
    			{
    				not_login_days = "999";
    			}
    			else
    			{
    				not_login_days = "0";
    			}
    		}
    		respBean.setNot_login_days(not_login_days);
    		respBean.setHas_pwd_priv(0);//写死为0
    		respBean.setPassword(userBean.getPasswd());
    		respBean.setPwd_md_flag(0);
    		respBean.setRegion_id(userBean.getRegionId());
    		respBean.setRegion_name(userBean.getRegionName());
    		respBean.setUser_id(userBean.getUserId());
    		respBean.setUser_name(userBean.getUserName());
    		respBean.setNick_name(userBean.getNickName());
    		respBean.setLogin_time(DateUtil.getCurrDate("yyyyMMddHHmmss"));
    		respBean.setOrg_id(userBean.getOrgId());
    		respBean.setOrg_name(userBean.getOrgName());
    		respBean.setCity_id(userBean.getCityId());
    		respBean.setCity_name(userBean.getCityName());
    		respBean.setRegion_type(userBean.getRegionType());
    		respBean.setMobile_phone(userBean.getMobilePhone());
    		respBean.setMail_addr(userBean.getMailAddr());
    		respBean.setData_priv(userBean.getDataPriv());
    		respBean.setLogin_count(StringUtil.str2Int(user_login_count));
    		respBean.setHeadship(userBean.getHeadship());
    		respBean.setHeadship_name(userBean.getHeadshipName());
    		respBean.setLogin_day_count(day_cn);
    		respBean.setLogin_month_cout(all_login_count);
    		respBean.setPoint_count(user_point_count);//当月累积打点数
    		respBean.setPwd_repeat_count(userBean.getPasswdRepeatCnt());//密码错误数
    		
    		respBean.setResult("0");
			respBean.setResultDesc("登录成功");
			
			//如果用户为初始状态，那么需要修改用户密码
			if(userBean.getStatus() == 0)
			{
			    respBean.setPwd_md_flag(2);//设置密码（强）
			    
			    respBean.setResult("0");
	            respBean.setCode("9999100507");
	            respBean.setResultDesc("用户帐户初始状态，请修改密码");
			}

			if(userBean.isNeedChangePasswd())
			{
				respBean.setResult("0");
				respBean.setCode("0");
				respBean.setPwd_md_flag(1);//设置密码（弱）
				respBean.setResultDesc("登录成功，密码快到期，请用户尽快修改密码！");
			}
            
			if(userBean.isPasswdExpired())
            {
              respBean.setResult("0");
              respBean.setCode("0");
              respBean.setPwd_md_flag(2);//设置密码（强）
              respBean.setResultDesc("密码已经过期，请用户修改密码，否则帐户将被锁定！");
            }
			
			Date b_date = new Date();
			loginDao.loginTrans(sqlList);
			Date s_date = new Date();
			long len = s_date.getTime() - b_date.getTime();
			log.info("======登录时间："+len);
			
			PowerUtil.getInstance(userBean);//将用户缓存入内存
			log.info("<<<<< user data power is : " + respBean.getData_priv());
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new BIException(e.getMessage());
		}
	}
	
	/**
	 * 强制退出
	 * @param userId
	 * @throws BIException
	 */
	public void forceLogout(long userId, String password, String verifyCode, int home_city) throws BIException
	{
		// Signs a user out by id without checking a verify code, but only when the supplied
		// password hashes to the stored one; on a mismatch it returns quietly and writes nothing.
		try
		{		
			loginDao = new LoginDaoImpl();
			
			UserBean user = loginDao.getUserById(userId);
			
		        List<String> sqlList = new Vector<String>();
		        
		        // The hash uses the userId parameter's string form as its second argument, and the
		        // comparison is exact, with no trimming.
		        if(user.getPasswd().equals(PswEncrypt.MD5PswEncrypt(password, StringUtil.getStr(userId))))
		        {
		        	sqlList.add(loginDao.deleteOnlineUserPriv(userId, home_city));
		        	
		        	sqlList.add(loginDao.deleteVerifyCodeByUserIdSql(userId));
		 
		        	//更新注销时间
		        	sqlList.add(loginDao.updateLogoutTime(verifyCode));
			        
			        loginDao.loginTrans(sqlList);
		        }
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			throw new BIException(e);
		}
	}
	
	/**
     * 校验用户是否已登录
     * @param userId
     * @param verifyCode
     * @return
     * @throws BIException
     */
    public int checkUser(long userId, String verifyCode) throws BIException
    {
    	int ret = 0;
    	
    	try
		{
    		loginDao = new LoginDaoImpl();
    		
    		// Returns the DAO's int unchanged; this class gives the value no meaning of its own.
    		ret = loginDao.checkUser(userId, verifyCode);
		}
		catch(SQLException sqle)
		{
			throw new BIException(sqle);
		}
		
		return ret;
    }
    
    /**
     * Delegates straight to the static PowerUtil.getDataPriv with the session's verify code and
     * the function id, without touching loginDao.
     */
    public String getDataPriv(String verifyCode, String funcId) throws BIException
    {
    	String ret = null;
    	
    	try
    	{
    		ret = PowerUtil.getDataPriv(verifyCode, funcId);
    	}
    	catch(SQLException e)
    	{
    		throw new BIException(e);
    	}
    	
    	return ret;
    }
    
    /**
     * Failures of any kind are logged and swallowed, and the caller then gets the empty map
     * created first; a null from the DAO is returned as null.
     */
    public HashMap getOnlineCount(String user_id) throws BIException
	{
		HashMap map = new HashMap();
		
		try
		{
		    loginDao = new LoginDaoImpl();
			//查询在线人数信息
			map = loginDao.getOnlineCount(user_id);
		}
		catch (Exception e)
		{
			log.error("====查询在线人数异常：", e);
		}
		
		return map;
	}
}
