/*
 * Holds a logout outcome and turns it into a dom4j Document whose svc_cont root holds resp_result
 * and desc, built on the document that XMLUtil.createEmptyDocument returns.
 */
package com.newland.bi.service.system.login.model;

import com.newland.bi.util.xml.XMLUtil;

import java.io.Serializable;
import java.net.MalformedURLException;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;

public class LogoutRespBean implements Serializable{
	private static final long serialVersionUID = 1L;
	


	private String result = null;
	
	private String desc = null;

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}


	public Document toXMLDoc() throws MalformedURLException,
			DocumentException {
		Document cont = XMLUtil.createEmptyDocument();
		Element svcContEl = cont.addElement("svc_cont");
		Element resultEl = svcContEl.addElement("resp_result");
		if(result!=null){
			resultEl.setText(result);
		}
		Element descEl = svcContEl.addElement("desc");
		// Unlike resp_result, desc always gets text through String.valueOf, so a null desc is
		// written as the word null instead of an empty element.
		descEl.setText(String.valueOf(desc));
		return cont;
	}
	public static void main(String[] args) {

	}

}
