/*
 * Writes small workbooks with three different writers and reads them back, checking titles,
 * headings and cell values. City exposes getCode and getName, matching the property names code and
 * name handed to the writers. Each test writes to its own temporary file.
 */
package com.newland.bi.util.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.newland.bi.util.common.DealExcel;
import com.newland.bi.util.common.GetExcelData;
import com.newland.bi.util.excel.ExeclHSSF;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

/**
 * Excel: WriteExcel(jxl) 与 ExeclHSSF(POI) 写出的表读回, DealExcel 导出的表由 GetExcelData 读回
 */
public class ExcelTest {

    public static class City {
        private String code;
        private String name;

        public City(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Two cities in a fixed order, so data row index 1 is 厦门 in each writer's output.
     */
    private static final List<City> CITIES = Arrays.asList(new City("591", "福州"), new City("592", "厦门"));

    private static final String[] HEAD = { "编码", "名称" };

    @Test
    public void jxlWorkbookIsReadBack() throws Exception {
        // The cast holds only if getExceOutputStream returns a ByteArrayOutputStream.
        ByteArrayOutputStream out = (ByteArrayOutputStream) WriteExcel.getExceOutputStream(CITIES, new String[] { "code", "name" }, HEAD, "城市");
        File file = Files.createTempFile("jxl", ".xls").toFile();
        FileUtils.writeByteArrayToFile(file, out.toByteArray());
        // Reading with the same headings succeeds; iSum counts the 2 data rows, and getData()[1]
        // is the second city.
        ReadExcel read = new ReadExcel(file.getPath(), HEAD);
        assertEquals("城市", read.sTitle);
        assertEquals(2, read.iSum);
        assertArrayEquals(new String[] { "592", "厦门" }, read.getData()[1]);
        // Headings that differ from the file make isSuccee false.
        assertFalse(new ReadExcel(file.getPath(), new String[] { "编码", "其他" }).isSuccee);
        // 空属性写成空格子, 后面的行照常写出
        out = (ByteArrayOutputStream) WriteExcel.getExceOutputStream(Arrays.asList(new City("593", null), new City("594", "泉州")),
                new String[] { "code", "name" }, HEAD, "城市");
        // The same temporary file is overwritten with the second workbook.
        FileUtils.writeByteArrayToFile(file, out.toByteArray());
        assertArrayEquals(new String[] { "594", "泉州" }, new ReadExcel(file.getPath(), HEAD).getData()[1]);
    }

    @Test
    public void poiWorkbookIsReadBack() throws Exception {
        File file = Files.createTempFile("poi", ".xls").toFile();
        // The title goes in row 0, the headings in row 1 and the data from row 2, so the second
        // city lands in row 3.
        ExeclHSSF hssf = new ExeclHSSF(2, "城市");
        hssf.setTitle("城市表", 0, "center");
        hssf.setHeader(1, HEAD);
        hssf.setCellDataByListObj(CITIES, 2, new String[] { "code", "name" });
        hssf.execl(file.getPath());
        // jxl reads only the first column of rows written by POI 3.1, so the cells are read with POI
        HSSFSheet sheet = new HSSFWorkbook(new FileInputStream(file)).getSheetAt(0);
        assertEquals("城市表", new ReadExcel(file.getPath()).sTitle);
        assertEquals("名称", sheet.getRow(1).getCell((short) 1).getRichStringCellValue().getString());
        assertEquals("厦门", sheet.getRow(3).getCell((short) 1).getRichStringCellValue().getString());
    }

    @Test
    public void exportedBookIsReadByGetExcelData() throws Exception {
        File file = Files.createTempFile("deal", ".xls").toFile();
        // The data is a flat list of four values. It comes back as two rows of two, matching the
        // two headings, and the heading row is not returned.
        new DealExcel().exportExcelBook(file.getPath(), "城市", Arrays.asList(HEAD), Arrays.asList("591", "福州", "592", "厦门"));
        List rows = new GetExcelData().getExcelData(file.getPath());
        assertEquals(Arrays.asList(Arrays.asList("591", "福州"), Arrays.asList("592", "厦门")), rows);
    }
}
