/*
 * Sends dom4j request documents through MessageRequest and turns the returned MessageHelperer into
 * a ResultHelper. The one-argument getResultHelper sets only success and the error message. The
 * six-argument form builds on it and, on success, fills either an object list (with an optional
 * total count) or a single object.
 */
package com.newland.bi.util.request;

import com.newland.bi.util.common.StringUtil;
import com.newland.bi.util.message.MessageRequest;
import com.newland.bi.util.message.helper.MessageHelperer;
import com.newland.bi.util.message.helper.ResultHelper;

import org.dom4j.Document;

public class BaseTr {

    private String vertifyCode;
    /**
     * Element name searched for anywhere in the response to read the total record count.
     */
    private String totalRecordNodeName = "total_cnt";


    public String getVertifyCode() {
        return vertifyCode;
    }

    public void setVertifyCode(String vertifyCode) {
        this.vertifyCode = vertifyCode;
    }

    public String getTotalRecordNodeName() {
        return totalRecordNodeName;
    }

    public void setTotalRecordNodeName(String totalRecordNodeName) {
        this.totalRecordNodeName = totalRecordNodeName;
    }

    public MessageHelperer sendRequest(Document document) {
        return MessageRequest.sendRequest(document);
    }

    /**
     * 发送报文至交易服务器
     * @param document 发送的报文
     * @param filepaths 需要传送的附件路径
     */
    public MessageHelperer sendRequest(Document document, String[] filepaths) {
        return MessageRequest.sendRequest(document, filepaths);
    }

    protected ResultHelper getResultHelper(MessageHelperer respHelperer) {
        ResultHelper rHelper = new ResultHelper();

        // A null response gives a ResultHelper with nothing set.
        if (respHelperer == null) {
            return rHelper;
        }

        if (respHelperer.isValid()) {
            rHelper.setSuccess(true);
        } else {
            rHelper.setSuccess(false);
            rHelper.setErrorMsg(respHelperer.getErrorMsg());
        }
        return rHelper;
    }

    /**
     * 通过responseMessageHelper和resultHelper封装的个性化接口
     * @param respHelperer ：responseMessageHelper:接收报文的回来处理类 
     * @param xPath        ：xpath字符串 --如果存在多条数据，xpath指向数据的父id节点
     * @param clazz        ：业务数据类
     * @param flag         ：读的数据是否为列表
     * @param deal         ：检查CDATA字段，解码
     * @param paging       ：是否有分页
     * @return resultHelper：将responseMessageHelper和业务数据封装在resultHelper中至前端访问
     */
    protected ResultHelper getResultHelper(MessageHelperer respHelperer, String xPath,
            Class clazz, boolean flag, boolean deal, boolean paging) {

        // The success flag and error message are set first; business data is added only when
        // success is true.
        ResultHelper rHelper = getResultHelper(respHelperer);
        if (respHelperer == null) {
            return rHelper;
        }

        if (rHelper.isSuccess()) {

            if (flag) {
                //通过doc分解到具体的业务数据类中不为String节点的对象处理
                rHelper.setCurrentList(respHelperer.fetchObjectList(xPath, clazz, deal));
                if (paging) {
                    // Builds an XPath such as "//total_cnt", which matches that element at any
                    // depth of the response.
                    rHelper.setTotalRecords(StringUtil.str2Int(respHelperer.fetchValue("//"
                            + totalRecordNodeName + "")));
                }

            } else {
                //通过doc分解到具体的业务数据类中处理中非list数据处理。
                rHelper.setCurrentObj(respHelperer.fetchObject(xPath, clazz, deal));
            }
        }
        return rHelper;
    }

   
}
