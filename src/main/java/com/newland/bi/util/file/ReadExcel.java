/*
 * Reads the first sheet of a legacy-format spreadsheet file with the jxl library into a grid of
 * trimmed strings, and does so as soon as it is constructed. Cell (0,0) becomes sTitle, row 1
 * holds column names, and data starts at row 2. When head is given, the column count and each name
 * in row 1 must equal it. Outcomes are reported through the public fields isSuccee, sErr and iSum,
 * and through getData.
 */
package com.newland.bi.util.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

/**
 * 读取Excel数据
 * 
 * 目前限定被读取的文档是excel2000以下版本
 * 
 */
public class ReadExcel {

	private String[] head;// 数据头
	private String filePath;// 文件路径
	public String sErr = "";// 错误信息
	private String[][] sData;
	public int iSum = 0;// 数据个数
	public boolean isSuccee = true;
	public String sTitle;// file title

	public ReadExcel(String inFilePath, String[] inHead) {
		filePath = inFilePath;
		head = inHead;
		// The read runs inside the constructor, so callers should check isSuccee first; getData
		// can return null when the read fails early.
		isSuccee = this.readFile();
	}

	public ReadExcel(String inFilePath) {
		filePath = inFilePath;
		isSuccee = this.readFile();
	}

	/**
	 * 读取文件
	 * 
	 * @return 布尔型
	 */
	public boolean readFile() {
		boolean bRead = true;

		File file = new File(filePath);
		if (!file.exists() || !file.isFile()) {
			sErr = "文件不存在！";
			bRead = false;
		} else {
			try {
				InputStream is = new FileInputStream(file); // 读取文件
				Workbook rwb = Workbook.getWorkbook(is); // 获取工作簿

				if (!this.readDate(rwb)) { // 读取数据
					bRead = false;
				}

				rwb.close(); // 关闭工作簿
			} catch (Exception e) {
				sErr = "读取文件出错！";
				bRead = false;
			}
		}

		return bRead;
	}

	/**
	 * 读取数据,对数据格式进行检查
	 * 
	 * @param rwb
	 *            工作簿
	 * @return 布尔型
	 * @throws IOException
	 */
	public boolean readDate(Workbook rwb) throws IOException {
		boolean bRead = true;

		Sheet rs = rwb.getSheet(0); // 指定工作表,目前限定只读一张表
		int rsColumns = rs.getColumns(); // 得到所有的列
		int rsRows = rs.getRows(); // 得到所有的行
		// A sheet with 5 rows gives 3 data rows. A sheet with only 1 row gives -1, and the array
		// allocation below then throws, which readFile catches.
		iSum = rsRows - 2;// 数据总数，前两行为文件特征
		sTitle = rs.getCell(0, 0).getContents();

		if (this.head == null || head.length == 0) {// 对数据格式不进行检查的情况
			sData = new String[iSum][rsColumns];
			for (int i = 0; i < iSum; i++) { // 行循环
				for (int j = 0; j < rsColumns; j++) { // 列循环

					Cell cell = rs.getCell(j, i + 2); // (列,行)从2行开始读取
					sData[i][j] = cell.getContents().trim();
				}
			}
		} else {
			if (rsColumns == head.length) { // 检查数据格式
				for (int i = 0; i < rsColumns; i++) {
					// 检查属性名称是否相符
					String sCell = rs.getCell(i, 1).getContents().trim(); // 第一行为文件属性
					// A mismatch does not stop the loop or skip loading, so the data is still
					// filled but the method returns false.
					if (this.head[i].equals(sCell)) {

					} else {
						sErr = "文件格式不符合导入要求！";
						bRead = false;
					}
				}

				sData = new String[iSum][rsColumns];
				for (int i = 0; i < iSum; i++) { // 行循环
					for (int j = 0; j < rsColumns; j++) { // 列循环

						Cell cell = rs.getCell(j, i + 2); // (列,行)从2行开始读取
						sData[i][j] = cell.getContents().trim();
					}
				}
			} else {
				sErr = "文件格式不符合导入要求！";
				bRead = false;
			}
		}

		return bRead;
	}

	/**
	 * get Data
	 * 
	 * @return String[][]
	 */
	public String[][] getData() {
		return sData;
	}

}
