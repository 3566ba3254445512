/*
 * Checks that the SQL text SqlService builds from model objects, and from SelectOO/UpdateOO
 * descriptions, runs through DaoImpl and gives back the expected rows. Each test writes rows with
 * generated inserts and reads them back with generated selects. It then checks single cells of
 * DBResult.aaOut by row and column index. An executeUpdate result of 0 and an iErrorCode of 0
 * count as success. The last test expects BIException from generation itself, so bad descriptions
 * never reach the database.
 */
package com.newland.bi.service.common.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.newland.bi.dao.jdbc.DaoImpl;
import com.newland.bi.service.common.mapper.aware.SqlAware;
import com.newland.bi.service.common.mapper.aware.impl.SqlService;
import com.newland.bi.service.common.mapper.model.Km_Dim;
import com.newland.bi.service.common.mapper.model.Km_Dim_Level;
import com.newland.bi.service.common.mapper.model.Km_Kpi_Dim;
import com.newland.bi.service.common.mapper.sqlmodel.SelectOO;
import com.newland.bi.service.common.mapper.sqlmodel.UpdateOO;
import com.newland.bi.test.WebApp;
import com.newland.bi.util.db.DBResult;
import com.newland.bi.util.exception.BIException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 对象-SQL 映射: SqlService 生成的语句经 DaoImpl 在 H2 上执行
 */
public class SqlServiceTest {

    private final SqlAware sqlService = new SqlService();

    private final DaoImpl dao = new DaoImpl();

    /**
     * Runs once for the class, before any test issues SQL.
     */
    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    /**
     * The tests pass a null name to use the object as a key on dim_id alone, for example in the
     * generated select and delete.
     */
    private Km_Dim dim(long dimId, String dimName) {
        Km_Dim dim = new Km_Dim();
        dim.setDim_id(dimId);
        dim.setDim_name(dimName);
        return dim;
    }

    /**
     * Inserts the level at once and asserts the update result 0. The time stamp is set as the
     * string "sysdate" and left to the generated SQL.
     */
    private Km_Dim_Level level(long dimId, int levelId) throws Exception {
        Km_Dim_Level level = new Km_Dim_Level();
        level.setDim_id(dimId);
        level.setLevel_id(levelId);
        level.setTime_stamp("sysdate");
        assertEquals(0, dao.executeUpdate(sqlService.insert(level)));
        return level;
    }

    /**
     * Fails with the SQL text as the message when iErrorCode is non-zero, so callers only read
     * aaOut and iSum of successful queries.
     */
    private DBResult query(String sql) throws Exception {
        DBResult result = dao.executeQuery(sql);
        assertEquals(sql, 0, result.iErrorCode);
        return result;
    }

    @Test
    public void modelObjectIsInsertedSelectedJoinedGroupedUpdatedAndDeleted() throws Exception {
        Km_Dim dim = dim(9001, "地市");
        dim.setTime_stamp("sysdate");
        assertEquals(0, dao.executeUpdate(sqlService.insert(dim)));
        level(9001, 1);
        level(9001, 2);

        assertEquals("地市", query(sqlService.select(dim(9001, null))).aaOut[0][1]);

        // Km_Dim is aliased d and contributes dim_name; the inner join adds Km_Dim_Level as l on
        // dim_id, taking level_id.
        SelectOO join = new SelectOO(new Km_Dim());
        join.setSelectNickName("d");
        join.setSelectColums("dim_name");
        join.inner("dim_id", new Km_Dim_Level(), "l", "dim_id", "level_id");
        join.addWheAdi("d.dim_name", "地市");
        join.setSelectOrderBy("l.level_id");
        // The two inserted levels give two rows; ordering by l.level_id puts level 2 in row 1,
        // with level_id at column 1 after dim_name.
        DBResult joined = query(sqlService.select(join));
        assertEquals(2, joined.iSum);
        assertEquals("2", joined.aaOut[1][1]);

        // Selects dim_id plus count(*) grouped by the selected column, so the two levels of dim
        // 9001 give a count of "2" in column 1.
        SelectOO group = new SelectOO(new Km_Dim_Level());
        group.setSelectColums("dim_id");
        group.addSpeSelColums("count(*) cn");
        group.addWheAdi("dim_id", "9001");
        group.setSelectGroupBy(true);
        assertEquals("2", query(sqlService.select(group)).aaOut[0][1]);

        // The WHERE column and value are passed separately, so the object's own dim_id does not
        // pick the row; dim 9001 is renamed.
        assertEquals(0, dao.executeUpdate(sqlService.update(dim(-999999, "区县"), "dim_id", "9001")));
        assertEquals("区县", query(sqlService.select(dim(9001, null), "dim_name")).aaOut[0][0]);

        // Levels are deleted before their dimension; the final select then expects zero rows for
        // 9001.
        Km_Dim_Level levels = new Km_Dim_Level();
        levels.setDim_id(9001);
        assertEquals(0, dao.executeUpdate(sqlService.delete(levels)));
        assertEquals(0, dao.executeUpdate(sqlService.delete(dim(9001, null))));
        assertEquals(0, query(sqlService.select(dim(9001, null))).iSum);
    }

