/*
 * Keeps users' login state in the database by building Oracle SQL as strings and running it
 * through the executeQuery, executeUpdate and executeList methods inherited from DaoImpl. Verify
 * codes in sm_verify_code act as per-user login tokens: buildVerifyCode makes one, the insert,
 * update and delete methods store or drop it, and the validate, check and hasOnline methods look
 * it up. getUserById and getUserByNickName map one sm_user row, joined with its org, region and
 * headship names, into a UserBean with derived expiry flags and this month's login count. Many
 * statements also have a *Sql twin that returns the same text, so statements can be gathered into
 * a list and run together by loginTrans.
 */
package com.newland.bi.service.system.login.dao;

import com.newland.bi.dao.jdbc.DaoImpl;
import com.newland.bi.service.system.login.model.UserBean;
import com.newland.bi.util.common.DateUtil;
import com.newland.bi.util.common.PowerUtil;
import com.newland.bi.util.common.StringUtil;
import com.newland.bi.util.common.md5;
import com.newland.bi.util.db.DBResult;
import com.newland.bi.util.logger.BaseLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.security.SecureRandom;

/**
 * Holds no per-request state of its own; every method builds a fresh statement, so results depend
 * only on the arguments and the current table contents.
 */
public class LoginDaoImpl extends DaoImpl implements LoginDao {

    private static BaseLogger log = (BaseLogger) BaseLogger.getLogger(LoginDaoImpl.class);

    /**
     * One generator is shared by all instances and supplies the unpredictable part of each verify
     * code built by buildVerifyCode.
     */
    private static final SecureRandom VERIFY_RANDOM = new SecureRandom();

    // Doubles single quotes so a value can be placed inside an SQL string literal.
    private static String escapeSql(String value) {
        // Each single quote becomes two, so it's becomes it''s and cannot end the surrounding
        // literal early; null passes through as null.
        return value == null ? null : value.replace("'", "''");
    }

    // Renders a value as an SQL string literal, or NULL when it is absent.
    private static String sqlLiteral(String value) {
        // For example, ab becomes 'ab' and a'b becomes 'a''b'. A null input becomes the bare
        // keyword null, not the quoted text 'null', so the column receives SQL NULL.
        return value == null ? "null" : new StringBuilder("'").append(escapeSql(value)).append("'").toString();
    }

    /**
     * Only rows with is_valid = 1 count, so a user whose code was invalidated through
     * updateVerifyCode is not reported here, although checkVerifyCode still finds that row.
     */
    public String hasOnline(long userId) throws SQLException {
        StringBuffer sb = new StringBuffer("select verify_code from sm_verify_code where user_id = ");
        sb.append(userId).append(" and is_valid = 1");
        String verifyCode = super.executeQuery(sb.toString(), 0);
        return verifyCode;
    }

