/*
 * Publishes a service through the console's HTTP action and checks three things: the ws_svc_conf
 * row it records, that its WSDL is served, and the alert text the servlet returns. A repeated name
 * and an unknown implementation class are both refused with the same "already exists" alert.
 */
package com.newland.bi.webservice.console.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.newland.bi.test.WebApp;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 控制台发布 web 服务: CxfActionServlet 在 CxfBusInitServlet 的 Bus 上发布并记入 ws_svc_conf
 */
public class CxfActionServletTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    @Test
    public void publishRecordsAndServesTheService() throws Exception {
        String impl = "com.newland.bi.webservice.component.ComponentServiceImpl";
        assertEquals("<script>alert('服务发布成功!');</script>", WebApp.publish("DimService", impl, "1"));
        assertEquals(impl, WebApp.sql("select service_implclass from ws_svc_conf where service_name = ?", "DimService"));
        assertEquals("1", WebApp.sql("select service_status from ws_svc_conf where service_name = ?", "DimService"));
        // The published endpoint's WSDL must list queryDimService, the operation of the
        // implementation class.
        assertTrue(WebApp.post(WebApp.BASE + "/services/DimService?wsdl", null).contains("queryDimService"));
        // Publishing the same name a second time is refused.
        assertEquals("<script>alert('服务已经存在!');</script>", WebApp.publish("DimService", impl, "1"));
    }

    @Test
    public void unknownClassIsNotPublished() throws Exception {
        // An unknown class gets the same alert as a duplicate name, so only the table check shows
        // that nothing was recorded.
        assertEquals("<script>alert('服务已经存在!');</script>", WebApp.publish("NoService", "com.newland.bi.NoSuchImpl", "1"));
        assertEquals(null, WebApp.sql("select service_name from ws_svc_conf where service_name = ?", "NoService"));
    }
}
