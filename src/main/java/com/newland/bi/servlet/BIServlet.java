package com.newland.bi.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <pre>
 * 服务处理类
 * </pre>
 */
public interface BIServlet {


    /**
     * 功能描述<br>
     * post 请求
     *
     * @param request、response
     * @return void
     * @throws IOException、ServletException
     */
    void doPost(HttpServletRequest request,
                HttpServletResponse response) throws IOException, ServletException;


    /**
     * 功能描述<br>
     * GET 请求
     *
     * @param request、response
     * @return void
     * @throws IOException、ServletException
     */
    void doGet(HttpServletRequest request,
               HttpServletResponse response) throws IOException, ServletException;

}
