/*
 * Writes one batch of request timing records to the `exchange_log_ext` table on a separate thread.
 * The map received from `DataServiceTask` is turned into one INSERT statement per record. All
 * statements are run together through `Dao.executeList`.
 */
package com.newland.bi.webservice;

import com.newland.bi.dao.Dao;
import com.newland.bi.dao.jdbc.DaoImpl;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * [Description]
 * 异步写DataService平台日志
 *
 */
public class DataServiceThread extends Thread {
	
	/**
	 * Millisecond pattern that matches the `'yyyy-mm-dd hh24:mi:ss:ff'` format passed to
	 * `to_timestamp` in the SQL.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
	
	private Map<String, DataServiceTask.DSTime> map;
	
	private Dao dao;
	
	public DataServiceThread(Map<String, DataServiceTask.DSTime> map) {
		// Keeps the map detached by `DataServiceTask.run`, so no new records reach this batch.
		this.map = map;
		dao = new DaoImpl("des_db");
	}
	
	public void run() {
		//拼装插入SQL
		List<String> sqlList = new ArrayList<String>();
		Iterator<String> it = map.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			DataServiceTask.DSTime time = map.get(key);
			String reqSeq = time.reqSeq;
			String in = sdf.format(time.in);
			String out = sdf.format(time.out);
			StringBuffer sql = new StringBuffer("INSERT INTO exchange_log_ext(req_seq,in_time,out_time)VALUES(");
			//转义单引号，防止SQL注入
			sql.append("'" + String.valueOf(reqSeq).replace("'", "''") + "',");
			sql.append("to_timestamp('" + in + "','yyyy-mm-dd hh24:mi:ss:ff'),");
			sql.append("to_timestamp('" + out + "','yyyy-mm-dd hh24:mi:ss:ff')");
			sql.append(")");
			sqlList.add(sql.toString());
		}
		
		//执行SQL
		try {
			// On SQLException the batch is only printed and then dropped, because its map is no
			// longer held by the task.
			dao.executeList(sqlList);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
