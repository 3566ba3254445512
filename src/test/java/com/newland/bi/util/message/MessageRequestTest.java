/*
 * Sends a login request through two parallel request frameworks, util.request.BaseTr and
 * web.request.BaseTr, to the BI service started by WebApp. Each nested transaction class builds a
 * header, appends the login bean under //svc_cont, sends the document, and uses getResultHelper to
 * read the reply back as a LoginRespBean. A successful login must return the verify code stored
 * for the user in sm_verify_code. A wrong password must give a failed result with the error code
 * in its message and no object.
 */
package com.newland.bi.util.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.newland.bi.service.system.login.model.LoginReqBean;
import com.newland.bi.service.system.login.model.LoginRespBean;
import com.newland.bi.test.WebApp;
import com.newland.bi.util.message.helper.MessageHelperFactory;
import com.newland.bi.util.message.helper.MessageHelperer;
import com.newland.bi.util.message.helper.ResultHelper;
import com.newland.bi.util.request.BaseTr;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 请求报文框架(util.message 与 web.message 两份): 报文经模块地址发给 BI 服务, 应答取为结果 bean
 */
public class MessageRequestTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    private static LoginReqBean login(String userId, String password) {
        LoginReqBean bean = new LoginReqBean();
        bean.setUser_id(userId);
        bean.setPassword(password);
        return bean;
    }

    /** 业务层的交易类 */
    static class LoginTr extends BaseTr {
        ResultHelper login(LoginReqBean bean) {
            RequestMessageHeader header = new RequestMessageHeader();
            header.setReq_type("10050303");
            header.setModule_id("10");
            header.setReq_source("601010");
            MessageHelperer request = MessageHelperFactory.getRequestMessageHelper(header, "", true);
            // Bean fields are written as child elements of svc_cont.
            request.appendObject("//svc_cont", null, bean);
            // The reply's svc_cont node is mapped onto LoginRespBean; the three trailing flags are
            // passed as false here, as they are in the web variant.
            return getResultHelper(sendRequest(request.getDocument()), "//svc_cont", LoginRespBean.class, false, false, false);
        }
    }

    /**
     * Same exchange built from the web.* counterparts of the header, the helper factory and
     * BaseTr.
     */
    static class WebLoginTr extends com.newland.bi.web.request.BaseTr {
        ResultHelper login(LoginReqBean bean) {
            com.newland.bi.web.message.RequestMessageHeader header = new com.newland.bi.web.message.RequestMessageHeader();
            header.setReq_type("10050303");
            header.setModule_id("10");
            header.setReq_source("601010");
            MessageHelperer request = com.newland.bi.web.message.helper.MessageHelperFactory.getRequestMessageHelper(header);
            request.appendObject("//svc_cont", null, bean);
            // Here the target is picked by the configuration key BI_SERVICE_URL.
            return getResultHelper(sendRequest(request.getDocument(), "BI_SERVICE_URL"), "//svc_cont", LoginRespBean.class, false, false, false);
        }
    }

    @Test
    public void loginThroughTheModuleUrl() throws Exception {
        ResultHelper result = new LoginTr().login(login("10001887", WebApp.MD5_123456));
        assertTrue(result.isSuccess());
        LoginRespBean resp = (LoginRespBean) result.getCurrentObj();
        // The code in the reply must equal the one the service stored for this user, so a
        // successful login also writes that row.
        assertEquals(resp.getVerify_code(), WebApp.sql("select verify_code from sm_verify_code where user_id = ?", 10001887));
        assertEquals("沈七", resp.getUser_name());
    }

    @Test
    public void loginThroughTheCommonUrlKey() throws Exception {
        ResultHelper result = new WebLoginTr().login(login("10001887", WebApp.MD5_123456));
        assertTrue(result.isSuccess());
        assertEquals(((LoginRespBean) result.getCurrentObj()).getVerify_code(),
                WebApp.sql("select verify_code from sm_verify_code where user_id = ?", 10001887));
    }

    @Test
    public void refusedLoginComesBackWithCodeAndMessage() throws Exception {
        ResultHelper util = new LoginTr().login(login("10001887", "wrong"));
        assertFalse(util.isSuccess());
        // The util variant formats failures as "错误：<code> 描述:<desc>"; for the web variant only the
        // presence of the code is checked.
        assertEquals("错误：9999100502 描述:用户密码错误", util.getErrorMsg());
        assertNull(util.getCurrentObj());
        ResultHelper web = new WebLoginTr().login(login("10001887", "wrong"));
        assertFalse(web.isSuccess());
        assertTrue(web.getErrorMsg().contains("9999100502"));
    }
}
