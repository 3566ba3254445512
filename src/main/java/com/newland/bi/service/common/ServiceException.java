/*
 * Carries result, code, message and reason strings for service failures; the getters return empty
 * strings for any part that was never set.
 */
package com.newland.bi.service.common;

public class ServiceException extends Exception{
	private static final long serialVersionUID = 1L;
	private String code="";
	private String result="";
	private String reason="";
	private String msg="";
	public ServiceException(String msg) {
		super(msg);
		// Splits on the tab character: one piece is msg; two are result and msg; three are result,
		// code and msg; four add reason. Any other count keeps the whole text as msg, so
		// "1<TAB>E01<TAB>bad" gives result 1, code E01 and msg bad.
		String dot=String.valueOf((char)9);
		String[] msgs=msg.split(dot);
		switch(msgs.length){
		case 1:
			this.msg = msgs[0];
			break;
		case 2:
			result = msgs[0];
			this.msg =  msgs[1];
		    break;
		case 3:
			result = msgs[0];
			this.code = msgs[1];
			this.msg =  msgs[2];
			break;
		case 4:
			result = msgs[0];
			code = msgs[1];
			this.msg =  msgs[2];
			reason = msgs[3];
			break;
		default:
			this.msg=msg;
			break;
		}
	}

	/**
	 * These constructors use the no-argument super constructor, so getMessage() returns null; read
	 * getMsg instead.
	 */
	public ServiceException(String result,String code, String msg) {
		this.code = code;
		this.result=result;
		this.msg = msg;
	}
	public ServiceException(String result,String msg) {
		this.result=result;
		this.msg = msg;
	}

	public ServiceException(String result,String code, String msg, String cause) {
		this.code = code;
		this.reason = cause;
		this.result=result;
		this.msg = msg;
	}
	public String getReason() {
		return reason;
	}

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
	
	public String getResult() {
		return result;
	}
}
