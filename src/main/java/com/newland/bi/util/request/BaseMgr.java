/*
 * Base for manager classes that inherits the navigation outcome constants and carries a
 * ResponseMessageHelper property. It reads request parameters like BaseBean does.
 */
package com.newland.bi.util.request;

import business.jsf.pub.Util;

import com.newland.bi.util.common.StringUtil;
import com.newland.bi.util.logger.BaseLogger;
import com.newland.bi.util.message.helper.ResponseMessageHelper;

public class BaseMgr implements NavConstantsible {

    private static BaseLogger log = (BaseLogger) BaseLogger.getLogger(BaseMgr.class);

    private ResponseMessageHelper responseMessageHelper;

    public ResponseMessageHelper getResponseMessageHelper() {
        return responseMessageHelper;
    }

    public void setResponseMessageHelper(ResponseMessageHelper responseMessageHelper) {
        this.responseMessageHelper = responseMessageHelper;
    }

    protected String getRequestParam(String paramName) {
        // A blank name is logged and returns null; any other name is passed to
        // Util.getRequestParameter.
        if (StringUtil.isBlank(paramName)) {
            log.error(paramName + "is blank!");
            return null;
        } else {
            return Util.getRequestParameter(paramName);
        }
    }
}
