package com.newland.bi.servlet;

import com.newland.bi.util.http.ServiceRequest;
import com.newland.bi.util.http.ServiceResponse;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * <pre>
 * 服务处理句柄类
 * </pre>
 */
public interface BIServiceHandler {


    /**
     * 请求处理
     *
     * @param reqObj 请求对象
     * @return 返回值
     * @throws IOException,ServletException ,Exception 各种异常
     */
    ServiceResponse handle(ServiceRequest reqObj) throws IOException, ServletException, Exception;

    /**
     * 销毁
     *
     */
    void destroy();


}
