/*
 * Holds a forward-only cursor over records, each a map from element name to text, read in the
 * style of a result set. Subclasses load the records from a Document in initRecordList and set the
 * size that limits the cursor.
 */
package com.newland.bi.util.http;

import com.newland.bi.util.exception.BIException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;

public abstract class Content {

	protected List<Map<String,String>> recordList = new ArrayList<Map<String,String>>();
	
	protected Map<String,String> recordMap = null;
	
	private int currentIndex = -1;
	
	private int size = 0;
	
	protected abstract void initRecordList(Document doc);
	
	protected void addRecord(Map<String,String> map){
		recordList.add(map);
	}
	
	public void beforeFirst(){
		this.currentIndex = -1;
	}
	
	public int getSize(){
		return this.size;
	}
	
	public boolean next(){
		// The cursor stops at whichever limit comes first: with size 3 and two records, next()
		// returns true twice, then returns false and clears recordMap.
		boolean hasNext = this.size>(++currentIndex) && currentIndex<recordList.size();
		recordMap = hasNext?recordList.get(currentIndex):null;
		return hasNext;
	}
	
	public String getString(String name) throws BIException{
		// Reads recordMap directly, so a record must be current; a missing name raises BIException
		// rather than returning null.
		if(!recordMap.containsKey(name)){
			throw new BIException("没有找到该请求元素:"+name);
		}else{
			return recordMap.get(name);
		}
		
	}
	
	public int getInt(String name) throws BIException{
		return Integer.parseInt(this.getString(name));
	}
	
	public long getLong(String name) throws BIException{
		return Long.parseLong(this.getString(name));
	}
	public void setSize(int size){
		this.size = size;
	}
}
