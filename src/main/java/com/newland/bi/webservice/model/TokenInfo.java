/*
 * Bean that carries one token code string for XML binding; with field access the capitalized field
 * TokenCode is what gets bound.
 */
package com.newland.bi.webservice.model;

import com.newland.bi.util.xml.bean.WSBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TokenInfo")
public class TokenInfo extends WSBean{
    private String TokenCode;

    public String getTokenCode() {
        return TokenCode;
    }

    public void setTokenCode(String tokenCode) {
        TokenCode = tokenCode;
    }
}
