/*
 * Converts BI XML messages to web-service request and response objects and back with
 * ProtocalConverter, checking that header fields, user id, sequence number and body survive each
 * direction. It also reads service entries from serviceConvert.xml through ServiceConfigParser.
 */
package com.newland.bi.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.newland.bi.service.system.login.model.CheckUserReqBean;
import com.newland.bi.test.WebApp;
import com.newland.bi.util.http.ServiceRequest;
import com.newland.bi.util.http.ServiceResponse;
import com.newland.bi.util.http.ServiceResponseImpl;
import com.newland.bi.util.xml.XMLUtil;
import com.newland.bi.webservice.model.RequestObject;
import com.newland.bi.webservice.model.ResponseObject;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * BI 报文与 web 服务对象的互相转换, serviceConvert.xml 的服务配置
 */
public class ProtocalConverterConvertTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    @Test
    public void requestGoesToTheServiceObjectAndBack() throws Exception {
        // The verify code returned by the login is reused in both the request header and the body.
        String code = WebApp.login("10001874");
        String xml = WebApp.request("10050305", code, "701812121200000009", "<user_id>10001874</user_id><verify_code>" + code + "</verify_code>");
        RequestObject isb = ProtocalConverter.convert2IsbRequest(XMLUtil.buildDocument(xml));
        assertEquals("10050305", isb.getHeaderReq().getSystem().getReqType());
        assertEquals("601010", isb.getHeaderReq().getSystem().getReqSource());

        ServiceRequest bi = ProtocalConverter.convert2BassRequest(isb);
        assertEquals("10050305", bi.getRequestType());
        // The user id comes back as a number, as does the typed request bean's user id.
        assertEquals(10001874, bi.getUserId());
        assertEquals("701812121200000009", XMLUtil.getNodeValue(bi.getRequestDocument(), "req_seq"));
        CheckUserReqBean bean = (CheckUserReqBean) bi.getRequestObj();
        assertEquals(10001874, bean.getUser_id());
        assertEquals(code, bean.getVerify_code());
    }

    @Test
    public void responseGoesToTheServiceObjectAndBack() throws Exception {
        ServiceResponse resp = new ServiceResponseImpl();
        resp.setResult("0");
        resp.setCode("0");
        resp.setDesc("成功");
        resp.setContent("<svc_cont><online_count>3</online_count></svc_cont>");
        // setContent is expected to wrap the given XML in a content root element.
        assertEquals("<content><svc_cont><online_count>3</online_count></svc_cont></content>", resp.getContentDoc()
                .getRootElement().asXML());
        ResponseObject isb = ProtocalConverter.convert2IsbResponse(resp);
        assertEquals("成功", isb.getHeaderResp().getRespDesc());
        ServiceResponse back = ProtocalConverter.convert2BassResponse(isb);
        assertEquals("0", back.getResult());
        // After conversion the payload sits under resp_content/content/svc_cont.
        assertEquals("3", XMLUtil.getNodeValue(back.getResponseDoc(), "resp_content", "content", "svc_cont", "online_count"));
    }

    @Test
    public void serviceConfigComesFromServiceConvertXml() throws Exception {
        assertEquals("queryDimService", ServiceConfigParser.getConfig("15010401").getMethod());
        assertEquals(WebApp.BASE + "/services/CheckServicePriv", ServiceConfigParser.getConfig("10060303").getSvcaddr());
        // An unknown request type yields null rather than an exception.
        assertNull(ServiceConfigParser.getConfig("0"));
        ProtocalConverterTest.main(new String[0]);
    }
}
