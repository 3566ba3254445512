/*
 * Reads the first sheet of an Excel workbook file with the jxl library and returns its rows as a
 * list of lists of cell text. Row 0 is treated as a header and skipped. If the file cannot be read
 * or parsed, the stack trace is printed and the rows collected so far are returned, which may be
 * an empty list.
 */
package com.newland.bi.util.common;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

/**
 *
 * 功能:取得excel数据
 * 文件名：GetExcelData.java
 */
public class GetExcelData
{
	/**
	 *
	 *功能:取得excel数据內容
	 *方法名：getExcelData
	 */
	@SuppressWarnings("unchecked")
	public List getExcelData(String  filename)
	{
	   Workbook book;
	   String[] filedName = null;
		 List list = new ArrayList();
	   try
	   {
	    book = Workbook.getWorkbook(new File(filename));
	    book.getNumberOfSheets();	    //得到第一个sheet
	    Sheet sheet = book.getSheet(0);	    //得到Excel的行列数
	    int rows = sheet.getRows();
	    int columns = sheet.getColumns();
	    filedName = new String[rows];
	
	    //得到单元格的内容，跳过第一行
	    for (int i = 1; i < rows; i++)
	    {
	    List list1 = new ArrayList();
	    sheet.getCell(0, i);
	    // Each inner list holds one entry per column of the sheet's used width, so every row list
	    // has the same length.
	    for (int j = 0; j < columns; j++)
	    	 list1.add(sheet.getCell(j, i).getContents());
	    
	     list.add(list1);
	    }
	    // 关闭
	    book.close();
	   }catch(BiffException ex){ ex.printStackTrace();}
	   catch (IOException ex){ ex.printStackTrace();	   }
	     
	     return list;
   }	
}
