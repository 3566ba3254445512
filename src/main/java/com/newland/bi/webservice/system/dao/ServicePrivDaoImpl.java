/*
 * Checks web-service access for callers and reads user and credential records from the
 * user-management tables through one shared DAO. checkServicePriv first authenticates a caller,
 * either by user id or nick name plus password, or by a valid verify code. It then looks up a
 * privilege row that pairs that user with the requested service name. validateStatus re-checks a
 * password and then updates or inserts the caller's verify-code row for a given system resource.
 * Every query is built by string concatenation, with each text value passed through escapeSql
 * first.
 */
package com.newland.bi.webservice.system.dao;

import com.newland.bi.dao.Dao;
import com.newland.bi.dao.jdbc.DaoImpl;
import com.newland.bi.service.common.Function;
import com.newland.bi.util.common.PswEncrypt;
import com.newland.bi.util.common.md5;
import com.newland.bi.util.db.DBResult;

import java.sql.SQLException;

public class ServicePrivDaoImpl implements ServicePrivDao {
	/**
	 * Shared by most methods, but the privilege lookups in checkServicePriv build their own
	 * DaoImpl for each query.
	 */
	private Dao dao = new DaoImpl();

	// 转义SQL字符串字面量中的单引号
	private static String escapeSql(String value) {
		// Doubling each quote keeps the value inside its SQL literal, so O'Brien becomes O''Brien.
		// A null comes back as null, and concatenation then writes the text null between the
		// quotes.
		return value == null ? null : value.replace("'", "''");
	}

	public DBResult getUserServicePriv(String userId) throws Exception {
		StringBuffer sqlBf = new StringBuffer("");
		sqlBf.append("select SERVICE_NAME ");
		return null;
	}

	/**
	 * Returns 0 when access is granted, 1 when credentials are missing or do not verify, and 2
	 * when the user is authenticated but lacks the service. The user id and password path wins
	 * whenever both are present, so a verify code is looked at only if either one is empty.
	 * serviceSecLevel is only printed.
	 */
	public int checkServicePriv(String verifyCode, String userId,
			String password, String serviceName, String serviceSecLevel)
			throws Exception {
		boolean flag1 = false;
		boolean flag2 = false;
		int flag = 0;
		
		System.out.println("\n======================================开始进行服务权限检查:verifyCode="+verifyCode+",user_id="+userId+",password=******,serviceName="+serviceName+",serviceSecLevel="+serviceSecLevel+"=====================================");
		if (!Function.equalsNull(userId) && !Function.equalsNull(password)) {
			// A caller may send either a nick name or a user id, so both columns are matched. Only
			// the first returned row is used.
			String sqlsb = "select user_id,passwd from sm_user where nick_name='"+escapeSql(userId)+"' or user_id='"+escapeSql(userId)+"'";
			DBResult result1 = dao.executeQuery(sqlsb);
			
			boolean hasuser = false;
			System.out.println("========"+sqlsb);
			if (result1.iErrorCode == 0 && result1.iSum > 0) {
				// 注意，这里有可能是工号，因此返回的是用户id
				String user_id=result1.aaOut[0][0];
				// Overwriting userId with the stored user id makes the privilege query below key
				// on the real id even when a nick name was given.
				userId = user_id;
				String upwd=result1.aaOut[0][1];
				System.out.println("====upwd====******");
				// The plain password is first run through md5.encrypt, then salted with the stored
				// user id by MD5PswEncrypt. Both sides are trimmed before comparing.
				String pwd=PswEncrypt.MD5PswEncrypt(md5.encrypt(password), user_id);
				System.out.println("====pwd====******");
				System.out.println("=====password===******");
				System.out.println("=====x==="+(upwd != null && upwd.trim().equals(pwd.trim())));
				if(upwd != null && upwd.trim().equals(pwd.trim())){// 如果传过来的是明文密码,加密后跟数据库密码比对
					hasuser = true;
				}else{
					hasuser = false;
				}
			}
			System.out.println("====hasuser===="+hasuser);
			// hasuser also stays false when the lookup failed or found no user, so all three cases
			// report code 1.
			if (hasuser) {
				// 用户验证通过，看用户是否有权限
				String sql="select SERVICE_NAME from WS_SVC_PRIV where user_id='"+escapeSql(userId)+"' and SERVICE_NAME='"+escapeSql(serviceName)+"'";
				DBResult ret = new DaoImpl().executeQuery(sql);
				if (ret.iErrorCode == 0 && ret.iSum > 0) {
					flag1 = true;
				} else {
					flag1 = false;
					flag = 2;//2.用户没有此服务权限
				}
			} else {
				flag1 = false;
				flag = 1;//1.用户密码不正确
			}
		} else if (!Function.equalsNull(verifyCode)) {
			String sql = "select user_id from sm_verify_code where is_valid=1 and  verify_code='"
					+ escapeSql(verifyCode) + "'";
			// Only codes with is_valid=1 count, so a code switched off by validateStatus falls
			// into the code 1 branch.
			DBResult result1 = dao.executeQuery(sql);
			if (result1.iErrorCode == 0 && result1.iSum > 0) {
				
				userId = result1.aaOut[0][0];
				String sql1="select SERVICE_NAME from WS_SVC_PRIV where user_id='"+escapeSql(userId)+"' and SERVICE_NAME='"+escapeSql(serviceName)+"'";
				DBResult ret = new DaoImpl().executeQuery(sql1);
				if (ret.iErrorCode == 0 && ret.iSum > 0) {
					flag1 = true;
				} else {
					flag1 = false;
					flag = 2;//2.用户没有此服务权限
				}
			} else {
				flag1 = false;
				flag = 1;//1.凭证无效
			}
		} else {
			System.out.println("=======================\n 请在请求报文中加入verify_code或userId\n==========================");
			flag1 = false;
			// Reached when neither a user id and password pair nor a verify code was supplied.
			flag = 1;//1.未提供凭证或用户名密码
		}

		return flag;
	}

