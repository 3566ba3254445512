/*
 * Contract for a string-keyed object store whose Insert and Add take a lifetime in minutes;
 * Forever is -1.
 */
package com.newland.bi.service.report;

public interface Cache {
	public final static int Forever = -1;
	public boolean contains(String key);
	public Object get(String key);
	public void Insert(String key,Object value,int minute);
	public Object Add(String key,Object value,int minute);
	public Object Remove(String key);
}
