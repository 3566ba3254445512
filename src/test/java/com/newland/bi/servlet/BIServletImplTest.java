/*
 * Drives login, logout and verify-code requests end to end. Each test posts a GBK XML request to
 * the embedded server through WebApp and reads fields of the XML reply, sometimes checking the
 * effect with direct SQL on the same database. The helpers name the reply paths: resp_result and
 * resp_code hold outcomes, and svc_cont holds payload fields. Each test picks seeded users whose
 * state (online, locked, expired, initial password) suits what it checks.
 */
package com.newland.bi.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.newland.bi.service.report.Cache;
import com.newland.bi.service.report.CacheFactory;
import com.newland.bi.test.WebApp;
import com.newland.bi.util.xml.XMLUtil;

import org.dom4j.Document;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 登录类请求: 经 web.xml 中的 BIServletImpl 处理, 数据在 H2 中
 */
public class BIServletImplTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    private static String result(Document resp) {
        return XMLUtil.getNodeValue(resp, "resp_content", "resp_result");
    }

    private static String code(Document resp) {
        return XMLUtil.getNodeValue(resp, "resp_content", "resp_code");
    }

    private static String svc(Document resp, String name) {
        return XMLUtil.getNodeValue(resp, "resp_content", "content", "svc_cont", name);
    }

    /**
     * Plain login (10050300) sends the password already MD5-hashed, as a client would.
     */
    private static Document login(String userId, String password) throws Exception {
        return WebApp.call("10050300", "", "<user_id>" + userId + "</user_id><password>" + password + "</password>");
    }

    /**
     * Asks whether verifyCode is the current code of userId; the tests below read resp_result 0 as
     * valid and 1 as invalid.
     */
    private static Document check(String userId, String verifyCode) throws Exception {
        return WebApp.call("10050305", "", "<user_id>" + userId + "</user_id><verify_code>" + verifyCode + "</verify_code>");
    }

    @Test
    public void loginAnswersVerifyCodeAndUser() throws Exception {
        Document resp = login("10001884", WebApp.MD5_123456);
        assertEquals("0", result(resp));
        assertEquals("褚四", svc(resp, "user_name"));
        assertEquals("591", svc(resp, "city_id"));
        // The returned code must be the one stored as valid in sm_verify_code for this user.
        assertEquals(svc(resp, "verify_code"), WebApp.sql("select verify_code from sm_verify_code where user_id = ? and is_valid = 1", 10001884));
        // A second plain login while the first code is still valid is refused with 9999100509;
        // forced login is the way around it.
        assertEquals("9999100509", code(login("10001884", WebApp.MD5_123456)));
    }

    @Test
    public void forceLoginByNickNameIssuesNewCode() throws Exception {
        String first = WebApp.login("10001880");
        // Forced login (10050303) accepts the nick name wujiu for user 10001880 and issues a code
        // different from the one WebApp.login gave, and the check by numeric id then passes.
        Document resp = WebApp.call("10050303", "", "<user_id>wujiu</user_id><password>" + WebApp.MD5_123456 + "</password>");
        assertEquals("0", result(resp));
        assertNotEquals(first, svc(resp, "verify_code"));
        assertEquals("0", result(check("10001880", svc(resp, "verify_code"))));
    }

    @Test
    public void logoutEndsTheVerifyCode() throws Exception {
        String code = WebApp.login("10001875");
        // Logout sends the code both in the head and in svc_cont; afterwards the code checks
        // invalid and no access_env row remains for the user.
        Document resp = WebApp.call("10050301", code, "<verify_code>" + code + "</verify_code>");
        assertEquals("0", result(resp));
        assertEquals("1", result(check("10001875", code)));
        assertEquals("0", WebApp.sql("select count(*) from access_env where user_id = ?", 10001875));
    }

    @Test
    public void forceLogoutNeedsThePassword() throws Exception {
        String code = WebApp.login("10001881");
        // A wrong password must leave the session untouched, so the same code still checks valid
        // before the real attempt.
        WebApp.call("10050304", code, "<verify_code>" + code + "</verify_code><password>wrong</password>");
        assertEquals("0", result(check("10001881", code)));
        Document resp = WebApp.call("10050304", code, "<verify_code>" + code + "</verify_code><password>" + WebApp.MD5_123456 + "</password>");
        assertEquals("0", result(resp));
        assertEquals("1", result(check("10001881", code)));
    }

    @Test
    public void checkTellsValidFromInvalidCode() throws Exception {
        String code = WebApp.login("10001882");
        Document ok = check("10001882", code);
        assertEquals("0", code(ok));
        assertTrue(XMLUtil.getNodeValue(ok, "resp_content", "resp_desc").contains("成功"));
        assertEquals("1", code(check("10001882", "0123456789abcdef")));
    }

    @Test
    public void checkFailureReasonComesFromTheCache() throws Exception {
        // The failure text is read from the default cache under key 1, the resp_code a failed
        // check returns. The finally block removes the entry so that no other test sees it.
        CacheFactory.getDefaultCache().Insert("1", "校验码不一致", Cache.Forever);
        try {
            Document resp = check("10001874", "no-such-code");
            assertTrue(XMLUtil.getNodeValue(resp, "resp_content", "resp_desc").endsWith("失败原因：校验码不一致 "));
        } finally {
            CacheFactory.getDefaultCache().Remove("1");
        }
    }

    @Test
    public void bodyThatIsNotXmlIsRefused() throws Exception {
        // Posts raw text with no request envelope, so the error is reported both at the top level
        // and inside resp_content.
        Document resp = XMLUtil.buildDocument(WebApp.post(WebApp.BI_URL, "not xml"));
        assertEquals("1", result(resp));
        assertEquals("1", XMLUtil.getNodeValue(resp, "resp_result"));
        assertTrue(XMLUtil.getNodeValue(resp, "resp_content", "resp_desc").startsWith("请求串XML格式有错误"));
    }

    @Test
    public void requestWithoutHeadElementIsRefused() throws Exception {
        // Removing the exact module_id element built by WebApp.request must give -2, with the
        // element named in the description.
        String xml = WebApp.request("10050300", "", WebApp.nextSeq(), "").replace("<module_id>10</module_id>", "");
        Document resp = XMLUtil.buildDocument(WebApp.post(WebApp.BI_URL, xml));
        assertEquals("-2", result(resp));
        assertTrue(XMLUtil.getNodeValue(resp, "resp_content", "resp_desc").contains("module_id"));
        // Replacing request> renames both the opening and the closing root tag to req, which is
        // also refused with -2.
        xml = WebApp.request("10050300", "", WebApp.nextSeq(), "").replace("request>", "req>");
        assertEquals("-2", result(XMLUtil.buildDocument(WebApp.post(WebApp.BI_URL, xml))));
    }

    @Test
    public void everyRequestIsLogged() throws Exception {
        String seq = WebApp.nextSeq();
        // Posted directly rather than through call, so the sequence number is known and can be
        // looked up in sm_opt_log even though the check itself fails.
        WebApp.post(WebApp.BI_URL, WebApp.request("10050305", "", seq, "<user_id>10001874</user_id><verify_code>x</verify_code>"));
        assertEquals("10050305", WebApp.sql("select opt_type from sm_opt_log where seq_id = ?", seq));
    }

    @Test
    public void wrongPasswordAndUnknownUserAreRefused() throws Exception {
        String before = WebApp.sql("select passwd_repeat_cnt from sm_user where user_id = ?", 10001883);
        assertEquals("9999100502", code(login("10001883", "wrong")));
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(WebApp.sql("select passwd_repeat_cnt from sm_user where user_id = ?", 10001883)));
        assertEquals("9999100501", code(login("99999999", WebApp.MD5_123456)));
    }

    @Test
    public void repeatedFailuresLockTheAccount() throws Exception {
        // Nick name sunqi belongs to user 10001878. After one more wrong password the correct one
        // is already refused with 9999100503, and lock_flag becomes 1.
        assertEquals("9999100502", code(login("sunqi", "wrong")));
        assertEquals("9999100503", code(login("sunqi", WebApp.MD5_123456)));
        assertEquals("1", WebApp.sql("select lock_flag from sm_user where user_id = ?", 10001878));
        assertEquals("9999100504", code(login("wangwu", WebApp.MD5_123456)));
    }

    @Test
    public void expiredAccountIsRefused() throws Exception {
        assertEquals("9999100505", code(login("zhaoliu", WebApp.MD5_123456)));
    }

    @Test
    public void expiredOrInitialPasswordMustBeChanged() throws Exception {
        Document expired = login("13800000006", WebApp.MD5_123456);
        assertEquals("0", result(expired));
        assertEquals("2", svc(expired, "pwd_md_flag"));
        Document initial = login("10001883", WebApp.MD5_123456);
        assertEquals("9999100507", code(initial));
        assertEquals("2", svc(initial, "pwd_md_flag"));
    }
}
