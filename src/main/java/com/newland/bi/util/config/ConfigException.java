/*
 * Checked exception carrying a message when configuration loading fails.
 */
package com.newland.bi.util.config;

public class ConfigException extends Exception {

	private static final long serialVersionUID = 1L;

	public ConfigException(String errMsg) {
		super(errMsg);
	}
}
