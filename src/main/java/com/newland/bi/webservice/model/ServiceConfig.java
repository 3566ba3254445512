/*
 * Maps a service id to a client interface class, the method to call and the service address; plain
 * getters and setters without JAXB annotations.
 */
package com.newland.bi.webservice.model;

/**
 * serviceConvert.xml 中的一项：BI 服务编号对应的 web 服务接口类、方法与地址
 */
public class ServiceConfig {
    private String id;
    /**
     * A fully qualified interface name, the form ServiceFactory loads with Class.forName.
     */
    private String classname;
    private String method;
    /**
     * Service address.
     */
    private String svcaddr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getSvcaddr() {
        return svcaddr;
    }

    public void setSvcaddr(String svcaddr) {
        this.svcaddr = svcaddr;
    }
}
