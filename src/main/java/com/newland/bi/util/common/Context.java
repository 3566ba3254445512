package com.newland.bi.util.common;

import java.io.Serializable;

/**
 * Context信息
 */
public class Context implements Serializable {
    /**
     * Fixed id; changing it stops existing serialized instances from deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 交易流水号
     */
    private String seqId = null;

    /**
     * 请求时间
     */
    private String reqTime = null;

    /**
     * userInfo中需要保持在session中的信息
     */
    private Object obj = null;

    /**
     * The object is held in the session. It is not transient, so serializing a Context fails with
     * NotSerializableException if obj is not Serializable.
     */
    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    /**
     * @return the reqTime
     */
    public String getReqTime() {
        return reqTime;
    }

    /**
     * @param reqTime the reqTime to set
     */
    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    /**
     * @return the seqId
     */
    public String getSeqId() {
        return seqId;
    }

    /**
     * @param seqId the seqId to set
     */
    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }
}
