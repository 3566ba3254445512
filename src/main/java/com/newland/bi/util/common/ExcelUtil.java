/*
 * Declares a public class with no members.
 */
package com.newland.bi.util.common;

public class ExcelUtil {
}