    /**
     * The code is matched on its own, without a user id, so any valid row holding this exact
     * string makes the result true.
     */
    public boolean validateVerifyCode(String verifyCode) throws SQLException {
        StringBuffer sb = new StringBuffer("SELECT verify_code FROM sm_verify_code WHERE verify_code = '");
        sb.append(escapeSql(verifyCode));
        sb.append("' AND is_valid = 1 ");

        String code = null;
        code = super.executeQuery(sb.toString(), 0);

        // A null result from the single-value query is read as "no valid row"; any non-null value
        // means the code exists and is valid.
        if(code != null){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rewrites every verify-code row of the user at once and stamps create_time with the database
     * clock, so a reissued or invalidated code also gets a fresh timestamp.
     */
    public void updateVerifyCode(long userId, String verifyCode, int isValid) throws SQLException {
        StringBuffer str = new StringBuffer("update sm_verify_code set verify_code = '");
        str.append(verifyCode).append("', is_valid = ").append(isValid).append(", ");
        str.append(" create_time = sysdate where user_id = ").append(userId);
        super.executeUpdate(str.toString());
    }

    /**
     * New rows always start valid (is_valid = 1) with the database time as create_time;
     * updateVerifyCode is the way to change them later.
     */
    public void insertVerifyCode(long userId, String verifyCode) throws SQLException {
        StringBuffer sql = new StringBuffer("insert into sm_verify_code (user_id, verify_code, is_valid, create_time) ");
        sql.append(" values( ").append(userId).append(", '").append(verifyCode).append("', 1, sysdate)");
        super.executeUpdate(sql.toString());
    }

    /**
     * The increment happens in the database, so two calls in a row add 2 without reading the
     * current value; resetRepeatCnt sets it back to 0.
     */
    public void updateRepeatCnt(long userId) throws SQLException {
        String sql = new StringBuilder("update sm_user set passwd_repeat_cnt = passwd_repeat_cnt+1 where user_id = ").append(userId).toString();

        super.executeUpdate(sql);
    }

    public void resetRepeatCnt(long userId) throws SQLException {
        String sql = new StringBuilder("update sm_user set passwd_repeat_cnt = 0 where user_id = ").append(userId).toString();

        super.executeUpdate(sql);
    }

    /**
     * Both status and lockFlag are written exactly as given; the meaning of each number is left to
     * the callers and to the bean mapping below.
     */
    public void setStatus(long userId, int status) throws SQLException {
        String sql = new StringBuilder("update sm_user set status = ").append(status).append(" where user_id = ").append(userId).toString();

        super.executeUpdate(sql);
    }

    public void setLock(long userId, int lockFlag) throws SQLException {
        String sql = new StringBuilder("update sm_user set lock_flag = ").append(lockFlag).append(" where user_id = ").append(userId).toString();

        super.executeUpdate(sql);
    }

    /**
     * The code is built from today's date as YYYYMMDD taken from the database, then the user id,
     * then two random longs in hex. Because of the random part, two calls on the same day for the
     * same user give different codes.
     */
    public String buildVerifyCode(long userId) throws SQLException {
        String sysdate = super.executeQuery("SELECT TO_CHAR(SYSDATE,'YYYYMMDD') AS sys_date FROM DUAL", 0);
        StringBuffer verifyCode = new StringBuffer(sysdate);
        verifyCode.append(userId);
        verifyCode.append(Long.toHexString(VERIFY_RANDOM.nextLong())).append(Long.toHexString(VERIFY_RANDOM.nextLong()));

        // md5.encrypt turns the concatenated text into the stored code, so the date, id and random
        // parts are not stored in readable form.
        return md5.encrypt(verifyCode.toString());
    }

    /**
     * Returns a new, empty UserBean rather than null when the query fails or does not return
     * exactly one row. Callers should therefore check a field such as the user id instead of
     * testing for null.
     */
    public UserBean getUserById(long userId) throws SQLException {
        StringBuffer sql = new StringBuffer("select a.user_id, a.org_id, b.org_name, a.region_id,  ");
        sql.append(" c.region_name, a.nick_name, a.user_name, a.passwd, a.expire_dates, nvl(a.passwd_repeat_cnt,0), ");
        sql.append(" to_char(a.last_pwd_chg_time, 'YYYYMMDDHH24MISS'), a.mobile_phone, a.mail_addr, ");
        sql.append(" a.status, a.lock_flag, to_char(a.inure_time, 'YYYYMMDD'), ");
        sql.append(" to_char(a.expire_time, 'YYYYMMDD'), a.time_allowed, a.create_user, ");
        sql.append(" to_char(a.create_time, 'YYYYMMDDHH24MISS'), a.modify_user, ");
        sql.append(" to_char(a.modify_time, 'YYYYMMDDHH24MISS'), a.seq_id, ");
        // Column 23 is the password expiry day, the last change plus expire_dates days. Column 24
        // is the notice day, seven days earlier. With expire_dates 120 they fall 120 and 113 days
        // after the change.
        sql.append(" to_char(a.last_pwd_chg_time+a.expire_dates, 'YYYYMMDD'),");
        sql.append(" to_char(a.last_pwd_chg_time+a.expire_dates-7, 'YYYYMMDD'), ");
        sql.append(" c.home_id, c.home_name, c.region_type, nvl(a.headship,0), nvl(d.key_desc, '未知等级') ");
        sql.append(" from sm_user a, sm_org b, sm_region c, sm_dim_key d ");
        // The join with sm_dim_key on dim_id 1021 and headship is an inner join, so a user whose
        // headship has no matching key row yields no row and an empty bean.
        sql.append(" where a.org_id = b.org_id and a.region_id = c.region_id and d.dim_id = 1021 and  a.headship = d.key_id ");
        sql.append(" and a.user_id = ").append(userId);
        DBResult dbResult = super.executeQuery(sql.toString());

        UserBean userBean = new UserBean();
        // Every column is read by its position in the select list, so adding or reordering
        // selected columns means shifting all indexes below.
        if(dbResult.iErrorCode == 0 && dbResult.iSum == 1){
            userBean.setUserId(Long.parseLong(dbResult.aaOut[0][0]));
            userBean.setOrgId(Integer.parseInt(dbResult.aaOut[0][1]));
            userBean.setOrgName(dbResult.aaOut[0][2]);
            userBean.setRegionId(Integer.parseInt(dbResult.aaOut[0][3]));
            userBean.setRegionName(dbResult.aaOut[0][4]);
            userBean.setNickName(dbResult.aaOut[0][5]);
            userBean.setUserName(dbResult.aaOut[0][6]);
            userBean.setPasswd(dbResult.aaOut[0][7]);
            String expireDates = dbResult.aaOut[0][8];
            // A missing expiry period falls back to 120 days; only an explicit 0 turns password
            // expiry off further down.
            if(expireDates == null){
            	expireDates = "120";
            }
            userBean.setExpireDates(Integer.parseInt(expireDates));
            userBean.setPasswdRepeatCnt(Integer.parseInt(dbResult.aaOut[0][9]));
            userBean.setLastPasswdChgTime(dbResult.aaOut[0][10]);
            userBean.setMobilePhone(dbResult.aaOut[0][11]);
            userBean.setMailAddr(dbResult.aaOut[0][12]);
            userBean.setStatus(Integer.parseInt(dbResult.aaOut[0][13]));
            userBean.setLockFlag(Integer.parseInt(dbResult.aaOut[0][14]));
            // Only lock flag 1 marks the bean locked; any other value leaves locked at the bean's
            // default.
            if(userBean.getLockFlag() == 1){
                userBean.setLocked(true);
            }
            String inureTime = dbResult.aaOut[0][15];
            // Missing validity dates are replaced by a fixed early start and a fixed late end, so
            // an account without dates counts as valid for the whole range.
            if(inureTime == null){
                inureTime = "20010101";
            }
            userBean.setInureTime(inureTime);
            String expireTime = dbResult.aaOut[0][16];
            if(expireTime == null){
                expireTime = "20991231";
            }
            userBean.setExpireTime(expireTime);

            // With the defaults above both dates are always set, so the two-argument
            // DateUtil.checkExpired over the start and end decides the account's expiry flag.
            if(userBean.getInureTime() == null){
                if(userBean.getExpireTime() == null){
                    userBean.setExpired(false);
                } else {
                    userBean.setExpired(DateUtil.checkExpired(userBean.getExpireTime()));
                }
            } else {
                if(userBean.getExpireTime() == null){
                    userBean.setExpired(false);
                } else {
                    userBean.setExpired(DateUtil.checkExpired(userBean.getInureTime(), userBean.getExpireTime()));
                }
            }


            userBean.setTimeAllowed(dbResult.aaOut[0][17]);
            // The raw time_allowed text is replaced by whatever DateUtil.checkTime returns for it,
            // so the bean keeps the checked value, not the column.
            userBean.setTimeAllowed(DateUtil.checkTime(userBean.getTimeAllowed()));
            userBean.setCreateUser(dbResult.aaOut[0][18]);
            userBean.setCreateTime(dbResult.aaOut[0][19]);
            userBean.setModifyUser(dbResult.aaOut[0][20]);
            userBean.setModifyTime(dbResult.aaOut[0][21]);
            userBean.setSeqId(dbResult.aaOut[0][22]);

            String pwdExpiredDate = dbResult.aaOut[0][23];
            String pwdNotifyDate = dbResult.aaOut[0][24];

            // 如果密码过期时间为空，表个密码永不过期；
            if(pwdExpiredDate != null && userBean.getExpireDates() != 0){
                userBean.setPasswdExpired(DateUtil.checkExpired(pwdExpiredDate));
            } else {
                userBean.setPasswdExpired(false);
            }

            // 如果需要提示更换密码的日期为空，表示密码不会过期；
            if(pwdNotifyDate != null  && userBean.getExpireDates() != 0){
                userBean.setNeedChangePasswd(DateUtil.checkExpired(pwdNotifyDate));
            } else {
                userBean.setNeedChangePasswd(false);
            }

            userBean.setRegionType(Integer.parseInt(dbResult.aaOut[0][27]));

            // Region types up to 2 take the city from the user's own region columns 3 and 4;
            // higher types take the home id and name in columns 25 and 26. For example, type 3
            // uses home_id as the city id.
            if(userBean.getRegionType() <= 2){
                userBean.setCityId(Integer.parseInt(dbResult.aaOut[0][3]));
                userBean.setCityName(dbResult.aaOut[0][4]);
            } else {
                userBean.setCityId(Integer.parseInt(dbResult.aaOut[0][25]));
                userBean.setCityName(dbResult.aaOut[0][26]);
            }
            // The data privilege is computed from the bean only after the org, region and city
            // fields have been filled in above.
            userBean.setDataPriv(PowerUtil.getUserArea(userBean));


            userBean.setHeadship(Integer.parseInt(dbResult.aaOut[0][28]));
            userBean.setHeadshipName(dbResult.aaOut[0][29]);
        }

        // 设置本月登录次数：
        if(dbResult.iErrorCode == 0 && dbResult.iSum == 1){
            StringBuffer sqlBuf = new StringBuffer("select count(*) from sm_login_srl where user_id = ");
            sqlBuf.append(userId).append(" and to_char(login_time, 'YYYY-MM') = to_char(sysdate, 'YYYY-MM') ");
            DBResult dbCnt = super.executeQuery(sqlBuf.toString());
            if(dbCnt.iErrorCode == 0 && dbCnt.iSum == 1){
                String cnt = dbCnt.aaOut[0][0];
                // StringUtil.str2Int converts the count text; if the count query fails, the bean
                // keeps its default login count.
                userBean.setLoginCount(StringUtil.str2Int(cnt));
            }
        }

        // Only a masked placeholder is logged, so the password read above never reaches the log.
        log.info("user pwd : ******");

        return userBean;
    }

    /**
     * Builds the same select and mapping as getUserById but filters on the quoted, escaped nick
     * name. If two users share a nick name, iSum is 2 and an empty bean is returned.
     */
    public UserBean getUserByNickName(String nickName) throws SQLException {
        StringBuffer sql = new StringBuffer("select a.user_id, a.org_id, b.org_name, a.region_id,  ");
        sql.append(" c.region_name, a.nick_name, a.user_name, a.passwd, a.expire_dates, nvl(a.passwd_repeat_cnt,0), ");
        sql.append(" to_char(a.last_pwd_chg_time, 'YYYYMMDDHH24MISS'), a.mobile_phone, a.mail_addr, ");
        sql.append(" a.status, a.lock_flag, to_char(a.inure_time, 'YYYYMMDD'), ");
        sql.append(" to_char(a.expire_time, 'YYYYMMDD'), a.time_allowed, a.create_user, ");
        sql.append(" to_char(a.create_time, 'YYYYMMDDHH24MISS'), a.modify_user, ");
        sql.append(" to_char(a.modify_time, 'YYYYMMDDHH24MISS'), a.seq_id, ");
        sql.append(" to_char(a.last_pwd_chg_time+a.expire_dates, 'YYYYMMDD'),");
        sql.append(" to_char(a.last_pwd_chg_time+a.expire_dates-7, 'YYYYMMDD'), ");
        sql.append(" c.home_id, c.home_name, c.region_type, nvl(a.headship,0), nvl(d.key_desc, '未知等级') ");
        sql.append(" from sm_user a, sm_org b, sm_region c , sm_dim_key d ");
        sql.append(" where a.org_id = b.org_id and a.region_id = c.region_id and d.dim_id = 1021 and  a.headship = d.key_id ");
        // The nick name is escaped, so quotes inside it stay part of the compared value.
        sql.append(" and a.nick_name = '").append(escapeSql(nickName)).append("'");
        DBResult dbResult = super.executeQuery(sql.toString());

        UserBean userBean = new UserBean();
        if(dbResult.iErrorCode == 0 && dbResult.iSum == 1){
            userBean.setUserId(Long.parseLong(dbResult.aaOut[0][0]));
            userBean.setOrgId(Integer.parseInt(dbResult.aaOut[0][1]));
            userBean.setOrgName(dbResult.aaOut[0][2]);
            userBean.setRegionId(Integer.parseInt(dbResult.aaOut[0][3]));
            userBean.setRegionName(dbResult.aaOut[0][4]);
            userBean.setNickName(dbResult.aaOut[0][5]);
            userBean.setUserName(dbResult.aaOut[0][6]);
            userBean.setPasswd(dbResult.aaOut[0][7]);
            String expireDates = dbResult.aaOut[0][8];

            if(expireDates == null){
            	expireDates = "120";
            }
            userBean.setExpireDates(Integer.parseInt(expireDates));
            userBean.setPasswdRepeatCnt(Integer.parseInt(dbResult.aaOut[0][9]));
            userBean.setLastPasswdChgTime(dbResult.aaOut[0][10]);
            userBean.setMobilePhone(dbResult.aaOut[0][11]);
            userBean.setMailAddr(dbResult.aaOut[0][12]);
            userBean.setStatus(Integer.parseInt(dbResult.aaOut[0][13]));
            userBean.setLockFlag(Integer.parseInt(dbResult.aaOut[0][14]));
            if(userBean.getLockFlag() == 1){
                userBean.setLocked(true);
            }
            String inureTime = dbResult.aaOut[0][15];
            if(inureTime == null){
                inureTime = "20010101";
            }
            userBean.setInureTime(inureTime);
            String expireTime = dbResult.aaOut[0][16];
            if(expireTime == null){
                expireTime = "20991231";
            }
            userBean.setExpireTime(expireTime);

            if(userBean.getInureTime() == null){
                if(userBean.getExpireTime() == null){
                    userBean.setExpired(false);
                } else {
                    userBean.setExpired(DateUtil.checkExpired(userBean.getExpireTime()));
                }
            } else {
                if(userBean.getExpireTime() == null){
                    userBean.setExpired(false);
                } else {
                    userBean.setExpired(DateUtil.checkExpired(userBean.getInureTime(), userBean.getExpireTime()));
                }
            }


            userBean.setTimeAllowed(dbResult.aaOut[0][17]);
            // Unlike getUserById, time_allowed is trimmed before checking, so a null time_allowed
            // column throws NullPointerException here.
            userBean.setTimeAllowed(DateUtil.checkTime(userBean.getTimeAllowed().trim()));
            userBean.setCreateUser(dbResult.aaOut[0][18]);
            userBean.setCreateTime(dbResult.aaOut[0][19]);
            userBean.setModifyUser(dbResult.aaOut[0][20]);
            userBean.setModifyTime(dbResult.aaOut[0][21]);
            userBean.setSeqId(dbResult.aaOut[0][22]);

            String pwdExpiredDate = dbResult.aaOut[0][23];
            String pwdNotifyDate = dbResult.aaOut[0][24];

            // 如果密码过期时间为空，表个密码永不过期；
            if(pwdExpiredDate != null && userBean.getExpireDates() != 0){
                userBean.setPasswdExpired(DateUtil.checkExpired(pwdExpiredDate));
            } else {
                userBean.setPasswdExpired(false);
            }

            // 如果需要提示更换密码的日期为空，表示密码不会过期；
            if(pwdNotifyDate != null  && userBean.getExpireDates() != 0){
                userBean.setNeedChangePasswd(DateUtil.checkExpired(pwdNotifyDate));
            } else {
                userBean.setNeedChangePasswd(false);
            }

            userBean.setRegionType(Integer.parseInt(dbResult.aaOut[0][27]));

            if(userBean.getRegionType() <= 2){
                userBean.setCityId(Integer.parseInt(dbResult.aaOut[0][3]));
                userBean.setCityName(dbResult.aaOut[0][4]);
            } else {
                userBean.setCityId(Integer.parseInt(dbResult.aaOut[0][25]));
                userBean.setCityName(dbResult.aaOut[0][26]);
            }

            // Here headship is filled in before the data privilege is computed, while getUserById
            // computes the privilege first.
            userBean.setHeadship(Integer.parseInt(dbResult.aaOut[0][28]));
            userBean.setHeadshipName(dbResult.aaOut[0][29]);

            userBean.setDataPriv(PowerUtil.getUserArea(userBean));

        }

        // 设置本月登录次数：
        if(dbResult.iErrorCode == 0 && dbResult.iSum == 1){
            StringBuffer sqlBuf = new StringBuffer("select count(*) from sm_login_srl where user_id = ");
            // The user id comes from the bean just mapped, because only the nick name was passed
            // in.
            sqlBuf.append(userBean.getUserId()).append(" and to_char(login_time, 'YYYY-MM') = to_char(sysdate, 'YYYY-MM') ");
            DBResult dbCnt = super.executeQuery(sqlBuf.toString());
            if(dbCnt.iErrorCode == 0 && dbCnt.iSum == 1){
                String cnt = dbCnt.aaOut[0][0];
                userBean.setLoginCount(StringUtil.str2Int(cnt));
            }
        }

        log.info("user pwd : ******");
        return userBean;
    }

    /**
     * The user type comes from the number of decimal digits in the id: 12345678 has 8 digits and
     * gives 0, 1234567 has 7 and gives 1, and any other length, such as 123456, gives 2.
     */
    public void log(UserBean userBean) throws SQLException {
        String userType = "0";
        if(String.valueOf(userBean.getUserId()).length() == 8){
            userType = "0";
        } else if(String.valueOf(userBean.getUserId()).length() == 7) {
            userType = "1";
        } else {
            userType = "2";
        }
        StringBuffer sql = new StringBuffer("insert into sm_login_srl (user_id, user_type, verify_code, login_time, login_ip, login_mac_addr, seq_id ) ");
        // The verify code, IP and MAC are escaped and quoted, while the user id, type and seq id
        // are written unquoted. A null seq id is written as the text null, which the database
        // reads as NULL.
        sql.append(" values (").append(userBean.getUserId()).append(", ").append(userType).append(", '");
        sql.append(escapeSql(userBean.getVerifyCode()));
        sql.append("', sysdate, '").append(escapeSql(userBean.getMachineIP())).append("', '");
        sql.append(escapeSql(userBean.getMachineMac())).append("', ").append(userBean.getSeqId()).append(")");

        super.executeUpdate(sql.toString());
    }

    /**
     * Removes every verify-code row of the user, valid or not, which also makes checkVerifyCode
     * return false afterwards.
     */
    public void deleteVerifyCodeByUserId(long userId) throws SQLException {
        String sql = new StringBuilder("delete from sm_verify_code where user_id = ").append(userId).toString();
        super.executeUpdate(sql);
    }

    public void deleteVerifyCode(String verifyCode) throws SQLException {
        String sql = new StringBuilder("delete from sm_verify_code where verify_code = '").append(escapeSql(verifyCode)).append("'").toString();
        super.executeUpdate(sql);
    }

    /**
     * Updates last_active_time on every login record of the user, not just the latest one.
     */
    public void updateLastLoginTime(long userId) throws SQLException {
        String sql = new StringBuilder("update sm_login_srl set last_active_time = sysdate where user_id = ").append(userId).toString();
        super.executeUpdate(sql);
    }

    /**
     * Unlike hasOnline, this ignores is_valid, so an invalidated row still counts as present.
     */
    public boolean checkVerifyCode(long userId) throws SQLException {
        StringBuffer sb = new StringBuffer("select verify_code from sm_verify_code where user_id = ");
        sb.append(userId);
        String ret = super.executeQuery(sb.toString(),0);
        if(ret == null){
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each statement is logged before the whole list is handed to executeList in its original
     * order; a null or empty list does nothing.
     */
    public void loginTrans(List sqlList) throws SQLException {
        if(sqlList!=null && sqlList.size()>0){
            String sql = "";
            Iterator<String> iter = sqlList.iterator();
            while(iter.hasNext()){
                sql = iter.next();
                log.info(new StringBuilder("====登录sql:").append(sql).toString());
            }
            super.executeList(sqlList);
        }
    }

    /**
     * Returns the same text that deleteVerifyCodeByUserId executes, so it can be placed in a list
     * for loginTrans.
     */
    public String deleteVerifyCodeByUserIdSql(long userId) {
        String sql = new StringBuilder("delete from sm_verify_code where user_id = ").append(userId).toString();
        return sql;
    }

    public String deleteVerifyCodeSql(String verifyCode) {
        String sql = new StringBuilder("delete from sm_verify_code where verify_code = '").append(escapeSql(verifyCode)).append("'").toString();
        return sql;
    }

    /**
     * Returns the same insert that insertVerifyCode runs, with the new row valid and stamped with
     * the database time.
     */
    public String insertVerifyCodeSql(long userId, String verifyCode) {
        StringBuffer sql = new StringBuffer("insert into sm_verify_code (user_id, verify_code, is_valid, create_time) ");
        sql.append(" values( ").append(userId).append(", '").append(verifyCode).append("', 1, sysdate)");
        return sql.toString();
    }

    /**
     * An explicit user_type is used unless it is null, blank or -999999. In those cases the type
     * is derived from the id's digit count as in log. A req_resource of null becomes SQL NULL, not
     * the quoted text.
     */
    public String logSql(UserBean userBean,String user_type,String req_resource) {
        String userType = user_type;
        if(userType==null || userType.trim().length()==0 || userType.trim().equals("-999999")){
	        if(String.valueOf(userBean.getUserId()).length() == 8){
	            userType = "0";
	        } else if(String.valueOf(userBean.getUserId()).length() == 7) {
	            userType = "1";
	        } else {
	            userType = "2";
	        }
        }
        StringBuffer sql = new StringBuffer("insert into sm_login_srl (user_id, user_type, verify_code, login_time, login_ip, login_mac_addr, seq_id,req_resource ) ");
        sql.append(" values (").append(userBean.getUserId()).append(", ").append(sqlLiteral(userType)).append(", '");
        sql.append(escapeSql(userBean.getVerifyCode()));
        sql.append("', sysdate, '").append(escapeSql(userBean.getMachineIP())).append("', '");
        sql.append(escapeSql(userBean.getMachineMac())).append("', ").append(userBean.getSeqId());
        sql.append(",").append(sqlLiteral(req_resource)).append(")");
        return sql.toString();
    }

    /**
     * The current operator_env row is first copied into operator_env_h, with the user as opt_user,
     * the database time, and flag 4 for a forced logout or 2 for a normal one. The delete must
     * come second, because once it runs there would be nothing left to copy.
     */
    public void deleteOnlineUser(long userId, boolean forceFlag) throws SQLException{
        List list = new ArrayList();
        StringBuffer sqlH = new StringBuffer("insert into operator_env_h(user_id,org_id,region_id,nick_name,user_name,passwd,expire_dates,passwd_repeat_cnt,last_pwd_chg_time,mobile_phone,mail_addr,status,lock_flag,inure_time,expire_time,time_allowed,opt_user,opt_time,opt_flag,opt_content,seq_id,headship)");
        if(forceFlag){
        	sqlH.append(new StringBuilder(" select user_id,org_id,region_id,nick_name,user_name,passwd,expire_dates,passwd_repeat_cnt,last_pwd_chg_time,mobile_phone,mail_addr,status,lock_flag,inure_time,expire_time,time_allowed,")
                                .append(userId).append(",sysdate,'4','用户强制退出',seq_id,headship from operator_env where user_id=").append(userId).toString());
        }else{
        	sqlH.append(new StringBuilder(" select user_id,org_id,region_id,nick_name,user_name,passwd,expire_dates,passwd_repeat_cnt,last_pwd_chg_time,mobile_phone,mail_addr,status,lock_flag,inure_time,expire_time,time_allowed,")
            				.append(userId).append(",sysdate,'2','用户退出',seq_id,headship from operator_env where user_id=").append(userId).toString());
        }
         StringBuffer sql = new StringBuffer(new StringBuilder("delete from operator_env where user_id=").append(userId).toString());
        list.add(sqlH.toString());
        list.add(sql.toString());
        super.executeList(list);
    }

    /**
     * The three statements run in this order. The user's operator_env rows are deleted, a history
     * row is copied from sm_user with flag 3 for a forced login or 1 for a normal one, and then
     * the sm_user row is copied into operator_env. Deleting first leaves the user with only the
     * fresh copy.
     */
    public void insertOnlineUser(long userId,boolean forceFlag) throws SQLException {
        List list=new ArrayList();
        StringBuffer sqlH = new StringBuffer("insert into operator_env_h(user_id,org_id,region_id,nick_name,user_name,passwd,expire_dates,passwd_repeat_cnt,last_pwd_chg_time,mobile_phone,mail_addr,status,lock_flag,inure_time,expire_time,time_allowed,opt_user,opt_time,opt_flag,opt_content,seq_id,headship)");
        if(forceFlag){
        	sqlH.append(new StringBuilder(" select user_id,org_id,region_id,nick_name,user_name,passwd,expire_dates,passwd_repeat_cnt,last_pwd_chg_time,mobile_phone,mail_addr,status,lock_flag,inure_time,expire_time,time_allowed,")
                                .append(userId).append(",sysdate,'3','用户强制登录',seq_id,headship from sm_user where user_id=").append(userId).toString());
        }else {
        	sqlH.append(new StringBuilder(" select user_id,org_id,region_id,nick_name,user_name,passwd,expire_dates,passwd_repeat_cnt,last_pwd_chg_time,mobile_phone,mail_addr,status,lock_flag,inure_time,expire_time,time_allowed,")
                                .append(userId).append(",sysdate,'1','用户登录',seq_id,headship from sm_user where user_id=").append(userId).toString());
        }
        StringBuffer sqlP = new StringBuffer(new StringBuilder("delete from operator_env where user_id=").append(userId).toString());
        StringBuffer sql = new StringBuffer("insert into operator_env(user_id,org_id,region_id,nick_name,user_name,passwd,expire_dates,passwd_repeat_cnt,last_pwd_chg_time,mobile_phone,mail_addr,status,lock_flag,inure_time,expire_time,time_allowed,create_user,create_time,modify_user,modify_time,seq_id,headship)");
        sql.append(new StringBuilder(" select user_id,org_id,region_id,nick_name,user_name,passwd,expire_dates,passwd_repeat_cnt,last_pwd_chg_time,mobile_phone,mail_addr,status,lock_flag,inure_time,expire_time,time_allowed,create_user,create_time,modify_user,modify_time,seq_id,headship from sm_user where user_id=").append(userId).toString());
        list.add(sqlP.toString());
        list.add(sqlH.toString());
        list.add(sql.toString());

        super.executeList(list);
    }

    /**
     * Only returns the delete text. A home_city above 0 limits it to that city, while 0 or a
     * negative value removes all of the user's access_env rows. The comment inside the SQL is an
     * index hint for the optimizer.
     */
    public String deleteOnlineUserPriv(long userId, int home_city)throws SQLException {
        StringBuffer sql = new StringBuffer(new StringBuilder(" delete /*+index(t assss)*/ from access_env t where t.user_id=").append(userId).toString());
        if(home_city>0) sql.append(new StringBuilder(" and home_city=").append(home_city).toString());
        return sql.toString();
    }

    /**
     * Returns an insert-select that grants the user one access_env row per privilege under the
     * given home_city.
     */
    public String insertOnlineUserPriv(long userId, int home_city) throws SQLException {
        StringUtil.getStr(userId);
        StringBuffer sql = new StringBuffer("  insert into access_env(user_id ,home_city ,priv_id, read_opt ,write_opt, execute_opt ,publish_opt ,owner_opt ) "); 
                // Each permission flag is the max over the user's rows for that privilege. For
                // example, two rows for one priv_id with write_opt 0 and 1 give a single row with
                // write_opt 1.
                sql.append(new StringBuilder(" select /*+use_nl(a b) leading(a) index(a SYS_C007790)*/").append(userId).append(",").append(home_city).toString())
                .append(",a.priv_id, max(a.read_opt) ,max(a.write_opt), max(a.execute_opt) ,max(a.publish_opt) ,max(a.owner_opt) ");
                sql.append(new StringBuilder(" from sm_user_priv a,sm_priv b  where a.priv_id = b.priv_id and b.status = 1 and a.user_id = ").append(userId ).toString());
                // A grant is copied only if the privilege and the grant are both active, it allows
                // reading, it has already started, and it runs for more than one more day.
                sql.append(" and a.status = 1 and a.read_opt = 1 and a.inure_time < sysdate   and a.expire_time > (sysdate + 1)");
                sql.append(" group by a.user_id,a.priv_id ");
        return sql.toString();
    }

    /**
     * The methods from here to updateVerifyCodeSql return, without running it, the exact text that
     * their same-named executing methods earlier in the class run.
     */
    public String resetRepeatCntSql(long userId) {
        String sql = new StringBuilder("update sm_user set passwd_repeat_cnt = 0 where user_id = ").append(userId).toString();
        return sql;
    }

    public String setLockSql(long userId, int lockFlag) {
        String sql = new StringBuilder("update sm_user set lock_flag = ").append(lockFlag).append(" where user_id = ").append(userId).toString();
        return sql;
    }

    public String setStatusSql(long userId, int status) {
        String sql = new StringBuilder("update sm_user set status = ").append(status).append(" where user_id = ").append(userId).toString();
        return sql;
    }

    public String updateLastLoginTimeSql(long userId) {
        String sql = new StringBuilder("update sm_login_srl set last_active_time = sysdate where user_id = ").append(userId).toString();
        return sql;
    }

    public String updateRepeatCntSql(long userId) {
        String sql = new StringBuilder("update sm_user set passwd_repeat_cnt = passwd_repeat_cnt+1 where user_id = ").append(userId).toString();
        return sql;
    }

    public String updateVerifyCodeSql(long userId, String verifyCode, int isValid) {
        StringBuffer str = new StringBuffer("update sm_verify_code set verify_code = '");
        str.append(verifyCode).append("', is_valid = ").append(isValid).append(", ");
        str.append(" create_time = sysdate where user_id = ").append(userId);
        return str.toString();
    }

    /**
     * Returns 0 only when a verify-code row exists for the user and equals verifyCode exactly; no
     * row or a different code gives 1. The row's is_valid is not considered.
     */
    public int checkUser(long userId, String verifyCode) throws SQLException {
        StringBuffer sb = new StringBuffer("select verify_code from sm_verify_code where user_id = ");
        sb.append(userId);
        String ret = super.executeQuery(sb.toString(),0);
        if(ret == null){
            return Integer.parseInt("1");
        } else {
            if(ret.equals(verifyCode)){
                return Integer.parseInt("0");
            } else {
                return Integer.parseInt("1");
            }
        }
    }

    /**
     * all_login_count is the sum of login_count over all users for the current month plus one, or
     * 1 when there are no rows. For example, rows of 10, 4 and 6 give 21. The two user_* sums
     * count only rows whose user_id equals the argument, so with the user owning the 4 they give 4
     * and that row's point_count.
     */
    public HashMap getLoginDayCount(String user_id) throws SQLException {
        String sql = new StringBuilder(" select decode(sum(login_count),null,1,sum(login_count)+1) all_login_count,  sum(user_login_count) user_login_count,  sum(user_point_count) user_point_count ").append(
                " from (select month_id,login_count,  decode(user_id,").append(sqlLiteral(user_id)).append(",login_count,0) user_login_count, ").append(
                " decode(user_id,").append(sqlLiteral(user_id)).append(",point_count,0) user_point_count ").append(" from sm_user_login_info where month_id =  to_number(to_char(sysdate, 'YYYYMM')))").toString();
        DBResult dbResult = super.executeQuery(sql);
        // Returns null on a failed query. On success the map holds the three sums as strings, and
        // a user with no rows this month gets null sums.
        if((dbResult != null) && (dbResult.iErrorCode == 0) && (dbResult.iSum >= 1)){
            HashMap map = new HashMap();
            map.put("all_login_count",dbResult.aaOut[0][0]);
            map.put("user_login_count",dbResult.aaOut[0][1]);
            map.put("user_point_count",dbResult.aaOut[0][2]);
            return map;
        }
        return null;
    }

    /**
     * A null or blank id gives 0 without querying. Otherwise it counts the user's point records
     * since the first day of this month whose privilege has a func_id other than 0.
     */
    public String getPointCount(String user_id) throws SQLException {
        if((user_id==null) || user_id.trim().length()==0)return "0";
        StringBuffer buf = new StringBuffer();
        buf.append(" select count(1) cn  from sm_points_srl a ,sm_priv b ");
        buf.append(" where a.priv_id = b.priv_id and a.create_time > trunc(sysdate,'MONTH') ");
        buf.append(new StringBuilder(" and b.func_id != 0  and a.user_id = ").append(sqlLiteral(user_id)).toString());
        DBResult dbResult = super.executeQuery(buf .toString());
        if((dbResult != null) && (dbResult.iErrorCode == 0) && (dbResult.iSum >= 1)){
            String k = dbResult.aaOut[0][0];
            return k;
        }else{
        	return "0";
        }
    }

    /**
     * all_cn counts valid verify codes created today. city_cn depends on the given id's leading
     * digits: an id starting with 99 counts ids starting with 99, another id starting with 9
     * counts ids starting with 90 or 91, and any other id counts ids with the same first digit.
     * For example, 12345678 counts all ids starting with 1.
     */
    public HashMap getOnlineCount(String user_id) throws SQLException {
        String sql =  new StringBuilder(" select count(1) all_cn ,") 
        .append(" sum(decode(substr(").append(sqlLiteral(user_id)).append(",1,1),9,decode(substr(").append(sqlLiteral(user_id)).append(",2,1),9,decode(substr(user_id,1,2),99,1,0),decode(substr(user_id, 1, 2), 90, 1,91,1,0)),decode(substr(user_id,1,1),substr(").append(sqlLiteral(user_id)).append(",1,1),1,0))) city_cn")
        .append(" from sm_verify_code where is_valid = 1 and to_char(create_time,'YYYY-MM-DD') = to_char(sysdate,'YYYY-MM-DD') ").toString();
        DBResult dbResult = super.executeQuery(sql);
        if((dbResult != null) && (dbResult.iErrorCode == 0) && (dbResult.iSum >= 1)){
            HashMap map = new HashMap();
            map.put("all_cn",dbResult.aaOut[0][0]);
            map.put("city_cn",dbResult.aaOut[0][1]);
            return map;
        }
        return null;
    }

    /**
     * Only builds the statement and does not run it. The code is trimmed first, so it must not be
     * null, and every login record carrying that code is stamped.
     */
    public String updateLogoutTime(String verifyCode) throws SQLException {
        String sql = new StringBuilder("update sm_login_srl set last_activity_time = sysdate").append(
                " where verify_code = '").append(escapeSql(verifyCode.trim())).append("' ").toString();
        return sql;
    }

    /**
     * Always returns a map whose flag is the text true or false. It is true with user_id only when
     * exactly one user has the trimmed phone number. Zero matches, several matches or a failed
     * query give false with a message under errmsg.
     */
    public HashMap getUserIdByPhone(String phone) throws SQLException {
        HashMap map = new HashMap();
        String sql = new StringBuilder(" select user_id from sm_user").append(
                " where  mobile_phone = '").append(escapeSql(phone.trim())).append("'").toString();
        DBResult dbResult = super.executeQuery(sql);
        if((dbResult != null) && (dbResult.iErrorCode == 0) && (dbResult.iSum >= 0)){
        	if(dbResult.iSum > 1){
        		 map.put("flag","false");
        		 map.put("errmsg","数据库中存在多条相同手机号码的记录");
        	}else if(dbResult.iSum == 0){
        		 map.put("flag","false");
        		 map.put("errmsg","数据库中不存在该手机号码的记录");
        	}else{
        		 map.put("flag","true");
        		 map.put("user_id",dbResult.aaOut[0][0]);
        	}
        }else{
        	map.put("flag","false");
        	map.put("errmsg","查询数据库异常");
        }
        return map;
    }

    /**
     * Runs a query to choose which statement to return. If exactly one row exists for the user
     * this month, login_count is incremented; otherwise an insert starting at one login and zero
     * points is returned. A failed lookup also leads to the insert.
     */
    public String getUpdateUserLoginCountSql(String user_id) throws SQLException {
        String u_sql = new StringBuilder(" select user_id from sm_user_login_info where month_id=to_number(to_char(sysdate, 'YYYYMM'))  and user_id = ").append(sqlLiteral(user_id)).toString();
        DBResult re = super.executeQuery(u_sql);
        String i_sql = "";
        if((re != null) && (re.iErrorCode == 0) && (re.iSum == 1)){
        	i_sql = new StringBuilder(" update sm_user_login_info set login_count = login_count+1  where month_id=to_number(to_char(sysdate, 'YYYYMM')) and user_id = ").append(sqlLiteral(user_id)).toString();
        }else{
        	i_sql = new StringBuilder(" insert into sm_user_login_info(user_id,month_id,login_count,point_count)  values(").append(sqlLiteral(user_id)).append(",to_number(to_char(sysdate, 'YYYYMM')),1,0) ").toString();
        }
        return i_sql;
    }
    
    /**
     * Reads the user's login_count from the previous month, found by subtracting one month from
     * the database date with Add_months. The value is returned as text.
     */
    public String getNotLoginDays(String user_id) throws SQLException {
    	String sql = new StringBuilder("select login_count from sm_user_login_info ").append(
    			" where month_id = to_number(to_char(Add_months(sysdate, -1),'YYYYMM')) and user_id = ").append(sqlLiteral(user_id)).toString();
    	String not_login_days="";
    	DBResult dbResult = super.executeQuery(sql);
    	// No record for last month means no logins then.
    	if((dbResult != null) && (dbResult.iErrorCode == 0) && (dbResult.iSum >= 1)){
    		not_login_days= dbResult.aaOut[0][0];
    	}else{
    		not_login_days = "0";
    	}
    	return not_login_days;
    }
}
