package com.newland.bi.webservice.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Response header of the 1.5 and 2.0 messages; the same fields as HeaderResp.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HeaderResp20")
public class HeaderResp20 extends HeaderResp {
}
