/*
 * Builds a request from an incoming XML document. It copies the document, parses the header and
 * content, and fills a Context with the sequence number and request time. It then resolves the
 * user and maps svc_cont onto a configured request bean. Later calls read these fields, and file
 * paths registered by name are used to upload or check attached files.
 */
package com.newland.bi.util.http;

import com.newland.bi.service.system.login.model.UserBean;
import com.newland.bi.util.common.Context;
import com.newland.bi.util.common.PowerUtil;
import com.newland.bi.util.config.Config;
import com.newland.bi.util.config.ConfigException;
import com.newland.bi.util.config.ParameterConfig;
import com.newland.bi.util.config.ServiceConfig;
import com.newland.bi.util.exception.BIException;
import com.newland.bi.util.ftp.FTPUtil;
import com.newland.bi.util.logger.BaseLogger;
import com.newland.bi.util.xml.RequestBuilder;
import com.newland.bi.util.xml.XMLUtil;
import com.newland.bi.util.xml.XmlParser;

import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;

public class ServiceRequestImpl implements ServiceRequest {
	
	private static BaseLogger log = (BaseLogger) BaseLogger.getLogger(ServiceRequestImpl.class);

	/**
	 * Stays null if configuration loading fails; setRequestObj then only logs and leaves obj null.
	 */
	private ServiceConfig svcCfg = null;

	private Document document = null;

	private RequestHead requestHead = null;

	private Content content = null;

	private Object obj = null;

	private Config cfg = null;

	private UserBean userBean = null;

	private Context context = null;

	private String contextPath = null;
	
	private HttpServletRequest request = null;
	
	private ServletRequest servletRequest = null;
	
	/**
	 * Created lazily by addFilePath or setAllFilePaths; maps a source file name to its local path.
	 */
	private Map<String,String> fileMap = null;
	
	/**
	 * Starts from the request template document with no header or content; configuration errors
	 * are logged, not thrown.
	 */
	public ServiceRequestImpl() throws BIException {
		super();
		try {
			this.cfg = Config.getConfigInstance();
			this.svcCfg = this.cfg.getServiceConfig();
		} catch (ConfigException e) {
			log.error("取配置失败" + e.getMessage());
			e.printStackTrace();
		}
		document = RequestBuilder.getRequestDocTemplete();
	}
	
