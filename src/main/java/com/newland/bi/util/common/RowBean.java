/*
 * Holds a list of rows, an empty Vector by default, with a row count that reads -999999 until
 * setRow_count is called.
 */
package com.newland.bi.util.common;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

public class RowBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int row_count = Integer.parseInt("-999999");

	private List row = new Vector();

	public List getRow() {
		return row;
	}

	public void setRow(List row) {
		this.row = row;
	}

	public int getRow_count() {
		return row_count;
	}

	public void setRow_count(int row_count) {
		this.row_count = row_count;
	}
}
