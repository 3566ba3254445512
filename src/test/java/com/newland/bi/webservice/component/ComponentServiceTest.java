/*
 * Starts the embedded web app once and builds a SOAP client for ComponentService. Each query logs
 * in, wraps the verify code and a dimension id in svc_cont XML, and sends it through
 * queryDimService. The tests then check the relayed reply text, and the operation-log row written
 * for the request.
 */
package com.newland.bi.webservice.component;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.newland.bi.test.WebApp;
import com.newland.bi.webservice.model.BodyReq;
import com.newland.bi.webservice.model.ReqData;
import com.newland.bi.webservice.model.RequestObject;
import com.newland.bi.webservice.model.ResponseObject;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * queryDimService 经 SOAP 调用, 把请求转给 REQSERVICE.URL 的 BI 服务并带回其应答
 */
public class ComponentServiceTest {

    /**
     * Client proxy shared by every test, assigned once in start().
     */
    private static ComponentService service;

    @BeforeClass
    public static void start() throws Exception {
        // The app is started before the proxy is built, and all tests reuse both.
        WebApp.start();
        service = WebApp.service(ComponentService.class, "ComponentService", ComponentServiceImpl.class.getName());
    }

    private static RequestObject request(String svcCont) {
        RequestObject request = new RequestObject();
        // The request time is fixed, so the only part that differs between requests is the
        // svc_cont text in reqData.
        request.getHeaderReq().getSystem().setReqTime("20261212120000");
        ReqData data = new ReqData();
        data.setReqObjectString(svcCont);
        BodyReq body = new BodyReq();
        body.setReqData(data);
        request.setBodyReq(body);
        return request;
    }

    private static String query(String dimId) throws Exception {
        // Each query logs in first and places the returned verify code inside svc_cont next to the
        // privilege, level and dimension ids.
        String code = WebApp.login("10001874");
        ResponseObject response = service.queryDimService(request("<svc_cont><verify_code>" + code
                + "</verify_code><priv_id>1</priv_id><level_id>2</level_id><dim_id>" + dimId + "</dim_id></svc_cont>"));
        // The reply is read as raw XML text from bodyResp.respData; a response without a body
        // would fail here with a NullPointerException.
        return response.getBodyResp().getRespData().getRespObjectString();
    }

    @Test
    public void dimensionQueryIsRelayedToTheBiService() throws Exception {
        String reply = query("1010");
        assertTrue(reply.contains("<resp_result>0</resp_result>"));
        // Dimension 1010 should yield the city key 591 and its districts 101 and 102, while text
        // from other dimensions, such as "经理", must not appear.
        assertTrue(reply.contains("<key_id>591</key_id><key_desc>福州市</key_desc>"));
        assertTrue(reply.contains("<key_id>101</key_id><key_desc>鼓楼区</key_desc>"));
        assertTrue(reply.contains("<key_id>102</key_id><key_desc>台江区</key_desc>"));
        assertFalse(reply.contains("经理"));
        // A sm_opt_log row with request type 15010401 and a seq_id starting with 70 shows the
        // relayed call was logged.
        assertTrue(Integer.parseInt(WebApp.sql("select count(*) from sm_opt_log where opt_type = ? and seq_id like ?", "15010401", "70%")) > 0);
    }

    @Test
    public void emptyDimensionIsRefused() throws Exception {
        String reply = query("");
        // An empty dim_id gives resp_result 1 with the "维度编号为空" message instead of a key list.
        assertTrue(reply.contains("<resp_result>1</resp_result>"));
        assertTrue(reply.contains("维度编号为空"));
    }

    @Test
    public void emptyRequestGetsNoAnswer() throws Exception {
        // When svc_cont is empty, queryDimService returns null rather than a response object.
        assertNull(service.queryDimService(request("")));
    }
}
