package com.newland.bi.webservice.model;

import com.newland.bi.util.xml.bean.WSBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * User part of a request header: the client id and password, or the verify code of a logged-in user.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "User")
public class User extends WSBean {
    private String clientId;
    /**
     * The password is kept exactly as given. Under FIELD access it is bound to XML like the other
     * fields.
     */
    private String passWord;
    private String verifyCode;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
