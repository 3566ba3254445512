/*
 * Builds an Excel workbook in the binary .xls format with Apache POI HSSF and writes it to a file
 * or stream. A constructor creates the workbook and its first sheet, createSheet adds more, and
 * every writing method targets the sheet most recently created. size is the column count used to
 * span the merged title rows, so it should match the table width. Rows come from string arrays,
 * maps keyed by column name, or bean properties read through Spring's BeanWrapper and formatted by
 * StringText.getStr. Data cells reuse one cached style per alignment, while titles, headers and
 * merged cells create a new style on each call.
 */
package com.newland.bi.util.excel;

import com.newland.bi.util.common.StringText;

import java.beans.PropertyDescriptor;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.Region;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public class ExeclHSSF {

	private HSSFWorkbook book;

	/**
	 * Number of table columns; title merges end at column size-1.
	 */
	private short size;

	/**
	 * Column where titles begin; never reassigned in this class.
	 */
	private short startCol = 0;

	/**
	 * Sheet that all writing methods use, replaced by createSheet.
	 */
	private HSSFSheet sheet;
	
	/**
	 * Starts at -1 so the first increment gives 0, the index of the first sheet created, and it is
	 * kept in step with each createSheet call for naming.
	 */
	private int sheetIndex=-1;

	/**
	 * Data cell styles shared across the workbook, keyed by alignment.
	 */
	private HashMap dataStyles = new HashMap();
	 
	/**
	 * Names the single sheet "down" and stores len as given.
	 */
	public ExeclHSSF(int len) {
		size = (short) len;
		book = new HSSFWorkbook();
		sheet = book.createSheet();
		sheetIndex++;
		book.setSheetName(sheetIndex,"down", HSSFWorkbook.ENCODING_UTF_16);
	}

	/**
	 * A negative len becomes 1, and a null or blank name becomes "down".
	 */
	public ExeclHSSF(int len,String name) {
		if (len < 0)
			len = 1;
		size = (short) len;
		book = new HSSFWorkbook();
		if(name==null|| name.trim().length()==0){
			name ="down";
		}
		sheet = book.createSheet();
		sheetIndex++;
		book.setSheetName(sheetIndex,name, HSSFWorkbook.ENCODING_UTF_16);
	}

	/**
	 * Switches output to a new sheet and replaces size, so titles on earlier sheets are not
	 * affected but later calls write only to the new sheet.
	 */
	public void createSheet(int len ,String name) {
		if (len < 0)
			len = 1;
		if(name==null|| name.trim().length()==0){
			name ="down";
		}
		size = (short) len;
		sheet = book.createSheet();
		sheetIndex++;
		book.setSheetName(sheetIndex,name, HSSFWorkbook.ENCODING_UTF_16);
	}
	/**
	 * Writes a bold red title in column 0 and merges it across the table width; for example, with
	 * size 5 it spans columns A to E. An alignment of "left" or "right" (any case) is honoured,
	 * and any other value, including null, centres the title.
	 */
	public void setTitle(String title, int i_row ,String align) {
		HSSFRow row = sheet.createRow(i_row);
		HSSFCell cell = row.createCell(startCol);
		cell.setEncoding(HSSFCell.ENCODING_UTF_16);
		cell.setCellValue(title);
		HSSFCellStyle hcs = book.createCellStyle();
		HSSFFont font = book.createFont();
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		font.setColor(HSSFFont.COLOR_RED);
		hcs.setFont(font);
		if (align != null && align.trim().toLowerCase().equals("left")) {
			hcs.setAlignment(HSSFCellStyle.ALIGN_LEFT);
		}else if(align!=null && align.trim().toLowerCase().equals("right")) {
			hcs.setAlignment(HSSFCellStyle.ALIGN_RIGHT);				
		}else{
			hcs.setAlignment(HSSFCellStyle.ALIGN_CENTER);			
		}

		cell.setCellStyle(hcs);

		sheet.addMergedRegion(new Region(i_row, startCol, i_row,
				(short) (size - 1)));
	}
	
	/**
	 * The left text is bold red and merged over columns 0 to size-2, and the right text sits
	 * unstyled in the last column; with size 5, A to D are merged and E holds the right text.
	 */
	public void setBothTitle(int i_row, String lefttext , String righttext) {
		HSSFRow row = sheet.createRow(i_row);
		HSSFCell cell = row.createCell(startCol);
		cell.setEncoding(HSSFCell.ENCODING_UTF_16);
		cell.setCellValue(lefttext);
		
		HSSFCellStyle hcs = book.createCellStyle();
		HSSFFont font = book.createFont();
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		font.setColor(HSSFFont.COLOR_RED);
		hcs.setFont(font);

		cell.setCellStyle(hcs);

		
		cell = row.createCell((short) (size-1));
		cell.setEncoding(HSSFCell.ENCODING_UTF_16);
		cell.setCellValue(righttext);

		sheet.addMergedRegion(new Region(i_row, startCol, i_row,
				(short) (size - 2)));
		
	}

	/**
	 * Writes one bold, centred header cell per array entry, starting at column 0.
	 */
	public void setHeader(int i_row, String[] arr) {
		HSSFRow row = sheet.createRow(i_row);
		for (int i = 0; i < arr.length; i++) {
			HSSFCell cell = row.createCell((short) i);
			cell.setEncoding(HSSFCell.ENCODING_UTF_16);
			cell.setCellValue(arr[i]);
			HSSFCellStyle hcs =book.createCellStyle();
			HSSFFont font = book.createFont();
			font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
			
			hcs.setFont(font);
			hcs.setAlignment(HSSFCellStyle.ALIGN_CENTER);			
			cell.setCellStyle(hcs);
		}
	}

	//按行输出表头
	public void setHeader(int i_row, String name) {
		// A negative row or a blank name writes nothing; otherwise "Id,Name" becomes two header
		// cells.
		if (i_row < 0)
			return;
		if (name == null || name.trim().length() == 0) {
			return;
		} else {
			String[] arr = name.split(",");
			setHeader(i_row,arr);
		}
	}
	//按行及对象来输出表的内容
	public void setCellDataByMap( List list, int i_row,
			String[] arr) {


		// One wrapping style is shared by every cell this call writes; each map must hold String
		// values under the keys in arr, and maps fill consecutive rows from i_row.
		HSSFCellStyle cs = book.createCellStyle();
		cs.setWrapText(true);
		for (int k = 0; k < list.size(); k++) {
			HashMap hsm = (HashMap) list.get(k);
			HSSFRow row = sheet.createRow(i_row);
			for (int i = 0; i < arr.length; i++) {
				HSSFCell cell = row.createCell((short) i);
				cell.setEncoding(HSSFCell.ENCODING_UTF_16);
				cell.setCellValue((String) hsm.get((arr[i])));

				cell.setCellStyle(cs);

			}
			i_row++;
		}
		System.out.println("=====set data success========" );
	}
	
	//按行及对象来输出表的内容
	public void setCellDataByListObj( List list, int i_row,
			String name) {

			// A comma-separated list of property names, split here into the column order.
			String[] arr;
			if (list == null)
				return ;
			if (i_row < 0)
				return ;
			if (name == null || name.trim().length() == 0) {
				return;
			} else {
				arr = name.split(",");
				setCellDataByListObj(list, i_row, arr);
			}
	}
	
	public void setCellDataByListObj( List list, int i_row,
			String[] arr) {

			if (list == null)
				return ;
			if (i_row < 0)
				return ;
			if (arr == null ||arr.length==0) {
				return;
			} else {
				for (int i=0;i<list.size();i++){
					Object o = list.get(i);
					 // Object i goes to row i_row+i, so the list fills consecutive rows.
					 this.setCellOneDataByObj(o,i_row+i,arr);
					
				}
			}
	}
	
	
	/**
	 * Matches each entry in arr to a bean property name, ignoring case, and writes the formatted
	 * value to column k. Entries that are blank or match no property give an empty value, which
	 * leaves that cell unwritten. Exceptions are printed, so a row may be left partly filled.
	 */
	public void setCellOneDataByObj( Object o , int i_row ,
			String[] arr) {
		try{
			if (o == null)
				return ;
			if (i_row < 0)
				return ;
			if (arr == null||arr.length==0) {
				return;
			} else {
				BeanWrapper bw = new BeanWrapperImpl(o);
				PropertyDescriptor pr[] = bw.getPropertyDescriptors();
				String name="";
				String type="";
				String temp="";
				String value ="";
				String tempName ="";
				for (int k = 0; k < arr.length; k++) {
					temp ="";
					name="";
					type="";
					value="";
				
					temp = arr[k];
					if(temp !=null && temp.trim().length()>0){
						temp = temp.toUpperCase();
						for(int i=0;i<pr.length;i++){
							name = pr[i].getName();
							tempName = name.toUpperCase();
							if(temp.equals(tempName)){
								type = pr[i].getPropertyType().toString();
								value =  StringText.getStr(bw.getPropertyValue(name),type);
							}
						}

					}
					setCellOneData( i_row, k,  value,"center");

				}
			}
		}catch(Exception e){
			e.printStackTrace();
			
		}
	}

	public void setCellOneData(int i_row,int i_col,String value){
		this.setCellOneData(i_row, i_col, value, "center");
	}
	
	/**
	 * The int is written as text, so the cell holds a string, not a number.
	 */
	public void setCellOneData(int i_row,int i_col,int value){
		String v="";
		try{
			v = String.valueOf(value);
		}catch(Exception e){
			v = "0";
		}
		this.setCellOneData(i_row, i_col, v, "center");
	}
	
	/**
	 * Caches one wrapping style per alignment, so repeated data cells do not each add a new style
	 * to the workbook.
	 */
	private HSSFCellStyle getDataStyle(short align) {
		Short key = new Short(align);
		HSSFCellStyle cs = (HSSFCellStyle) dataStyles.get(key);
		if (cs == null) {
			cs = book.createCellStyle();
			cs.setWrapText(true);
			cs.setAlignment(align);
			dataStyles.put(key, cs);
		}
		return cs;
	}

	public void setCellOneData(int i_row,int i_col,String value,String align){
		// A null or blank value writes nothing and leaves any existing cell as it was.
		if(value==null||value.trim().length()<=0){
			
		}else{
			HSSFCellStyle cs;
			if (align != null && align.trim().toLowerCase().equals("left")) {
				cs = getDataStyle(HSSFCellStyle.ALIGN_LEFT);
			}else if(align!=null && align.trim().toLowerCase().equals("right")) {
				cs = getDataStyle(HSSFCellStyle.ALIGN_RIGHT);
			}else{
				cs = getDataStyle(HSSFCellStyle.ALIGN_CENTER);
			}
			
			// Reuses an existing row and cell, so other cells already written in the same row are
			// kept.
			HSSFRow row = sheet.getRow(i_row);
			if (row == null) {
				row = sheet.createRow(i_row);
			}
			HSSFCell cell = row.getCell((short) i_col);
			if (cell == null) {
				cell = row.createCell((short) i_col);
			}
			cell.setEncoding(HSSFCell.ENCODING_UTF_16);
			cell.setCellValue(value);			
			cell.setCellType(HSSFCell.CELL_TYPE_STRING);
			cell.setCellStyle(cs);
		}
	}
	

	public void setMergedCell(int i_row, int i_col,int i_rowto, int i_colto, String value) {
		this.setMergedCell(i_row, i_col, i_rowto,i_colto, value, "center");
	}
	
	
	/**
	 * Puts the value in the top-left cell of the region from rows i_row to i_rowto and columns
	 * i_col to i_colto, and adds a new style to the workbook on each call.
	 */
	public void setMergedCell(int i_row, int i_col,int i_rowto, int i_colto, String value,String align) {
       
        HSSFRow row = sheet.getRow(i_row);
        if (row == null) {
			row = sheet.createRow(i_row);
		}
		HSSFCell cell = row.getCell((short) i_col);
		if (cell == null) {
			cell = row.createCell((short) i_col);
		}		
		HSSFCellStyle cs = book.createCellStyle();
		cs.setWrapText(true);
		if (align != null && align.trim().toLowerCase().equals("left")) {
			cs.setAlignment(HSSFCellStyle.ALIGN_LEFT);
		}else if(align!=null && align.trim().toLowerCase().equals("right")) {
			cs.setAlignment(HSSFCellStyle.ALIGN_RIGHT);				
		}else{
			cs.setAlignment(HSSFCellStyle.ALIGN_CENTER);			
		}	
		cell.setEncoding(HSSFCell.ENCODING_UTF_16);
		cell.setCellValue(value);
		cell.setCellStyle(cs);
		sheet.addMergedRegion(new Region(i_row, (short) i_col,i_rowto, (short) i_colto));
	} 
	

	/**
	 * Writes to a fixed file path; failures are printed, not thrown.
	 */
	public void execl() {
		try {
			FileOutputStream out = new FileOutputStream("D:/down.xls");
			book.write(out);
			out.close();
		} catch (Exception e) {
			System.out.println("===="+e.toString());
		}
	}
	
	/**
	 * Also closes the caller's stream once the workbook is written.
	 */
	public void execl(OutputStream out ) {
		try {
			book.write(out);
			out.close();
		} catch (Exception e) {
			System.out.println("====="+e.toString());
		}
	}
	
	
	/**
	 * Changes the width used only by titles set after this call.
	 */
	public void setSize(int len ){
		
		size = (short)len;
	}
	
	/**
	 * Failures are printed, not thrown, so callers cannot tell whether the file was written.
	 */
	public  void execl(String path) {
		try {
			FileOutputStream out = new FileOutputStream(path);
			book.write(out);
			out.close();
		} catch (Exception e) {
			System.out.println("===="+e.toString());
		}
	}
}
