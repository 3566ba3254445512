/*
 * Exercises the helpers in this package with exact expected strings and numbers. These cover
 * number, percent and date formatting, double arithmetic, city-code lookup, KPI value rescaling,
 * form-string re-encoding, URL coding, file append and read, sequence numbers, reflective calls
 * and comparator order. Only the last test starts WebApp, just before MakeSequence is used.
 */
package com.newland.bi.util.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.newland.bi.kpi.detail.bean.KpiBaseInfo;
import com.newland.bi.kpi.detail.bean.KpiDataOption;
import com.newland.bi.kpi.detail.bean.KpiDetailData;
import com.newland.bi.test.WebApp;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

/**
 * 格式化与转换工具
 */
public class HelpersTest {

    @Test
    public void numbersAndPercentages() {
        assertEquals("1,234,567.89", FormatUtil.defaultFormat(1234567.891));
        assertEquals("5%", FormatUtil.defaultPercentFormat(0.05));
        assertEquals("-4,321.57", FormatUtil.format("#,##0.00", "-4321.567"));
        // The expected text uses a 24-hour clock, so 13:05 stays 13:05 rather than 1:05.
        Date afternoon = new GregorianCalendar(2026, Calendar.DECEMBER, 18, 13, 5, 0).getTime();
        assertEquals("2026-12-18 13:05:00", FormatUtil.defaultFormat(afternoon));
        // The delta of 0 demands an exact result. Plain double addition gives 0.30000000000000004
        // here, so Math.add must round it to 0.3.
        assertEquals(0.3, Math.add(0.1, 0.2), 0);
        assertEquals(3.33, Math.div(10, 3, 2), 0);
        // 0.12345 is 12.345 percent, rounded to two decimals as 12.35%.
        assertEquals("12.35%", Math.strToPercent("0.12345"));
        assertEquals("福州", ConvertUtil.toCityName(591));
        // Codes with no known city map to "未知" instead of failing.
        assertEquals("未知", ConvertUtil.toCityName(600));
    }

    private static KpiDataOption value(double v) {
        KpiDataOption option = new KpiDataOption();
        option.setCol_val(v);
        return option;
    }

    /**
     * Builds a KPI with unit "户" and one data option per given value, in order.
     */
    private static KpiDetailData kpi(double... values) {
        KpiDetailData kpi = new KpiDetailData();
        kpi.setBase_info(new KpiBaseInfo());
        kpi.getBase_info().setUnit("户");
        List<KpiDataOption> list = new ArrayList<KpiDataOption>();
        for (double v : values)
            list.add(value(v));
        kpi.setVec_data(list);
        return kpi;
    }

    @Test
    public void kpiValuesAreRescaledToTheLargest() {
        // Worked case: the largest value, 99999, makes all values divide by 1000, so 12345 becomes
        // 12.345 and the unit gains the prefix "×1000 ".
        KpiDetailData big = kpi(12345, 500, 100, 99999);
        DataFilter.convertData(big);
        assertEquals(12.345, big.getVec_data().get(0).getCol_val(), 1e-9);
        assertEquals("×1000 户", big.getBase_info().getUnit());
        // Worked case: the largest value, 5, makes all values multiply by 10, so 5 becomes 50 and
        // the unit becomes "/10 户".
        KpiDetailData small = kpi(5, 2, 0);
        DataFilter.convertData(small);
        assertEquals(50, small.getVec_data().get(0).getCol_val(), 1e-9);
        assertEquals("/10 户", small.getBase_info().getUnit());
    }

    public static class Form {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    @Test
    public void charactersAndEncodings() throws Exception {
        Form form = new Form();
        // GBK bytes read as ISO-8859-1 mimic wrongly decoded form input. formDomainToGBK must turn
        // the property back through its getter and setter.
        form.setName(new String("福州".getBytes("GBK"), "ISO-8859-1"));
        CharacterConversion.formDomainToGBK(form);
        assertEquals("福州", form.getName());
        assertEquals("福州", CharacterConversion.toCN("$31119;$24030;"));
        // encode is expected to give hex digits of the bytes, with no percent sign, as 0x41 for
        // "A".
        assertEquals("41", URLEncoder.encode("A"));
        assertEquals("福州 bi", URLEncoder.decode(URLEncoder.encode("福州 bi")));
    }

    @Test
    public void filesSequencesClassesAndOrdering() throws Exception {
        // A fresh temporary directory makes sure the file does not exist before the first append.
        File file = new File(Files.createTempDirectory("util").toFile(), "a.txt");
        FileUtil util = new FileUtil();
        util.appendFile(file.getPath(), "第一行");
        util.appendFile(file.getPath(), "第二行");
        assertEquals(Arrays.asList("第一行", "第二行"), util.readFileToList(file.getPath()));

        WebApp.start();
        String seq = MakeSequence.Instance().getSequence();
        // A sequence is "70" followed by 19 digits. The next call must give a larger string, so
        // successive values rise.
        assertTrue(seq.matches("70\\d{14}\\d{5}"));
        assertTrue(seq.compareTo(MakeSequence.Instance().getSequence()) < 0);

        ClassUtil classUtil = new ClassUtil();
        Object list = classUtil.getClassInstance("java.util.ArrayList");
        // Null parameter types and arguments call the no-argument size() on the new, empty list.
        assertEquals(0, classUtil.runMethod(list, "size", null, null));

        List<ExpressionBean> exps = new ArrayList<ExpressionBean>();
        for (int type : new int[] { 2, 3, 1 }) {
            ExpressionBean exp = new ExpressionBean();
            exp.setRegionType(type);
            exps.add(exp);
        }
        // DOWN sorts by region type in descending order, giving 3 first; the default comparator
        // sorts ascending, giving 1 first.
        Collections.sort(exps, new ExpressionComparator(ExpressionComparator.DOWN));
        assertEquals(3, exps.get(0).getRegionType());
        Collections.sort(exps, new ExpressionComparator());
        assertEquals(1, exps.get(0).getRegionType());
    }
}
