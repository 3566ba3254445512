/*
 * Paging support for request beans, with every piece of page state read and written through one
 * PagingData: the current page, page size, total records, goto page and the rows to show. The
 * navigation actions first set the current page number, then call the abstract genDataAction, then
 * return the self outcome. The navTo listeners and queryAction only move the page number. Values
 * such as the first and last element numbers and whether a next or previous page exists are worked
 * out from the current page, the page size and PagingData.getTotalPages. selectAll is a separate
 * flag that only selectAllAction toggles.
 */
package com.newland.bi.util.pagination;

import com.newland.bi.util.request.BaseBean;

import java.util.List;

import javax.faces.event.ActionEvent;

public abstract class PageBean extends BaseBean implements Pageer{


    private boolean selectAll = false;
    /**
     * Page numbers and counts live only here, so swapping this object through setPagingData
     * replaces all paging state at once.
     */
    private PagingData pagingData = new PagingData();


    public PagingData getPagingData() {
        return pagingData;
    }

    public void setPagingData(PagingData pagingData) {
        this.pagingData = pagingData;
    }

    /**
     * PagingData.setData resets the current and goto page to 1 when the list is empty.
     */
    public void setCurrentPageDataList(List aList) {
        pagingData.setData(aList);
    }

    public List getCurrentPageDataList() {
        return pagingData.getCurrentPageDataList();
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public int getGotoPage() {
        return pagingData.getGotoPageNumber();
    }

    /**
     * PagingData clamps the value into 1..totalPages using the total known at call time; with 40
     * records at 15 per page, 9 becomes 3.
     */
    public void setGotoPage(int gotoPage) {
        pagingData.setGotoPageNumber(gotoPage);
    }

    public int getTotalPages() {
        return pagingData.getTotalPages();
    }

    public int getTotalRecords() {
        return pagingData.getTotalRecords();
    }

    public void setTotalRecords(int totalRecords) {
        pagingData.setTotalRecords(totalRecords);
    }

    /**
     * The ActionEvent listeners only move the page number; unlike the ...Action methods they do
     * not call genDataAction.
     */
    public void navToFirstPage(ActionEvent event) {
        this.setThisPageNumber(1);
    }

    public void navToPreviousPage(ActionEvent event) {
        // No bound is applied: from page 1 this sets page 0; getHasPreviousPage tells whether a
        // previous page exists.
        this.setThisPageNumber(this.getPreviousPageNumber());
    }

    public void navToNextPage(ActionEvent event) {
        this.setThisPageNumber(this.getNextPageNumber());
    }

    public void navToLastPage(ActionEvent event) {
        this.setThisPageNumber(this.getTotalPages());
    }
    
    /*
     * 分页，确定action
     */
    public String pagingAction(){
   	 // Reloads rows for the current page number without changing it.
   	 genDataAction();
   	 return self;
     }

    public String navToFirstPageAction() {

        this.setThisPageNumber(1);

        // The page number is set first so genDataAction sees the new page.
        this.genDataAction();
        return self;
    }

    public String navToPreviousPageAction() {
        this.setThisPageNumber(this.getPreviousPageNumber());
        this.genDataAction();
        return self;
    }

    public String navToNextPageAction() {
        this.setThisPageNumber(this.getNextPageNumber());
        this.genDataAction();
        return self;
    }

    public String navToLastPageAction() {
        this.setThisPageNumber(this.getTotalPages());
        this.genDataAction();
        return self;
    }

    public String gotoPageAction() {
    	// Uses the goto number PagingData already clamped when it was set.
    	this.setThisPageNumber(pagingData.getGotoPageNumber());
        this.genDataAction();
        return self;
    }

    public String queryAction() {
        // Only resets to page 1 through reload; genDataAction is not called here.
        this.reload();
        return self;
    }


    public void reload() {
        this.setThisPageNumber(1);
    }

    public String selectAllAction() {
        this.setSelectAll(!this.isSelectAll());
        return self;
    }

    public boolean isFirstPage() {
        // The Integer is unboxed against the int literal, so this is a numeric comparison; page 0
        // does not count as first.
        if (this.getThisPageNumber() == 1) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isLastPage() {
        // Uses >= so that with no records (0 total pages) page 1 still counts as the last page.
        if (this.getThisPageNumber() >= this.getTotalPages()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean getHasNextPage() {
        // With 3 total pages, page 2 gives true and page 3 gives false.
        if (this.getTotalPages() > this.getThisPageNumber()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean getHasPreviousPage() {
        if (this.getThisPageNumber() > 1) {
            return true;
        } else {
            return false;
        }
    }


    public int getThisPageFirstElementNumber() {
        // 1-based index of the page's first row: page 3 at size 15 gives (3-1)*15+1 = 31.
        return (this.getThisPageNumber() - 1) * this.getPageSize() + 1;
    }

    public int getThisPageLastElementNumber() {
        // Page 3, size 15, 40 records: fullPage is 31+15-1 = 45, and since 40 < 45 the result is
        // 40.
        int fullPage = this.getThisPageFirstElementNumber() + this.getPageSize() - 1;
        if (this.getTotalRecords() < fullPage) {
            return this.getTotalRecords();
        } else {
            return fullPage;
        }
    }

    public int getNextPageNumber() {
        return this.getThisPageNumber() + 1;
    }

    public int getPreviousPageNumber() {
        return this.getThisPageNumber() - 1;
    }

    public Integer getPageSize() {
        return pagingData.getPageSize();
    }

    public void setPageSize(Integer pageSize) {
        pagingData.setPageSize(pageSize);
    }

    public Integer getThisPageNumber() {
        return pagingData.getCurrentPageNumber();
    }

    public void setThisPageNumber(Integer pageNum) {
        pagingData.setCurrentPageNumber(pageNum);
    }
    
    public int getStartRowNumber(){
    	// Page 0 maps to row 1 instead of the formula's value, which at size 15 would be -14.
    	if (this.getThisPageNumber() == 0){
    		return 1;
    	}else{
    		return (this.getThisPageNumber() - 1) * this.getPageSize() + 1;
        }
    }

    public List getSelectedObject() {
        // Returns null unless a subclass overrides it.
        return null;
    }


    /**
     * Callers here ignore its return value and return self themselves.
     */
    public abstract String genDataAction();

}
