/*
 * Response body that wraps one RespData; ResponseObject and ResponseObject15 create it in
 * setResponseData and setTotalCount when none is set yet.
 */
package com.newland.bi.webservice.model;

import com.newland.bi.util.xml.bean.WSBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BodyResp")
public class BodyResp extends WSBean {
    private RespData respData;

    public RespData getRespData() {
        return respData;
    }

    public void setRespData(RespData respData) {
        this.respData = respData;
    }
}
