/*
 * Calls CheckServicePriv through the SOAP proxy that WebApp.service publishes, backed by the test
 * database. doCheck returns 0 for access, 1 for bad credentials and 2 for a missing privilege.
 * validateStatus changes the state per user and code that checkUserValidate reads. The login,
 * forced login, logout and data-right calls go through ResponseObject data, and their effects are
 * checked in sm_verify_code.
 */
package com.newland.bi.webservice.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.newland.bi.test.WebApp;
import com.newland.bi.webservice.model.RequestObject;
import com.newland.bi.webservice.model.ResponseObject;
import com.newland.bi.webservice.system.bean.DataRight;
import com.newland.bi.webservice.system.bean.LoginReq;
import com.newland.bi.webservice.system.bean.LoginResp;
import com.newland.bi.webservice.system.bean.User;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * CheckServicePriv 的各操作经 SOAP 调用; 登录类操作转给 BI 服务
 */
public class CheckServicePrivTest {

    /**
     * Proxy shared by all tests, created once after WebApp starts.
     */
    private static CheckServicePriv service;

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
        service = WebApp.service(CheckServicePriv.class, "CheckServicePriv", CheckServicePrivImpl.class.getName());
    }

    /**
     * Wraps a request with a fixed 14-digit request time in the system header.
     */
    private static RequestObject request(LoginReq req) throws Exception {
        RequestObject request = new RequestObject();
        request.getHeaderReq().getSystem().setReqTime("20261212120000");
        request.setRequestData(req);
        return request;
    }

    private static LoginReq loginReq(String userId, String password) {
        LoginReq req = new LoginReq();
        req.setUser_id(userId);
        req.setPassword(password);
        return req;
    }

    @Test
    public void doCheckTellsAccessFromBadCredentialsAndNoPrivilege() throws Exception {
        assertEquals(0, service.doCheck("CheckServicePriv", "10001874", "123456", null, null));
        assertEquals(0, service.doCheck("CheckServicePriv", "zhangsan", "123456", null, null));
        // A verify code from a real login stands in for the user id and password.
        assertEquals(0, service.doCheck("ComponentService", null, null, WebApp.login("10001874"), null));
        assertEquals(1, service.doCheck("CheckServicePriv", "10001874", "wrong", null, null));
        String stored = WebApp.sql("select passwd from sm_user where user_id = ?", 10001874);
        // The value stored in the passwd column, passed as the password, is refused like any wrong
        // password.
        assertEquals(1, service.doCheck("CheckServicePriv", "10001874", stored, null, null));
        // An unknown verify code counts as bad credentials.
        assertEquals(1, service.doCheck("CheckServicePriv", null, null, "stale-code", null));
        // Valid credentials for a user without the privilege give 2, not 1.
        assertEquals(2, service.doCheck("CheckServicePriv", "10001875", "123456", null, null));
    }

    @Test
    public void validateStatusSwitchesTheSessionThatCheckUserValidateSees() throws Exception {
        // Status "1" switches on and "0" switches off; a wrong password gives 1 and leaves the
        // code invalid.
        assertEquals(1, service.validateStatus("10001885", "ws-code-1", "wrong", "1", "DMP"));
        assertEquals("false", service.checkUserValidate("10001885", "ws-code-1", "DMP"));
        assertEquals(0, service.validateStatus("10001885", "ws-code-1", WebApp.MD5_123456, "1", "DMP"));
        assertEquals("true", service.checkUserValidate("10001885", "ws-code-1", "DMP"));
        assertEquals(0, service.validateStatus("10001885", "ws-code-1", WebApp.MD5_123456, "0", "DMP"));
        assertEquals("false", service.checkUserValidate("10001885", "ws-code-1", "DMP"));
        // 首次切换即离线: 新增的凭证也是无效的
        assertEquals(0, service.validateStatus("10001885", "ws-code-2", WebApp.MD5_123456, "0", "PORTAL"));
        assertEquals("false", service.checkUserValidate("10001885", "ws-code-2", "PORTAL"));
    }

    @Test
    public void userInformation() throws Exception {
        User byId = service.getUserInfoByUserId("10001876");
        assertEquals("王五", byId.getUser_name());
        assertEquals("591", byId.getCity_id());
        assertEquals("福州市", byId.getCity_name());
        User byCode = service.getUserInfoByVerifyCode(WebApp.login("10001882"));
        assertEquals("10001882", byCode.getUser_id());
        // An unknown user id gives null rather than a fault.
        assertNull(service.getUserInfoByUserId("99999999"));
        assertEquals("101", service.getUserDataPriv("10001876"));
    }

    @Test
    public void loginForceLoginAndLogoutGoThroughTheBiService() throws Exception {
        LoginResp resp = (LoginResp) service.login(request(loginReq("10001886", WebApp.MD5_123456))).getResponseData(LoginResp.class);
        assertEquals("蒋六", resp.getUser_name());
        assertNotNull(resp.getVerify_code());
        // A second login while the first session is live reports has_online "Y".
        LoginResp again = (LoginResp) service.login(request(loginReq("10001886", WebApp.MD5_123456))).getResponseData(LoginResp.class);
        assertEquals("Y", again.getHas_online());
        LoginResp forced = (LoginResp) service.forceLogin(request(loginReq("10001886", WebApp.MD5_123456))).getResponseData(LoginResp.class);
        LoginReq logout = new LoginReq();
        logout.setVerify_code(forced.getVerify_code());
        // Logging out with the forced login's code leaves no verify_code row for the user.
        service.logout(request(logout));
        assertEquals(null, WebApp.sql("select verify_code from sm_verify_code where user_id = ?", 10001886));
        ResponseObject refused = service.login(request(loginReq("10001886", "wrong")));
        // A rejected login comes back as result "999" with the description, not as a SOAP fault.
        assertEquals("999", refused.getHeaderResp().getRespResult());
        assertEquals("用户密码错误", refused.getHeaderResp().getRespDesc());
    }

    @Test
    public void requestXmlCarriesTheUsersCity() throws Exception {
        User user = new User();
        user.setUser_name("韩八");
        user.setCity_id("591");
        user.setCity_name("福州市");
        // The user's city id and name are expected side by side in the generated XML.
        String xml = new CheckServicePrivImpl().createXmlStr("601010", "10", "12", "20261212120000", "1", user, new LoginReq());
        assertTrue(xml.contains("<city_id>591</city_id><city_name>福州市</city_name>"));
    }

    @Test
    public void dataRightComesFromTheBiService() throws Exception {
        LoginReq req = new LoginReq();
        req.setUser_id("10001874");
        req.setVerify_code(WebApp.login("10001874"));
        req.setFunc_id("12");
        DataRight right = (DataRight) service.queryUserDataRight(request(req)).getResponseData(DataRight.class);
        // The SOAP call and the direct getUserDataRightSqlExp call must give the same leading
        // condition.
        assertTrue(right.getData_priv_sql().startsWith("((a.HOME_AREA_CODE=101 or"));
        assertTrue(service.getUserDataRightSqlExp(req).startsWith("((a.HOME_AREA_CODE=101 or"));
    }
}