    @Test
    public void columnsAreSeparatedAfterJoinedAndExtendedColumns() throws Exception {
        // The insert results here are not asserted; only the later selects are checked.
        dao.executeUpdate(sqlService.insert(dim(9002, "品牌")));
        level(9002, 1);
        Km_Kpi_Dim kpi = new Km_Kpi_Dim();
        kpi.setDim_id(9002);
        kpi.setKpi_col("brand_id");
        dao.executeUpdate(sqlService.insert(kpi));

        // innerAllCol and leftAllCol take every column of the joined tables; the left-joined
        // kpi_col value is expected at column 14 of the combined row.
        SelectOO join = new SelectOO(dim(9002, null));
        join.setSelectNickName("d");
        join.innerAllCol("dim_id", new Km_Dim_Level(), "l", "dim_id");
        join.leftAllCol("dim_id", new Km_Kpi_Dim(), "k", "dim_id");
        assertEquals("brand_id", query(sqlService.select(join)).aaOut[0][14]);

        SelectOO others = new SelectOO(dim(9002, null));
        others.setSelectNickName("d");
        // addOthFroObj adds extra FROM tables with an alias and optional columns, and addOthFroAdi
        // adds their join conditions.
        others.addOthFroObj(new Km_Kpi_Dim(), "k", "kpi_col");
        others.addOthFroObj(new Km_Dim_Level(), "l");
        others.addOthFroAdi("k.dim_id", "d.dim_id");
        others.addOthFroAdi("l.dim_id", "d.dim_id");
        String othersSql = sqlService.select(others);
        // The case-insensitive, dot-all pattern catches a comma left just before "from", meaning a
        // dangling separator after the last column.
        assertFalse(othersSql, othersSql.matches("(?is).*,\\s*from .*"));
        assertEquals("brand_id", query(othersSql).aaOut[0][5]);

        SelectOO count = new SelectOO(dim(9002, null));
        // With the flag set, the assertions expect dim_name at column 0 and the count at column 1.
        // The single inserted row of dim 9002 gives a count of "1".
        count.setSelectColumsFlag(true);
        count.setSelectExtendsColums("dim_name");
        count.addSpeSelColums("count(*) cn");
        count.setSelectGroupBy(true);
        DBResult counted = query(sqlService.select(count));
        assertEquals("品牌", counted.aaOut[0][0]);
        assertEquals("1", counted.aaOut[0][1]);
    }

    @Test
    public void statementsWithoutAliasOrConditionOrKnownColumnAreRefused() throws Exception {
        SelectOO noAlias = new SelectOO(new Km_Dim());
        noAlias.innerAllCol("dim_id", new Km_Dim_Level(), "l", "dim_id");
        SelectOO unknownKey = new SelectOO(new Km_Dim());
        unknownKey.addWheAdi("no_col", "1");
        UpdateOO noWhere = new UpdateOO(dim(9003, "x"));
        UpdateOO noValues = new UpdateOO(new Km_Dim());
        noValues.AddWheAdi("dim_id", "9003");
        Object[] refused = {noAlias, unknownKey, noWhere, noValues, new Km_Dim()};
        // Covers a join without a main alias, a WHERE on an unknown column, an update with no
        // WHERE, an update with no values, and a delete with no key. fail throws AssertionError,
        // not BIException, so it escapes the catch and fails the test whenever generation
        // succeeds.
        for (Object statement : refused) {
            try {
                if (statement instanceof SelectOO) {
                    sqlService.select((SelectOO) statement);
                } else if (statement instanceof UpdateOO) {
                    sqlService.update((UpdateOO) statement);
                } else {
                    sqlService.delete(statement);
                }
                fail(statement.toString());
            } catch (BIException e) {
                // 拒绝生成
            }
        }
    }
}
