package com.newland.bi.webservice.model;

import com.newland.bi.util.xml.bean.WSBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request header: the system part (request type, module, time, serial, source) and the user
 * part, both created with the header.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HeaderReq")
public class HeaderReq extends WSBean {
    /**
     * Both parts exist from construction, so chains like setReqSource need no null check unless a
     * setter replaces them with null.
     */
    private System system = new System();
    private User user = new User();

    public System getSystem() {
        return system;
    }

    public void setSystem(System system) {
        this.system = system;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
