/*
 * Holds a data-privilege SQL string and an is_many flag, read and written through plain getters
 * and setters.
 */
package com.newland.bi.webservice.system.bean;

import com.newland.bi.util.xml.bean.WSBean;

public class DataRight extends WSBean {

	/**
	 * Starts empty, so getData_priv_sql returns "" rather than null until a setter runs.
	 */
	private String data_priv_sql="";
	private String is_many;
	
	public String getData_priv_sql() {
		return data_priv_sql;
	}
	public void setData_priv_sql(String data_priv_sql) {
		this.data_priv_sql = data_priv_sql;
	}
	public String getIs_many() {
		return is_many;
	}
	public void setIs_many(String is_many) {
		this.is_many = is_many;
	}
	
}
