/*
 * Covers JSF helpers: the two paging bases PageMgr and PageBean, select-item building, Tree's
 * script output, and container detection and request parameters read from a fake FacesContext.
 * ROWS is a fixed list 1..35 shared by both pager subclasses, and each subclass's genDataAction
 * slices out the current page. The fake context is torn down after every test so one test's
 * request map cannot reach the next.
 */
package com.newland.bi.util.pagination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.newland.bi.test.Faces;
import com.newland.bi.util.common.AppUtil;
import com.newland.bi.util.common.MakeSelectItems;
import com.newland.bi.util.tree.Tree;
import com.newland.bi.util.tree.TreeNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.model.SelectItem;

import org.junit.After;
import org.junit.Test;

/**
 * JSF 页面用的辅助类: 分页、下拉选项、组织树、容器判断与请求参数
 */
public class JsfHelpersTest {

    /**
     * With 35 rows and the page size implied by the assertions (15), the pages are 1-15, 16-30 and
     * 31-35.
     */
    private static final List<Integer> ROWS = new ArrayList<Integer>();
    static {
        for (int i = 1; i <= 35; i++)
            ROWS.add(i);
    }

    /** 分页后台 bean: 每次取当前页的数据 */
    static class RowsMgr extends PageMgr {
        public String genDataAction() {
            setTotalRecords(ROWS.size());
            // Page numbers are 1-based: page 3 at size 15 gives from = 30, and Math.min caps the
            // end at 35, yielding 31..35.
            int from = (getThisPageNumber() - 1) * getPageSize();
            setCurrentPageDataList(ROWS.subList(from, Math.min(from + getPageSize(), ROWS.size())));
            return self;
        }
    }

    static class RowsBean extends PageBean {
        public String genDataAction() {
            setTotalRecords(ROWS.size());
            // PageBean reports a 1-based start row, so 1 is subtracted to get a list index.
            setCurrentPageDataList(ROWS.subList(getStartRowNumber() - 1, Math.min(getStartRowNumber() - 1 + getPageSize(), ROWS.size())));
            return self;
        }

        /**
         * Gives the test access to getRequestParam.
         */
        String param(String name) {
            return getRequestParam(name);
        }
    }

    @After
    public void stop() throws Exception {
        Faces.stop();
    }

    @Test
    public void pagesAreTurnedAndReached() {
        RowsMgr mgr = new RowsMgr();
        // Query and paging actions run before any navigation so the totals and the first page are
        // filled in.
        mgr.queryAction();
        mgr.pagingAction();
        // 35 rows over pages of 15 gives 3 pages; the next page then starts with row 16.
        assertEquals(3, mgr.getTotalPages());
        mgr.navToNextPageAction();
        assertEquals(16, mgr.getCurrentPageDataList().get(0));
        // PageMgr takes the target page as a String, while PageBean below takes an int.
        mgr.setGotoPage("3");
        mgr.gotoPageAction();
        assertEquals(Arrays.asList(31, 32, 33, 34, 35), mgr.getCurrentPageDataList());
        assertTrue(mgr.isLastPage());
        mgr.navToFirstPageAction();
        assertTrue(mgr.isFirstPage());

        RowsBean bean = new RowsBean();
        bean.pagingAction();
        // Page 9 is past the last page and is expected to be clamped to page 3.
        bean.setGotoPage(9);
        bean.gotoPageAction();
        assertEquals(Integer.valueOf(3), bean.getThisPageNumber());
        assertEquals(Integer.valueOf(31), bean.getCurrentPageDataList().get(0));
    }

    public static class City {
        private final String code;
        private final String name;

        public City(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    @Test
    public void selectItemsAndTree() {
        // The list is expected to start with an entry whose value is "", so the second city sits
        // at index 2; values and labels are read through the named properties.
        List<SelectItem> items = MakeSelectItems.getSelectItems(Arrays.asList(new City("591", "福州"), new City("592", "厦门")), "code", "name");
        assertEquals("", items.get(0).getValue());
        assertEquals("592", items.get(2).getValue());
        assertEquals("厦门", items.get(2).getLabel());

        // The mocked child's getChildrens is not stubbed, so Mockito returns an empty list and the
        // tree stops at two levels.
        TreeNode child = mock(TreeNode.class);
        when(child.getName()).thenReturn("鼓楼区");
        when(child.getId()).thenReturn("101");
        TreeNode root = mock(TreeNode.class);
        when(root.getName()).thenReturn("福州市");
        when(root.getChildrens()).thenReturn(Arrays.asList(child));
        Tree tree = new Tree();
        tree.setRoot(root);
        String script = tree.getXTreeScript();
        // The root is expected as tree00 and its first child as tree10, added with an action that
        // calls selectOrgan with the child's id.
        assertTrue(script.contains("var tree00 = new WebFXTree('福州市');"));
        assertTrue(script.contains("var tree10 = new WebFXTreeItem('鼓楼区');tree10.action= \"javascript:selectOrgan('101');\";tree00.add(tree10);"));
    }

    @Test
    public void containerAndRequestParameterComeFromTheJsfContext() throws Exception {
        // The second map supplies request parameters, and the deployment path passed as the third
        // argument decides isTongWeb.
        Faces.start(Faces.map(), Faces.map("city", "591"), "/opt/apache-tomcat/webapps/bi/");
        assertFalse(AppUtil.isTongWeb());
        assertEquals("591", new RowsBean().param("city"));
        // Starting again with a different path replaces the context without a stop in between.
        Faces.start(Faces.map(), Faces.map(), "/opt/tongweb/deployment/bi/");
        assertTrue(AppUtil.isTongWeb());
    }
}
