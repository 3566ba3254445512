/*
 * System part of a request header, marshalled by JAXB from five string fields; in this package a
 * bare System means this class, so java.lang.System must be written in full.
 */
package com.newland.bi.webservice.model;

import com.newland.bi.util.xml.bean.WSBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * System part of a request header; the name hides java.lang.System inside this package.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "System")
public class System extends WSBean {
    /**
     * Element names follow the field names, so renaming one changes the XML.
     */
    private String reqType;
    private String reqModule;
    /**
     * Any string is stored; no time format is enforced.
     */
    private String reqTime;
    private String reqSeq;
    /**
     * RequestObject.setReqSource writes this field through HeaderReq's system part.
     */
    private String reqSource;

    public String getReqType() {
        return reqType;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public String getReqModule() {
        return reqModule;
    }

    public void setReqModule(String reqModule) {
        this.reqModule = reqModule;
    }

    public String getReqTime() {
        return reqTime;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    public String getReqSeq() {
        return reqSeq;
    }

    public void setReqSeq(String reqSeq) {
        this.reqSeq = reqSeq;
    }

    public String getReqSource() {
        return reqSource;
    }

    public void setReqSource(String reqSource) {
        this.reqSource = reqSource;
    }
}
