/*
 * Routes one parsed service request to a response, using settings that init reads from the
 * constructor. When the SERVICE_TYPE parameter is 1, every request goes straight to the
 * ServiceControl. Otherwise five login-related request types are answered by LoginService, which
 * writes into a new response. Every other type is checked against ServiceConfig flags, the verify
 * code and the user's power before ServiceControl processes it. Refusals are built locally with
 * result 1, a yyyyMMddHHmmss timestamp and a description, so a rejected request still returns a
 * response object.
 */
package com.newland.bi.servlet;

import com.newland.bi.service.common.ServiceControl;
import com.newland.bi.service.common.ServiceControlFactory;
import com.newland.bi.service.common.ServiceException;
import com.newland.bi.service.system.LoginService;
import com.newland.bi.service.system.LoginServiceImpl;
import com.newland.bi.util.common.DateUtil;
import com.newland.bi.util.common.PowerUtil;
import com.newland.bi.util.config.Config;
import com.newland.bi.util.config.ConfigException;
import com.newland.bi.util.config.ParameterConfig;
import com.newland.bi.util.config.ServiceConfig;
import com.newland.bi.util.http.ServiceRequest;
import com.newland.bi.util.http.ServiceResponse;
import com.newland.bi.util.http.ServiceResponseImpl;
import com.newland.bi.util.logger.BaseLogger;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * <pre>
 * 服务处理句柄
 * </pre>
 */
public class BIServiceHandlerImpl implements BIServiceHandler {

    //服务日志
    private static BaseLogger log = (BaseLogger) BaseLogger.getLogger(BIServiceHandlerImpl.class);

    //服务配置
    private ServiceConfig serviceConfig = null;

    //服务控制器
    private ServiceControl serviceControl = null;

    //登录服务
    private LoginService loginService = new LoginServiceImpl();

    //服务类型，默认为0
    private String service_type = "0";

    /**
     * 功能描述<br>
     * 构造函数
     *
     */
    public BIServiceHandlerImpl() {
        super();
        // Failures from init are logged and not rethrown, so construction always completes. Any
        // field init had not reached yet keeps its default: null for the config and control, and 0
        // for service_type.
        try {
            this.init();
        } catch (Exception e) {
            log.error("handler 初始化错误，message: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 功能描述<br>
     * 销毁对象
     *
     * @return void
     */
    public void destroy() {
        if (loginService != null) {
            loginService = null;
        }
    }

    /**
     * 功能描述<br>
     * 处理请求
     *
     * @param reqObj
     * @return com.newland.bi.util.http.ServiceResponse
     * @throws IOException 、ServletException、Exception
     */
    public ServiceResponse handle(ServiceRequest reqObj) throws IOException, ServletException, Exception {
        // The login branches fill this fresh object in place through LoginService, while forwarded
        // requests replace it with the ServiceControl result.
        ServiceResponse respObj = new ServiceResponseImpl();

        // The value is trimmed before comparing, so " 1 " also selects pass-through mode, which
        // skips login handling, verify-code validation and power checks.
        if (service_type != null && service_type.trim().equals("1")) {
            // 服务类型为1时直接交给服务控制器处理
            respObj = serviceControl.requestProcess(reqObj);
            return respObj;
        }

        // Login-related types are matched before any ServiceConfig lookup, so they never need a
        // valid verify code. BIServletImpl treats 10050300 and 10050303 as logins when it resolves
        // the user id for the operation log.
        if (reqObj.getRequestType().equals("10050300")) {
            // 如果是登录请求，则返回校验码
            log.info("login begin");
            loginService.loginService(reqObj, respObj);
            return respObj;
        }
        if (reqObj.getRequestType().equals("10050303")) {
            // 如果是强制登录请求，则返回校验码
            log.info("force login begin");
            loginService.forceLoginService(reqObj, respObj);
            return respObj;
        }
        if (reqObj.getRequestType().equals("10050301")) {
            // 如果是注销请求
            log.info("logout begin");
            loginService.logoutService(reqObj, respObj);
            return respObj;
        }
        if (reqObj.getRequestType().equals("10050304")) {
            // 如果是强制注销请求
            log.info("logout begin");
            loginService.forceLogoutService(reqObj, respObj);
            return respObj;
        }
        if (reqObj.getRequestType().equals("10050305")) {
            // 如果是检查校验码请求，则返回校验码
            log.info("check begin");
            loginService.checkService(reqObj, respObj);
            return respObj;
        }

        // 先判断校验码是否合法
        log.info("start service check verifycode");
        // Both flags are keyed by request type. With neither flag set, the request is forwarded
        // unchecked. Validate alone requires a valid verify code. CheckRights requires a valid
        // code and then PowerUtil approval, whatever isValidate says.
        boolean isCheckRights = serviceConfig.isCheckRights(reqObj.getRequestType());
        boolean isValidate = serviceConfig.isValidate(reqObj.getRequestType());

        if (!isCheckRights) {
            if (!isValidate) {
                respObj = serviceControl.requestProcess(reqObj);
            } else {

                boolean isValid = loginService.validateService(reqObj);
                if (isValid) {

                    // 合法的校验码，可以提供服务
                    respObj = serviceControl.requestProcess(reqObj);
                } else {
                    // 不合法的校验码，拒绝服务
                    respObj.setResponseTime(DateUtil.getCurrDate("yyyyMMddHHmmss"));
                    respObj.setResult("1");
                    respObj.setDesc("校验码不合法");
                }
            }
        } else {
            boolean isValid = loginService.validateService(reqObj);
            if (isValid) {

                // 合法的校验码，可以提供服务
                log.info("valid verify code, start process, reqObj: " + "seq: " + reqObj.getRequestSeq()
                        + " req: " + reqObj.getRequestType());
                // Power is checked against the user id as text and the request type. A refusal
                // keeps result 1 and names the request type in its description.
                if (PowerUtil.checkPower(String.valueOf(reqObj.getUserId()), reqObj.getRequestType())) {
                    respObj = serviceControl.requestProcess(reqObj);
                } else {
                    respObj.setResponseTime(DateUtil.getCurrDate("yyyyMMddHHmmss"));
                    respObj.setResult("1");
                    respObj.setDesc("用户没有操作接口：" + reqObj.getRequestType() + "的权限");
                }

            } else {
                // 不合法的校验码，拒绝服务
                respObj.setResponseTime(DateUtil.getCurrDate("yyyyMMddHHmmss"));
                respObj.setResult("1");
                respObj.setDesc("校验码不合法，无此权限");
            }
        }
        return respObj;

    }

    /**
     * 功能描述<br>
     * 初始化
     *
     * @return void
     * @throws ServletException
     */
    protected void init() throws ServletException {
        try {
            serviceControl = ServiceControlFactory.getInstance();
            serviceConfig = Config.getConfigInstance().getServiceConfig();


            // A null or blank SERVICE_TYPE falls back to 0, the checked mode. Any other value is
            // stored as read, untrimmed.
            String type = ParameterConfig.getValue("SERVICE_TYPE");
            if (type == null || type.trim().length() == 0) {
                type = "0";
            }
            service_type = type;
        } catch (ServiceException se) {
            log.error(se.getMessage());
            // Both failure kinds are rewrapped as ServletException carrying only the message. The
            // constructor then catches this exception.
            throw new ServletException(se.getMessage());
        } catch (ConfigException e) {
            log.error(e.getMessage());
            throw new ServletException(e.getMessage());
        }
    }
}
