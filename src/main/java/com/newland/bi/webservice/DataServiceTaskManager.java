/*
 * Lazily creates one `java.util.Timer` that runs the `DataServiceTask` singleton immediately and
 * then every two minutes. It offers `add` as the entry point for queuing timing records.
 */
package com.newland.bi.webservice;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

/**
 * [Description]
 * 异步写DataService平台日志的任务管理器
 *
 */
public class DataServiceTaskManager {
	
	private static DataServiceTaskManager instance;
	
	/**
	 * The timer is started here, so the first `getInstance` call starts periodic flushing; the
	 * interval `2*60*1000` is 120000 ms.
	 */
	private DataServiceTaskManager() {
		Calendar calendar = Calendar.getInstance();
		Timer timer = new Timer();
		timer.schedule(DataServiceTask.getInstance(), 
				calendar.getTime(), 
				2*60*1000);						//每隔2分钟执行一次定时任务
	}
	
	private static synchronized void syncInit(){
		if (instance == null)
			instance = new DataServiceTaskManager();
	}
	
	
	public static DataServiceTaskManager getInstance(){
		if (instance == null)
			syncInit();
		return instance;
	}
	
	/**
	 * Callers should use this rather than the task directly, because going through the manager
	 * guarantees that the flush timer is running.
	 */
	public void add(String reqSeq, Date in, Date out) {
		DataServiceTask.getInstance().add(reqSeq, in, out);
	}
	
}
