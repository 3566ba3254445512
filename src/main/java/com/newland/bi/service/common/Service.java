/*
 * Lifecycle hooks that ServiceControlImpl calls before and after the configured business method.
 */
package com.newland.bi.service.common;

public interface Service {

	public void init();	
	public void done();	
}
