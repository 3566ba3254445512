/*
 * Exercises the services configured for the BI endpoint: online status and count, the
 * data-privilege request with its right and code checks, unknown request types, and the compressed
 * transport. Some tests change process-wide settings that the embedded server reads, namely
 * Config's commConfig and Constants.IS_COMPRESSED. Each such change is undone in a finally block
 * so that later tests see the usual values.
 */
package com.newland.bi.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.newland.bi.test.WebApp;
import com.newland.bi.util.common.Constants;
import com.newland.bi.util.common.StringUtil;
import com.newland.bi.util.config.CommonConfig;
import com.newland.bi.util.config.Config;
import com.newland.bi.util.xml.XMLUtil;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Base64;

import org.dom4j.Document;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * service.xml 中配置的服务: 经 BIServiceHandlerImpl 的校验码与权限检查后由 ServiceControlImpl 执行
 */
public class ServiceControlTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    private static String result(Document resp) {
        return XMLUtil.getNodeValue(resp, "resp_content", "resp_result");
    }

    private static String desc(Document resp) {
        return XMLUtil.getNodeValue(resp, "resp_content", "resp_desc");
    }

    /**
     * Data-privilege request 10060303 for function 12; the resulting condition comes back in
     * resp_desc, not in content.
     */
    private static Document dataPriv(String verifyCode) throws Exception {
        return WebApp.call("10060303", verifyCode, "<verify_code>" + verifyCode + "</verify_code><function_id>12</function_id>");
    }

    @Test
    public void isOnlineAnswersYesOrNo() throws Exception {
        Document yes = WebApp.call("10050302", WebApp.login("10001874"), "");
        assertEquals("0", result(yes));
        assertEquals("yes", XMLUtil.getNodeValue(yes, "resp_content", "content", "ret"));
        // A code that was never issued answers result 1 and ret no rather than an error.
        Document no = WebApp.call("10050302", "stale-code", "");
        assertEquals("1", result(no));
        assertEquals("no", XMLUtil.getNodeValue(no, "resp_content", "content", "ret"));
    }

    @Test
    public void onlineCountNeedsAValidCode() throws Exception {
        Document resp = WebApp.call("10050306", WebApp.login("10001882"), "");
        assertEquals("0", result(resp));
        assertTrue(Integer.parseInt(XMLUtil.getNodeValue(resp, "resp_content", "content", "online_count")) >= 1);
        assertTrue(Integer.parseInt(XMLUtil.getNodeValue(resp, "resp_content", "content", "city_online_count")) >= 1);
        assertEquals("校验码不合法", desc(WebApp.call("10050306", "stale-code", "")));
    }

    @Test
    public void dataPrivNeedsTheRight() throws Exception {
        // User 10001881 has a valid code but lacks the 10060303 right, which gives a different
        // message from an unknown code.
        assertEquals("用户没有操作接口：10060303的权限", desc(dataPriv(WebApp.login("10001881"))));
        assertEquals("校验码不合法，无此权限", desc(dataPriv("stale-code")));
        Document resp = dataPriv(WebApp.login("10001874"));
        assertEquals("0", result(resp));
        assertTrue(desc(resp).startsWith("((a.HOME_AREA_CODE=101 or a.home_area_code between 10100 and 10199"));
    }

    @Test
    public void dataPrivFallsBackToTheDefault() throws Exception {
        String code = WebApp.login("10001882");
        assertTrue(desc(dataPriv(code)).startsWith(" ( a.home_area_code = 591 or a.home_area_code between 100 and 102"));
        // Config keeps its CommonConfig in a private static field, so reflection reaches it to
        // switch APPLICATION_TYPE to GXDM and see the condition change to the quoted
        // home_area_code form.
        Field field = Config.class.getDeclaredField("commConfig");
        field.setAccessible(true);
        CommonConfig common = (CommonConfig) field.get(null);
        common.addCommonPropertyConfig("APPLICATION_TYPE", "GXDM");
        try {
            assertTrue(desc(dataPriv(code)).startsWith("((a.HOME_AREA_CODE='591')"));
        } finally {
            // This runs even when the assertion fails, so GXDM never outlives this test.
            common.addCommonPropertyConfig("APPLICATION_TYPE", "FJDM");
        }
    }

    @Test
    public void unknownRequestTypeIsRefused() throws Exception {
        Document resp = WebApp.call("99999999", "", "");
        assertEquals("1", result(resp));
        assertTrue(desc(resp).contains("没有该功能的实现类:99999999"));
    }

    @Test
    public void compressedExchangeIsAnsweredCompressed() throws Exception {
        String xml = WebApp.request("10050302", "stale-code", WebApp.nextSeq(), "");
        // The request is packed in the order the compressed exchange uses: GBK bytes, zipped, MIME
        // Base64, then URL-encoded in GBK. The reply is unpacked in reverse order below.
        String packed = URLEncoder.encode(Base64.getMimeEncoder().encodeToString(StringUtil.zip(xml.getBytes("GBK"))), "GBK");
        // The flag is a static field the in-process server also reads, so it is reset in finally
        // to keep other tests on plain XML.
        Constants.IS_COMPRESSED = true;
        String reply;
        try {
            reply = WebApp.post(WebApp.BI_URL, packed);
        } finally {
            Constants.IS_COMPRESSED = false;
        }
        byte[] unpacked = StringUtil.unzip(Base64.getMimeDecoder().decode(URLDecoder.decode(reply, "GBK")));
        Document resp = XMLUtil.buildDocument(new String(unpacked, "GBK"));
        assertEquals("no", XMLUtil.getNodeValue(resp, "resp_content", "content", "ret"));
    }
}
