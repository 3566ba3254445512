/*
 * Empty marker type for response payloads; BodyResp20 casts its generic payload to it.
 */
package com.newland.bi.webservice.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RespDataIntf")
public interface RespDataIntf {

}
