/*
 * Builds or loads a request XML document as a dom4j tree kept in the document and root fields
 * inherited from DefaultMessageHelper. The header-based constructors call init, which makes a
 * GBK-encoded document whose request root holds six header elements filled from the header. After
 * those comes a content element with its own verify_code and, optionally, an empty svc_cont. The
 * String and Document constructors skip init and take the tree from parsed XML or from the given
 * document instead.
 */
package com.newland.bi.web.message.helper;

import com.newland.bi.util.message.helper.DefaultMessageHelper;
import com.newland.bi.util.message.util.MessageException;
import com.newland.bi.web.message.MessageNodeTag;
import com.newland.bi.web.message.RequestMessageHeader;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class RequestMessageHelper extends DefaultMessageHelper {

    private static final String ROOT_NAME = "request";

    /**
     * Assigns the inherited document and root fields, so it runs after super() in each constructor
     * that uses it.
     */
    private void init(RequestMessageHeader header, boolean hasSvcCont) {
        // 创建一个新的Document
        document = DocumentHelper.createDocument();
        document.setXMLEncoding("GBK");

        // 设置根节点
        root = document.addElement(ROOT_NAME);

        // The elements are added first and filled afterwards; their output order follows these
        // addElement calls: verify_code, req_type, module_id, req_time, req_seq, req_source, then
        // content.
        Element verify_code = root
                .addElement(MessageNodeTag.VERIFY_CODE_TAG);

        Element req_type = root
                .addElement(MessageNodeTag.REQUEST_TYPE_TAG);

        Element module_id = root
                .addElement(MessageNodeTag.MODULE_ID_TAG);
        Element req_time = root
                .addElement(MessageNodeTag.REQUEST_TIME_TAG);
        Element req_seq = root
                .addElement(MessageNodeTag.REQUEST_SEQ_TAG);
        Element req_source = root
                .addElement(MessageNodeTag.REQUEST_SOURCE_TAG);

        verify_code.setText(header.getVerify_code());
        req_type.setText(header.getReq_type());
        module_id.setText(header.getModule_id());
        req_time.setText(header.getReq_time());
        req_seq.setText(header.getReq_seq());
        req_source.setText(header.getReq_source());
        // content节点下同样带上验证码
        Element content = root.addElement(MessageNodeTag.CONTENT_TAG);
        Element verify_code2= content.addElement(MessageNodeTag.VERIFY_CODE_TAG);
        verify_code2.setText(header.getVerify_code());
        
        // svc_cont is added with no text; when hasSvcCont is false, content holds only
        // verify_code.
        if (hasSvcCont) {
            content.addElement(MessageNodeTag.SVC_CONT);
        }

    }

    public RequestMessageHelper(RequestMessageHeader header, boolean hasSvcCont) {
        super();
        init(header, hasSvcCont);
    }

    /**
     * Same as passing hasSvcCont as true.
     */
    public RequestMessageHelper(RequestMessageHeader header) {
        super();
        init(header, true);
    }

    /**
     * Builds the tree from XML text through parseXml, which may throw MessageException; no header
     * elements are added.
     */
    public RequestMessageHelper(String xml) throws MessageException {
        super();
        parseXml(xml);
    }

    /**
     * Takes the given document as it is, without adding header elements.
     */
    public RequestMessageHelper(Document document) {
        super();
        setDocument(document);
    }
}
