/*
 * Serializable bean that holds the header values of one request; RequestMessageHelper copies each
 * value into the element of the same name.
 */
package com.newland.bi.web.message;

import com.newland.bi.util.common.MakeSequence;
import com.newland.bi.util.common.StringText;

import java.io.Serializable;
import java.util.Date;

/**
 * The defaults are set once, when the object is built: verify_code is a fixed placeholder,
 * req_time is that moment as fourteen digits (yyyyMMddHHmmss), and req_seq is drawn once from
 * MakeSequence. req_type, module_id and req_source stay null until set.
 */
public class RequestMessageHeader implements Serializable {
    private static final long serialVersionUID = 1L;

    // 请求验证码
    private String verify_code = "not-verify-code";
    // 请求类型
    private String req_type;
    // 模块代码
    private String module_id;
    // 请求时间
    private String req_time = StringText.getStr(new Date(), "yyyyMMddHHmmss");
    // 请求流水号
    private String req_seq = MakeSequence.Instance().getSequence();
    // 请求来源
    private String req_source;

    /**
     * get :模块代码
     */
    public String getModule_id() {
        // Null until setModule_id is called.
        return module_id;
    }

    /**
     * set ：模块代码
     */
    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    /**
     * get：流水号
     */
    public String getReq_seq() {
        // Returns the number drawn when this object was built; it is not renewed, so reusing one
        // header reuses the same sequence number.
        return req_seq;
    }

    /**
     * set：流水号
     */
    public void setReq_seq(String req_seq) {
        this.req_seq = req_seq;
    }

    /**
     * get: 请求来源
     */
    public String getReq_source() {
        return req_source;
    }

    /**
     * set: 请求来源
     */
    public void setReq_source(String req_source) {
        this.req_source = req_source;
    }

    /**
     * get : 请求时间
     */
    public String getReq_time() {
        // Gives the construction time, not the send time; call setReq_time to refresh it.
        return req_time;
    }

    /**
     * set ： 请求时间
     */
    public void setReq_time(String req_time) {
        this.req_time = req_time;
    }

    /**
     * get ：请求类型
     */
    public String getReq_type() {
        // Null until setReq_type is called.
        return req_type;
    }

    /**
     * set ：请求类型
     */
    public void setReq_type(String req_type) {
        this.req_type = req_type;
    }

    /**
     * get ： 验证码
     */
    public String getVerify_code() {
        return verify_code;
    }

    /**
     * set ：验证码
     */
    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

}
