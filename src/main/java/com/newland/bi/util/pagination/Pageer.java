/*
 * Read-side contract for paging state plus the page size and page number setters, implemented by
 * PageBean and PageMgr; defaultPageSize 15 matches the literal default in PagingData.
 */
package com.newland.bi.util.pagination;

import java.util.List;

public interface Pageer {
	public static final int defaultPageSize = 15;


	public boolean isFirstPage();

	public boolean isLastPage();

	public boolean getHasNextPage();

	public boolean getHasPreviousPage();

	public int getTotalPages();

	public List getCurrentPageDataList();

	public List getSelectedObject();

	public int getTotalRecords();

	public int getThisPageFirstElementNumber();

	public int getThisPageLastElementNumber();
	
	public int getNextPageNumber();

	public int getPreviousPageNumber();

	public Integer getPageSize();

	public void setPageSize(Integer pageSize);

	public Integer getThisPageNumber();

	public void setThisPageNumber(Integer pageNum);


}
