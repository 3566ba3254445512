/*
 * Generic response that pairs a HeaderResp20 with a BodyResp20<T>, both created on construction so
 * the getters start out non-null.
 */
package com.newland.bi.webservice.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import org.apache.cxf.aegis.type.java5.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseObject20")
public class ResponseObject20<T> implements ResponseObjectIntf {
    private HeaderResp20 HeaderResp = new HeaderResp20();
    private BodyResp20<T> BodyResp = new BodyResp20<T>();

    public BodyRespIntf getBodyResp() {
        return BodyResp;
    }

    public void setBodyResp(BodyRespIntf bodyResp) {
        // The cast throws ClassCastException for any BodyRespIntf that is not a BodyResp20.
        BodyResp = (BodyResp20<T>) bodyResp;
    }

    public HeaderResp20 getHeaderResp() {
        return HeaderResp;
    }

    public void setHeaderResp(HeaderResp20 headerResp) {
        HeaderResp = headerResp;
    }
}
