/*
 * Calls PowerUtil, SQLBuilder, DictUtil, GetHomeCityName and LogUtil directly in the test JVM
 * against the seeded database of the embedded app. Verify codes come from real forced logins
 * through WebApp.
 */
package com.newland.bi.util.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.newland.bi.service.system.login.model.UserBean;
import com.newland.bi.test.WebApp;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 用户、接口权限与数据权限: 在种子用户上直接调用
 */
public class PowerUtilTest {

    @BeforeClass
    public static void start() throws Exception {
        WebApp.start();
    }

    @Test
    public void userRightsAndAreaOfALoggedInUser() throws Exception {
        String code = WebApp.login("10001874");
        UserBean user = PowerUtil.getInstance().getUserByVerifyCode(code);
        assertEquals(10001874, user.getUserId());
        assertEquals(591, user.getCityId());
        // The data-privilege string of this city-level user is 1:1:5910x12; the county user below
        // has 1:2:1010x12.
        assertEquals("1:1:5910x12", user.getDataPriv());
        assertTrue(PowerUtil.checkPower("10001874", "10060303"));
        WebApp.login("10001881");
        assertFalse(PowerUtil.checkPower("10001881", "10060303"));
    }

    @Test
    public void unknownVerifyCodeGivesNoUser() throws Exception {
        assertEquals(0, PowerUtil.getInstance().getUserIdByVerifyCode("no-such-code"));
        assertNull(PowerUtil.getInstance().getUserByVerifyCode("no-such-code"));
    }

    @Test
    public void countyUserGetsTheCountyArea() throws Exception {
        // getUserArea builds the privilege string from a user looked up by id.
        assertEquals("1:2:1010x12", PowerUtil.getUserArea(PowerUtil.getUserById("10001876")));
        assertEquals("10001876", PowerUtil.getUserIdByName("wangwu"));
    }

    @Test
    public void areaBecomesDimensionCondition() throws Exception {
        // The area string 1:1:5910x12 becomes a subselect on bishow.dim_home_town that restricts
        // a.home_county with ranges over group, region and town codes. The exact spacing is part
        // of the expected text.
        assertEquals(" and a.home_county in (select distinct call_town_group_code from bishow.dim_home_town where "
                + "(((call_town_group1_code=591 or call_town_group_code between 100 and 199 or region_id between 10000 and 19999"
                + " or call_town between 1000000 and 1999999     )     and 1=1)))",
                SQLBuilder.getDataPrivSql(null, "1:1:5910x12", "a.home_county", "call_town_group_code", "202611"));
        // An empty privilege string yields no condition at all.
        assertEquals("", SQLBuilder.buildDataPrivSql(""));
    }

    @Test
    public void dictionaryAndCityNames() throws Exception {
        assertEquals("鼓楼区", DictUtil.getInstance().getKey("101"));
        assertEquals("福州", GetHomeCityName.getName("591"));
        assertEquals("590", GetHomeCityName.getHomeCode("全省"));
    }

    @Test
    public void accessOnAGivenDayIsCounted() throws Exception {
        // The date argument 20261212 sets create_time on the sm_points_srl row, so the stored day
        // is that date, not today.
        LogUtil.accessLog("s-1", "10001874", "12", "20261212");
        assertEquals("2026-12-12", WebApp.sql("select to_char(create_time, 'YYYY-MM-DD') from sm_points_srl where seq_id = ?", "s-1"));
    }
}
