/*
 * Shared navigation outcome strings that action methods return; create's value is "append", and
 * self names the current page.
 */
package com.newland.bi.util.request;

public interface NavConstantsible {

    public static final String create = "append";//新添加

    public static final String edit = "edit";//修改

    public static final String success = "success";//成功

    public static final String error = "error";//错误

    public static final String login = "login";//登录

    public static final String logout = "logout";//注销

    public static final String self = "self";//当前页面

    public static final String preview = "preview"; //预览页面
}
