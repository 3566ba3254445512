/*
 * Small text-file helpers that append a line, read every line into a list, or open a file as a
 * stream. Each works from a path string. The reading and appending methods close their own readers
 * and writers, while the returned stream must be closed by the caller.
 */
package com.newland.bi.util.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.List;
import java.util.Vector;

public class FileUtil {
	
	public void appendFile(String filePath, String txt) {
		File txtFile = new File(filePath);

		// Creates the file if it is absent. A failure here is only printed, and the FileWriter
		// below then tries to open the path itself.
		if (!txtFile.exists()) {
			try {
				txtFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				System.out.println("====================获取文件失败");
			}
		}

		PrintWriter pw = null;

		try {
			// true opens the file in append mode, so each call adds txt and a line separator at
			// the end.
			pw = new PrintWriter(new FileWriter(txtFile, true));
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("====================实例化文件内容书写类失败");
			return;
		}

		pw.println(txt);
		pw.close();
	}
	
	
	

	/*
	 * funciton:将文件内容读入到List中 parameter:String, 文件路径
	 * return:List, 文件内容集合
	 */
	public List readFileToList(String filePath) throws IOException {
		// Lines are kept in file order without their terminators; an empty file gives an empty
		// list.
		List fileContentList = new Vector();
		FileReader fr = new FileReader(filePath);
		BufferedReader br = new BufferedReader(fr);
	
		String Line = br.readLine();
		
		while (Line != null) {
			fileContentList.add(Line);
			Line = br.readLine();
		}
	
		br.close();
		fr.close();
		return fileContentList;
	}
	
	public InputStream readFileToInputStream(String filePathAndName) throws IOException {
		
		InputStream fs = null;
		
		// A missing or unreadable file is swallowed, and null is returned instead of an exception.
		try{
			fs = new FileInputStream(filePathAndName);

		}catch(IOException e){
			
		}

		return fs;
	}
	
}
