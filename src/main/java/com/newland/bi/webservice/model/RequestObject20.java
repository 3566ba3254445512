/*
 * Generic request that pairs a HeaderReq20 with a BodyReq20<T>; both fields start as new
 * instances, so the getters return non-null until a setter stores null.
 */
package com.newland.bi.webservice.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import org.apache.cxf.aegis.type.java5.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestObject20")
public class RequestObject20<T> implements RequestObjectIntf {
    private HeaderReq20 HeaderReq = new HeaderReq20();
    private BodyReq20<T> BodyReq = new BodyReq20<T>();

    public BodyReqIntf getBodyReq() {
        return BodyReq;
    }

    public void setBodyReq(BodyReqIntf bodyReq) {
        // The cast throws ClassCastException for any BodyReqIntf that is not a BodyReq20.
        BodyReq = (BodyReq20<T>) bodyReq;
    }

    public HeaderReq20 getHeaderReq() {
        return HeaderReq;
    }

    public void setHeaderReq(HeaderReq20 headerReq) {
        HeaderReq = headerReq;
    }
}
