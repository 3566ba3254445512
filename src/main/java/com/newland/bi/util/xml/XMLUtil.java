/*
 * Parses and creates GBK-declared dom4j documents and reads or writes values by element path.
 * getNode walks plain child names from the root, getNodeValueByName searches the whole tree,
 * setNodeValue creates missing elements on the way, and setProperty copies child element texts
 * onto a bean by name through BeanUtils. buildRequestObjContent goes the other way, turning a bean
 * into an svc_cont element string via XmlParser.
 */
package com.newland.bi.util.xml;

import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import org.apache.commons.beanutils.BeanUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * XML工具：建立文档，按节点名读写报文中的值，把报文内容填入请求bean
 */
public class XMLUtil {

	public static Document createEmptyDocument() {
		Document document = DocumentHelper.createDocument();
		// Only the encoding declared in the XML header is set; it affects how the document is
		// later written, not how its strings are held.
		document.setXMLEncoding("GBK");
		return document;
	}

	public static Document buildDocument(String xml) throws DocumentException {
		SAXReader reader = new SAXReader();
		try {
			// These three features stop the reader from resolving external entities or loading an
			// external DTD, so only the given string is parsed.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			// A parser that rejects one of the features fails the whole build rather than parsing
			// without it.
			throw new DocumentException(e.getMessage(), e);
		}
		// Parsing from an in-memory string means the header's declared encoding does not drive
		// decoding; the document is then marked GBK for output.
		Document document = reader.read(new StringReader(xml));
		document.setXMLEncoding("GBK");
		return document;
	}

	/**
	 * 按路径取节点，路径从根节点下算起，也可以带上根节点名
	 * 如 (doc, "resp_content", "resp_code") 与 (doc, "response", "resp_content", "resp_code") 相同
	 */
	public static Node getNode(Document doc, String... path) {
		Element el = doc.getRootElement();
		if (el == null)
			return null;
		// The first name is skipped only when it equals the root's name and more names follow:
		// ("response", "resp_code") starts at resp_code under the root, but a lone ("response")
		// looks for a child named response.
		int i = (path.length > 1 && path[0].equals(el.getName())) ? 1 : 0;
		for (; i < path.length && el != null; i++) {
			// element() returns the first child of that name, so later siblings with the same name
			// are unreachable; a missing step ends the loop with null.
			el = el.element(path[i]);
		}
		return el;
	}

	public static String getNodeValue(Document doc, String... path) {
		Node node = getNode(doc, path);
		return node == null ? null : node.getText();
	}

	/**
	 * 取文档中第一个该名称节点的值
	 */
	public static String getNodeValueByName(Document doc, String name) {
		// The name is pasted into an XPath expression, so it must be a plain element name; the
		// double slash searches every depth in document order.
		Node node = doc.selectSingleNode("//" + name);
		return node == null ? null : node.getText();
	}

	/**
	 * 设置根节点下的节点值，节点不存在时创建，值为空时置为空串
	 */
	public static void setNodeValue(Document doc, String name, String value) {
		// makeElement accepts a slash path and builds each missing level, e.g.
		// "resp_content/resp_code" creates resp_content if absent and reuses it if present;
		// setText replaces any existing text.
		DocumentHelper.makeElement(doc.getRootElement(), name).setText(value == null ? "" : value);
	}

	public static void setNodeValue(Document doc, String parent, String name, String value) {
		// parent may itself be a slash path; the two names are simply joined.
		setNodeValue(doc, parent + "/" + name, value);
	}

	/**
	 * 把内容文档中 elementName 节点的子节点值按名称填入bean，同 RequestContent：
	 * 有该节点时另取内容下的 verify_code，没有该节点时取内容下的各节点
	 */
	public static Object setProperty(Document contentDoc, Object bean, String elementName)
			throws IllegalAccessException, InvocationTargetException {
		if (bean == null)
			return null;
		// Only direct children of the content root are searched for elementName.
		Element parent = contentDoc.getRootElement().element(elementName);
		if (parent == null) {
			parent = contentDoc.getRootElement();
		} else if (contentDoc.getRootElement().element("verify_code") != null) {
			BeanUtils.setProperty(bean, "verify_code", contentDoc.getRootElement().elementTextTrim("verify_code"));
		}
		for (Iterator iter = parent.elementIterator(); iter.hasNext();) {
			Element el = (Element) iter.next();
			// Each child's name is used as the property name and its trimmed text is converted to
			// the property's type by BeanUtils; a later child with the same name overwrites an
			// earlier one.
			BeanUtils.setProperty(bean, el.getName(), el.getTextTrim());
		}
		return bean;
	}

	/**
	 * 请求 bean 转为请求报文 content 中的 svc_cont 节点串
	 */
	public static String buildRequestObjContent(Object bean) {
		try {
			// Returns only the root element's XML, with no XML declaration, so it can be embedded
			// in a larger message.
			return XmlParser.buildXml(bean, "svc_cont").getRootElement().asXML();
		} catch (Exception e) {
			throw new IllegalArgumentException("请求对象不能转为报文：" + e, e);
		}
	}
}
