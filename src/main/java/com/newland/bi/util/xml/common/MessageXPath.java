/*
 * XPath strings, each matching content, svc_cont or row elements at any depth of a message.
 */
package com.newland.bi.util.xml.common;

public class MessageXPath
{
    /**
     * 消息内容
     */
    public static String CONTENT = "//content";

    /**
     * 消息内容
     */
    public static String SVC_CONT = "//svc_cont";

    /**
     * 消息内容
     */
    public static String ROW = "//row";
}
