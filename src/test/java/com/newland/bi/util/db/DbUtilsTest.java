/*
 * Queries the three sm_region rows through each database helper, all reaching the same data, and
 * checks paging, batch rollback, sequences, the SQL splitter and bean creation by RequestConfig.
 * REGIONS orders by region_id, so row positions in the assertions are stable.
 */
package com.newland.bi.util.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.newland.bi.test.WebApp;
import com.newland.bi.util.config.RequestConfig;
import com.newland.bi.util.config.RequestPropertyConfig;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 数据库访问: DBUtil 及其他连接方式(proxool、DB2 版、旧版)在 H2 上查询
 */
public class DbUtilsTest {

    private static final String REGIONS = "select region_id, region_name from sm_region order by region_id";

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    @Test
    public void dbUtilQueriesPagesBatchesAndSequences() throws Exception {
        DBUtil db = new DBUtil();
        DBResult all = db.executeQuery(REGIONS, 30);
        assertEquals(3, all.iSum);
        assertEquals("鼓楼区", all.aaOut[0][1]);
        // With the two extra arguments only a window of the rows is returned, whose first row is
        // 590, while iTotalNum still counts all 3.
        DBResult page = db.executeQuery(REGIONS, 30, 2, 2);
        assertEquals(3, page.iTotalNum);
        assertEquals("590", page.aaOut[0][0]);
        try {
            // The second statement fails, and the check in the catch shows the first insert was
            // not kept, so the batch is all or nothing.
            db.executeBatch(Arrays.asList("insert into sm_region (region_id, region_name, home_id, region_type) values (999, 'x', 999, 3)",
                    "insert into no_such_table values (1)"), 30);
            fail();
        } catch (SQLException e) {
            assertEquals(null, WebApp.sql("select region_name from sm_region where region_id = ?", 999));
        }
        // Each DBUtil is new, so the consecutive values come from the sequence itself and not from
        // state held in one helper.
        long seq = Long.parseLong(new DBUtil("bi_db_sms").getSeq("seq_sms_send_group_srl"));
        assertEquals(seq + 1, Long.parseLong(new DBUtil("bi_db_sms").getSeq("seq_sms_send_group_srl")));
    }

    @Test
    public void otherConnectionWaysQueryTheSameDatabase() throws Exception {
        Connection conn = new ConnectionPool().getConnection();
        ResultSet rs = conn.createStatement().executeQuery(REGIONS);
        assertTrue(rs.next());
        assertEquals(101, rs.getInt(1));
        conn.close();
        assertEquals("福州市", new ProxoolDBUtil().executeQuery(REGIONS, 30).aaOut[2][1]);
        assertEquals("福建省", new DBUtilBack().executeQuery(REGIONS, 30).aaOut[1][1]);
        assertEquals(3, new DB2Util().executeQuery(REGIONS, 30).iSum);
    }

    @Test
    public void sqlIsSplitIntoItsParts() {
        // SQLParser2 keeps its results in static fields that each parse overwrites, so they are
        // read right after parsing; for a select, conditions holds the select list.
        SQLParser2.parse("select a.user_id, a.nick_name from sm_user a where a.status = 1");
        assertEquals("select", SQLParser2.type);
        assertEquals("a.user_id, a.nick_name", SQLParser2.conditions);
        SQLParser2.parse("update sm_user set status = 9 where user_id = 1");
        assertEquals("sm_user", SQLParser2.tables);
    }

    @Test
    public void requestConfigInstantiatesItsBeans() throws Exception {
        RequestConfig config = new RequestConfig();
        RequestPropertyConfig single = new RequestPropertyConfig();
        single.setBean("java.util.ArrayList");
        single.setSingl(true);
        config.addRequestPropertyConfig("list", single);
        // With singl set, the same instance is returned on every lookup.
        assertSame(config.getFunctionObject("list"), config.getFunctionObject("list"));
        assertTrue(config.getFunctionObject("list") instanceof java.util.ArrayList);
    }
}
