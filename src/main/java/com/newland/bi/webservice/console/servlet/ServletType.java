/*
 * String codes for the handlerType request parameter, compared by equals against the raw value;
 * e.g. "5" selects STOP.
 */
package com.newland.bi.webservice.console.servlet;

public class ServletType {
	public final static String ADD = "1";
	public final static String DELETE = "2";
	public final static String MODIFY = "3";
	public final static String QUERY = "4";
	public final static String STOP = "5";
	public final static String ACTIVE = "6";
}
