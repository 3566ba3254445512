/*
 * Holds a response payload as three strings: the payload as XML text, a total count and a data
 * type code.
 */
package com.newland.bi.webservice.model;

import com.newland.bi.util.xml.bean.WSBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RespData")
public class RespData extends WSBean{
    /**
     * When ResponseObject fills this field, it holds XML without its leading declaration, rooted
     * at content.
     */
    private String respObjectString;//使用xml标签将类对象组织起来
    /**
     * ResponseObject.getTotalCount parses this with Integer.valueOf, so it must stay a decimal
     * int.
     */
    private String totalCount = "0";//总条数
    private String respDataType="0";//返回值类型

    public String getRespObjectString() {
        return respObjectString;
    }

    public void setRespObjectString(String respObjectString) {
        this.respObjectString = respObjectString;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getRespDataType() {
        return respDataType;
    }

    public void setRespDataType(String respDataType) {
        this.respDataType = respDataType;
    }
}
