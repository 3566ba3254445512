/*
 * Login failure codes held as String constants, so callers must compare them with equals rather
 * than ==; the nine values share every digit except the last two, which run from 01 to 09.
 */
package com.newland.bi.service.system.login.model;

public class LoginErrorConstants {
	/**用户不存在*/
	public static final String ERR_NO_USER="9999100501";//该用户不存在！
	
	public static final String ERR_PWD_ERR="9999100502";//密码错误！
	
	public static final String ERR_PWD_REPEAT="9999100503";//密码重复
	
	public static final String ERR_USER_LOCKED="9999100504";//用户已被锁定！
	
	public static final String ERR_USER_EXPIRED="9999100505";//用户口令已失效
	
	public static final String ERR_USER_INACTIVE="9999100506";//用户已废弃，请联系管理员帮助登录
	
	public static final String ERR_USER_INIT="9999100507";//用户初始化，需要修改初始密码
	
	public static final String ERR_TIME_ERR="9999100508";//非系统登陆时间
	
	public static final String ERR_HAS_ONLINE="9999100509";//已经登陆系统了
}
