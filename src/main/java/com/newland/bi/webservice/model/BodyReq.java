/*
 * JAXB request body, marshalled field by field, holding one ReqData; RequestObject.setRequestData
 * builds it around a serialized payload.
 */
package com.newland.bi.webservice.model;

import com.newland.bi.util.xml.bean.WSBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request body that holds a single ReqData.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BodyReq")
public class BodyReq extends WSBean {
    /**
     * Null until set; RequestObject.getRequestData reads through it without a null check.
     */
    private ReqData reqData;

    public ReqData getReqData() {
        return reqData;
    }

    public void setReqData(ReqData reqData) {
        this.reqData = reqData;
    }
}
