/*
 * Holds the selected page settings of a ConfigBean: four strings plus a list of TestListBean rows,
 * all null until set.
 */
package com.newland.bi.util.xml.test;

import com.newland.bi.util.xml.bean.XmlBean;
import com.newland.bi.util.message.util.MessageAnnotation;

import java.util.List;

public class SelectedPageBean extends XmlBean {

	private static final long serialVersionUID = 1L;
	
	private String select_tag_str = null;
    
	private String date_str = null;
	
	private String month_str = null;
	
	private String title_str = null;
	
	/**
	 * This is the only annotated field here. MessageAnnotation gives it nodeName "row", matching
	 * the field name, and mode and sign take effect only in code that reads the annotation.
	 */
	@MessageAnnotation(mode=2, nodeName="row", sign=true)
	private List<TestListBean> row = null;

	
    /**
     * getRow returns the stored list itself, so a caller that adds to it changes this bean's rows.
     */
    public List<TestListBean> getRow() {
		return row;
	}

	public void setRow(List<TestListBean> row) {
		this.row = row;
	}

	public String getDate_str() {
		return date_str;
	}

	public void setDate_str(String date_str) {
		this.date_str = date_str;
	}

	public String getMonth_str() {
		return month_str;
	}

	public void setMonth_str(String month_str) {
		this.month_str = month_str;
	}





	public String getSelect_tag_str() {
		return select_tag_str;
	}

	public void setSelect_tag_str(String select_tag_str) {
		this.select_tag_str = select_tag_str;
	}

	public String getTitle_str() {
		return title_str;
	}

	public void setTitle_str(String title_str) {
		this.title_str = title_str;
	}

   
}
