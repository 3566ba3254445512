package com.newland.bi.util.exception;

/**
 * 对象未找到异常定义
 * 
 */
public class BIObjectNotFoundException extends java.lang.Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Carries no fields of its own, so callers can only tell it apart by type and message.
	 */
	public BIObjectNotFoundException() {
		super();
	}

	public BIObjectNotFoundException(String message) {
		super(message);
	}

	public BIObjectNotFoundException(Throwable cause) {
		super(cause);
	}

	public BIObjectNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * The body is empty, so running this class does nothing.
	 */
	public static void main(String[] args) {
	}

}
