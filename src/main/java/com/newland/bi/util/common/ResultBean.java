/*
 * Holds a tabular result as a list of String[] rows with a column-name header and walks it with a
 * forward-only cursor: next() advances and getString reads the current row by column name.
 */
package com.newland.bi.util.common;

import java.util.List;

public class ResultBean { 
	private String result;
	private String error_msg;
	private List resultList;
	private String column[];
	
	//用于游标
	private String[] currentRecord;	
	private int index = -1;
	private int recordSize = 0;
	
	/**
	 * index starts at -1, so the first call moves to row 0; once index reaches recordSize, which
	 * only setResultList sets, it returns false.
	 */
	public boolean next(){
		index++;
		if(index>=recordSize) return false;
		currentRecord = (String[])resultList.get(index);
		return true;
	}
	
	/**
	 * Names are upper-cased before lookup, so column must hold upper-case names; an unknown name
	 * makes position return column.length, the array access throws, and "" is returned, as it also
	 * is before next() is first called.
	 */
	public String getString(String columnStr){
		int position = 0;
		String columnStrTemp = "";
		columnStrTemp = columnStr.toUpperCase();	
		String resultStr = "";
		try{
			position = position(columnStrTemp);
			resultStr = currentRecord[position];
		}catch(Exception e){
			e.printStackTrace();
		}
		return resultStr;
	}
	
	public int position(String columnStr){
		int i=0;
		try{
			int columnCount = column.length;			
			while(i<columnCount){
				if(columnStr.equals(column[i]))
					break;
				i++;
			}
		}catch(Exception e){			
			e.printStackTrace();
		}
		return i;
	}
	
	public void setResult(String result) {
		this.result = result;
	}
	public void setError_msg(String error_msg) {
		this.error_msg = error_msg;
	}
	public void setResultList(List resultList) {
		this.resultList = resultList;
		this.recordSize = resultList.size();
	}
	public void setColumn(String[] column) {
		this.column = column;
	}
	public String getResult() {
		return result;
	}
	public String getError_msg() {
		return error_msg;
	}
	public List getResultList() {
		return resultList;
	}
	public String[] getColumn() {
		return column;
	}
}
