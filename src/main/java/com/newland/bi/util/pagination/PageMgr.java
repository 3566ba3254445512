/*
 * Manager-side copy of the paging behaviour in PageBean, built on BaseMgr rather than BaseBean,
 * with all state held in one PagingData. The goto page is exchanged as text rather than as an int,
 * and getCurrentPageBeans is a second name for the current rows. There is no getStartRowNumber
 * here. Navigation actions set the page number, call the abstract genDataAction and return self.
 * The ActionEvent listeners and queryAction only change the page number.
 */
package com.newland.bi.util.pagination;

import com.newland.bi.util.request.BaseMgr;

import java.util.List;

import javax.faces.event.ActionEvent;

public abstract class PageMgr extends BaseMgr implements Pageer{




    private boolean selectAll = false;
    /**
     * Sole holder of page numbers, counts and rows; setPagingData swaps all of them together.
     */
    private PagingData pagingData = new PagingData();


    public PagingData getPagingData() {
        return pagingData;
    }

    public void setPagingData(PagingData pagingData) {
        this.pagingData = pagingData;
    }

    public void setCurrentPageDataList(List aList) {
        // An empty list makes PagingData reset the current and goto page to 1.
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

    public String getGotoPage() {
        // The goto page is exposed as text, for example "3".
        return String.valueOf(pagingData.getGotoPageNumber());
    }

    public void setGotoPage(String gotoPage) {
        // Integer.valueOf throws NumberFormatException for non-numeric text; a parsed value is
        // then clamped by PagingData into 1..totalPages.
        pagingData.setGotoPageNumber(Integer.valueOf(gotoPage));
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

    public void navToFirstPage(ActionEvent event) {
        this.setThisPageNumber(1);
    }

    public void navToPreviousPage(ActionEvent event) {
        // No lower bound here: from page 1 this sets page 0.
        this.setThisPageNumber(this.getPreviousPageNumber());
    }

    public void navToNextPage(ActionEvent event) {
        this.setThisPageNumber(this.getNextPageNumber());
    }

    public void navToLastPage(ActionEvent event) {
        this.setThisPageNumber(this.getTotalPages());
    }

    public String pagingAction(){
    	 // Regenerates rows for the unchanged current page.
    	 genDataAction();
    	 return self;
      }
    
    public String navToFirstPageAction() {

        this.setThisPageNumber(1);

        // Setting the page before genDataAction lets it read the new page number.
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
    	// Reads the goto number already clamped by PagingData.
    	this.setThisPageNumber(pagingData.getGotoPageNumber());
        this.genDataAction();
        return self;
    }

    public String queryAction() {
        // Resets to page 1 without calling genDataAction.
        this.reload();
        return self;
    }


    public void reload() {
        this.setThisPageNumber(1);
    }

    public String selectAllAction() {
        // Each call flips the flag, so two calls restore the original state.
        this.setSelectAll(!this.isSelectAll());
        return self;
    }

    public boolean isFirstPage() {
        // The Integer is unboxed, so this compares values; page 0 is not first.
        if (this.getThisPageNumber() == 1) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isLastPage() {
        // With zero records there are 0 total pages, so page 1 already counts as last.
        if (this.getThisPageNumber() >= this.getTotalPages()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean getHasNextPage() {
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
        // Page 2 at size 10 gives (2-1)*10+1 = 11.
        return (this.getThisPageNumber() - 1) * this.getPageSize() + 1;
    }

    public int getThisPageLastElementNumber() {
        // Page 2, size 10, 14 records: fullPage is 20, and 14 < 20, so 14 is returned.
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
        // Can yield 0 on page 1; getHasPreviousPage guards against that.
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

    public List getSelectedObject() {
        // Null unless a subclass overrides it.
        return null;
    }


    /**
     * Its return value is ignored by the actions here.
     */
    public abstract String genDataAction();

    public List getCurrentPageBeans() {
        // The same list getCurrentPageDataList returns.
        return pagingData.getCurrentPageDataList();
    }

}
