/*
 * Writes a list of titles and a flat list of cell values to a new Excel sheet using jxl. The
 * titles fill row 0 in bold blue 12-point Times. The values fill the rows below from left to
 * right, starting a new row after every titleName.size() cells. Instance fields also read data
 * from a fixed path through ReadExcel whenever the object is constructed.
 */
package com.newland.bi.util.common;

import com.newland.bi.util.file.ReadExcel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class DealExcel {

	/**
	 * Returns true once the workbook is written. Any exception inside the try is printed and gives
	 * false, while failures closing the workbook or the stream in finally are thrown to the
	 * caller.
	 */
	public boolean exportExcelBook(String targetPathFile, String workSheetName, List titleName,List sheetContent) throws IOException, WriteException {
		boolean Flag = false;
		WritableWorkbook workbook = null;// 创建一个工作薄
		OutputStream outputstream = null;
		WritableSheet sheet = null;
		try {
			outputstream = new FileOutputStream(targetPathFile);
			workbook = Workbook.createWorkbook(outputstream);// 创建一个新的工作薄。
			sheet = workbook.createSheet(workSheetName, 0);
			// Sets the widths of the first six columns in characters; further columns keep jxl's
			// default width.
			sheet.setColumnView(0, 10);
			sheet.setColumnView(1, 10);
			sheet.setColumnView(2, 20);
			sheet.setColumnView(3, 15);
			sheet.setColumnView(4, 30);
			sheet.setColumnView(5, 30);
			for (int i = 0; i < titleName.size(); i++) {
				WritableFont writableFont = new WritableFont(WritableFont.TIMES,12, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,Colour.BLUE);// 字体格式
				WritableCellFormat writableCellFormat = new WritableCellFormat(writableFont);
				Label label = new Label(i, 0, titleName.get(i).toString(),writableCellFormat);
				sheet.addCell(label);
			}
			int sheetContentCount=0;
		   // The bound size / titles + 1 leaves room for a partial last row: 7 values under 3
		   // titles fill rows 1 to 3 with 3, 3 and 1 cells. The counter check stops once every
		   // value is placed, and an empty title list divides by zero, which is caught and returns
		   // false.
		   for(int i=1;i<=(sheetContent.size())/titleName.size()+1;i++){
		     for(int j=0;j<titleName.size();j++){
		       if(sheetContentCount!=sheetContent.size()){
		         Label labelcontent = new Label(j,i,sheetContent.get(sheetContentCount).toString());
		         sheet.addCell(labelcontent);
		         sheetContentCount++;
		       }else {
		        break;
		       }
		     }
		   }

		   workbook.write();
		   Flag=true;
		} catch (Exception e) {
			e.printStackTrace();
			Flag = false;
		} finally {
			sheet = null;
			if (workbook != null)
				workbook.close();
			if (outputstream != null)
				outputstream.close();
		}
		return Flag;
	}

	
	ReadExcel readExcel = new ReadExcel("d:\\sample.xls");
	String[][] bbdata = readExcel.getData();
	List listRows=new ArrayList();	
}