	public ServiceRequestImpl(Document document) throws BIException, MalformedURLException, DocumentException, SQLException, Exception {
		super();
		try {
			this.cfg = Config.getConfigInstance();
			this.svcCfg = this.cfg.getServiceConfig();
		} catch (ConfigException e) {
			log.error("取配置失败" + e.getMessage());
			e.printStackTrace();
		}
		// Works on a copy that is serialized, reparsed and marked GBK, so changes here do not
		// reach the caller's document; the header and content below are parsed from the caller's
		// original.
		this.document = XMLUtil.buildDocument(document.asXML());
		this.document.setXMLEncoding("GBK");
		this.requestHead = RequestBuilder.parseRequestHead(document);
		this.content = new RequestContent(document);
		log.info("content is "+this.content.getSize());
		this.context = new Context();// 设置上下文对象
		context.setSeqId(this.requestHead.getRequestSeq());// 设置流水号
		context.setReqTime(this.requestHead.getRequestTime());// 设置请求时间
		// With SERVICE_TYPE set to "1" the user is built from the document itself; otherwise it is
		// looked up by verify code, and an absent, empty or literal "null" code leaves the user
		// null.
		if("1".equals(ParameterConfig.getValue("SERVICE_TYPE")))
		{
	
			this.userBean = RequestBuilder.setUserBean(document);
 		}else{
 		
 			if(requestHead.getVerifyCode()!=null && !requestHead.getVerifyCode().equals("") && !requestHead.getVerifyCode().equals("null")){
 				    PowerUtil power = PowerUtil.getInstance();
 					this.userBean = power.getUserByVerifyCode(requestHead.getVerifyCode());// 设置用户
 			}else{
 				this.userBean = null;
 			}
 		}
		try {
			// Reflection and configuration errors while mapping the request bean are printed and
			// swallowed, so construction still succeeds, possibly without a mapped request object.
			this.setRequestObj();
		}catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (ConfigException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	
	public String getRequestDocumentAsString() {
		return this.document.asXML();
	}

	public String getVerifyCode() {
		return this.requestHead.getVerifyCode();
	}

	public String getRequestType() {
		return this.requestHead.getRequestType();
	}

	public String getRequestTime() {
		return this.requestHead.getRequestTime();
	}

	public String getRequestSeq() {
		return this.requestHead.getRequestSeq();
	}

	public String getRequestSource() {
		return this.requestHead.getRequestSource();
	}

	//获取Request
	public ServletRequest getServletRequest() {
		return this.servletRequest;
	}
	
	public RequestHead getRequestHead() {
		return this.requestHead;
	}

	public Content getRequestContent() {
		return this.content;
	}

	public void setRequestHead(RequestHead requestHead) {
		this.requestHead = requestHead;
	}

	public void setContent(Content content) {
		this.content=content;
	}
	//设置ServletRequest
	public void setServletRequest(ServletRequest servletRequest) {
		this.servletRequest = servletRequest;
	}

	public Document getRequestDocument() {
		return this.document;
	}

	/* 返回moduleId */
	public String getModuleId() {
		return this.requestHead.getModuleId();
	}

	/**
	 * Returns the content element as a standalone document of its own, or null if reparsing fails.
	 */
	public Document getContentDocument() {
		Element root = this.document.getRootElement();
		Element contEl = root.element("content");
		try {
			Document doc = XMLUtil.buildDocument(contEl.asXML());

			return doc;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	public void setRequestObj() throws IllegalAccessException,
			InstantiationException, ConfigException, InvocationTargetException {
		
		Document cont = this.getContentDocument();
		log.info("request_type : "+this.getRequestType());
		// The request type selects the bean: a type with no bean name configured is left for
		// manual parsing, and obj stays null.
		if(this.svcCfg == null){
			log.info("服务配置为空！");
		}else if (this.svcCfg.getReqBeanName(this.getRequestType()) == null
				|| this.svcCfg.getReqBeanName(this.getRequestType()).equals(""))
		{
			log.info("没有配置请求bean，采用手工解析");
		} else {
			this.obj = this.svcCfg.getReqBean(this.getRequestType());
			this.obj = this.svcCfg.getReqBean(this.getRequestType());
			// Fills the bean's properties from the svc_cont part of the content document.
			this.obj = XMLUtil.setProperty(cont, obj, "svc_cont");
		} 
				
	}

	public Object getRequestObj() {
		return obj;
	}

	public Object parserRequestObj(Class objClass) {
		return XmlParser.parserXml(this.getRequestDocument(),
				"//content/svc_cont", objClass);
	}

	public UserBean getUser() {
		return this.userBean;
	}

	public void setUserBean(UserBean userBean) {
		this.userBean = userBean;
	}

	/**
	 * Returns 0 when no user was resolved.
	 */
	public long getUserId() {
		if (this.userBean == null)
			return 0;

		return this.userBean.getUserId();
	}

	public Context getContext() {
		return context;
	}

	public String getContextPath() {
		return contextPath;
	}

	public void setContextPath(String contextPath) {
		this.contextPath = contextPath;
	}

	public void setHttpServletRequest(HttpServletRequest request) {
		this.request = request;
	}

	public HttpServletRequest getRequest() {
		return this.request;
	}
	
	public void addFilePath(String fileName,String filePath){
		if(this.fileMap == null)
			fileMap = new HashMap<String,String>();
		fileMap.put(fileName,filePath);	
	}
		
	//通过ftp上传文件至目标路径，fileName为来源文件名，destPath为目标文件路径
	public int ftpFile(String fileName,String ftpName,String destPath) {
		if (fileMap != null && fileMap.size()!=0) {
			try {
				String filePathName = fileMap.get(fileName);
				FTPUtil ftp = new FTPUtil(ftpName);	
				if (!ftp.uploadFile(filePathName, destPath + fileName))
					return -1;
			} catch (Exception e) {
				e.printStackTrace();
				return -1;
			}	
		    return 0;
		}
		return -1;
			
	}

	//获取单个文件路径
	public String getFilePath(String fileName){
		return null;	
	}
	
	/**
	 * Only consults the registered paths: returns -1 when none are registered, 0 when fileName
	 * maps to a non-empty path, and 1 otherwise.
	 */
	public int saveFile(String fileName, String destPath) {
		if (fileMap != null && fileMap.size()!=0) {
			String filePathName = fileMap.get(fileName);
			if (filePathName != null && filePathName.length() > 0)
			    return 0;
		    return 1;
		}
		 return -1;
	}
	
	public void setAllFilePaths(Map<String,String> allFiles) {
		if(this.fileMap == null)
			this.fileMap = new HashMap<String,String>();
		// An entry whose name is already registered replaces the earlier path.
		this.fileMap.putAll(allFiles);
	}

}
