/*
 * DataServiceTaskManager.add queues a request sequence with two times, and running DataServiceTask
 * writes them to exchange_log_ext. Because the row can appear after run returns, the test polls
 * the table.
 */
package com.newland.bi.webservice;

import static org.junit.Assert.assertEquals;

import com.newland.bi.test.WebApp;

import java.sql.Timestamp;
import java.util.Date;

import org.junit.Test;

/**
 * 交换日志: 加入的请求时间由定时任务写入 des_db 的 exchange_log_ext
 */
public class DataServiceTaskManagerTest {

    @Test
    public void addedTimesAreWrittenWhenTheTaskRuns() throws Exception {
        WebApp.start();
        DataServiceTaskManager.getInstance().add("ds-seq-1", new Date(1000), new Date(2500));
        DataServiceTask.getInstance().run();
        String count = "0";
        // Polls for up to 50 × 100 ms and stops at the first non-zero count.
        for (int i = 0; i < 50 && count.equals("0"); i++) {
            Thread.sleep(100);
            count = WebApp.sql("select count(*) from exchange_log_ext where req_seq = ?", "ds-seq-1");
        }
        assertEquals("1", count);
        // The second date given to add is expected as out_time and is compared through Timestamp's
        // string form.
        assertEquals(new Timestamp(2500).toString(), WebApp.sql("select out_time from exchange_log_ext where req_seq = ?", "ds-seq-1"));
    }
}