	/**
	 * Unions the user's own security level with the levels of all their roles, ranks the rows by
	 * secure_level ascending and keeps rank 1. For example, a user level of 3 and a role level of
	 * 2 yields "2". It returns "" when there are no rows or the query fails.
	 */
	private String getUserSecLevel(String user_id) throws SQLException{
		String level = "";
		String sql = "select user_id,secure_level,secure_level_desc from ("
			+"	select user_id, secure_level,key_desc secure_level_desc ,row_number() over(order by secure_level) rn"
			+"	from (select a.user_id,a.secure_level,b.key_desc from sm_user a "
			+"	inner join sm_dim_key b on b.dim_id=1030 and a.secure_level = b.key_id"
			+"	where user_id = '"+escapeSql(user_id)+"'"
			+"	union "
			+"	select b.user_id,a.secure_level,c.key_desc"
			+"	from sm_role a"
			+"	inner join sm_user_role b on a.role_id = b.role_id and b.user_id='"+escapeSql(user_id)+"'"
			+"	inner join sm_dim_key c on c.dim_id=1030 and a.secure_level=c.key_id"
			+"	) ) where rn = 1";
		System.out.println("=================================\n获取用户敏感等级:"+sql+"\n================================");
		DBResult ret = dao.executeQuery(sql);
		if(ret.iErrorCode==0&&ret.iSum>0){
			// Column 1 is secure_level; column 2 would be its description.
			level = ret.aaOut[0][1];
		}
		return level;
	}

	public DBResult getSvcType() throws Exception {
		String sql = "select type_id,type_name,type_desc,config_file from ws_svc_type";
		return dao.executeQuery(sql);
	}
	
	/**
	 * Matches only an active code for this exact user and resource; callers decide validity from
	 * iSum on the returned result.
	 */
	public DBResult checkUserValidate(String user_id, String verify_code,
			String sys_resource)throws Exception {
		String sql = "select verify_code from sm_verify_code where sys_resource='" + escapeSql(sys_resource)
							+ "' and user_id='"+escapeSql(user_id)+"' and verify_code='"+escapeSql(verify_code)+"' and is_valid=1";
		System.out.println("==================================\n验证用户当前是否失效:" + sql
				+ "\n===========================================");
		return dao.executeQuery(sql);
	}

	/**
	 * Returns null for an empty id. home_city falls back to the region's own key when the region
	 * has no parent key, via decode on null.
	 */
	public DBResult getUserInfoByUserId(String user_id) throws SQLException {
		if(!Function.equalsNull(user_id)){
			String sql = " select  u.user_id, u.user_name, u.nick_name, u.region_id, r.region_name, u.secure_level, u.mobile_phone, u.mail_addr , "
					+"decode(c.key_desc,null,b.key_desc,c.key_desc) home_city_desc, decode(c.key_id,null,b.key_id,c.key_id) home_city "
					+" from sm_user u "
					+" inner join sm_dim_key b on b.dim_id=1010 and b.key_id = u.region_id "
					+" left join sm_dim_key c on c.dim_id=1010 and b.parent_key = c.key_id "
					+" left join sm_region r on u.region_id=r.region_id "
					+" where u.user_id='"+escapeSql(user_id)+"'";
			return dao.executeQuery(sql);
		}else{
			System.out.println("==========================\n根据user_id取用户信息请求 user_id为空\n=======================");
		}
		return null;
	}

