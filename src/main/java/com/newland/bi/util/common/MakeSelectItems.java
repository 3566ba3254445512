/*
 * Turns a list of beans into JSF SelectItem lists for drop-downs. The value and label of each item
 * are read by reflection through getters derived from property names. Null or empty-string
 * elements are skipped. If reading an element fails, the error is logged and only that element is
 * dropped. Each method can put a blank item first, so the list opens with no choice selected.
 */
package com.newland.bi.util.common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * 功能：用于把查询出来的list转换成SelectItem列表
 * 文件名：MakeSelectItems.java
 */
public class MakeSelectItems {
  
  private static final Log log = LogFactory.getLog(MakeSelectItems.class);
  
  public MakeSelectItems() {
        super();
    }
  
    /**
     * @param passedList 对象列表
     * @param passedAttrVal 作为值的属性名称
     * @param passedAttrName 作为显示文本的属性名称
     * 功能 把list处理成SelectItem列表
     * 方法名：getSelectItems
     */
    public static List<SelectItem> getSelectItems(List passedList, String passedAttrVal, String passedAttrName) {
        // Delegates with the flag set, so the result always starts with a blank item.
        return MakeSelectItems.getSelectItems(passedList, passedAttrVal,passedAttrName, true);
    }
    
    /**
     * Despite its name, hasAttrName only decides whether a blank ("","") item is added first.
     */
    public static List<SelectItem> getSelectItems(List passedList, String passedAttrVal,String passedAttrName, boolean hasAttrName) {
        List<SelectItem> returnList = new ArrayList<SelectItem>();
        if (hasAttrName) {
            returnList.add(new SelectItem("",""));
        }
        for (Iterator it = passedList.iterator(); it.hasNext();) {
            Object obj = it.next();
            if (obj == null || obj.equals("")) {
                continue;
            }
            try {
                // Builds the getter name by upper-casing the first letter, so "areaCode" becomes
                // "getAreaCode". The first character is used as a regex by replaceFirst.
                String method1 = "get" + passedAttrVal.replaceFirst(passedAttrVal.substring(0, 1), passedAttrVal.substring(0, 1).toUpperCase());
                // getMethod finds only public no-argument methods, including inherited ones. A
                // missing getter throws and is handled by the catch below.
                Method mth1 = obj.getClass().getMethod(method1);
                Object attr1 = mth1.invoke(obj);
                
                String method2 = "get" + passedAttrName.replaceFirst(passedAttrName.substring(0, 1), passedAttrName.substring(0, 1).toUpperCase());
                Method mth2 = obj.getClass().getMethod(method2);
                Object attr2 = mth2.invoke(obj);
                
                // Both values are turned into strings. A null property throws NullPointerException
                // here, so that element is skipped.
                returnList.add(new SelectItem(attr1.toString(),attr2.toString()));
            } catch (Exception e) {
                // The loop goes on after a failure, so the returned list may be shorter than the
                // input list.
                log.error(e);
            }
        }
        
        return returnList;
    }
    
    public static List<SelectItem> getSelectOneListItems(List passedList, String attribute1, String attribute2) {
        List<SelectItem> returnList = new ArrayList<SelectItem>();
        returnList.add(new SelectItem("",""));
        for (Iterator it = passedList.iterator(); it.hasNext();) {
            Object obj = it.next();
            if (obj == null || obj.equals("")) {
                continue;
            }
            try {
                String method1 = "get" + attribute1.replaceFirst(attribute1.substring(0, 1), attribute1.substring(0, 1).toUpperCase());
                Method mth1 = obj.getClass().getMethod(method1);
                Object attr1 = mth1.invoke(obj);
                
                String method2 = "get" + attribute2.replaceFirst(attribute2.substring(0, 1), attribute2.substring(0, 1).toUpperCase());
                Method mth2 = obj.getClass().getMethod(method2);
                Object attr2 = mth2.invoke(obj);
                
                returnList.add(new SelectItem(attr1,attr1.toString()+"　　　"+attr2.toString()));
            } catch (Exception e) {
                log.error(e);
            }
        }
        return returnList;
    }
    
    /**
     * A single property serves as both the value and the label. A blank item always comes first.
     */
    public static List<SelectItem> getSelectOneListItems(List passedList, String attribute) {
        List<SelectItem> returnList = new ArrayList<SelectItem>();
        returnList.add(new SelectItem("",""));
        for (Iterator it = passedList.iterator(); it.hasNext();) {
            Object obj = it.next();
            if (obj == null || obj.equals("")) {
                continue;
            }
            try {
                String method1 = "get" + attribute.replaceFirst(attribute.substring(0, 1), attribute.substring(0, 1).toUpperCase());
                Method mth1 = obj.getClass().getMethod(method1);
                Object attr1 = mth1.invoke(obj);
                returnList.add(new SelectItem(attr1,attr1.toString()));
            } catch (Exception e) {
                log.error(e);
            }
        }
        return returnList;
    }
    
}
