package com.newland.bi.webservice.model;

import com.newland.bi.util.xml.XmlParser;
import com.newland.bi.util.xml.bean.WSBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.dom4j.DocumentException;

/**
 * Request wrapper, the counterpart of ResponseObject; the header is created at construction, the
 * body by setBodyReq or setRequestData.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestObject")
public class RequestObject extends WSBean {
    private HeaderReq headerReq = new HeaderReq();
    private BodyReq bodyReq;

    public HeaderReq getHeaderReq() {
        return headerReq;
    }

    public void setHeaderReq(HeaderReq headerReq) {
        this.headerReq = headerReq;
    }

    public BodyReq getBodyReq() {
        return bodyReq;
    }

    public void setBodyReq(BodyReq bodyReq) {
        this.bodyReq = bodyReq;
    }

    /**
     * The request source is kept in the header's system part.
     */
    public void setReqSource(String reqSource) {
        // Relies on the header and its system part being non-null, which holds from construction
        // unless a setter replaced them.
        getHeaderReq().getSystem().setReqSource(reqSource);
    }

    /**
     * Parses the request payload, stored without an XML declaration, into an object of objClass.
     */
    public Object getRequestData(Class objClass) throws DocumentException {
        // Throws NullPointerException when the body or ReqData is unset. A null payload string is
        // concatenated as the text "null".
        String reqXml = "<?xml version=\"1.0\" encoding=\"GBK\"?>\n" + getBodyReq().getReqData().getReqObjectString();
        return XmlParser.parserXml(reqXml, objClass);
    }

    /**
     * Serializes obj under a <content> root into the body, without the XML declaration.
     */
    public void setRequestData(Object obj) throws Exception {
        ReqData reqData = new ReqData();
        // The root element's asXML carries no declaration, so the stored text has the form
        // getRequestData expects.
        reqData.setReqObjectString(XmlParser.buildXml(obj, "content").getRootElement().asXML());
        BodyReq body = new BodyReq();
        body.setReqData(reqData);
        setBodyReq(body);
    }

    /**
     * Wraps this object in a SOAP 1.1 envelope as the request of methodName; the namespace is the
     * package name reversed into a host name, as in ResponseObject.getSOAPMessage.
     */
    public String getSOAPMessage(String packageName, String methodName) throws Exception {
        String[] parts = packageName.split("\\.");
        StringBuilder namespace = new StringBuilder("http://");
        for (int i = parts.length - 1; i >= 0; i--) {
            namespace.append(parts[i]).append(i > 0 ? "." : "/");
        }
        return "<?xml version='1.0' encoding='utf-8'?>\n"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n<soap:Body>\n"
                + "<ns2:" + methodName + " xmlns:ns2=\"" + namespace + "\">\n"
                + XmlParser.buildXml(this, "Message", true, "GBK").getRootElement().asXML() + "\n"
                + "</ns2:" + methodName + ">\n</soap:Body>\n</soap:Envelope>\n";
    }
}
