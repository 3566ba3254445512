/*
 * Reads the request's content element into recordMap as a single record and sets the size to its
 * entry count. Values are read with getString without calling next(), because next() would look in
 * the empty recordList and clear recordMap.
 */
package com.newland.bi.util.http;

import java.util.HashMap;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.Element;

public class RequestContent extends Content {

	private String verifyCode = null;

	public RequestContent(Element conEl) {
		Element verifyEl = conEl.element("verify_code");
		this.verifyCode = verifyEl.getText();
		Element contEl = conEl.element("svc_cont");
	}

	public RequestContent(Document doc) {
		
		this.initRecordList(doc);
	}
	/**
	 * 初始化  内容部分
	 */
	protected void initRecordList(Document doc) {
		Element root = doc.getRootElement();
		Element contEl = root.element("content");
		Element svcContEl ;
		Element el;
		// Without an svc_cont child, each direct child of content becomes an entry; with one,
		// verify_code from content is stored and svc_cont's children are added.
		if(contEl.element("svc_cont")==null){
			this.recordMap = new HashMap<String,String>();
			for(Iterator iter = contEl.elementIterator();iter.hasNext();){
				el = (Element) iter.next();
				// Text is trimmed, and a repeated element name keeps its last value.
				this.recordMap.put(el.getName(), el.getTextTrim());
			}
		}else{
			svcContEl = contEl.element("svc_cont");
			this.recordMap = new HashMap<String,String>();
			this.recordMap.put("verify_code", contEl.elementTextTrim("verify_code"));
			for(Iterator iter = svcContEl.elementIterator();iter.hasNext();){
				el = (Element) iter.next();
				this.recordMap.put(el.getName(), el.getTextTrim());
			}
		}
		super.setSize(recordMap.size());
	}
	
	public static void main(String[] args) {
	}

}
