/*
 * Supplies the current time as a 14-character yyyyMMddHHmmss string for response messages, through
 * a fresh instance from newInstance.
 */
package com.newland.bi.webservice.common;

import com.newland.bi.util.common.DateUtil;

/**
 * 报文处理：应答报文的时间
 */
public class MessageHandler {

    public static MessageHandler newInstance() {
        return new MessageHandler();
    }

    /**
     * 当前时间 yyyyMMddHHmmss
     */
    public String getCurrentDate() {
        return DateUtil.getCurrDate("yyyyMMddHHmmss");
    }
}
