/*
 * Takes one service through add, stop, a failed and then a successful activate, and delete, mixing
 * direct ServletActionHandler calls with the /cxfAction HTTP endpoint. After each step it checks
 * the ws_svc_conf status and whether the WSDL is served. The steps depend on their order, since
 * each one acts on the state left by the one before. A second test publishes two services and
 * checks WebServiceMgtImpl's listing, its type display name and its paging.
 */
package com.newland.bi.webservice.console.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.newland.bi.test.WebApp;
import com.newland.bi.webservice.console.manage.WebServiceMgt;
import com.newland.bi.webservice.console.manage.WebServiceMgtImpl;
import com.newland.bi.webservice.console.model.ServiceBean;
import com.newland.bi.webservice.console.model.ServiceListBean;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 服务的发布、停止、激活与删除(控制台的各操作), 以及服务列表
 */
public class ServletActionHandlerTest {

    /**
     * Every helper and step acts on this one service name.
     */
    private static final String NAME = "MgtService";

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    /**
     * Builds a descriptor for CheckServicePrivImpl with type "2" and the given status.
     */
    private static ServiceBean bean(String status) {
        ServiceBean bean = new ServiceBean();
        bean.setServiceName(NAME);
        bean.setServiceImplClass("com.newland.bi.webservice.system.CheckServicePrivImpl");
        bean.setServiceType("2");
        bean.setServiceStatus(status);
        return bean;
    }

    /**
     * The service counts as live only while its WSDL contains the doCheck operation.
     */
    private static boolean served() throws Exception {
        return WebApp.post(WebApp.BASE + "/services/" + NAME + "?wsdl", null).contains("doCheck");
    }

    /**
     * Gives null when no ws_svc_conf row exists, which is how deletion is detected.
     */
    private static String status() throws Exception {
        return WebApp.sql("select service_status from ws_svc_conf where service_name = ?", NAME);
    }

    @Test
    public void addStopActivateAndDelete() throws Exception {
        ServletActionHandler handler = new ServletActionHandler();
        assertEquals("服务发布成功", handler.handleServletAction(ServletType.ADD, bean("1")));
        assertTrue(served());
        // Stops the service over HTTP with handlerType=5 and serviceStatus=0; the reply is an
        // alert followed by a redirect of the parent page.
        assertTrue(WebApp.post(WebApp.BASE + "/cxfAction?handlerType=5&serviceStatus=0&serviceName=" + NAME, null)
                .startsWith("<script>alert('服务停止成功!');parent.location.href"));
        assertEquals("0", status());
        assertFalse(served());
        ServiceBean broken = bean("1");
        broken.setServiceImplClass("com.newland.bi.webservice.NoSuchImpl");
        // Activation with a class that does not exist fails and leaves the status at "0".
        assertEquals("服务激活失败", handler.handleServletAction(ServletType.ACTIVE, broken));
        assertEquals("0", status());
        assertEquals("服务激活成功", handler.handleServletAction(ServletType.ACTIVE, bean("1")));
        assertEquals("1", status());
        assertTrue(served());
        // Deletion removes the row entirely, so status() returns null and the WSDL is gone.
        assertEquals("服务删除成功", handler.handleServletAction(ServletType.DELETE, bean("1")));
        assertNull(status());
        assertFalse(served());
    }

    @Test
    public void servicesAreListedAndPaged() throws Exception {
        // Services from other tests with the same implementation class may also exist, so the list
        // size is only checked with a lower bound.
        WebApp.publish("ListService1", "com.newland.bi.webservice.component.ComponentServiceImpl", "1");
        WebApp.publish("ListService2", "com.newland.bi.webservice.component.ComponentServiceImpl", "1");
        WebServiceMgt mgt = new WebServiceMgtImpl();
        ServiceBean query = new ServiceBean();
        query.setServiceImplClass("com.newland.bi.webservice.component.ComponentServiceImpl");
        query.setServiceType("1");
        List<ServiceBean> all = mgt.queryService(query);
        assertTrue(all.size() >= 2);
        // Type code "1" is listed with its display name "组件服务".
        assertEquals("组件服务", all.get(0).getServiceType());
        // Page "1" with page size "1" returns one bean, while the total count still reports the
        // full match count as a string.
        ServiceListBean page = mgt.queryServiceListBean(query, "1", "1");
        assertEquals(1, page.getServiceBeanList().size());
        assertEquals(String.valueOf(all.size()), page.getTotalCount());
    }
}
