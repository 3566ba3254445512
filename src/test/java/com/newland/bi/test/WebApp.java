/*
 * Runs the web application in-process with embedded Jetty and gives tests helpers to talk to it.
 * The helpers build the GBK request envelope, post it over HTTP, force a login to get a verify
 * code, publish and call SOAP services, and run SQL on the program's default data source. start
 * must come before the other helpers; it is idempotent, so every test class may call it.
 */
package com.newland.bi.test;

import com.newland.bi.util.db.DataSourceUtil;
import com.newland.bi.util.xml.XMLUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.concurrent.atomic.AtomicLong;

import org.dom4j.Document;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * 测试用: 在本机 8080 端口以 web.xml 启动本程序(与 mvn jetty:run 相同), 并向 BI 服务发请求
 */
public class WebApp {

    public static final String BASE = "http://localhost:8080/biservice";

    public static final String BI_URL = BASE + "/biservice";

    private static Server server;

    /**
     * Starting from the current time in milliseconds times 1000 keeps the sequence numbers of
     * separate runs apart. A run can issue 1000 numbers per elapsed millisecond before reaching
     * where a later run starts.
     */
    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() * 1000);

    public static synchronized void start() throws Exception {
        if (server != null)
            return;
        Server jetty = new Server(8080);
        WebAppContext context = new WebAppContext("src/main/webapp", "/biservice");
        // Parent-first loading makes the webapp use the classes already on the test classpath, so
        // static state such as configuration and flags is shared with the tests.
        context.setParentLoaderPriority(true);
        jetty.setHandler(context);
        jetty.start();
        server = jetty;
    }

    /** 请求流水号, 数字串 */
    public static String nextSeq() {
        return String.valueOf(SEQ.incrementAndGet());
    }

    /** 组装 BI 请求报文 */
    public static String request(String reqType, String verifyCode, String seq, String svcCont) {
        // svcCont is inserted without escaping, so callers pass ready XML fragments. Tests also
        // strip the module_id element by its exact text, so that part must keep this spelling.
        return "<?xml version=\"1.0\" encoding=\"GBK\"?><request><verify_code>" + verifyCode + "</verify_code>"
                + "<req_type>" + reqType + "</req_type><module_id>10</module_id><req_time>20261212120000</req_time>"
                + "<req_seq>" + seq + "</req_seq><req_source>601010</req_source>"
                + "<content><svc_cont>" + svcCont + "</svc_cont></content></request>";
    }

    /** 发 BI 请求, 返回响应报文 */
    public static Document call(String reqType, String verifyCode, String svcCont) throws Exception {
        return XMLUtil.buildDocument(post(BI_URL, request(reqType, verifyCode, nextSeq(), svcCont)));
    }

    /** 强制登录(用户已在线时也得到新的校验码), 返回校验码 */
    public static String login(String userId) throws Exception {
        // Forced login type 10050303 works even when the user already holds a valid code, and
        // issues a new one.
        Document resp = call("10050303", "", "<user_id>" + userId + "</user_id><password>" + MD5_123456
                + "</password><machine_ip>127.0.0.1</machine_ip><machine_mac>00-11</machine_mac>");
        return XMLUtil.getNodeValue(resp, "resp_content", "content", "svc_cont", "verify_code");
    }

    /** 经控制台发布 web 服务, 返回控制台的提示 */
    public static String publish(String serviceName, String implClass, String serviceType) throws Exception {
        // Parameters go into the query string unencoded, so service names and class names must not
        // contain URL-special characters.
        return post(BASE + "/cxfAction?handlerType=1&serviceName=" + serviceName + "&serviceImplClass=" + implClass
                + "&serviceType=" + serviceType, "");
    }

    /** 发布 web 服务(已发布时不变), 返回其 SOAP 客户端代理 */
    public static <T> T service(Class<T> serviceInterface, String serviceName, String implClass) throws Exception {
        publish(serviceName, implClass, "1");
        JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
        factory.setServiceClass(serviceInterface);
        factory.setAddress(BASE + "/services/" + serviceName);
        return serviceInterface.cast(factory.create());
    }

    /** 明文 123456 的 md5, 客户端送的密码 */
    public static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";

    /** POST body(为 null 时 GET), 应答按 GBK 解码 */
    public static String post(String url, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Without a body the connection keeps its default GET method.
        if (body != null) {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "text/xml; charset=GBK");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("GBK"));
            out.close();
        }
        // Error statuses are read from the error stream, so a 4xx or 5xx reply body is returned
        // instead of getInputStream throwing.
        InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0;)
            buf.write(b, 0, n);
        in.close();
        return buf.toString("GBK");
    }

    /** 在程序的默认数据源上执行带参数的 SQL, 查询时返回第一行第一列 */
    public static String sql(String sql, Object... params) throws Exception {
        Connection conn = DataSourceUtil.getDataSourceInstance().getConnection();
        try {
            PreparedStatement ps = conn.prepareStatement(sql);
            for (int i = 0; i < params.length; i++)
                ps.setObject(i + 1, params[i]);
            // execute returns false for updates, and the update count is then returned as text; a
            // query with no rows returns null.
            if (!ps.execute())
                return String.valueOf(ps.getUpdateCount());
            ResultSet rs = ps.getResultSet();
            return rs.next() ? rs.getString(1) : null;
        } finally {
            conn.close();
        }
    }
}
