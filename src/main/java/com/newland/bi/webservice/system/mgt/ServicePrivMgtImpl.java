/*
 * Turns DAO query results into beans and simple status values for service-privilege checks. Each
 * method makes one call on the shared DAO instance, then checks the returned DBResult's error code
 * and row count before reading rows from its aaOut table by fixed column position. No call order
 * is needed between the methods.
 */
package com.newland.bi.webservice.system.mgt;

import com.newland.bi.util.db.DBResult;
import com.newland.bi.webservice.system.bean.SvcType;
import com.newland.bi.webservice.system.bean.User;
import com.newland.bi.webservice.system.dao.ServicePrivDao;
import com.newland.bi.webservice.system.dao.ServicePrivDaoImpl;

import java.util.List;
import java.util.Vector;

public class ServicePrivMgtImpl implements ServicePrivMgt {
  
  /**
   * One DAO instance, created with this object, serves every method.
   */
  private ServicePrivDao dao=new ServicePrivDaoImpl();

	public List getSvcType() throws Exception {
		DBResult ret=dao.getSvcType();
		List list=new Vector();
		SvcType bean=null;
		// A null result, a nonzero error code or zero rows all give the empty list rather than
		// null.
		if(ret!=null && ret.iErrorCode == 0 && ret.iSum > 0 ){
			for(int i=0;i<ret.iSum;i++){
			    bean=new SvcType();
			    // Columns 0 to 3 of each row map to type id, name, description and config file.
			    bean.setType_id(ret.aaOut[i][0]);
			    bean.setType_name(ret.aaOut[i][1]);
			    bean.setType_desc(ret.aaOut[i][2]);
			    bean.setConfig_file(ret.aaOut[i][3]);
			    list.add(bean);
			}
			return list;
		}
		return list;
	}
	
	
	public String checkUserValidate(String user_id,String verify_code,String sys_resource) throws Exception{
	  DBResult ret=dao.checkUserValidate(user_id,verify_code,sys_resource);
	   // Returns the string "true" or "false", not a boolean; any row found with error code 0
	   // counts as valid.
	   if(ret.iErrorCode!=0 || ret.iSum<=0){
	     return "false";
	   }
	  return "true";
	}
	
	public User getUserInfoByUserId(String user_id)throws Exception{
	  User user=new User();
	  DBResult ret=dao.getUserInfoByUserId(user_id);
	  // Only the first row is read even if several match; columns 0 to 9 fill the user fields in
	  // the order set below.
	  if(ret==null || ret.iErrorCode!=0 || ret.iSum<=0){
		   return null;
		}else{
		    user.setUser_id(ret.aaOut[0][0]);
		    user.setUser_name(ret.aaOut[0][1]);
		    user.setNick_name(ret.aaOut[0][2]);
		    user.setRegion_id(ret.aaOut[0][3]);
		    user.setRegion_name(ret.aaOut[0][4]);
		    user.setSecure_level(ret.aaOut[0][5]);
		    user.setMobile_phone(ret.aaOut[0][6]);
		    user.setMail_addr(ret.aaOut[0][7]);
		    user.setCity_name(ret.aaOut[0][8]);
		    user.setCity_id(ret.aaOut[0][9]);
		   return user;
		}
	}
	
	public User getUserInfoByVerifyCode(String verify_code) throws Exception{
      User user=new User();
	  DBResult ret=dao.getUserInfoByVerifyCode(verify_code);
	  // Same column mapping as getUserInfoByUserId; a null or failed result, or no row, gives
	  // null.
	  if(ret==null || ret.iErrorCode!=0 || ret.iSum<=0){
		   return null;
		}else{
		    user.setUser_id(ret.aaOut[0][0]);
		    user.setUser_name(ret.aaOut[0][1]);
		    user.setNick_name(ret.aaOut[0][2]);
		    user.setRegion_id(ret.aaOut[0][3]);
		    user.setRegion_name(ret.aaOut[0][4]);
		    user.setSecure_level(ret.aaOut[0][5]);
		    user.setMobile_phone(ret.aaOut[0][6]);
		    user.setMail_addr(ret.aaOut[0][7]);
		    user.setCity_name(ret.aaOut[0][8]);
		    user.setCity_id(ret.aaOut[0][9]);
		   return user;
		}
	}
	
	public int validateStatus(String user_id,String verify_code,String password,String is_valid,String sys_resource) throws Exception{
	  int flag=dao.validateStatus(user_id, verify_code, password, is_valid, sys_resource);
	  // Maps the DAO value to a status code: a DAO result of 0 or more returns 0, while -1 or
	  // lower returns 1.
	  if(flag>-1){
	      return 0;
	  }else{
	    return 1;
	  }
	}
}
