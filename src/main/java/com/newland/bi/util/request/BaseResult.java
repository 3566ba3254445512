/*
 * Serializable result record with public fields for an error code and description, field and row
 * counts, and rows as a two-dimensional string array.
 */
package com.newland.bi.util.request;

import java.io.Serializable;

/**
 * 功能说明:外部新增函数接口关键字。
 *          所有的返回报文应该统一按照该格式依次提供
 */
public class BaseResult implements Serializable{

    private static final long serialVersionUID = 1L;
    
    /**
     * 错误代码
     */
    public int iErrorCode;
    
    /**
     * 错误描述
     */
    public String sErrorDescriptor;
    
    /**
     * 返回字段数
     */
    public int iFieldCount;
    
    /**
     * 实际返回记录数
     */
    public int iActualNum;
    
    /**
     * 返回记录总数
     */
    public int iSum;
    
    /**
     * 返回多行数据字符串
     */
    public String[][] aaOut;
    
}
