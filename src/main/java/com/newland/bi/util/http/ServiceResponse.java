/*
 * Describes a service response kept as an XML document. Callers set the result, code, description
 * and content, may attach file paths, and finally write the document to an HTTP response.
 */
package com.newland.bi.util.http;

import java.io.Serializable;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.dom4j.Document;

/**
 * 服务回复类
 */
public interface ServiceResponse extends Serializable {

	/**设置回复内容
	 * @param content
	 */
	public void setContent(String content);
	
	public void setResponseObj(Object respObj);
	
	/**
	 * Each element of the list becomes a row under svc_cont.
	 */
	public void setResponseObjList(List List);
	
	public void setContent(Document content);
	
	/**
	 * Unlike setContent, replaces the content element itself rather than adding under it.
	 */
	public void setAllContent(Document content);
		
	public void setResponseResult(String result);
	
	public void setResponseTime(String responseTime);

	public void setResult(String result);

	public void setCode(String code);

	public void setDesc(String desc);

	public void setResponseHead(ResponseHead respHead);
		
	public void setResponseDoc(Document respDoc);

	public String getDesc();

	public String getCode();

	public String getResult();

	public String getResponseResult();
	
	/**
	 * 得到回复文档
	 * @return
	 */
	public Document getResponseDoc();
	
	public String getContent();
	
	public Document getContentDoc();
	/**
	 * 获取回复的文档，字符串形式
	 * @return
	 */
	public String getResponseString();

	/**
	 * 返回文件路径
	 */
	public String[] getFilePaths();
	/**
	 * 返回保存文件的目录
	 */
	public String getSavePath();
	
	public void setFilePaths(String[] filePaths);
	
	public void setSavePath(String savePath);
	
	/**
	 * Writes the finished document to the servlet response, so it is called last.
	 */
	public void response(HttpServletResponse reponse);
}
