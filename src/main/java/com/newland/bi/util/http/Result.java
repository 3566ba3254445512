/*
 * Outcome of a request check; flag starts at '1', so a Result counts as legal until setFlag('0')
 * marks it otherwise.
 */
package com.newland.bi.util.http;

/**
 * 请求检查结果：flag 为 '0' 表示请求不合法，msg 为原因
 */
public class Result {

	private char flag = '1';

	private String msg = null;

	public char getFlag() {
		return flag;
	}

	public void setFlag(char flag) {
		this.flag = flag;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
