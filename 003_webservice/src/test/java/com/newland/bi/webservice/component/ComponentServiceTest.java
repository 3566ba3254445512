package com.newland.bi.webservice.component;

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

    private static ComponentService service;

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
        service = WebApp.service(ComponentService.class, "ComponentService", ComponentServiceImpl.class.getName());
    }

    private static RequestObject request(String svcCont) {
        RequestObject request = new RequestObject();
        request.getHeaderReq().getSystem().setReqTime("20261212120000");
        ReqData data = new ReqData();
        data.setReqObjectString(svcCont);
        BodyReq body = new BodyReq();
        body.setReqData(data);
        request.setBodyReq(body);
        return request;
    }

    @Test
    public void dimensionQueryIsRelayedToTheBiService() throws Exception {
        String code = WebApp.login("10001874");
        ResponseObject response = service.queryDimService(request("<svc_cont><verify_code>" + code
                + "</verify_code><priv_id>9500900234</priv_id><level_id>1</level_id><dim_id></dim_id></svc_cont>"));
        String reply = response.getBodyResp().getRespData().getRespObjectString();
        assertTrue(reply.contains("<response>"));
        assertTrue(reply.contains("没有该功能的实现类:15010401"));
        assertTrue(Integer.parseInt(WebApp.sql("select count(*) from sm_opt_log where opt_type = ? and seq_id like ?", "15010401", "70%")) > 0);
    }

    @Test
    public void emptyRequestGetsNoAnswer() throws Exception {
        assertNull(service.queryDimService(request("")));
    }
}
