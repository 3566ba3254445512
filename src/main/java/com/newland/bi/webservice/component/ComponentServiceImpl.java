/*
 * Forwards a dimension query to a remote HTTP service and hands back its raw reply. The target
 * address comes from the REQSERVICE.URL property in resources/cxf-services.xml. Four fields
 * (verify_code, priv_id, level_id, dim_id) are read from the caller's svc_cont XML and copied,
 * escaped, into a new request message. That message also carries fixed source, module and type
 * codes, a fresh sequence number and the caller's request time. A missing address, an empty body
 * or any exception along the way makes the method return null instead of a response.
 */
package com.newland.bi.webservice.component;

import com.newland.bi.service.common.Function;
import com.newland.bi.util.common.MakeSequence;
import com.newland.bi.util.http.HttpClient;
import com.newland.bi.util.message.helper.DefaultMessageHelper;
import com.newland.bi.util.message.helper.MessageHelperer;
import com.newland.bi.util.xml.XMLUtil;
import com.newland.bi.webservice.model.HeaderResp;
import com.newland.bi.webservice.model.RequestObject;
import com.newland.bi.webservice.model.ResponseObject;
import com.newland.bi.webservice.spring.common.SpringProperties;
import com.newland.bi.webservice.system.CheckServicePrivImpl;

import org.dom4j.Document;

public class ComponentServiceImpl implements ComponentService
{

    public ResponseObject queryDimService(RequestObject requestObject) throws Exception {

        ResponseObject responseObject = new ResponseObject();
        HeaderResp header = new HeaderResp();
        // The header is attached before any work, but none of its fields are set in this method.
        responseObject.setHeaderResp(header);
        
        String response = "";
        String xmlStr = "";
        String url ="";  
        String verifyCode = "";
        String priv_id = "";
        String level_id = "";
        String dim_id = "";

        try {
            // The new instance is not kept; the lookup that follows goes through a static method.
            new SpringProperties("resources/cxf-services.xml");
            url = SpringProperties.getProperty("REQSERVICE.URL");
            if (Function.equalsNull(url)) {
                System.out.println("=========================\n服务请求地址为空！\n======================");
                return null;
            }
            
            // Any null along this getter chain throws, and the catch below turns that into a null
            // return.
            String reqStr = requestObject.getBodyReq().getReqData().getReqObjectString();//获取请求字符串
            if (reqStr == null || reqStr.trim().length() == 0) {
                System.out.println("#####报文内容为空#####");
                return null;
            }
            // A GBK declaration is added before parsing, so the body is expected to arrive without
            // one of its own.
            reqStr = "<?xml version=\"1.0\" encoding=\"GBK\"?>\n" + reqStr;
            Document reqXml = XMLUtil.buildDocument(reqStr);
            MessageHelperer messageHelperer = new DefaultMessageHelper(reqXml);
            // Values are located by XPath anywhere in the document under an svc_cont element.
            verifyCode = messageHelperer.fetchValue("//svc_cont/verify_code");
            priv_id = messageHelperer.fetchValue("//svc_cont/priv_id");
            level_id = messageHelperer.fetchValue("//svc_cont/level_id");
            dim_id = messageHelperer.fetchValue("//svc_cont/dim_id");

            // Every caller-supplied value goes through escapeXml before it is concatenated.
            // verify_code is sent twice, in the outer request and again inside content. req_seq
            // comes from the MakeSequence singleton, and req_time is copied from the incoming
            // header.
            xmlStr = "<?xml version=\"1.0\" encoding=\"GBK\" ?>" +
                    "<request>" + "<verify_code>" + CheckServicePrivImpl.escapeXml(verifyCode) + "</verify_code>" + "<req_source>601015</req_source>" + "<req_seq>"
                    + MakeSequence.Instance().getSequence() + "</req_seq>" + "<req_time>" + CheckServicePrivImpl.escapeXml(requestObject.getHeaderReq().getSystem().getReqTime()) + "</req_time>" + "<module_id>15</module_id>" +
                    "<req_type>15010401</req_type>";
            xmlStr += "<content>"+"<verify_code>"+CheckServicePrivImpl.escapeXml(verifyCode)+"</verify_code>"+"<svc_cont>";
            xmlStr += "<priv_id>" + CheckServicePrivImpl.escapeXml(priv_id) + "</priv_id>";
            xmlStr += "<level_id>" + CheckServicePrivImpl.escapeXml(level_id) + "</level_id>";
            xmlStr += "<dim_id>" + CheckServicePrivImpl.escapeXml(dim_id) + "</dim_id>";
            // min_values and max_values are always sent empty.
            xmlStr += "<min_values>" + "</min_values>";
            xmlStr += "<max_values>" + "</max_values>";
            xmlStr += "</svc_cont></content>";//组织报文
            xmlStr += "</request> ";
            
            System.out.println("服务地址："+url);
            System.out.println("####请求报文：" + xmlStr);
            // The built string is parsed again, so malformed markup throws here before anything is
            // sent. The serialized document, not xmlStr, is what gets posted.
            Document doc = XMLUtil.buildDocument(xmlStr);
            HttpClient client = new HttpClient(url);
            response = client.sendServer(doc.asXML());
            System.out.println("####应答报文：" + response);
            // The reply is stored as an unparsed string.
            responseObject.setResponseData(response);

        } catch (Exception e) { e.printStackTrace(); return null; }

        return  responseObject;
    }
    /**
     * Parses a sample svc_cont message with the same helper and prints its verify_code value.
     */
    public static void main(String[] args) throws Exception{
        String reqStr = "<svc_cont>" + "<verify_code>" + "YOUR_VERIFY_CODE" + "</verify_code>" +
        		"<priv_id>" + "9500900234" + "</priv_id>" + "<level_id>" + "1" + "</level_id>" + "<dim_id>" + "</dim_id>" +
                        "<min_values>" + "</min_values>" + "<max_values>" + "</max_values>" +
        		"</svc_cont>";
        reqStr = "<?xml version=\"1.0\" encoding=\"GBK\"?>\n" + reqStr;
        Document reqXml = XMLUtil.buildDocument(reqStr);
        MessageHelperer messageHelperer = new DefaultMessageHelper(reqXml);
        System.out.println(messageHelperer.fetchValue("//svc_cont/verify_code"));


    }
}
