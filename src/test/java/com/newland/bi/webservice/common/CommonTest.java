/*
 * Tests the exception-response builders, the asynchronous reply reader and the bean-copy and
 * number-format helpers by calling their static methods directly, without starting a server. Each
 * test builds its inputs in memory and checks the returned objects or strings field by field.
 */
package com.newland.bi.webservice.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.newland.bi.webservice.console.model.ServiceBean;
import com.newland.bi.webservice.model.ResponseObject;
import com.newland.bi.webservice.model.ResponseObject15;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.xml.ws.Response;

import org.junit.Test;

/**
 * 异常应答、异步应答与工具方法
 */
public class CommonTest {

    /** JAX-WS 异步调用的应答包装: 结果名为 return */
    public static class Reply {
        public String getReturn() {
            return "已完成";
        }
    }

    /**
     * Combines CompletableFuture with JAX-WS Response, so the constructor completes the future and
     * get() hands back the value at once, with no service call behind it.
     */
    static class DoneResponse extends CompletableFuture<Object> implements Response<Object> {
        DoneResponse(Object value) {
            complete(value);
        }

        /**
         * The test supplies no response context; only the completed value is given to the handler.
         */
        public Map<String, Object> getContext() {
            return null;
        }
    }

    @Test
    public void exceptionResponsesCarryCodeDescAndTheOtherErrorResult() {
        ResponseObject resp = ExceptionHandler.getExceptionResponseObj("login", "用户密码错误");
        assertEquals("999", resp.getHeaderResp().getRespResult());
        assertEquals("login", resp.getHeaderResp().getRespCode());
        assertEquals("用户密码错误", resp.getHeaderResp().getRespDesc());
        // Length 14 matches the width of the request times used elsewhere, such as 20261212120000.
        assertEquals(14, resp.getHeaderResp().getRespTime().length());
        assertNull(resp.getBodyResp());
        ResponseObject15 resp15 = ExceptionHandler.getExceptionResponseObj15("OtherErr", "x");
        assertEquals("999", resp15.getRespResult());
        // Once setErrorResp(101, ...) has been called, both response kinds must report
        // IsResponseError as true.
        resp.setErrorResp(101, "失败");
        resp15.setErrorResp(101, "失败");
        assertTrue(resp.IsResponseError() && resp15.IsResponseError());
    }

    @Test
    public void asyncReplyIsReadThroughGetReturn() throws Exception {
        assertEquals("已完成", AsyncResponseHandler.getResponseObject(new DoneResponse(new Reply())));
    }

    @Test
    public void copyBeanCopiesOnlyStringListAndMapFields() {
        ServiceBean source = new ServiceBean();
        source.setServiceName("a");
        source.setServiceType("1");
        ServiceBean dest = new ServiceBean();
        dest.setServiceStatus("9");
        UtilTool.copyBean(dest, source);
        assertEquals("a", dest.getServiceName());
        assertEquals("1", dest.getServiceType());
        // Source never set a status, and dest's "9" becomes null, so a null source value is copied
        // over and not skipped.
        assertNull(dest.getServiceStatus());
        // 1234.5 at 2 decimals gets a thousands comma and a padded zero: "1,234.50".
        assertEquals("1,234.50", UtilTool.formatData(1234.5, 2));
        // 0.12346 times 100 is 12.346; rounded to 2 places it becomes 12.35 and is followed by a
        // percent sign.
        assertEquals("12.35%", UtilTool.tranDigitToPer(0.12346, 2));
    }
}
