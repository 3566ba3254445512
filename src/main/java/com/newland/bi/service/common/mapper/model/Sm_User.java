/*
 * Row model of the user table, extending BaseObject. Long key fields start at -999999 instead of
 * 0, nullable numeric columns use Integer, and all times are kept as strings. The getters and
 * setters only read and write fields, with no checks or conversions.
 */
package com.newland.bi.service.common.mapper.model;

/**
* 用户信息表.
* <p>表名：Sm_User </p>
*/
public class Sm_User extends BaseObject {
    /**
    * 用户ID. O对应数据类型long.default（-999999）.
    */
    private long user_id = Long.parseLong("-999999");
    /**
    * 组织ID. O对应数据类型long.default（-999999）.
    */
    private long org_id = Long.parseLong("-999999");
    /**
    * 区域ID. O对应数据类型long.default（-999999）.
    */
    private long region_id = Long.parseLong("-999999");
    /**
    * 登录名(工号). O对应数据类型string.
    */
    private String nick_name;
    /**
    * 用户名. O对应数据类型string.
    */
    private String user_name;
    /**
    * 密码(加密). O对应数据类型string.
    */
    private String passwd;
    /**
    * 密码有效天数. O对应数据类型long.
    */
    private Integer expire_dates;
    /**
    * 密码连续输错次数. O对应数据类型long.
    */
    private Integer passwd_repeat_cnt;
    /**
    * 最后修改密码时间. O对应数据类型string.
    */
    private String last_pwd_chg_time;
    /**
    * 手机号码. O对应数据类型string.
    */
    private String mobile_phone;
    /**
    * 邮件地址. O对应数据类型string.
    */
    private String mail_addr;
    /**
    * 用户状态: 0 初始, 1 正常, 2 限期, 9 失效. O对应数据类型long.
    */
    private Integer status;
    /**
    * 锁定标志: 1 锁定. O对应数据类型long.
    */
    private Integer lock_flag;
    /**
    * 生效时间. O对应数据类型string.
    */
    private String inure_time;
    /**
    * 失效时间. O对应数据类型string.
    */
    private String expire_time;
    /**
    * 允许登录时段. O对应数据类型string.
    */
    private String time_allowed;
    /**
    * 创建人. O对应数据类型long.default（-999999）.
    */
    private long create_user = Long.parseLong("-999999");
    /**
    * 创建时间. O对应数据类型string.
    */
    private String create_time;
    /**
    * 修改人. O对应数据类型long.default（-999999）.
    */
    private long modify_user = Long.parseLong("-999999");
    /**
    * 修改时间. O对应数据类型string.
    */
    private String modify_time;
    /**
    * 序列ID. O对应数据类型long.default（-999999）.
    */
    private long seq_id = Long.parseLong("-999999");
    /**
    * 职务--参照数据字典. O对应数据类型long.
    */
    private Integer headship;
    
    /**
     * Returns -999999 until a setter runs; a caller testing for an unset id must compare against
     * that value, not 0.
     */
    public long getUser_id() {
        return user_id;
    }
    
    /**
     * Takes a primitive long, so a null database value cannot be stored here.
     */
    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
    
    public long getOrg_id() {
        return org_id;
    }
    
    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }
    
    public long getRegion_id() {
        return region_id;
    }
    
    public void setRegion_id(long region_id) {
        this.region_id = region_id;
    }
    
    public String getNick_name() {
        return nick_name;
    }
    
    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
    
    public String getUser_name() {
        return user_name;
    }
    
    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
    
    /**
     * Returns the stored string unchanged; no hashing or decoding happens in this class.
     */
    public String getPasswd() {
        return passwd;
    }
    
    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }
    
    /**
     * Boxed Integer, so this may return null; unboxing the result into an int without a check
     * throws NullPointerException.
     */
    public Integer getExpire_dates() {
        return expire_dates;
    }
    
    public void setExpire_dates(Integer expire_dates) {
        this.expire_dates = expire_dates;
    }
    
    /**
     * Also boxed and may be null; this class keeps no counting logic and never increments the
     * value.
     */
    public Integer getPasswd_repeat_cnt() {
        return passwd_repeat_cnt;
    }
    
    public void setPasswd_repeat_cnt(Integer passwd_repeat_cnt) {
        this.passwd_repeat_cnt = passwd_repeat_cnt;
    }
    
    /**
     * Time is kept as a string in whatever format the source gives; nothing parses it here.
     */
    public String getLast_pwd_chg_time() {
        return last_pwd_chg_time;
    }
    
    public void setLast_pwd_chg_time(String last_pwd_chg_time) {
        this.last_pwd_chg_time = last_pwd_chg_time;
    }
    
    public String getMobile_phone() {
        return mobile_phone;
    }
    
    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }
    
    public String getMail_addr() {
        return mail_addr;
    }
    
    public void setMail_addr(String mail_addr) {
        this.mail_addr = mail_addr;
    }
    
    /**
     * Null when unset; the field comment lists the codes, but this class does not check the value
     * against them.
     */
    public Integer getStatus() {
        return status;
    }
    
    public void setStatus(Integer status) {
        this.status = status;
    }
    
    /**
     * May be null as well as a number; a caller testing for a lock must decide how it treats null.
     */
    public Integer getLock_flag() {
        return lock_flag;
    }
    
    public void setLock_flag(Integer lock_flag) {
        this.lock_flag = lock_flag;
    }
    
    /**
     * Effective time is unchecked text; it pairs with expire_time, but no order between the two is
     * enforced.
     */
    public String getInure_time() {
        return inure_time;
    }
    
    public void setInure_time(String inure_time) {
        this.inure_time = inure_time;
    }
    
    public String getExpire_time() {
        return expire_time;
    }
    
    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }
    
    /**
     * The allowed login window is raw text that this class does not parse.
     */
    public String getTime_allowed() {
        return time_allowed;
    }
    
    public void setTime_allowed(String time_allowed) {
        this.time_allowed = time_allowed;
    }
    
    /**
     * Creator id defaults to -999999 like the other long keys, so a record built here carries that
     * value until it is set.
     */
    public long getCreate_user() {
        return create_user;
    }
    
    public void setCreate_user(long create_user) {
        this.create_user = create_user;
    }
    
    public String getCreate_time() {
        return create_time;
    }
    
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
    
    /**
     * Modifier id is also -999999 until set.
     */
    public long getModify_user() {
        return modify_user;
    }
    
    public void setModify_user(long modify_user) {
        this.modify_user = modify_user;
    }
    
    public String getModify_time() {
        return modify_time;
    }
    
    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }
    
    /**
     * Sequence id defaults to -999999 as well.
     */
    public long getSeq_id() {
        return seq_id;
    }
    
    public void setSeq_id(long seq_id) {
        this.seq_id = seq_id;
    }
    
    /**
     * Headship is a nullable Integer here, unlike the int in UserBean and the String in
     * CityOperLoginBean.
     */
    public Integer getHeadship() {
        return headship;
    }
    
    public void setHeadship(Integer headship) {
        this.headship = headship;
    }
    
}
