/*
 * Holds a parsed service reply and turns it into a result map for callers. getResultMap checks
 * resp_result: any non-zero value gives an error map, while zero leads to parsing the reply
 * document into either one bean or a list of beans, depending on resultType. Every map carries
 * flag as the string "true" or "false".
 */
package com.newland.bi.util.common;

import com.newland.bi.util.xml.XmlParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;

public class ResponseObj {
	
	/**服务端处理结果**/
	private int resp_result;
	
	/**服务端错误编码**/
	private String resp_code;
	
	/**服务端处理结果描述**/
	private String resp_desc;
	
	/**服务响应时间**/
	private String resp_time;
	
	private String row_count ;
	
	private String priv_id;
	
	private HashMap map;
	
	private List list;

	/**
	 * Any element of the reply works here: the success getters call getDocument on it and run
	 * their XPath over the whole document, so it must be set before a success map is built.
	 */
	private Element content;
	
	public String getRow_count() {
		return row_count;
	}

	public void setRow_count(String row_count) {
		this.row_count = row_count;
	}

	public Element getContent() {
		return content;
	}

	public void setContent(Element content) {
		this.content = content;
	}

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}

	public HashMap getMap() {
		return map;
	}

	public void setMap(HashMap map) {
		this.map = map;
	}

	public String getPriv_id() {
		return priv_id;
	}

	public void setPriv_id(String priv_id) {
		this.priv_id = priv_id;
	}

	public String getResp_code() {
		return resp_code;
	}

	public void setResp_code(String resp_code) {
		this.resp_code = resp_code;
	}

	public String getResp_desc() {
		return resp_desc;
	}

	public void setResp_desc(String resp_desc) {
		this.resp_desc = resp_desc;
	}

	public int getResp_result() {
		return resp_result;
	}

	public void setResp_result(int resp_result) {
		this.resp_result = resp_result;
	}

	public String getResp_time() {
		return resp_time;
	}

	public void setResp_time(String resp_time) {
		this.resp_time = resp_time;
	}
	
	/**
	 * <p>获取执行错误的结果集</p>
	 * @return
	 */
	public Map getErrorMap(){
		Map map = new HashMap<String,String>();
		map.put("flag", "false");
		map.put("errcode", getResp_code());
		map.put("errmsg", getResp_desc());
		return map;
	}
	
	/**
	 * <p>获得bean返回结果</p>
	 * @param respBean
	 * @return
	 */
	public Map getObjResultMap(Class respBean){
		Map map = new HashMap<String,String>();
		map.put("flag", "true");
		Document content = getContent().getDocument();
		Object respBeanObj = XmlParser.parserXml(content, "//content/svc_cont", respBean);
		map.put("respBean", respBeanObj);
		return map;
	}
	
	/**
	 * <p>获得List列表返回结果</p>
	 * @param respBean
	 * @return
	 */
	public Map getListResultMap(Class respBean){
		Map map = new HashMap<String,String>();
		map.put("flag", "true");
		Document content = getContent().getDocument();
		// Each row element under svc_cont becomes one bean, and the list is stored under rowList
		// rather than respBean.
		List respBeanObjList = XmlParser.parserXml2List(content, "//content/svc_cont/row", respBean);	
		map.put("rowList", respBeanObjList);
		return map;
	}
	
	/**
	 * <p>获取执行结果</p>
	 * @param respBean
	 * @return
	 */
	public Map getResultMap(Class respBean,String resultType){
		// Only 0 counts as success; for example resp_result 1 with resultType "1" still returns
		// the error map built from resp_code and resp_desc.
		if(getResp_result()!=0){
			return getErrorMap();
		}else{
//			0--bean 	1--list
			if("0".equals(resultType)){
				return getObjResultMap(respBean);
			}else if("1".equals(resultType)){
				return getListResultMap(respBean);
			}else{//默认
				return getObjResultMap(respBean);
			}
		}
	}

}
