/*
 * Serializable login profile of one user: identity, organisation, region and city, password and
 * account state, data rights, headship, and per-login details such as machine address and verify
 * code. The class only stores values. Its boolean flags are set by callers and are never derived
 * here from status, lockFlag or the time fields.
 */
package com.newland.bi.service.system.login.model;

import java.io.Serializable;

/**
 * 登录用户信息：用户、组织、地市、区域、密码与帐户状态、数据权限及本次登录的校验码
 * userId 为 0 且 nickName 为空表示没有查到该用户
 */
public class UserBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Long id defaulting to 0; the other ids here are int, narrower than the long columns of
	 * Sm_User.
	 */
	private long userId = 0;
	private int orgId = 0;
	private String orgName = null;
	private int regionId = 0;
	private String regionName = null;
	private String nickName = null;
	private String userName = null;
	/**
	 * Holds whatever the caller sets; this class neither hashes nor compares passwords.
	 */
	private String passwd = null;
	/**
	 * Numeric counters are primitive ints and cannot hold null, so a caller copying Sm_User's
	 * nullable Integer fields must first choose a value for null.
	 */
	private int expireDates = 0;
	private int passwdRepeatCnt = 0;
	private String lastPasswdChgTime = null;
	private String mobilePhone = null;
	private String mailAddr = null;
	private int status = 0;
	/**
	 * The raw lock code and the locked flag are independent fields; setting one does not update
	 * the other.
	 */
	private int lockFlag = 0;
	private boolean locked = false;
	/**
	 * Effective and expiry times are kept as text; the expired flag below is stored separately and
	 * is not computed from them.
	 */
	private String inureTime = null;
	private String expireTime = null;
	private boolean expired = false;
	/**
	 * Raw allowed-login window; DateUtil.checkTime returns such text trimmed, or an empty string
	 * for null.
	 */
	private String timeAllowed = null;
	/**
	 * Creator and modifier ids are Strings here, while Sm_User holds them as long.
	 */
	private String createUser = null;
	private String createTime = null;
	private String modifyUser = null;
	private String modifyTime = null;
	/**
	 * Sequence id is kept as text, unlike Sm_User's long seq_id.
	 */
	private String seqId = null;
	/**
	 * The password-expired and must-change flags default to false and change only through their
	 * setters.
	 */
	private boolean passwdExpired = false;
	private boolean needChangePasswd = false;
	/**
	 * Region type and city id stay 0 until set.
	 */
	private int regionType = 0;
	private int cityId = 0;
	/**
	 * City and region names are display text set alongside their ids; nothing keeps each name in
	 * step with its id.
	 */
	private String cityName = null;
	/**
	 * Kept as text, the type that Function.isMaxDataRights accepts.
	 */
	private String dataPriv = null;
	/**
	 * The numeric headship and its display name are separate fields; setting the code does not
	 * look up the name.
	 */
	private int headship = 0;
	private String headshipName = null;
	/**
	 * Login count starts at 0, and nothing here increments it.
	 */
	private int loginCount = 0;
	/**
	 * Client IP and MAC are stored as given, without format checks.
	 */
	private String machineIP = null;
	private String machineMac = null;
	/**
	 * Null until set; nothing in this class generates it.
	 */
	private String verifyCode = null;

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public int getOrgId() {
		return orgId;
	}

	public void setOrgId(int orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public int getRegionId() {
		return regionId;
	}

	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPasswd() {
		return passwd;
	}

	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	public int getExpireDates() {
		return expireDates;
	}

	public void setExpireDates(int expireDates) {
		this.expireDates = expireDates;
	}

	public int getPasswdRepeatCnt() {
		return passwdRepeatCnt;
	}

	public void setPasswdRepeatCnt(int passwdRepeatCnt) {
		this.passwdRepeatCnt = passwdRepeatCnt;
	}

	public String getLastPasswdChgTime() {
		return lastPasswdChgTime;
	}

	public void setLastPasswdChgTime(String lastPasswdChgTime) {
		this.lastPasswdChgTime = lastPasswdChgTime;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getMailAddr() {
		return mailAddr;
	}

	public void setMailAddr(String mailAddr) {
		this.mailAddr = mailAddr;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getLockFlag() {
		return lockFlag;
	}

	public void setLockFlag(int lockFlag) {
		this.lockFlag = lockFlag;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public String getInureTime() {
		return inureTime;
	}

	public void setInureTime(String inureTime) {
		this.inureTime = inureTime;
	}

	public String getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}

	public boolean isExpired() {
		return expired;
	}

	public void setExpired(boolean expired) {
		this.expired = expired;
	}

	public String getTimeAllowed() {
		return timeAllowed;
	}

	public void setTimeAllowed(String timeAllowed) {
		this.timeAllowed = timeAllowed;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getModifyUser() {
		return modifyUser;
	}

	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	public String getSeqId() {
		return seqId;
	}

	public void setSeqId(String seqId) {
		this.seqId = seqId;
	}

	public boolean isPasswdExpired() {
		return passwdExpired;
	}

	public void setPasswdExpired(boolean passwdExpired) {
		this.passwdExpired = passwdExpired;
	}

	public boolean isNeedChangePasswd() {
		return needChangePasswd;
	}

	public void setNeedChangePasswd(boolean needChangePasswd) {
		this.needChangePasswd = needChangePasswd;
	}

	public int getRegionType() {
		return regionType;
	}

	public void setRegionType(int regionType) {
		this.regionType = regionType;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getDataPriv() {
		return dataPriv;
	}

	public void setDataPriv(String dataPriv) {
		this.dataPriv = dataPriv;
	}

	public int getHeadship() {
		return headship;
	}

	public void setHeadship(int headship) {
		this.headship = headship;
	}

	public String getHeadshipName() {
		return headshipName;
	}

	public void setHeadshipName(String headshipName) {
		this.headshipName = headshipName;
	}

	public int getLoginCount() {
		return loginCount;
	}

	public void setLoginCount(int loginCount) {
		this.loginCount = loginCount;
	}

	public String getMachineIP() {
		return machineIP;
	}

	public void setMachineIP(String machineIP) {
		this.machineIP = machineIP;
	}

	public String getMachineMac() {
		return machineMac;
	}

	public void setMachineMac(String machineMac) {
		this.machineMac = machineMac;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
}
