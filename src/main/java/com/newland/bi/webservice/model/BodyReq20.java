/*
 * Generic request body that holds paging strings and a payload of type T, exposed through
 * BodyReqIntf as a ReqDataIntf.
 */
package com.newland.bi.webservice.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import org.apache.cxf.aegis.type.java5.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BodyReq20")
public class BodyReq20<T> implements BodyReqIntf {
    /**
     * Paging values are kept as strings; a new body starts with start "0" and pageCount "20" until
     * a setter changes them.
     */
    private String start = "0";
    private String pageCount = "20";
    private T ReqData;

    public ReqDataIntf getReqData() {
        return (ReqDataIntf) ReqData;
    }

    public void setReqData(ReqDataIntf reqData) {
        // The (T) cast is unchecked after erasure, so no type check happens when the payload is
        // stored.
        this.ReqData = (T) reqData;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
