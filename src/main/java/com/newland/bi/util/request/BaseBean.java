/*
 * Abstract base for request beans that inherits the navigation outcome constants and reads request
 * parameters by name through Util.
 */
package com.newland.bi.util.request;

import business.jsf.pub.Util;

import com.newland.bi.util.common.StringUtil;
import com.newland.bi.util.logger.BaseLogger;

public abstract class BaseBean implements NavConstantsible {

    private static BaseLogger log = (BaseLogger) BaseLogger.getLogger(BaseBean.class);

    /*
     * 获取request的传过来的参数值
     */
    protected String getRequestParam(String paramName) {
   
        // A blank name is logged and yields null without calling Util.
        if (StringUtil.isBlank(paramName)) {
            log.error(paramName + "is blank!");
            return null;
        } else {
            return Util.getRequestParameter(paramName);
        }
    }
}
