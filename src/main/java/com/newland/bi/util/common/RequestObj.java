/*
 * Builds a request message as XML and posts it over HTTP to the URL configured for its module_id.
 * getXmlStr writes the header fields, operator info when a user_id is known, and a <content> body
 * taken from a raw string, a dom4j element, or para/value pairs, in that order of preference. The
 * verify code and operator info are fetched lazily, and service_type, read from SERVICE_TYPE with
 * a default of "0", chooses where they come from. sendRequest() logs failures and returns an empty
 * string, request() rethrows, and sendRequest(Object, Class) fills the fields from an XmlBean and
 * turns the reply into a result map through ResponseObj.
 */
package com.newland.bi.util.common;

import business.jsf.model.CityOperLoginBean;
import business.jsf.pub.CcmsUtil;
import business.jsf.pub.CityOperInfoUtil;

import com.newland.bi.util.config.Config;
import com.newland.bi.util.config.ParameterConfig;
import com.newland.bi.util.http.HttpClient;
import com.newland.bi.util.logger.BaseLogger;
import com.newland.bi.util.message.helper.DefaultMessageHelper;
import com.newland.bi.util.message.helper.MessageHelperer;
import com.newland.bi.util.xml.XMLUtil;
import com.newland.bi.util.xml.bean.XmlBean;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class RequestObj {
	
	private BaseLogger log=(BaseLogger)BaseLogger.getLogger(RequestObj.class);
	
	/**
	 * Left blank until getVerify_code fills it on first use, from CityOperInfoUtil when
	 * service_type is "1" and from CcmsUtil otherwise; a non-blank value set beforehand is kept.
	 */
	private String verify_code = "";
	private String req_Source = "";//报文类型(智能分析)
	private String module_id = "";
	private String req_type = "";
	private String req_seq ="";	
	/**
	 * When true the para/value pairs are wrapped in <svc_cont>...</svc_cont>; when false they sit
	 * directly under <content>.
	 */
	private boolean flag = true;
	
	/**
	 * Parallel arrays: para[i] is a tag name and value[i] its text, so value must have at least as
	 * many entries as para.
	 */
	private String[] para;
	private String[] value;
	private String server_addr; //服务器地址
	private String content;
	
	private Element contetElement;
	
	/**服务器连接出错**/
	public static final String CONNECT_ERROR_CODE = "1000001";
	public static final String CONNECT_ERROR_MSG = "网络连接出错,请检查网络连接是否正常!";
	/**服务器连接超时**/
	public static final String TIMEOUT_ERROR_CODE = "1000002";
	public static final String TIMEOUT_ERROR_MSG = "网络连接超时,请检查网络连接是否正常";
	

	private CityOperLoginBean operInfoBean = new CityOperLoginBean();
	
	private String service_type = "0";//0-CCMS服务 1-市州本地服务


	public String getService_type() {
		return service_type;
	}

	public void setService_type(String service_type) {
		this.service_type = service_type;
	}

	/**
	 * The held bean is replaced from CityOperInfoUtil only when it or its user_id is null and
	 * service_type is "1"; under "0" the initial empty bean comes back unchanged.
	 */
	public CityOperLoginBean getOperInfoBean() {
		if(operInfoBean==null||operInfoBean.getUser_id() ==null){
			if(getService_type()!=null&&getService_type().trim().equals("1")){
				operInfoBean = CityOperInfoUtil.getCityOperLoginBean();
			}
			
		}
		return operInfoBean;
	}

	public void setOperInfoBean(CityOperLoginBean operInfoBean) {
		this.operInfoBean = operInfoBean;
	}
	
	
	

	public Element getContetElement() {
		return contetElement;
	}

	public void setContetElement(Element contetElement) {
		this.contetElement = contetElement;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public RequestObj(){
		String type =ParameterConfig.getValue("SERVICE_TYPE")  ;
		if(type ==null || type.trim().length()==0 ) type="0";
		setService_type(type);
	}
	/**
	 * <p>获取请求的xml格式报文</p>
	 */
	public String getXmlStr(){
		StringBuffer buf = new StringBuffer();
		try {
			buf.append("<?xml version=\"1.0\" encoding=\"GBK\" ?>");
			buf.append("<request>");
			buf.append("<verify_code>").append(getVerify_code()).append("</verify_code>");
			buf.append("<req_source>").append(getReq_Source()).append("</req_source>");
			buf.append("<req_seq>").append(getReq_seq()).append("</req_seq>");
			Date date = new Date();
			// The timestamp is taken on each call, so two builds of the same request can carry
			// different req_time values.
			buf.append("<req_time>").append(StringText.getStr(date,"yyyyMMddHHmmss")).append("</req_time>");
			buf.append("<module_id>").append(getModule_id()).append("</module_id>");
			buf.append("<req_type>").append(getReq_type()).append("</req_type>");
			
			// Operator fields are serialized under a scratch <root> element and spliced into the
			// header only when a user_id is known.
			if(getOperInfoBean()!=null&&getOperInfoBean().getUser_id()!=null){
				Document doc1 = DocumentHelper.createDocument();
				doc1.addElement("root");
				MessageHelperer helper = new DefaultMessageHelper(doc1);
				helper.appendObject("//root", null, getOperInfoBean());
				String tempstr = helper.getDocument().getRootElement().asXML();
				System.out.println("<<<<<<<<<<<<< requestObj : tempstr "+tempstr +" >>>>>>>> ");
				// strip the surrounding <root> and </root> tags
				tempstr = tempstr.substring(6,tempstr.length()-7);
				buf.append(tempstr);
			}
			
			buf.append("<content>");
			buf.append("<verify_code>").append(getVerify_code()).append("</verify_code>"); 
			// A non-blank content string wins and is used trimmed; otherwise contetElement is
			// used, and only when both are absent are the para/value pairs written.
			if(getContent()!=null&&getContent().trim().length()>0){
				buf.append(getContent().trim());
			}else if(contetElement!=null){
				String str = contetElement.asXML();
				// Dropping 9 leading and 10 trailing characters removes exactly the tags <content>
				// and </content>, so the element must have that name and no attributes.
				str = str.substring(9,str.length()-10);
				buf.append(str);
			}else{
				if(isFlag()){
					buf.append("<svc_cont>");
				}
				if(para!=null&&para.length>0){
					for(int i=0;i<para.length;i++){
						buf.append("<").append(para[i]).append(">");
						// Only values are escaped and tag names go in raw; a null value[i] comes
						// back null from escapeXml and is appended as the text null.
						buf.append(StringEscapeUtils.escapeXml(value[i]));
						buf.append("</").append(para[i]).append(">");
					}
				}
				if(isFlag()){
					buf.append("</svc_cont>");
				}
			}
			buf.append("</content>");
			buf.append("</request>");
		} catch (Exception e) {
			log.error("生成报文请求串异常:",e);
			return "";
		}
		return buf.toString().trim();
	}
	
	/**
	 * <p>发送服务请求</p>
	 */
	public String sendRequest(){
		String str = "";
		try {
			//获取请求参数
			Document doc = XMLUtil.buildDocument(getXmlStr());
			String url = Config.getConfigInstance().getUrl(module_id);
			log.info("模块"+module_id+"服务地址："+url);
			HttpClient client = new HttpClient(url);
			str = client.sendServer(doc.asXML());
		} catch (Exception e) {
			log.error("发送服务请求异常：",e);
		}
		return str;
	}
	
	
	/**
	 * <p>Making a request.</p>
	 * @throws Exception 
	 */
	public String request() throws Exception{
		String str = "";
		try {
			//获取请求参数
			Document doc = XMLUtil.buildDocument(getXmlStr());
			String url = Config.getConfigInstance().getUrl(module_id);
			log.info("模块"+module_id+"服务地址："+url);
			HttpClient client = new HttpClient(url);
			str = client.sendServer(doc.asXML());
		} catch (Exception e) {
			log.error("发送服务请求异常：",e);
			// Unlike sendRequest(), the failure reaches the caller, as a new Exception carrying
			// only the original message.
			throw new Exception(e.getMessage());
		}
		return str;
	}


	public boolean isFlag() {
		return flag;
	}


	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public String getModule_id() {
		return module_id;
	}


	public void setModule_id(String module_id) {
		this.module_id = module_id;
	}


	public String[] getPara() {
		return para;
	}


	public void setPara(String[] para) {
		this.para = para;
	}

	public String getReq_Source() {
		return req_Source;
	}

	public void setReq_Source(String req_Source) {
		this.req_Source = req_Source;
	}

	public String getReq_type() {
		return req_type;
	}

	public void setReq_type(String req_type) {
		this.req_type = req_type;
	}

	public String[] getValue() {
		return value;
	}

	public void setValue(String[] value) {
		this.value = value;
	}

	public String getReq_seq() {
		return req_seq;
	}

	public void setReq_seq(String req_seq) {
		this.req_seq = req_seq;
	}

	public String getVerify_code() {
		if(verify_code ==null || verify_code.trim().length()==0 ){
			if(getService_type()!=null&&getService_type().trim().equals("1")){
				verify_code = CityOperInfoUtil.getVertifyCode();
			}else{
				verify_code = CcmsUtil.getVertifyCode();
			}
			
		}
		return verify_code;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}
	public String getServer_addr() {
		return server_addr;
	}

	public void setServer_addr(String server_addr) {
		this.server_addr = server_addr;
	}
	/**
	 * Object请求接口.
	 * @param reqObj
	 * @param respObj
	 * @return
	 */
	public Map sendRequest(Object reqObj,Class respObj){
		// reqObj must be an XmlBean or the cast throws ClassCastException; each call draws a fresh
		// req_seq from MakeSequence.
		XmlBean xmlBean = (XmlBean)reqObj;
		this.setReq_seq(MakeSequence.Instance().getSequence());
		this.setReq_Source(xmlBean.getReq_Source());
		this.setReq_type(xmlBean.getService_id());
		this.setModule_id(xmlBean.getModule_id());
		CityOperLoginBean userBean = new CityOperLoginBean();
		try {
			// Operator properties are copied into a new bean; if the copy fails the trace is
			// printed and the partly filled bean is still used.
			BeanUtils.copyProperties(userBean, xmlBean.getOperInfoBean());
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		if(xmlBean.getVerify_code()!=null&&!"".equals(xmlBean.getVerify_code())){
			this.setVerify_code(xmlBean.getVerify_code());
		}
		this.setOperInfoBean(userBean);
		this.setContent(XMLUtil.buildRequestObjContent(reqObj));
		// Logging builds the XML once; request() builds it again with a fresh req_time.
		log.info("请求报文:"+getXmlStr());
		String str = "";
		try {
			str = request();
		} catch (Exception ex) {
			//1、建立连接发生异常，是由于网络连接中断或超时引起
			String ErrMsg = ex.getMessage() == null ? "" : ex.getMessage();
			String errorCode = ""; //错误代码
			String errorMsg = ""; // 错误信息
			if (ErrMsg.indexOf("Connection refused") >= 0) {				    	
				errorCode = TIMEOUT_ERROR_CODE;
				errorMsg = TIMEOUT_ERROR_MSG;
			} 
			else if (ErrMsg.indexOf("Connection timed out")  >= 0) {	
				errorCode = CONNECT_ERROR_CODE;
				errorMsg = CONNECT_ERROR_MSG;
			} 
			else {				     	 
					errorCode = CONNECT_ERROR_CODE;
					errorMsg = CONNECT_ERROR_MSG;
			}

			// Whatever the failure, the caller gets this fixed map: flag "false" with the
			// connection error code and message, the same keys ResponseObj.getErrorMap uses.
			Map map = new HashMap<String,String>();
			map.put("flag", "false");
			map.put("errcode", CONNECT_ERROR_CODE);
			map.put("errmsg", CONNECT_ERROR_MSG);
			
			return map;
		}
		
		// result_type on the bean picks a single bean ("0" or any other value) or a row list ("1")
		// from the parsed reply.
		ResponseObj rob = XmlToObj.getResponseObj(str,"");
		return rob.getResultMap(respObj,xmlBean.getResult_type());
	}
	
}
