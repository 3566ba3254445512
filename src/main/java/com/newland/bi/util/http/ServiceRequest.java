/*
 * Describes a parsed service request: header values, the content record, the request XML, the
 * logged-in user, context data and files attached to the request. Callers read the header fields,
 * map the content to an object, and may move attached files by name.
 */
package com.newland.bi.util.http;

import com.newland.bi.service.system.login.model.UserBean;
import com.newland.bi.util.common.Context;
import com.newland.bi.util.config.ConfigException;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import org.dom4j.Document;

/**
 * 服务请求接口类
 */
public interface ServiceRequest {

	public String getVerifyCode();	//校验码
	
	public String getRequestType();	//请求类型
	
	public String getModuleId();	//模块编号
	
	public String getRequestTime();	//请求时间
	
	public String getRequestSeq();	//流水号
	
	public String getRequestSource();//请求来源
	
	public RequestHead getRequestHead();
	
	public Content getRequestContent();
	
	public Document getRequestDocument();
	
	public Document getContentDocument();
	
	public String getRequestDocumentAsString();
	/**
	 * 设置请求头
	 * @param header
	 */
	public void setRequestHead(RequestHead header);
	/**
	 * 为请求设置对象
	 */
	public void setRequestObj() throws IllegalAccessException, InstantiationException, ConfigException, InvocationTargetException; 
	/**
	 * 返回请求对象
	 * @return
	 */
	public Object getRequestObj();
	/**
	 * 获取UserBean
	 * @return
	 */
	public UserBean getUser();
	
	public void setUserBean(UserBean userBean);
	
	public long getUserId();
	
	public Context getContext();
	
	public String getContextPath();
	
	public void setContextPath(String contextPath);

	/**
	 * Maps the svc_cont section of the request onto an instance of the given class.
	 */
	public Object parserRequestObj(Class objClass);
	
	public String getFilePath(String fileName);
		
	/**
	 * File names registered here are the keys that saveFile and ftpFile look up.
	 */
	public void setAllFilePaths(Map<String,String> fileMap);
	
	public void addFilePath(String fileName,String filePath);
	/**
	 * 保存文件
	 * @param fileName来源文件名，destPath目标文件路径
	 * @return
	 */
	public int saveFile(String fileName,String destPath);
	/**
	 * 将文件通过ftp发送，目标文件名与原文件名一致
	 * @param fileName来源文件名，ftpName目标ftp名（一般用于通讯的ftp），destPath目标文件路径
	 * @return
	 */
	public int ftpFile(String fileName,String ftpName,String destPath);
}
