/*
 * Builds and reads a web-service response made of a HeaderResp and a BodyResp, whose RespData
 * holds the payload as an XML string. setResponseData turns a String, a Collection or any other
 * object into that string through XmlParser, and getResponseData parses it back. Writing strips a
 * fixed GBK declaration and reading adds it back. setErrorResp and IsResponseError share the
 * header's result code, and getSOAPMessage wraps the whole object in a SOAP envelope.
 */
package com.newland.bi.webservice.model;

import com.newland.bi.util.common.DateUtil;
import com.newland.bi.util.xml.XmlParser;
import com.newland.bi.util.xml.bean.WSBean;
import com.newland.bi.webservice.common.ExceptionCode;

import java.net.MalformedURLException;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.dom4j.DocumentException;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseObject")
public class ResponseObject extends WSBean{
	/**
	 * The header is created eagerly, so setErrorResp works on a fresh object; bodyResp stays null
	 * until setResponseData or setTotalCount creates it.
	 */
	private HeaderResp headerResp=new HeaderResp();
    private BodyResp bodyResp;

    public BodyResp getBodyResp() {
        return bodyResp;
    }

    public void setBodyResp(BodyResp bodyResp) {
        this.bodyResp = bodyResp;
    }

    /**
     * Returns the response payload as raw XML (for String), a list (for row content) or a single parsed object.
     */
    public Object getResponseData(Class objClass)  throws InstantiationException,
            IllegalAccessException,
            MalformedURLException, DocumentException {
        // Throws NullPointerException if no body or RespData has been set.
        String respXml=getBodyResp().getRespData().getRespObjectString();
        // Puts back the GBK declaration that setResponseData cut off, so the text is a full XML
        // document again.
        respXml="<?xml version=\"1.0\" encoding=\"GBK\"?>\n"+respXml;

        // newInstance needs an accessible no-arg constructor; String has one, so passing
        // String.class returns the XML text with the declaration added.
        if(objClass.newInstance() instanceof String){
            return respXml;
        }else if(respXml.indexOf("<?xml version=\"1.0\" encoding=\"GBK\"?>\n<content><row>")>=0){
            // This branch is taken when the stored text starts with <content><row>, the shape that
            // setResponseData writes for a Collection; the rows at //content/row are passed to
            // XmlParser with objClass.
            return XmlParser.parserXml2List(respXml,"//content/row",objClass);
        }else
        {
            return XmlParser.parserXml(respXml,objClass);
        }
    }

    /**
     * Passes a null data type, which replaces RespData's default "0" with null.
     */
    public void setResponseData(Object obj)  throws Exception{
        setResponseData(obj,null);
    }

    public void setResponseData(Object obj,String dataType)  throws Exception{

        if(getBodyResp()!=null)
        {
            // An existing body is assumed to already hold a RespData; a body without one throws
            // NullPointerException here.
            getBodyResp().getRespData().setRespDataType(dataType);
            if(obj instanceof String){
                getBodyResp().getRespData().setRespObjectString((String)obj);
            }else  if(obj instanceof  Collection){
                // The substring drops the GBK declaration by its length, so it assumes asXML
                // begins with exactly that header; getResponseData adds it back.
                getBodyResp().getRespData().setRespObjectString(XmlParser.buildXml(obj,"content","row").asXML().substring("<?xml version=\"1.0\" encoding=\"GBK\"?>\n".length()));
            }
            else{
                getBodyResp().getRespData().setRespObjectString(XmlParser.buildXml(obj,"content").asXML().substring("<?xml version=\"1.0\" encoding=\"GBK\"?>\n".length()));
            }
        }else{
            // With no body yet, a new BodyResp and RespData are built and attached, so later calls
            // reuse them.
            BodyResp bodyResp=new BodyResp();
            RespData respData=new RespData();
            if(obj instanceof String){
                respData.setRespObjectString((String)obj);
            }else if(obj instanceof  Collection){
                respData.setRespObjectString(XmlParser.buildXml(obj,"content","row").asXML().substring("<?xml version=\"1.0\" encoding=\"GBK\"?>\n".length()));

            }else{
                respData.setRespObjectString(XmlParser.buildXml(obj,"content").asXML().substring("<?xml version=\"1.0\" encoding=\"GBK\"?>\n".length()));
            }
            respData.setRespDataType(dataType);
            bodyResp.setRespData(respData);
            setBodyResp(bodyResp);
        }
    }

