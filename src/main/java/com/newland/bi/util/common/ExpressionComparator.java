/*
 * Orders ExpressionBean objects by their integer region type, ascending or descending as chosen at
 * construction. compare hands each pair to sortUp or sortDown, which return the UP and DOWN
 * constants as the signs 1 and -1.
 */
package com.newland.bi.util.common;

import java.util.Comparator;

public class ExpressionComparator implements Comparator<ExpressionBean>{
	//ascending order
	public static final int UP = 1;
	//descending order
	public static final int DOWN = -1;
	/**
	 * Only DOWN selects descending order; any other value, unknown ones included, sorts ascending.
	 */
	private int state;
	public ExpressionComparator(int state) {
		this.state = state;
	}
	public ExpressionComparator() {
		this.state = UP;
	}
	public int compare(ExpressionBean exp1, ExpressionBean exp2) {
		if(state == DOWN) {
			return sortDown(exp1, exp2);
		} else {
			return sortUp(exp1, exp2);
		}
	}
	public int sortUp(ExpressionBean exp1, ExpressionBean exp2) {
		if(exp1.getRegionType()> exp2.getRegionType()) {
			return UP;
		} else if(exp1.getRegionType() < exp2.getRegionType()) {
			return DOWN;
		} else {
			return 0;
		}
	}
	/**
	 * Reversed comparison: region type 1 against 3 returns 1, so the bean with 3 comes first.
	 */
	public int sortDown(ExpressionBean exp1, ExpressionBean exp2) {
		if(exp1.getRegionType()< exp2.getRegionType()) {
			return UP;
		} else if(exp1.getRegionType() > exp2.getRegionType()) {
			return DOWN;
		} else {
			return 0;
		}
	}
}
