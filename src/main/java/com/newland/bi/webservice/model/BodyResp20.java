/*
 * Generic response body that holds a total-count string and a payload of type T, exposed through
 * BodyRespIntf as a RespDataIntf.
 */
package com.newland.bi.webservice.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import org.apache.cxf.aegis.type.java5.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BodyResp20")
public class BodyResp20<T> implements BodyRespIntf {
    private String totalCount = "0";//总条数
    private T RespData;

    /**
     * The payload is cast to RespDataIntf when read, while setRespData's cast to T is unchecked
     * after erasure.
     */
    public RespDataIntf getRespData() {
        return (RespDataIntf) RespData;
    }

    public void setRespData(RespDataIntf respData) {
        this.RespData = (T) respData;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