    /**
     * Returns true unless the header's result code is "0".
     */
    public boolean IsResponseError(){
        // Defaults to success, so a null header counts as no error, while a null result code
        // counts as an error.
        String errorCode="0";
        if(getHeaderResp()!=null){
            errorCode= getHeaderResp().getRespResult();
        }

        if("0".equals(errorCode)){
            return false;
        }else {
            return true;
        }

    }

    /**
     * The count is stored as a decimal string, so 25 becomes "25"; a newly created RespData keeps
     * its other defaults.
     */
    public void setTotalCount(int totalCount){
        if(getBodyResp()!=null){
            getBodyResp().getRespData().setTotalCount(String.valueOf(totalCount));
        }else{
            BodyResp bodyResp=new BodyResp();
            RespData respData=new RespData();
            respData.setTotalCount(String.valueOf(totalCount));
            bodyResp.setRespData(respData);
            setBodyResp(bodyResp);
        }
    }

    public long getTotalCount(){
        // Integer.valueOf throws NumberFormatException for text that is not an int, such as "" or
        // "3000000000"; the result is widened to long.
        return Integer.valueOf(getBodyResp().getRespData().getTotalCount());
    }

    /**
     * Wraps this object in a SOAP envelope; the namespace is the package name reversed into a host name.
     */
    public String getSOAPMessage(String packageName,String methodName) throws Exception {
        String namespace="http://";
        // Dots become slashes before the split, so both kinds of separator split segments; for
        // example "a.b.c" becomes [a, b, c].
        String[] packageArr = packageName.replace(".", "/").split("/");
        for(int i = packageArr.length - 1;i>=0;i--){
            if(i == packageArr.length - 1){
                namespace+=packageArr[i];
            }else{
                namespace+="."+packageArr[i];
            }
        }
        String message="";
        message+="<?xml version='1.0' encoding='utf-8'?>\n";
        message+="<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n";
        message+="<soap:Body>\n";
        message+="<ns2:"+methodName+"Response xmlns:ns2=\""+namespace+"/\">\n";
        // Serializes this object under a Message root; the substring below cuts its GBK
        // declaration so that the declaration does not appear inside the envelope.
        String bodyStr=XmlParser.buildXml(this,"Message",true,"GBK").asXML();
        message+=bodyStr.substring("<?xml version=\"1.0\" encoding=\"GBK\"?>\n".length())+"\n";
        message+="</ns2:"+methodName+"Response>\n";
        message+="</soap:Body>\n";
        message+="</soap:Envelope>\n";
        return message;
    }

    public HeaderResp getHeaderResp() {
        return headerResp;
    }

    public void setHeaderResp(HeaderResp headerResp) {
        this.headerResp = headerResp;
    }

    /**
     * Sets the result code to ExceptionCode.RESP_RESULT_ERROR, so IsResponseError returns true
     * afterwards; the time uses the yyyyMMddHHmmss format.
     */
    public void setErrorResp(long errorCode,String errorMsg){
        DateUtil dateUtil=new DateUtil();
        // Assumes headerResp is non-null; after setHeaderResp(null) this throws
        // NullPointerException.
        getHeaderResp().setRespCode(String.valueOf(errorCode));
        getHeaderResp().setRespDesc(errorMsg);
        getHeaderResp().setRespResult(ExceptionCode.RESP_RESULT_ERROR);
        getHeaderResp().setRespTime(dateUtil.getCurrDate("yyyyMMddHHmmss"));
    }

    public String getRespResult(){
        if(getHeaderResp()!=null){
            return getHeaderResp().getRespResult();
        }else{
            // Returns "-1" when the header is missing, while IsResponseError treats the same case
            // as no error.
            return "-1";
        }
    }

    public static void main(String[] args){
        ResponseObject responseObject=new ResponseObject();
        responseObject.setErrorResp(101,"");
        try {
            java.lang.System.out.println(responseObject.getSOAPMessage("xxx.ccc","cge"));
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
}
