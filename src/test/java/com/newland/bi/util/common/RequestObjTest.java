/*
 * Tests RequestObj against a faked JSF session set up by Faces.start, holding a loginUser and a
 * cityOperLoginBean. RequestObj builds the request XML from an XmlBean and the session data, sends
 * it, and returns a map. That map has "flag" and either "respBean" of the given class or
 * "errcode". The @After step stops the fake context, so each test starts its own session.
 */
package com.newland.bi.util.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import business.jsf.model.CityOperLoginBean;
import business.jsf.pub.CityOperInfoUtil;

import com.newland.bi.service.system.login.model.LoginRespBean;
import com.newland.bi.test.Faces;
import com.newland.bi.test.WebApp;
import com.newland.bi.util.xml.XMLUtil;
import com.newland.bi.util.xml.bean.XmlBean;
import com.newland.bi.webservice.model.User;

import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 前台的请求对象: 会话中的操作员与校验码随请求发给模块, 应答由 ResponseObj 取为结果
 */
public class RequestObjTest {

    /** 强制登录请求的内容 */
    public static class ForceLoginBean extends XmlBean {
        private String user_id;
        private String password;

        /**
         * Fills the header fields inherited from XmlBean with fixed service values, and uses the
         * MD5 form of the test password.
         */
        public ForceLoginBean(String userId) {
            user_id = userId;
            password = WebApp.MD5_123456;
            req_Source = "601010";
            service_id = "10050303";
            module_id = "10";
            operInfoBean = CityOperInfoUtil.getCityOperLoginBean();
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    @After
    public void stop() throws Exception {
        Faces.stop();
    }

    @Test
    public void requestForTheSessionOperatorIsAnswered() throws Exception {
        User ccmsUser = new User();
        // A real login gives a valid verify code, stored on the session user as the CCMS user's
        // code.
        ccmsUser.setVerifyCode(WebApp.login("10001874"));
        CityOperLoginBean oper = new CityOperLoginBean();
        oper.setUser_id("10001874");
        oper.setUser_name("张三");
        Faces.start(Faces.map("loginUser", ccmsUser, "cityOperLoginBean", oper), Faces.map(), "/");

        RequestObj request = new RequestObj();
        // The forced login is for 10001888, a different user from the session operator 10001874.
        Map result = request.sendRequest(new ForceLoginBean("10001888"), LoginRespBean.class);
        assertEquals("true", result.get("flag"));
        LoginRespBean resp = (LoginRespBean) result.get("respBean");
        assertNotNull(resp.getVerify_code());
        // The verify code and operator are taken from the session, not from the request bean.
        assertEquals(ccmsUser.getVerifyCode(), request.getVerify_code());
        assertEquals("10001874", request.getOperInfoBean().getUser_id());
    }

    @Test
    public void parameterValuesAreEscapedInTheRequest() throws Exception {
        Faces.start(Faces.map("loginUser", new User(), "cityOperLoginBean", new CityOperLoginBean()), Faces.map(), "/");
        RequestObj request = new RequestObj();
        // Names and values are parallel arrays. The value with <, & and > must come back unchanged
        // after parsing, so getXmlStr has to escape it.
        request.setPara(new String[] { "name" });
        request.setValue(new String[] { "<a & b>" });
        assertEquals("<a & b>", XMLUtil.buildDocument(request.getXmlStr()).selectSingleNode("//name").getText());
    }

    @Test
    public void refusedRequestGivesTheErrorMap() throws Exception {
        Faces.start(Faces.map("loginUser", new User(), "cityOperLoginBean", new CityOperLoginBean()), Faces.map(), "/");
        ForceLoginBean bean = new ForceLoginBean("10001888");
        // A wrong password gives flag "false" and the error code from the reply, not an exception.
        bean.setPassword("wrong");
        Map result = new RequestObj().sendRequest(bean, LoginRespBean.class);
        assertEquals("false", result.get("flag"));
        assertEquals("9999100502", result.get("errcode"));
    }
}
