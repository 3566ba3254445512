/*
 * Drives MailUtil's three delivery routes: direct SMTP to an in-process GreenMail server, queueing
 * through a database procedure, and a POST to an HTTP gateway. WebApp and the SMTP server start
 * once before all tests. Because every test delivers to the same server, messages pile up there,
 * and a test finds its own by subject. The gateway test writes its own properties file and hands
 * its path to the MailUtil constructor, so that instance talks to a local HttpServer instead of
 * the default configuration.
 */
package com.newland.bi.util.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.newland.bi.service.frame.mail.model.request.ReqMailBean;
import com.newland.bi.test.Hosts;
import com.newland.bi.test.WebApp;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 邮件: SMTP 发送(mail 配置节), 存储过程 sp_mail, HTTP 邮件网关
 */
public class MailUtilTest {

    /**
     * Shared across tests and holds every message received during the class run.
     */
    private static GreenMail smtp;

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
        smtp = Hosts.smtp();
    }

    /**
     * Builds a minimal request in which only the recipient varies; a null recipient is used to
     * provoke a failed send.
     */
    private static ReqMailBean mail(String to) {
        ReqMailBean bean = new ReqMailBean();
        bean.setMail_addr(to);
        bean.setMail_user("收件人");
        bean.setSubject("日报");
        bean.setMail_content("今日登录 3 人");
        return bean;
    }

    @Test
    public void mailWithAttachmentIsReceived() throws Exception {
        // A fresh temp directory lets the non-ASCII file name be used exactly as given.
        File attachment = new File(Files.createTempDirectory("mail").toFile(), "报表.txt");
        FileUtils.writeStringToFile(attachment, "report", StandardCharsets.UTF_8);
        // None of the arguments is a sender address, so the From checked below must come from
        // MailUtil's own settings.
        assertTrue(new MailUtil().sendMail("boss@localhost", "月报", "本月登录 120 人", Collections.singletonList(attachment.getPath())));
        MimeMessage received = null;
        // If several messages share the subject, the last one wins; if none matches, received
        // stays null and the next line throws, failing the test.
        for (MimeMessage m : smtp.getReceivedMessages())
            if ("月报".equals(m.getSubject()))
                received = m;
        assertEquals("bi@localhost", ((javax.mail.internet.InternetAddress) received.getFrom()[0]).getAddress());
        // The test expects a multipart message: part 0 holds the body text and part 1 the
        // attachment.
        Multipart parts = (Multipart) received.getContent();
        assertEquals("本月登录 120 人", parts.getBodyPart(0).getContent());
        // A non-ASCII attachment name may arrive MIME-encoded, so it is decoded before the
        // comparison.
        assertEquals("报表.txt", MimeUtility.decodeText(parts.getBodyPart(1).getFileName()));
        assertEquals("report", GreenMailUtil.getBody(parts.getBodyPart(1)));
    }

    @Test
    public void sendFailsWithoutAnAddress() {
        // A missing address must show up as a false return, not as an exception.
        assertTrue(new MailUtil().send(mail("staff@localhost")));
        assertFalse(new MailUtil().send(mail(null)));
    }

    @Test
    public void mailIsQueuedThroughTheProcedure() throws Exception {
        MailUtil util = new MailUtil();
        // To and content are set on the instance beforehand, yet the row is looked up by the
        // bean's address and expected to hold the bean's content.
        util.setTo("previous@localhost");
        util.setContent("上一封");
        assertTrue(util.sendByDB(mail("queue@localhost")));
        assertEquals("今日登录 3 人", WebApp.sql("select content from mail_send_list where mail_to = ?", "queue@localhost"));
    }

    @Test
    public void mailIsHandedToTheHttpGateway() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build MAIL_SERVER.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        final StringBuilder posted = new StringBuilder();
        gateway.createContext("/mail", exchange -> {
            // ISO-8859-1 maps each byte to one char, so the URL-encoded form body is captured
            // unchanged.
            posted.append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
            byte[] ok = "success".getBytes();
            exchange.sendResponseHeaders(200, ok.length);
            exchange.getResponseBody().write(ok);
            exchange.close();
        });
        gateway.start();
        try {
            File props = Files.createTempFile("mail", ".properties").toFile();
            FileUtils.writeStringToFile(props, "MAIL_SERVER=http://localhost:" + gateway.getAddress().getPort()
                    + "/mail\nMAIL_USER=bi\nMAIL_PASSWORD=bi\nMAIL_FROM=bi@localhost\n", StandardCharsets.ISO_8859_1);
            MailUtil util = new MailUtil(props.getPath());
            util.setTo("gw@localhost");
            assertTrue(util.sendByUrl(mail("gw@localhost")));
            // The '@' in the recipient is expected percent-encoded as %40 in the form body.
            assertTrue(posted.toString().contains("mail_to=gw%40localhost"));
        } finally {
            // Stopping in finally with zero delay frees the port even when an assertion fails.
            gateway.stop(0);
        }
    }
}
