/*
 * Response contract of a HeaderResp20 header and a BodyRespIntf body, implemented by
 * ResponseObject20 so callers can handle the body through the interface.
 */
package com.newland.bi.webservice.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseObjectIntf")
public interface ResponseObjectIntf {
    public BodyRespIntf getBodyResp() ;

    public void setBodyResp(BodyRespIntf bodyResp) ;

    public HeaderResp20 getHeaderResp() ;

    public void setHeaderResp(HeaderResp20 headerResp) ;
}
