/*
 * Bean that carries a client ID string and a password string for XML binding; with field access
 * the capitalized fields ClientID and PassWord are what get bound.
 */
package com.newland.bi.webservice.model;

import com.newland.bi.util.xml.bean.WSBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdentityInfo")
public class IdentityInfo extends WSBean{
    private String ClientID;
    private String PassWord;

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }
}
