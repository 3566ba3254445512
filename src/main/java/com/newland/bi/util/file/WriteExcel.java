package com.newland.bi.util.file;

import com.newland.bi.util.db.DBResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * write excel, store content to outputstream
 * 
 * 
 */
public class WriteExcel {

	/**
	 * Used when no sheet name is given.
	 */
	public static final String DEFAULT_SHEETNAME = "default_sheetname";

	private WritableWorkbook workbook = null;
	private WritableSheet writeSheet = null; // write sheet

	private OutputStream outputStream = null; // byte array output stream
	/**
	 * Shared row cursor for the title, the head and the data, so each write call starts on the
	 * next free row.
	 */
	private int currentRow = 0;

	public WriteExcel() {
		this(DEFAULT_SHEETNAME);
	}

	public WriteExcel(String sheetName) {
		// A null sheet name is swapped for a single space, because the workbook must have a sheet
		// name.
		String s = (sheetName != null) ? sheetName : " ";

		try {
			sheetName = s;
			outputStream = new ByteArrayOutputStream();

			workbook = Workbook.createWorkbook(outputStream);
			writeSheet = workbook.createSheet(sheetName, 0);
		} catch (IOException ioe) {

			ioe.printStackTrace();
		}
		
	}	

	/**
	 * 
	 * @return OutputStream, a byte array output stream
	 */
	public OutputStream getExcelOS() {
		// write() and close() finish the workbook. Call this once, after all rows are added, and
		// before reading the bytes from the stream.
		try {
			workbook.write();
			workbook.close();

		} catch (IOException e) {
		}

		return outputStream;
	}

	
	/**
	 * 写入文档标题
	 * @param title
	 */
	public void writeTile(String title) {
		try {
			Label label = new Label(0, this.getCurrentRow(), title);
			writeSheet.addCell(label);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @param head
	 */
	public void writeHead(String[] head) {
		try {
			int row = this.getCurrentRow();

			for (int i = 0; i < head.length; i++) {
				Label label = new Label(i, row, head[i]);
				writeSheet.addCell(label);
			}

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * write vectorObj content to current sheet
	 * 
	 * @param vectorObj
	 * @param objProp
	 */
	public void writeData(Vector vectorObj, String[] objProp) {
		writeData(vectorObj.iterator(), objProp);
	}

	/**
	 * write listObj content to current sheet
	 * 
	 * @param listObj
	 * @param objProp
	 */
	public void writeData(List listObj, String[] objProp) {
		writeData(listObj.iterator(), objProp);
	}

	/**
	 * write iteratorObj content to current sheet
	 * 
	 * @param iteratorObj
	 * @param objProp
	 */
	public void writeData(Iterator iteratorObj, String[] objProp) {

		try {
			String value = null;
			Object objData = null;
			Label label = null;
			int j = 0;
			int row = 0;

			for (int i = 0; iteratorObj.hasNext(); i++) { // iterator rows
				row = this.getCurrentRow();
				objData = iteratorObj.next();

				// Each column value is read as a bean property with PropertyUtils, and any
				// exception stops the rest of the rows.
				for (j = 0; j < objProp.length; j++) { // iterator columns
					Object propValue = PropertyUtils.getProperty(objData, objProp[j]);
					value = (propValue != null) ? propValue.toString() : "";

					label = new Label(j, row, value);
					writeSheet.addCell(label);
				}
			}

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * write vector content to current sheet
	 * 
	 * @param vectObj
	 */
	public void writeData(Vector vectObj) {

		try {
			Vector vRow = null;// 元素为String
			String value = null;
			Label label = null;
			int row = 0;// row

			for (int i = 0; i < vectObj.size(); i++) {
				row = this.getCurrentRow();
				// Every element must be a Vector of Strings; its row width can differ from head.
				vRow = (Vector) vectObj.elementAt(i); // vector rows

				for (int j = 0; j < vRow.size(); j++) { // iterator columns
					value = (String) vRow.elementAt(j);

					label = new Label(j, row, value);
					writeSheet.addCell(label);
				}
			}

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	private int getCurrentRow() {
		// Returns the current row and then moves on by one, so every call takes a new row.
		return currentRow++;
	}

	/**
	 * store listObj content to ByteArrayOutputStream
	 * 
	 * @param listObj
	 * @return
	 */
	public static OutputStream getExceOutputStream(List listObj,
			String[] objProp, String[] head) {
		return getExceOutputStream(listObj, objProp, head, null);
	}

	/**
	 * store listObj content to ByteArrayOutputStream
	 * 
	 * @param listObj
	 * @return
	 */
	public static OutputStream getExceOutputStream(List listObj,
			String[] objProp, String[] head, String title) {
		// The title is used as the sheet name; when it is null, the sheet name becomes a single
		// space.
		WriteExcel writeExcel = new WriteExcel(title);
		if (title != null) {
			writeExcel.writeTile(title);
		}
		writeExcel.writeHead(head);// appendHead
		writeExcel.writeData(listObj, objProp);

		return writeExcel.getExcelOS();
	}

	/**
	 * store vectorObj content to ByteArrayOutputStream
	 * 
	 * @param vectorObj
	 * @return
	 */
	public static OutputStream getExceOutputStream(Vector vectorObj,
			String[] objProp, String[] head) {
		return getExceOutputStream(vectorObj, objProp, head, null);
	}

	/**
	 * store vectorObj content to ByteArrayOutputStream
	 * 
	 * @param vectorObj
	 * @return
	 */
	public static OutputStream getExceOutputStream(Vector vectorObj,
			String[] objProp, String[] head, String title) {
		WriteExcel writeExcel = new WriteExcel(title);
		if (title != null) {
			writeExcel.writeTile(title);
		}
		writeExcel.writeHead(head);// appendHead
		writeExcel.writeData(vectorObj, objProp);

		return writeExcel.getExcelOS();
	}

	/**
	 * 
	 * @param vectorObj
	 * @param head
	 * @return
	 */
	public static OutputStream getExceOutputStreamAll(Vector vectorObj,
			String[] head) {
		return getExceOutputStreamAll(vectorObj, head, null);
	}

	/**
	 * 
	 * @param vectorObj
	 * @param head
	 * @return
	 */
	public static OutputStream getExceOutputStreamAll(Vector vectorObj,
			String[] head, String title) {
		WriteExcel writeExcel = new WriteExcel(title);
		if (title != null) {
			writeExcel.writeTile(title);
		}
		writeExcel.writeHead(head);// appendHead
		writeExcel.writeData(vectorObj);

		return writeExcel.getExcelOS();
	}

	/**
	 * 
	 * @param result
	 * @return
	 */
	public static Vector DBResultToVector(DBResult result) {

		// Builds one Vector of Strings per row, taking iSum rows and iFieldCount columns from
		// aaOut.
		Vector<Vector<String>> vResult = new Vector<>();

		int fieldCount = result.iFieldCount;

		for (int i = 0; i < result.iSum; i++) {
			Vector<String> vRow = new Vector<>();
			for (int j = 0; j < fieldCount; j++) {

				vRow.add(result.aaOut[i][j]);
			}

			vResult.add(vRow);
		}

		return vResult;
	}

}
