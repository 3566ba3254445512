/*
 * Checks that MMSUtil writes one mms_operation row for each number in the comma-separated msisdn
 * list, and one mms_sub_operation row for each attachment of each operation. Binary attachments
 * are decoded from Base64 and saved under target/mms. In the stream variant the content is
 * uploaded to the FTP server from Hosts.ftp instead, and the stored path is resolved against that
 * server's home directory.
 */
package com.newland.bi.util.mms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.newland.bi.service.frame.mms.model.request.ReqMMSBean;
import com.newland.bi.service.frame.mms.model.request.ReqMMSSubBean;
import com.newland.bi.test.Hosts;
import com.newland.bi.test.WebApp;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Base64;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 彩信: 每个号码一条 mms_operation, 每个附件一条 mms_sub_operation; 附件存本地或上传 FTP
 */
public class MMSUtilTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    private static ReqMMSBean mms(String subject) {
        ReqMMSBean mms = new ReqMMSBean();
        // Two numbers, so each send produces two operation rows.
        mms.setMsisdn("13900000011,13900000012");
        mms.setHome_city(591);
        mms.setSubject(subject);
        mms.setPriority(1);
        mms.setSend_user_id("10001874");
        return mms;
    }

    private static ReqMMSSubBean part(int type, String content, byte[] file) {
        ReqMMSSubBean part = new ReqMMSSubBean();
        part.setType(type);
        part.setMms_content(content);
        // A null file leaves file_content null, which is how the text-only part is built.
        part.setFile_content(file == null ? null : Base64.getEncoder().encodeToString(file));
        return part;
    }

    @Test
    public void operationsAndAttachmentsAreWritten() throws Exception {
        ReqMMSBean mms = mms("彩信报表");
        mms.getAttachment().add(part(1, "正文", null));
        mms.getAttachment().add(part(3, "chart.gif", new byte[] { 71, 73, 70 }));
        assertTrue(new MMSUtil().send(mms));
        assertEquals("2", WebApp.sql("select count(*) from mms_operation where subject = ?", "彩信报表"));
        // Two numbers times two attachments gives the four sub-operation rows counted here.
        assertEquals("4", WebApp.sql("select count(*) from mms_sub_operation s, mms_operation o where s.operation_id = o.operation_id and o.subject = ?", "彩信报表"));
        String saved = WebApp.sql("select s.content from mms_sub_operation s, mms_operation o where s.operation_id = o.operation_id and o.subject = ? and s.type = 3", "彩信报表");
        // The saved path is relative, and its extension follows the attachment's name, chart.gif.
        assertTrue(saved.startsWith("target/mms/") && saved.endsWith(".gif"));
        // The bytes read back must equal the raw bytes that were Base64-encoded into the request.
        assertArrayEquals(new byte[] { 71, 73, 70 }, FileUtils.readFileToByteArray(new File(saved)));
    }

    @Test
    public void streamIsUploadedToTheFtpServer() throws Exception {
        File home = Hosts.ftp();
        assertTrue(new MMSUtil().sendByDBwithStream(mms("彩信流"), new ByteArrayInputStream("stream".getBytes())));
        String path = WebApp.sql("select s.content from mms_sub_operation s, mms_operation o where s.operation_id = o.operation_id and o.subject = ?", "彩信流");
        // The file name is the part after the last '/' and is expected to start with the sending
        // user id followed by '@'.
        String name = path.substring(path.lastIndexOf('/') + 1);
        assertTrue(name.startsWith("10001874@"));
        // The stored path is resolved against the FTP home directory to read back what was
        // uploaded.
        assertEquals("stream", FileUtils.readFileToString(new File(home, path), "UTF-8"));
    }
}
