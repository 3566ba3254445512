package com.newland.bi.service.frame.mms.model.request;

import java.io.Serializable;

/**
 * 彩信附件：类型(1 文本，2 txt，3 gif，4 jpg，5 jpeg，6 bmp，7 png，8 mid，9 amr)，
 * 文本时 mms_content 为内容，否则 mms_content 为原文件名、file_content 为 BASE64 编码的文件内容
 */
public class ReqMMSSubBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The default 0 lies outside the listed types 1 to 9.
	 */
	private int type = 0;
	private String mms_content = null;
	/**
	 * Stays null for text attachments, whose content is in mms_content.
	 */
	private String file_content = null;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getMms_content() {
		return mms_content;
	}

	public void setMms_content(String mms_content) {
		this.mms_content = mms_content;
	}

	public String getFile_content() {
		return file_content;
	}

	public void setFile_content(String file_content) {
		this.file_content = file_content;
	}
}
