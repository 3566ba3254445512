/*
 * Runs DaoImpl against the database of the embedded web app, which WebApp.start launches once per
 * class. It checks that the default and the des_db data sources see the same table, and that
 * SequenceDaoImpl hands out consecutive numbers.
 */
package com.newland.bi.dao.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.newland.bi.test.WebApp;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 通用 DAO: 默认库与指定库的查询、更新, 以及序列取号
 */
public class DaoImplTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    @Test
    public void defaultAndNamedDataSourcesQueryAndUpdate() throws Exception {
        DaoImpl dao = new DaoImpl();
        // A successful insert is expected to return 0, not a row count, and the update below does
        // the same.
        assertEquals(0, dao.executeUpdate("insert into km_kpi_group (group_id, priv_id, order_id) values (77, 1, 2)"));
        assertEquals("2", dao.executeQuery("select order_id from km_kpi_group where group_id = 77", 0));
        DaoImpl des = new DaoImpl("des_db");
        assertEquals(0, des.executeUpdate("update km_kpi_group set order_id = 3 where group_id = 77"));
        assertTrue(des.queryExist("select 1 from km_kpi_group where group_id = 77 and order_id = 3"));
        dao.executeUpdate("insert into km_kpi_group (group_id, priv_id, order_id) values (77, 2, 1)");
        // With two rows now matching group 77, executeQuery gives null instead of picking one,
        // while executeList returns both values in query order.
        assertNull(dao.executeQuery("select order_id from km_kpi_group where group_id = 77", 0));
        assertEquals("[1, 3]", dao.executeList("select order_id from km_kpi_group where group_id = 77 order by 1", 0).toString());
        assertFalse(dao.queryExist("select 1 from km_kpi_group where group_id = 78"));
    }

    @Test
    public void sequenceHandsOutSuccessiveValues() throws Exception {
        SequenceDaoImpl sequence = new SequenceDaoImpl();
        long first = Long.parseLong(sequence.getNextId("seq_seq_id"));
        assertEquals(first + 1, Long.parseLong(sequence.getNextId("seq_seq_id")));
    }
}
