package com.newland.bi.webservice.model;

import com.newland.bi.util.xml.bean.WSBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request header of the 2.0 message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HeaderReq20")
public class HeaderReq20 extends WSBean {
}
