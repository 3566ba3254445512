/*
 * Plain holder of paging numbers and the rows to show. Setters for the goto page, the data and the
 * total record count keep the page numbers in range: the goto page is clamped, and an empty list
 * or a zero total resets to page 1. Total pages and the start record are computed on demand from
 * totalRecords, pageSize and currentPageNumber. What getCurrentPageDataList returns depends on the
 * flag and pack switches.
 */
package com.newland.bi.util.pagination;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类为分页功能类
 * 支持分页
 */
public class PagingData {
	private int totalRecords = 0; //总记录数
	private int pageSize = 15; //每页记录数
	private int currentPageNumber = 1; //当前页数
	private int gotoPageNumber = 1; //跳转页数
	private List data = new ArrayList(); //当前要显示的数据
	/**
	 * Together with pack, selects what getCurrentPageDataList returns.
	 */
	private boolean flag = false;
	private boolean pack = false;

	public PagingData(int currentPageNumber, int pageSize, List data) {
		// No clamping happens here, and totalRecords stays 0.
		this.currentPageNumber = currentPageNumber;
		this.pageSize = pageSize;
		this.data = data;
	}

	public PagingData() {
	}

	public int getCurrentPageNumber() {
		return currentPageNumber;
	}

	public void setCurrentPageNumber(int currentPageNumber) {
		this.currentPageNumber = currentPageNumber;
	}

	public int getGotoPageNumber() {
		return gotoPageNumber;
	}

	public void setGotoPageNumber(int gotoPageNumber) {
		this.gotoPageNumber = gotoPageNumber;
		// The upper clamp runs first and the lower clamp last, so with 0 total pages the result is
		// still 1.
		if(this.gotoPageNumber > this.getTotalPages()) {
			this.gotoPageNumber = this.getTotalPages();
		}
		if(this.gotoPageNumber < 1) {
			this.gotoPageNumber = 1;
		}
	}

	public List getData() {
		return data;
	}

	public void setData(List data) {
		this.data = data;
		// A null list skips the reset and leaves the page numbers as they were.
		if(this.data!=null){
		    if(this.data.size()<=0){
		        this.currentPageNumber = 1;    // 没有数据时重置为第一页
                this.gotoPageNumber = 1;
		    }
		}
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public boolean isPack() {
		return pack;
	}

	public void setPack(boolean pack) {
		this.pack = pack;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalRecords() {
		return totalRecords;
	}

	public void setTotalRecords(int totalRecords) {
		this.totalRecords = totalRecords;
		// A total of zero or less resets both page numbers to 1.
		if(totalRecords<=0){
            this.currentPageNumber = 1;    // 没有数据时重置为第一页
            this.gotoPageNumber = 1;
        }
	}

	/**
	 *获取总的页数
	 * @return int 页数
	 */
	public int getTotalPages() {
		// Rounds up: 40 records at 15 per page gives 2 + 1 = 3; 30 gives exactly 2; 0 gives 0.
		if(this.getTotalRecords() % this.getPageSize() == 0) {
			return this.getTotalRecords() / this.getPageSize();
		} else {
			return this.getTotalRecords() / this.getPageSize() + 1;
		}
	}

	/**
	 *获取当前显示列表的开始位置
	 * @return int 从1开始
	 */
	public int getCurrentStartRecord() {
		// Page 3 at size 15 gives 31.
		return (this.getCurrentPageNumber() - 1) * this.getPageSize() + 1;
	}

	/**
	 * 获取当前可用列表
	 * flag和pack均为false时返回全部数据，否则返回一个空列表
	 * @return List 当前可用的列表
	 */
	public List getCurrentPageDataList() {
		// No slicing by currentPageNumber happens here: data is returned as given, and with pack
		// alone the result is an empty subList view of it.
		if(!flag && !pack) {
			return data;
		}
		if(!flag && pack) {
			int start = 0;
			int end = 0;
			return data.subList(start, end);
		}
		return new ArrayList();

	}

}
