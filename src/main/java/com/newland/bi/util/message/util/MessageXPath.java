/*
 * Descendant XPath expressions that match content, svc_cont and row elements at any depth.
 */
package com.newland.bi.util.message.util;

public class MessageXPath
{
	public static String CONTENT = "//content";
	
	public static String SVC_CONT = "//svc_cont";
	
	public static String ROW = "//row";

}
