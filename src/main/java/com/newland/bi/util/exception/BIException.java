package com.newland.bi.util.exception;

import java.sql.SQLException;

/**
 * 异常处理类
 *
 */
public class BIException extends java.lang.Exception{

	private static final long serialVersionUID = 1L;
	private String code = "";//异常代码
	private String result = "";//结果状态码
	private String reason = "";//原因
	private String msg = "";//堆栈提示

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public String getReason() {
		return reason;
	}

	public String getResult() {
		return result;
	}

	public BIException() {
		super();
	}
	/**
	 * 构造方法
	 * @param cause
	 */
	public BIException(SQLException cause) {
		super(cause);
		// The SQL error code is stored as text and result is fixed at "-1", so callers can tell
		// SQL failures apart by this result value.
		this.msg = cause.getMessage();
		this.reason = cause.getCause() != null ? cause.getCause().getMessage() : "";
		this.code = String.valueOf(cause.getErrorCode());
		this.result = "-1";
	}
	/**
	 * 构造方法
	 * @param message 结果状态码\t异常代码\t堆栈提示\t原因
	 */
	public BIException(String message) {
		super(message);
		// Splits on the tab character; fields fill from the left as result, code, msg, reason, and
		// anything not supplied stays "".
		String[] msgs = message.split(String.valueOf('\t'));
		int len = msgs.length;
		// One piece (no tab) goes to msg only, and more than four pieces keep the whole unsplit
		// message as msg. For example, "-1\tE01\tfailed" gives result "-1", code "E01" and msg
		// "failed".
		switch (len) {
			case 1://堆栈提示
				this.msg = msgs[0];
				break;
			case 2://结果状态码+堆栈提示
				this.result = msgs[0];
				this.msg = msgs[1];
				break;
			case 3://结果状态码+异常代码+堆栈提示
				this.result = msgs[0];
				this.code = msgs[1];
				this.msg = msgs[2];
				break;
			case 4://结果状态码+异常代码+堆栈提示+原因
				this.result = msgs[0];
				this.code = msgs[1];
				this.msg = msgs[2];
				this.reason = msgs[3];
				break;
			default:
				this.msg = message;
				break;
		}
	}
	public BIException(Throwable cause) {
		super(cause);
	}
	public BIException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * 构造方法
	 * @param result 结果状态码
	 * @param code 异常代码
	 * @param msg 堆栈提示
	 */
	public BIException(String result,String code, String msg) {
		// These constructors leave the Throwable message null; the text is held only in the msg,
		// code, result and reason fields.
		super();
		this.code = code;
		this.result = result;
		this.msg = msg;
	}

	/**
	 * 构造方法
	 * @param result 结果状态码
	 * @param msg 堆栈提示
	 */
	public BIException(String result,String msg) {
		super();
		this.result = result;
		this.msg = msg;
	}

	/**
	 * 构造方法
	 * @param result 结果状态码
	 * @param code 异常代码
	 * @param msg 堆栈提示
	 * @param cause 原因
	 */
	public BIException(String result,String code, String msg, String cause) {
		super();
		this.code = code;
		this.reason = cause;
		this.result = result;
		this.msg = msg;
	}
}
