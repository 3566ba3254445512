/*
 * Holds one page of rows and the total row count; the list starts as an empty Vector.
 */
package com.newland.bi.service.common;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

//======================
//===web 分页 bean======
//======================
public class RowBean extends BaseBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Starts at -999999, the value ObjectMapper renders as SQL null, until setRow_count stores a
	 * total.
	 */
	private int row_count = Integer.parseInt("-999999");

	private List row;

	public RowBean() {
		super();
		this.row=new Vector();
	}

	public List getRow() {
		return row;
	}

	public void setRow(List row) {
		this.row = row;
	}
	
	//分页总行数
	public int getRow_count() {
		return row_count;
	}


	public void setRow_count(int row_count) {
		this.row_count=row_count;
	}
	
}
