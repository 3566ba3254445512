/*
 * Prints a fixed sample string reversed to standard output.
 */
package com.newland.bi.webservice.util.xml.test;

public class Test {

	public static void main(String[] args) {
		String A="abcdefg";
		StringBuffer strB = new StringBuffer(A);
		// reverse() changes the buffer in place, so this prints "gfedcba".
		System.out.println(strB.reverse().toString());
	}

}
