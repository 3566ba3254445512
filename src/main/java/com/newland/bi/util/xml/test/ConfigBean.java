/*
 * Groups one configuration entry: string settings, two string lists, and two nested page beans,
 * SelectedPageBean and ColumninfoPageBean, held by reference. Every field starts null, so a caller
 * that reads a list or page must handle null when the matching setter never ran. No method checks
 * the has_ flags against whether the nested page is actually set.
 */
package com.newland.bi.util.xml.test;

import com.newland.bi.util.xml.bean.XmlBean;

import java.util.List;

public class ConfigBean extends XmlBean {

	private static final long serialVersionUID = 1L;
	
	private String priv_id = null;

	private String bean_class = null;
	
	private String has_selected_page = null;
	
	private String has_columninfo_page = null;
	
	private String is_page = null;
	
	/**
	 * The field is declared as List<String>, but the raw List getter and setter accept any list
	 * without checking elements, so a non-String element only fails when a caller casts it.
	 */
	private List<String> dim_list = null;
	
	private List<String> other_dim_list = null;
	
	private SelectedPageBean selected_page = null;
	
	private ColumninfoPageBean columninfo_page = null;

	public String getBean_class() {
		return bean_class;
	}

	public void setBean_class(String bean_class) {
		this.bean_class = bean_class;
	}

	public ColumninfoPageBean getColumninfo_page() {
		return columninfo_page;
	}

	public void setColumninfo_page(ColumninfoPageBean columninfo_page) {
		this.columninfo_page = columninfo_page;
	}

	public List getDim_list() {
		return dim_list;
	}

	public void setDim_list(List dim_list) {
		this.dim_list = dim_list;
	}

	public String getHas_columninfo_page() {
		return has_columninfo_page;
	}

	public void setHas_columninfo_page(String has_columninfo_page) {
		this.has_columninfo_page = has_columninfo_page;
	}

	public String getHas_selected_page() {
		return has_selected_page;
	}

	public void setHas_selected_page(String has_selected_page) {
		this.has_selected_page = has_selected_page;
	}

	public String getIs_page() {
		return is_page;
	}

	public void setIs_page(String is_page) {
		this.is_page = is_page;
	}

	public List getOther_dim_list() {
		return other_dim_list;
	}

	public void setOther_dim_list(List other_dim_list) {
		this.other_dim_list = other_dim_list;
	}

	public String getPriv_id() {
		return priv_id;
	}

	public void setPriv_id(String priv_id) {
		this.priv_id = priv_id;
	}

	public SelectedPageBean getSelected_page() {
		return selected_page;
	}

	public void setSelected_page(SelectedPageBean selected_page) {
		this.selected_page = selected_page;
	}

}