	/**
	 * Reaches the user through sm_verify_code without filtering on is_valid, so a code that has
	 * been switched off still resolves to its user.
	 */
	public DBResult getUserInfoByVerifyCode(String verify_code) throws SQLException {
		if(!Function.equalsNull(verify_code)){
			String sql = " select  u.user_id, u.user_name, u.nick_name, u.region_id, r.region_name, u.secure_level, u.mobile_phone, u.mail_addr , "
					+"decode(c.key_desc,null,b.key_desc,c.key_desc) home_city_desc, decode(c.key_id,null,b.key_id,c.key_id) home_city "
					+" from sm_user u "
					+" inner join sm_dim_key b on b.dim_id=1010 and b.key_id = u.region_id "
					+" left join sm_dim_key c on c.dim_id=1010 and b.parent_key = c.key_id "
					+" left join sm_region r on u.region_id=r.region_id "
					+" left join sm_verify_code v on u.user_id=v.user_id "
					+" where v.verify_code='"+escapeSql(verify_code)+"'";
			return dao.executeQuery(sql);
		}else{
			System.out.println("==========================\n根据user_id取用户信息请求verify_code为空\n=======================");
		}
		return null;
	}
	
	/**
	 * Returns -1 for any empty argument, an unknown user or a wrong password, and otherwise the
	 * row count from the update or insert. Unlike checkServicePriv, the password is given to
	 * MD5PswEncrypt without the md5.encrypt step. A non-numeric is_valid makes Integer.parseInt
	 * throw.
	 */
	public int validateStatus(String user_id, String verify_code, String password, String is_valid, String sys_resource) throws Exception{
		if(Function.equalsNull(user_id) 
				|| Function.equalsNull(verify_code)
				|| Function.equalsNull(password)
				|| Function.equalsNull(is_valid)
				|| Function.equalsNull(sys_resource)){
			return -1;
		}else{
			String passwd = PswEncrypt.MD5PswEncrypt(password.trim(), user_id.trim()).trim();
			String sql = "select passwd from sm_user where user_id='"+escapeSql(user_id)+"'";
			System.out.println("=======================\n在线、离线切换密码校验:"+sql+"\n==============================");
			DBResult ret = dao.executeQuery(sql);
			if(ret.iErrorCode==0&& ret.iSum>0){
				//用户密码存在，且相等
				if(ret.aaOut[0][0].equals(passwd)){
					//先查该用户是否存在该凭证：如果存在修改，不存在新增
					sql = "select verify_code from sm_verify_code where user_id='"+escapeSql(user_id)+"' and sys_resource='"+escapeSql(sys_resource)+"'";
					ret = dao.executeQuery(sql);
					// Keeps at most one code row per user and resource: an existing row is
					// overwritten in place, otherwise a new row is inserted with the database
					// sysdate as its creation time.
					if(ret.iErrorCode==0&& ret.iSum>0){
						//存在
						sql = "update sm_verify_code a set a.verify_code='"+escapeSql(verify_code)+"', a.is_valid="+Integer.parseInt(is_valid)
						+"  where a.user_id='"+escapeSql(user_id)+"' and a.sys_resource='"+escapeSql(sys_resource)+"'";
						System.out.println("=======================\n在线、离线切换(修改):"+sql+"\n==============================");
						return dao.executeUpdate(sql);
					}else{
						//不存在
						sql = "insert into sm_verify_code (user_id,verify_code,is_valid,create_time,sys_resource) "
							+"values('"+escapeSql(user_id)+"','"+escapeSql(verify_code)+"',"+Integer.parseInt(is_valid)+",sysdate,'"+escapeSql(sys_resource)+"')";
						System.out.println("=======================\n在线、离线切换(增加):"+sql+"\n==============================");
						return dao.executeUpdate(sql);
					}
				}else{
					System.out.println("=======================\n密码不相等\n==============================");
				}
			}else{
				System.out.println("=======================\n在线、离线切换:密码校验失败"+"\n==============================");
			}
		}
		return -1;
	}
}
