/*
 * BIException subtype for cache errors, passing only a message to the superclass.
 */
package com.newland.bi.service.report;

import com.newland.bi.util.exception.BIException;

public class CacheException extends BIException {

	public CacheException(String msg) {
		super(msg);
	}
}
