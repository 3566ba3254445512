/*
 * Collects request timing records in memory and flushes them asynchronously. Callers use `add` to
 * queue a record. Each timer `run` hands the whole batch to a new `DataServiceThread` and replaces
 * the buffer with an empty one, so records added later go into the next batch.
 */
package com.newland.bi.webservice;

import com.newland.bi.util.common.Guid;

import java.util.Date;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * [Description]
 * 异步写DataService平台日志的任务管理
 *
 */
public class DataServiceTask extends TimerTask {
	
	/**
	 * Guards the buffer swap against concurrent `add` calls, so no record is put into a map that
	 * has already been handed off.
	 */
	private static final Object lock = new Object();
	
	/**
	 * Keyed by a generated Guid, so two records with the same reqSeq both stay in the buffer.
	 */
	private Map<String, DSTime> map = new ConcurrentHashMap<String, DSTime>(); 
	
	/**
	 * Set while a flush is in progress, so an overlapping `run` does nothing.
	 */
	private boolean deal = false;
	
	private static DataServiceTask instance;
	private DataServiceTask() {
		
	}
	private static synchronized void syncInit(){
		if (instance == null)
			instance = new DataServiceTask();
	}
	public static DataServiceTask getInstance(){
		if (instance == null)
			syncInit();
		return instance;
	}
	
	public void add(String reqSeq, Date in, Date out) {
		synchronized (lock) {
			map.put(Guid.generate(), new DSTime(reqSeq, in, out));
		}
	}
	
	public void run() {
		if (!deal) {
			deal = true;						//加上标志，没有执行完成前，不允许再次执行
			synchronized (lock) {
				// The thread takes ownership of the old map; the database write happens on that
				// thread, after the lock is released.
				DataServiceThread dst = new DataServiceThread(map);
				map = new ConcurrentHashMap<String, DSTime>();
				dst.start();
			}
			deal = false;
		}
	}
	
	/**
	 * One log row: the request sequence and its in and out times.
	 */
	class DSTime {
		String reqSeq;
		Date in;
		Date out;
		public DSTime(String reqSeq, Date in, Date out) {
			this.reqSeq = reqSeq;
			this.in = in;
			this.out = out;
		}
	}

}
