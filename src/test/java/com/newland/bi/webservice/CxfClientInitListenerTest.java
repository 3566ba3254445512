/*
 * Starting WebApp fires CxfClientInitListener's timer; the test polls until that timer has been
 * cancelled. It then publishes CheckServicePriv, gets a client from ServiceFactory.createService2,
 * and checks that the same address returns the cached instance. Finally it calls the client with
 * stdout captured, expecting both the request and the response messages to be printed.
 */
package com.newland.bi.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.newland.bi.test.WebApp;
import com.newland.bi.webservice.common.ServiceFactory;
import com.newland.bi.webservice.system.CheckServicePriv;
import com.newland.bi.webservice.system.CheckServicePrivImpl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.TimerTask;

import org.junit.Test;

/**
 * 启动时 CxfClientInitListener 的定时器执行 CxfClientInitTask 预建客户端, 建好后停止定时器
 */
public class CxfClientInitListenerTest {

    /**
     * Probes the listener's timer: scheduling on a cancelled java.util.Timer throws
     * IllegalStateException. The ten-minute delay keeps the empty task from running if the timer
     * is still live.
     */
    private static boolean timerStopped() {
        try {
            CxfClientInitListener.timer.schedule(new TimerTask() {
                public void run() {
                }
            }, 600000);
            return false;
        } catch (IllegalStateException e) {
            return true;
        }
    }

    @Test
    public void clientsBuiltAtStartCallTheServiceAndLogTheExchange() throws Exception {
        WebApp.start();
        // Waits at most 100 × 100 ms, about 10 seconds.
        for (int i = 0; i < 100 && !timerStopped(); i++)
            Thread.sleep(100);
        assertTrue(timerStopped());
        WebApp.publish("CheckServicePriv", CheckServicePrivImpl.class.getName(), "2");
        String address = WebApp.BASE + "/services/CheckServicePriv";
        CheckServicePriv client = (CheckServicePriv) ServiceFactory.createService2(CheckServicePriv.class.getName(), address);
        // The same interface name and address must return the very same client object.
        assertSame(client, ServiceFactory.createService2(CheckServicePriv.class.getName(), address));

        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for an autoflushing buffer and restored in finally, even if the
        // call fails.
        System.setOut(new PrintStream(printed, true));
        try {
            assertEquals(0, client.doCheck("CheckServicePriv", "10001874", "123456", null, null));
        } finally {
            System.setOut(stdout);
        }
        String log = printed.toString();
        // The printed exchange is expected with fixed prefixes before the SOAP request and reply.
        assertTrue(log.matches("(?s).*请求报文:<ns2:doCheck .*<arg1>10001874</arg1>.*"));
        assertTrue(log.matches("(?s).*应答报文:<soap:Envelope.*<ns2:doCheckResponse .*"));
    }
}
