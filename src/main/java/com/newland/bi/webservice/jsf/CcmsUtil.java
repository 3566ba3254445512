/*
 * Reads the logged-in User stored under the session attribute "loginUser", either from a request
 * passed in or from the current JSF request.
 */
package com.newland.bi.webservice.jsf;

import com.newland.bi.util.common.JSFUtil;
import com.newland.bi.webservice.model.User;

import javax.servlet.http.HttpServletRequest;

public class CcmsUtil {




    /**
     * Returns the user stored in the session as the logged-in user.
     */
    public static User getUser(HttpServletRequest request){
        User user =(User)request.getSession().getAttribute("loginUser");
        return user;
    }

    /**
     * Throws NullPointerException when the session holds no "loginUser", because getAttribute then
     * returns null and the cast keeps it null.
     */
    public static String getClientId(){
        User user = (User)JSFUtil.getHttpServletRequest().getSession().getAttribute("loginUser");
        return user.getClientId();
    }

    public static String getPassWord(){
        User user = (User)JSFUtil.getHttpServletRequest().getSession().getAttribute("loginUser");
        return user.getPassWord();
    }

}
