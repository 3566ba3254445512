/*
 * XPath expressions matching content, svc_cont and row elements at any depth.
 */
package com.newland.bi.web.message.util;

public class MessageXPath {

	public static String CONTENT = "//content";
	public static String SVC_CONT = "//svc_cont";
	public static String ROW = "//row";
}
