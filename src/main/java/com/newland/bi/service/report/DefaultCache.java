/*
 * In-memory Cache keyed by string, with each key's value and absolute expiry in milliseconds held
 * in two parallel maps. Every public method is synchronized on the instance. Expired entries stay
 * in the maps until contains meets them (get and Add also call it) or until Remove is called.
 */
package com.newland.bi.service.report;

import java.util.HashMap;
import java.util.Map;

/**
 * 默认缓存：内存中的键值对，按分钟计算过期时间，Forever 表示永不过期
 */
public class DefaultCache implements Cache {

	private Map<String, Object> values = new HashMap<String, Object>();

	private Map<String, Long> expireTimes = new HashMap<String, Long>();

	public synchronized boolean contains(String key) {
		Long expireTime = expireTimes.get(key);
		if (expireTime == null)
			return false;
		// An expiry equal to the current millisecond still counts as live; only a strictly earlier
		// one is removed.
		if (expireTime.longValue() != Forever && expireTime.longValue() < System.currentTimeMillis()) {
			Remove(key);
			return false;
		}
		return true;
	}

	public synchronized Object get(String key) {
		return contains(key) ? values.get(key) : null;
	}

	/**
	 * 放入缓存，已有的值被替换
	 */
	public synchronized void Insert(String key, Object value, int minute) {
		values.put(key, value);
		// Minutes become milliseconds using long arithmetic: a key inserted at time T for 5
		// minutes expires at T+300000, and contains drops it once the clock passes that point.
		expireTimes.put(key, Long.valueOf(minute == Forever ? Forever : System.currentTimeMillis() + minute * 60000L));
	}

	/**
	 * 放入缓存并返回原来的值，已有未过期的值时不替换
	 */
	public synchronized Object Add(String key, Object value, int minute) {
		if (contains(key))
			return values.get(key);
		Insert(key, value, minute);
		return null;
	}

	public synchronized Object Remove(String key) {
		expireTimes.remove(key);
		return values.remove(key);
	}
}
