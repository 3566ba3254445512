/*
 * Holds the request payload as one XML string, which RequestObject writes without a declaration
 * and prefixes with a GBK declaration before parsing.
 */
package com.newland.bi.webservice.model;

import com.newland.bi.util.xml.bean.WSBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Carries the request payload as an XML string.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReqData")
public class ReqData extends WSBean {
    /**
     * The field name is the element name under field access.
     */
    private String reqObjectString;

    public String getReqObjectString() {
        return reqObjectString;
    }

    public void setReqObjectString(String reqObjectString) {
        this.reqObjectString = reqObjectString;
    }
}
