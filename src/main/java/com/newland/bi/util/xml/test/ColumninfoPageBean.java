/*
 * Holds three string settings for a column info page that ConfigBean exposes through
 * getColumninfo_page; each starts null and has one getter and setter.
 */
package com.newland.bi.util.xml.test;

import com.newland.bi.util.xml.bean.XmlBean;

public class ColumninfoPageBean extends XmlBean {

	private static final long serialVersionUID = 1L;
	/**
	 * is_group is a String, not a boolean, so callers compare its text rather than test it.
	 */
	private String is_group = null;
    private String dim_column_str = null;
    private String list_column_str = null;

    
	public String getDim_column_str() {
		return dim_column_str;
	}
	public void setDim_column_str(String dim_column_str) {
		this.dim_column_str = dim_column_str;
	}
	public String getIs_group() {
		return is_group;
	}
	public void setIs_group(String is_group) {
		this.is_group = is_group;
	}
	public String getList_column_str() {
		return list_column_str;
	}
	public void setList_column_str(String list_column_str) {
		this.list_column_str = list_column_str;
	}
	
    
   
}
