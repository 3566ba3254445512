/*
 * Starts the FTP and SMTP servers the program is configured to reach, each lazily and at most once
 * per JVM. The synchronized getters return the running instance on later calls, and main keeps
 * both running for a separately launched app.
 */
package com.newland.bi.test;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/**
 * 测试用的外部主机: 本机 2121 端口的 FTP 服务器(用户 bi/bi)与 3025 端口的 SMTP 服务器, 与配置一致
 */
public class Hosts {

    private static File ftpHome;

    private static GreenMail smtp;

    /** 启动 FTP 服务器(只启动一次), 返回用户 bi 的主目录 */
    public static synchronized File ftp() throws Exception {
        // ftpHome is set only after server.start() succeeds, so a failed start leaves it null and
        // the next call tries again.
        if (ftpHome == null) {
            // A fresh temporary directory per JVM, so files uploaded in one run do not carry over
            // to the next.
            File home = Files.createTempDirectory("ftp-home").toFile();
            // 彩信附件的保存目录(mp_params_tab 188), 真实服务器上已建好
            new File(home, "target/mms").mkdirs();
            FtpServerFactory serverFactory = new FtpServerFactory();
            ListenerFactory listener = new ListenerFactory();
            listener.setPort(2121);
            serverFactory.addListener("default", listener.createListener());
            BaseUser user = new BaseUser();
            user.setName("bi");
            user.setPassword("bi");
            user.setHomeDirectory(home.getAbsolutePath());
            // WritePermission lets the program upload files into the home directory.
            user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
            serverFactory.getUserManager().save(user);
            FtpServer server = serverFactory.createServer();
            server.start();
            ftpHome = home;
        }
        return ftpHome;
    }

    /** 启动 SMTP 服务器(只启动一次), 用户 bi/bi */
    public static synchronized GreenMail smtp() {
        if (smtp == null) {
            GreenMail mail = new GreenMail(ServerSetupTest.SMTP).withConfiguration(GreenMailConfiguration.aConfig().withUser("bi", "bi"));
            mail.start();
            smtp = mail;
        }
        return smtp;
    }

    /** 单独启动两个服务器, 供 mvn jetty:run 启动的程序使用(见 README) */
    public static void main(String[] args) throws Exception {
        System.out.println("FTP 服务器 localhost:2121 主目录 " + ftp());
        smtp();
        System.out.println("SMTP 服务器 localhost:3025");
        // Joining the current thread blocks forever, keeping the JVM and both servers alive until
        // the process is stopped.
        Thread.currentThread().join();
    }
}
