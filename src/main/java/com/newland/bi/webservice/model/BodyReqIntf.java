/*
 * Request-body contract of a ReqDataIntf payload plus start and pageCount strings; RequestObject20
 * exposes its body through it.
 */
package com.newland.bi.webservice.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BodyReqIntf")
public interface BodyReqIntf {
    public ReqDataIntf getReqData();

    public void setReqData(ReqDataIntf reqData);

    public String getPageCount();

    public void setPageCount(String pageCount);

    public String getStart();

    public void setStart(String start);
}
