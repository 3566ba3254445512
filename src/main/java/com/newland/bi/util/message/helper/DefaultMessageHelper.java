/*
 * Holds one dom4j message document and its root and serves MessageHelperer by XPath: fetchValue
 * reads text, fetchObject and fetchObjectList map nodes to beans through XmlParser, and
 * appendObject writes a bean back. A document must be supplied first, through the constructor,
 * setDocument or parseXml; the no-arg constructor leaves both fields null.
 */
package com.newland.bi.util.message.helper;

import com.newland.bi.util.message.util.MessageException;
import com.newland.bi.util.xml.XMLUtil;
import com.newland.bi.util.xml.XmlParser;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * 协议助手的基本实现，对象与节点的转换见 XmlParser
 */
public class DefaultMessageHelper implements MessageHelperer {

	protected Document document;

	protected Element root;

	public DefaultMessageHelper() {
	}

	public DefaultMessageHelper(Document document) {
		setDocument(document);
	}

	public void setDocument(Document document) {
		this.document = document;
		// root is cached when the document is set, so isValid reflects exactly the document passed
		// here.
		this.root = document.getRootElement();
	}

	public Document getDocument() {
		return document;
	}

	/**
	 * 解析报文串
	 * @throws MessageException 报文串不是合法的XML
	 */
	protected void parseXml(String xml) throws MessageException {
		try {
			setDocument(XMLUtil.buildDocument(xml));
		} catch (DocumentException e) {
			throw new MessageException("报文格式错误：" + e.getMessage());
		}
	}

	protected Element getElemment(String xPath) {
		// The XPath must select an element; an attribute or text match fails the cast with
		// ClassCastException.
		return (Element) document.selectSingleNode(xPath);
	}

	public boolean isValid() {
		return root != null;
	}

	public String getErrorMsg() {
		// Null when valid, so a caller can pass the result straight on as the failure text.
		return isValid() ? null : "报文为空";
	}

	public String fetchValue(String xPath) {
		Element el = getElemment(xPath);
		return el == null ? null : el.getText();
	}

	public Object fetchObject(String xPath, Class objClass) {
		return fetchObject(xPath, objClass, false);
	}

	public Object fetchObject(String xPath, Class objClass, boolean deal) {
		return XmlParser.parserXml(document, xPath, objClass, deal);
	}

	public List fetchObjectList(String xPath, Class objClass, boolean deal) {
		Element el = getElemment(xPath);
		// Unlike fetchObject, the XPath names the parent; each of its child elements, whatever its
		// name, becomes one object.
		return el == null ? null : XmlParser.parserElements(el, objClass, deal);
	}

	public void appendObject(String xPath, String newNode, Object obj) {
		Element el = getElemment(xPath);
		// xPath must match an existing element; with newNode set, obj is written under a new child
		// created beneath that match.
		if (newNode != null)
			el = el.addElement(newNode);
		try {
			XmlParser.appendXml(el, obj);
		} catch (Exception e) {
			// Reflection failures become unchecked, so callers of the interface method need no
			// throws clause.
			throw new IllegalArgumentException("对象不能转为报文：" + e, e);
		}
	}
}
