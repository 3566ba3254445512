/*
 * Serializable result of one transaction call: a success flag, an error message, and the fetched
 * object, list and total record count. success starts false, so a fresh instance reports failure
 * until set; totalRecords starts at 0 and the other fields at null.
 */
package com.newland.bi.util.message.helper;

import java.io.Serializable;
import java.util.List;

/**
 * 交易结果：是否成功、错误信息，以及取到的对象或列表与总行数
 */
public class ResultHelper implements Serializable {
	private static final long serialVersionUID = 1L;

	private boolean success = false;
	private String errorMsg = null;
	private Object currentObj = null;
	private List currentList = null;
	private int totalRecords = 0;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public Object getCurrentObj() {
		return currentObj;
	}

	public void setCurrentObj(Object currentObj) {
		this.currentObj = currentObj;
	}

	public List getCurrentList() {
		return currentList;
	}

	public void setCurrentList(List currentList) {
		this.currentList = currentList;
	}

	public int getTotalRecords() {
		return totalRecords;
	}

	public void setTotalRecords(int totalRecords) {
		this.totalRecords = totalRecords;
	}
}
