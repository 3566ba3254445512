/*
 * Declares the contract for system login handling, extending Manage, with every operation able to
 * throw BIException. Login and forced login return nothing and write their results into the
 * caller-supplied LoginRespBean, using the request head and LoginReqBean as input. Logout, forced
 * logout and the online check work from a user id, with session and IP strings where given.
 */
package com.newland.bi.service.system.login.manage;

import com.newland.bi.manage.common.Manage;
import com.newland.bi.service.system.login.model.LoginReqBean;
import com.newland.bi.service.system.login.model.LoginRespBean;
import com.newland.bi.util.exception.BIException;
import com.newland.bi.util.http.RequestHead;

import java.util.HashMap;

/**
 * <p>Description:系统登录逻辑接口 </p>
 */

public interface LoginMgt extends Manage
{

    /**
     * <p>Discription:登录 </p>
     */
    public void login(RequestHead head,LoginReqBean loginData,LoginRespBean respData)
            throws BIException;


    /**
     * <p>Discription:注销 </p>
     */
    public void logout(long userId,String sessionId,int operType)
            throws BIException;

     /**
     * <p>Discription:判断是否在线 </p>
     */
    public boolean isOnline(long userId) throws BIException;


     /**
     * <p>Discription:强制登录 </p>
     */
    public void forceLogin(RequestHead head,LoginReqBean loginData,LoginRespBean respData)
            throws BIException;


    /**
     * <p>Discription:强制注销 </p>
     */
    public void forceLogout(long operUserID,String operSessionID,
    	String listIP,int offlineType)	throws BIException;

    /**
     * Returns an int for the given user and listIP; which values an implementation returns, and
     * what each means, is not fixed by this interface.
     */
    public int checkUser(long userId,String listIP) throws BIException;

    /**
     * Returns a String for the given level and orgid pair, or throws BIException if it cannot.
     */
    public String getDataPriv(String level,String orgid) throws BIException;

    /**
     * <p>Discription:登录类型统计 </p>
     */
    public HashMap getOnlineCount(String type)
    	throws BIException;
}
