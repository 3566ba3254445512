/*
 * Empty init and done, so subclasses override only the hooks they need.
 */
package com.newland.bi.service.common;

public abstract class BaseService implements Service {

	public void init() {
	}

	public void done() {
	}

}
