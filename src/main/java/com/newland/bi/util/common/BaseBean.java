/*
 * An empty base class with only a public no-argument constructor.
 */
package com.newland.bi.util.common;

public class BaseBean {

	public BaseBean() {

	}

}
