/*
 * Declares the login, logout, online-status, verify-code check and data-privilege operations of
 * the system service layer. Every one except validateService writes its outcome into a
 * ServiceResponse, and all of them report failure by throwing BIException.
 */
package com.newland.bi.service.system;

import com.newland.bi.service.common.Service;
import com.newland.bi.util.exception.BIException;
import com.newland.bi.util.http.ServiceRequest;
import com.newland.bi.util.http.ServiceResponse;

public interface LoginService extends Service {
	/**
	 * Returns its answer directly instead of through a response object.
	 */
	public boolean validateService(ServiceRequest reqObj) throws BIException;

	public void checkService(ServiceRequest reqObj,ServiceResponse respObj) throws BIException;

	public void loginService(ServiceRequest reqObj, ServiceResponse respObj)
			throws BIException;

	public void logoutService(ServiceRequest reqObj, ServiceResponse respObj)
			throws BIException;
	public void isOnLineService(ServiceRequest reqObj, ServiceResponse respObj)
	throws BIException;
	public void forceLogoutService(ServiceRequest reqObj, ServiceResponse respObj)
	throws BIException;
	public void forceLoginService(ServiceRequest reqObj, ServiceResponse respObj)
	throws BIException;

	public void getDataPrivService(ServiceRequest reqObj, ServiceResponse respObj)
			throws BIException;
	public void QueryOnLineCountService(ServiceRequest reqObj, ServiceResponse respObj) 
			throws BIException;
}//end LoginService
