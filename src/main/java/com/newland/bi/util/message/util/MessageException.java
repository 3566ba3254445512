/*
 * Checked exception raised when a message string cannot be parsed as XML; it carries only a text
 * message.
 */
package com.newland.bi.util.message.util;

/**
 * 报文异常：报文串不是合法的XML
 */
public class MessageException extends Exception {

	private static final long serialVersionUID = 1L;

	public MessageException(String message) {
		super(message);
	}
}
