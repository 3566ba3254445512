/*
 * JAXB response header marshalled from its four string fields; HeaderResp20 inherits them
 * unchanged.
 */
package com.newland.bi.webservice.model;

import com.newland.bi.util.xml.bean.WSBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Response header: result, code, description and time, all strings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HeaderResp")
public class HeaderResp extends WSBean {
    /**
     * With field access, each field name becomes its XML element name, so renaming a field changes
     * the message format.
     */
    private String respResult;
    /**
     * Free text; no set of allowed codes is checked here.
     */
    private String respCode;
    private String respDesc;
    /**
     * Any string is accepted; no time format is enforced.
     */
    private String respTime;

    public String getRespResult() {
        return respResult;
    }

    public void setRespResult(String respResult) {
        this.respResult = respResult;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }

    public String getRespTime() {
        return respTime;
    }

    public void setRespTime(String respTime) {
        this.respTime = respTime;
    }
}
