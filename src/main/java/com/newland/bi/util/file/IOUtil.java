/*
 * Writes file content that arrives as BASE64 text to disk and returns the File it wrote.
 */
package com.newland.bi.util.file;

import com.newland.bi.util.exception.BIException;

import java.io.File;
import java.io.IOException;
import java.util.Base64;

import org.apache.commons.io.FileUtils;

/**
 * 文件读写工具
 */
public class IOUtil {

	/**
	 * 把 BASE64 编码的文件内容保存为文件，目录不存在时建立
	 * @return 保存的文件
	 */
	public static File saveContent(String content, String filePath) throws BIException {
		File file = new File(filePath);
		try {
			// The MIME decoder ignores line breaks and other characters outside the BASE64
			// alphabet; FileUtils creates missing parent directories and overwrites an existing
			// file.
			FileUtils.writeByteArrayToFile(file, Base64.getMimeDecoder().decode(content));
		} catch (IOException e) {
			throw new BIException("保存文件失败:" + filePath + " " + e.getMessage());
		}
		return file;
	}
}
