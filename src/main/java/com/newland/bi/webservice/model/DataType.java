/*
 * String codes "0", "1" and "2"; RespData's respDataType also defaults to "0", the same value as
 * OBJECT.
 */
package com.newland.bi.webservice.model;

public class DataType {
    public static final String OBJECT="0";
    public static final String LIST="1";
    public static final String XTABLE="2";
}
