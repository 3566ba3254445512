/*
 * Checks that SMSUtil queues texts through the database. sendByDB splits a comma-separated number
 * list and queues one sms_send_list row per number, all under one send_group_srl, while sendSMS
 * queues a single bean. An over-long number makes the call return false, and no row with that
 * content remains afterwards.
 */
package com.newland.bi.util.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.newland.bi.service.frame.sms.model.request.ReqSMSBean;
import com.newland.bi.test.WebApp;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 短信: 每个号码调用一次存储过程 sp_sms_sender, 同一次发送共用一个组流水号
 */
public class SMSUtilTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    @Test
    public void eachNumberIsQueuedUnderOneGroupSerial() throws Exception {
        // The arguments are the numbers, the content, the values 2 and 1, and the sending user id.
        assertTrue(new SMSUtil().sendByDB("13900000001,13900000002", "验证码 1234", 2, 1, "10001874"));
        assertEquals("2", WebApp.sql("select count(*) from sms_send_list where content = ?", "验证码 1234"));
        // A distinct count of 1 shows that both rows share a single group serial.
        assertEquals("1", WebApp.sql("select count(distinct send_group_srl) from sms_send_list where content = ?", "验证码 1234"));
        assertEquals("10001874", WebApp.sql("select send_user_id from sms_send_list where msisdn = ?", "13900000002"));

        ReqSMSBean sms = new ReqSMSBean();
        sms.setMsisdn("13900000003");
        sms.setSms_content("单个号码");
        sms.setService_type(1);
        sms.setMsisdn_type(1);
        sms.setSend_user_id("10001875");
        assertTrue(new SMSUtil().sendSMS(sms));
        assertEquals("13900000003", WebApp.sql("select msisdn from sms_send_list where content = ?", "单个号码"));
    }

    @Test
    public void aFailingCallStopsTheSend() throws Exception {
        // The first number is too long; not even the valid second number is left queued, so a
        // failing call leaves no rows behind.
        assertFalse(new SMSUtil().sendByDB("139000000049999999999,13900000005", "失败", 1, 1, "0"));
        assertEquals("0", WebApp.sql("select count(*) from sms_send_list where content = ?", "失败"));

        ReqSMSBean sms = new ReqSMSBean();
        sms.setMsisdn("139000000069999999999");
        sms.setSms_content("失败");
        sms.setSend_user_id("0");
        // The single-bean path must also report false rather than throw.
        assertFalse(new SMSUtil().sendSMS(sms));
    }
}
