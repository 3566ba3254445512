/*
 * Converts messages between the BI-side `ServiceRequest`/`ServiceResponse` and the ISB-side
 * `RequestObject`/`ResponseObject`, in both directions. Request bodies crossing to ISB are
 * serialized XML that is URL-encoded in GBK, and they are decoded the same way on the way back.
 * Response bodies travel as plain XML strings. Header fields are copied one by one between the two
 * header models.
 */
package com.newland.bi.webservice;

import com.newland.bi.service.system.login.model.UserBean;
import com.newland.bi.util.common.PowerUtil;
import com.newland.bi.util.config.ConfigException;
import com.newland.bi.util.config.ParameterConfig;
import com.newland.bi.util.http.RequestHead;
import com.newland.bi.util.http.ServiceRequest;
import com.newland.bi.util.http.ServiceRequestImpl;
import com.newland.bi.util.http.ServiceResponse;
import com.newland.bi.util.http.ServiceResponseImpl;
import com.newland.bi.util.xml.XMLUtil;
import com.newland.bi.webservice.model.BodyReq;
import com.newland.bi.webservice.model.BodyResp;
import com.newland.bi.webservice.model.ReqData;
import com.newland.bi.webservice.model.RequestObject;
import com.newland.bi.webservice.model.RespData;
import com.newland.bi.webservice.model.ResponseObject;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class ProtocalConverter {
	
	/**
	 * Parameter key for the web context path; when it is empty, the path is derived from this
	 * class's location.
	 */
	public final static String CONTEXT_PATH = "PROTOCAL_CONVERTER_CONTEXTPATH";
	
	/**
	 * The request header fields are copied from `reqObj`'s system header.
	 */
	public final static String REQUEST_FROM_NLISB = "REQUEST_FROM_NLISB";
	
	/**
	 * 根据ISB请求穿过来的请求对象，填充为BI内的请求对象
	 * resp_chnl_id
		resp_bcch_id
		resp_bi_id
		req_seq
		req_source
		req_time
		req_type
		tid
		login_name
		module_id
		verify_code
		version
	 * @param reqObj
	 * @return
	 * @throws Exception
	 */
	public static final ServiceRequest convert2BassRequest(RequestObject reqObj) throws Exception {
		RequestHead head = new RequestHead();
		com.newland.bi.webservice.model.System sys = reqObj.getHeaderReq().getSystem();
		head.setRequestTime(sys.getReqTime());
		head.setRequestSeq(sys.getReqSeq());
		head.setRequestSource(sys.getReqSource());
		head.setRequestType(sys.getReqType());
		String userId = reqObj.getHeaderReq().getUser().getClientId();
		String verifyCode = reqObj.getHeaderReq().getUser().getVerifyCode();
		// Null becomes "" so that setting the header and the `verify_code` node never receives
		// null.
		verifyCode = verifyCode == null ? "" : verifyCode;
		head.setVerifyCode(verifyCode);
		
		PowerUtil power = PowerUtil.getInstance();
		UserBean userBean = new UserBean();
		// A non-empty client id takes priority; otherwise the user is looked up by verify code,
		// and the `UserBean` created above is replaced in both branches.
		if (userId != null && !"".equals(userId))
			userBean = PowerUtil.getUserById(userId);
		else
			userBean = power.getUserByVerifyCode(verifyCode);
		//填充ServiceRequest
		ServiceRequest request = new ServiceRequestImpl();
		request.setRequestHead(head);
		request.setUserBean(userBean);
		
		String cxtpath = ParameterConfig.getValue(CONTEXT_PATH);
		//如果从配置文件中无法获取，则从类中反推
		try{
			if (cxtpath == null || cxtpath.trim().length() == 0) {
				// Derivation example: a path such as `file:/app/WEB-INF/lib/x.jar!/...` is cut
				// before `WEB-INF` to `file:/app/`, and then the `file:` prefix is stripped to
				// give `/app/`.
				URL url = ProtocalConverter.class.getResource("ProtocalConverter.class");
				String path = url.getPath();
				cxtpath = path.substring(0, path.lastIndexOf("WEB-INF"));
				if (cxtpath.indexOf("file:") >= 0)
					cxtpath = cxtpath.substring(cxtpath.indexOf("file:") + 5);
			}
		}catch(Exception e){}
		request.setContextPath(cxtpath);
		
		String reqString = reqObj.getBodyReq().getReqData().getReqObjectString();
		// The ISB body is URL-encoded GBK text; this reverses the encoding applied in
		// `convert2IsbRequest`.
		reqString = URLDecoder.decode(reqString, "GBK");
		Document body = null;
		body = XMLUtil.buildDocument(reqString);
		body.setXMLEncoding("GBK");
		// The request document's root must already contain `verify_code`, `req_time`, `req_seq`
		// and `req_source` nodes; otherwise `selectSingleNode` returns null and `setText` throws.
		Element root = request.getRequestDocument().getRootElement();
		root.selectSingleNode("verify_code").setText(verifyCode);	//设置verify_code
		root.selectSingleNode("req_time").setText(sys.getReqTime());
		root.selectSingleNode("req_seq").setText(sys.getReqSeq());
		root.selectSingleNode("req_source").setText(sys.getReqSource());
		//忽略了module_id，默认为配置文件中配置module_id
		root.add(body.getRootElement());
		// Reflection and config errors are only printed, so the caller still receives the request
		// even when its request object was not set.
		try {
			request.setRequestObj();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (ConfigException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return request;
	}
	
	
	
	/**
	 * 应该使用反射机制实现所有非日期类型和字符串类型数据的调用，以及日期类型的转换！！！
	 * 还需要拼装成xml形式。
	 * @param userBean
	 */
	public static void parseUser(UserBean userBean) {
		if(userBean == null) {
			System.out.println("用户信息为NULL");
			return;
		}
		// For each declared field other than serialVersionUID, every public getter is invoked and
		// printed, so the getter list repeats once per such field.
		Field[] fields = userBean.getClass().getDeclaredFields();
		
		for (Field field : fields) {
			try {
				if (!"serialVersionUID".equals(field.getName())) {
					Method[] mtds = userBean.getClass().getMethods();
					for (Method mtd : mtds) {
						if (mtd.getName().startsWith("get")) {
							System.out.println(mtd.getName() + " :  " + mtd.invoke(userBean,null));
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
	
	public static void main(String[] args) {
		UserBean userBean = new UserBean() ;
		userBean.setUserId(32423423L);
		userBean.setUserName("测试");
		ProtocalConverter.parseUser(userBean);		
		
	}
	
	/**
	 * 实现BI的请求报文，转成ISB的请求对象
	 * @param reqDoc
	 * @return
	 * @throws Exception
	 */
	public static final RequestObject convert2IsbRequest(Document reqDoc) throws Exception {
		//根据报文填充对象
		String verify_code = reqDoc.getRootElement().selectSingleNode("verify_code").getText();
		String req_type = reqDoc.getRootElement().selectSingleNode("req_type").getText();
		String module_id = reqDoc.getRootElement().selectSingleNode("module_id").getText();
		String req_time = reqDoc.getRootElement().selectSingleNode("req_time").getText();
		String req_seq = reqDoc.getRootElement().selectSingleNode("req_seq").getText();
		String req_source = reqDoc.getRootElement().selectSingleNode("req_source").getText();
		
		//开始填充RequestObject对象
		RequestObject requestObject = new RequestObject();
		requestObject.setReqSource(req_source);
		requestObject.getHeaderReq().getSystem().setReqType(req_type);
		requestObject.getHeaderReq().getSystem().setReqModule(module_id);
		requestObject.getHeaderReq().getSystem().setReqTime(req_time);
		requestObject.getHeaderReq().getSystem().setReqSeq(req_seq);
		requestObject.getHeaderReq().getUser().setVerifyCode(verify_code);
		requestObject.setBodyReq(new BodyReq());
		requestObject.getBodyReq().setReqData(new ReqData());
		// The whole `content` element, tag included, is serialized and then URL-encoded in GBK for
		// transport.
		String content = reqDoc.getRootElement().selectSingleNode("content").asXML();
		requestObject.getBodyReq().getReqData().setReqObjectString(URLEncoder.encode(content, "GBK"));
		return requestObject;
	}
	
	/**
	 * 实现BI的ServiceResponse转换成ResponseObject对象
	 * @param respObj
	 * @return
	 */
	public static final ResponseObject convert2IsbResponse(ServiceResponse respObj) {
		ResponseObject responseObject = new ResponseObject();
		responseObject.getHeaderResp().setRespCode(respObj.getCode());
		responseObject.getHeaderResp().setRespResult(respObj.getResult());
		responseObject.getHeaderResp().setRespDesc(respObj.getDesc());
		responseObject.setBodyResp(new BodyResp());
		responseObject.getBodyResp().setRespData(new RespData());
		// Takes the `content` child of `resp_content`, serialized as plain XML without
		// URL-encoding; `convert2BassResponse` parses the string as-is.
		Element e = (Element)respObj.getResponseDoc().getRootElement().selectSingleNode("resp_content");
		responseObject.getBodyResp().getRespData().setRespObjectString(e.selectSingleNode("content").asXML());
		return responseObject;
	}
	
	/**
	 * 实现XML内容的转义，记录一种：转换成&lt;&gt;
	 * @param xml
	 * @param model 1-反转义，2-转义
	 * @return
	 * @throws Exception
	 */
	public static String parseXML(String xml, int model) throws Exception{
		// Mode 1 unescapes, mode 2 escapes, and any other mode returns the input unchanged; the
		// patterns contain no regex metacharacters, so `replaceAll` acts as a literal replace.
		if(model == 1){
			xml = xml.replaceAll("&gt;",  ">");
			xml = xml.replaceAll("&lt;", "<");
		}else if(model == 2){
			xml = xml.replaceAll(">",  "&gt;");
			xml = xml.replaceAll("<", "&lt;");
		}
		return xml;
	}
	
	/**
	 * 实现ResponseObject对象转换成BI的ServiceResponse
	 * @param respObj
	 * @return
	 */
	public static final ServiceResponse convert2BassResponse(ResponseObject respObj) throws Exception {
		ServiceResponse resp = new ServiceResponseImpl();
		resp.setCode(respObj.getHeaderResp().getRespCode());
		resp.setDesc(respObj.getHeaderResp().getRespDesc());
		resp.setResult(respObj.getHeaderResp().getRespResult());
		
		//RespObject
		String respStr = respObj.getBodyResp().getRespData().getRespObjectString();
		// The body must be well-formed XML, or `parseText` throws to the caller.
		Document content = DocumentHelper.parseText(respStr);
		resp.setAllContent(content);
		return resp;
	}

}
