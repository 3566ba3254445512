/*
 * Base for request-content beans: subclasses assign the protected request source, service, module,
 * verify code, operator and result type, and callers can only read them, because the class has no
 * setters.
 */
package com.newland.bi.util.xml.bean;

import business.jsf.model.CityOperLoginBean;

import java.io.Serializable;

/**
 * XmlBean
 * 类描述：请求报文 svc_cont 内容的基类，带出请求头所需的请求源、服务(请求类型)、模块、校验码、
 * 操作员与返回类型(0 对象，1 列表)，子类给这些字段赋值。
 */
public class XmlBean implements Serializable
{
    //序列化ID
    private static final long serialVersionUID = 1L;

    protected String req_Source = null;

    protected String service_id = null;

    protected String module_id = null;

    protected String verify_code = null;

    /**
     * Stays null until a subclass assigns the operator.
     */
    protected CityOperLoginBean operInfoBean = null;

    /**
     * Starts as "0", the single-object case, so a subclass that returns a list sets "1" itself.
     */
    protected String result_type = "0";

    public String getReq_Source() {
        return req_Source;
    }

    public String getService_id() {
        return service_id;
    }

    public String getModule_id() {
        return module_id;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public CityOperLoginBean getOperInfoBean() {
        return operInfoBean;
    }

    public String getResult_type() {
        return result_type;
    }
}
