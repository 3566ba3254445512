/*
 * Response-body contract of a RespDataIntf payload plus a total count kept as a string;
 * ResponseObject20 exposes its body through it.
 */
package com.newland.bi.webservice.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BodyRespIntf")
public interface BodyRespIntf {
    public RespDataIntf getRespData();

    public void setRespData(RespDataIntf respData);

    public String getTotalCount();

    public void setTotalCount(String totalCount);
}
