/*
 * Request contract of a HeaderReq20 header and a BodyReqIntf body, implemented by RequestObject20
 * so callers can handle the body through the interface.
 */
package com.newland.bi.webservice.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestObjectIntf")
public interface RequestObjectIntf {
    public BodyReqIntf getBodyReq();

    public void setBodyReq(BodyReqIntf bodyReq);

    public HeaderReq20 getHeaderReq();

    public void setHeaderReq(HeaderReq20 headerReq);
}
