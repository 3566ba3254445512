/*
 * Holds a response as a GBK XML document, built from the response template or from a given
 * document, and edits nodes inside it through XMLUtil. Setters write the code, description, result
 * and time into fixed nodes and append content under resp_content/content. response() then
 * serializes the document, optionally compressed, to the servlet output.
 */
package com.newland.bi.util.http;

import com.newland.bi.util.common.Constants;
import com.newland.bi.util.common.DateUtil;
import com.newland.bi.util.common.StringUtil;
import com.newland.bi.util.logger.BaseLogger;
import com.newland.bi.util.xml.ResponseBuilder;
import com.newland.bi.util.xml.XMLUtil;
import com.newland.bi.util.xml.XmlParser;

import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ServiceResponseImpl implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	private static BaseLogger log = (BaseLogger) BaseLogger
			.getLogger(ServiceResponseImpl.class);

	private ResponseHead responseHead = null;

	private Document document = null;

	private String[] filePath = null;

	private String savePath = null;

	private String url = null;
	
	private Map fileMap = null;

	public ServiceResponseImpl() throws DocumentException {
		super();
		log.info("create response begin");
		this.responseHead = new ResponseHead();
		// Serializing and reparsing gives this response a separate copy of the template document.
		this.document = DocumentHelper
				.parseText(ResponseBuilder.getRespTempleteDocument().asXML());
		document.setXMLEncoding("GBK");
	}

	/**
	 * The head is not created here, so getResponseHead returns null unless setResponseHead is
	 * called.
	 */
	public ServiceResponseImpl(Document doc) throws DocumentException {
		super();
		this.document = DocumentHelper.parseText(doc.asXML());
		document.setXMLEncoding("GBK");
	}

	public void setDesc(String desc) {
		// Newlines become spaces, so a multi-line message such as exception text is stored on one
		// line.
		String descript = desc.replaceAll("\n", " ");
		XMLUtil.setNodeValue(this.document, "resp_content", "resp_desc",
				descript);
	}

	public void setCode(String code) {
		XMLUtil.setNodeValue(this.document, "resp_content", "resp_code", code);
	}

	/**
	 * Marks the response with result "0" and the current time formatted as yyyyMMddHHmmss, a
	 * fourteen-digit string.
	 */
	protected void addHead() {
		XMLUtil.setNodeValue(this.document, "resp_result", "0");
		XMLUtil.setNodeValue(this.document, "resp_time", DateUtil
				.getCurrDate("yyyyMMddHHmmss"));
	}

	public Document getDocument() {
		return document;
	}

	public Document getDocumentNull() {
		return document;
	}

	public String getDesc() {
		return XMLUtil.getNodeValue(this.document, "resp_content", "resp_desc");
	}

	public String getCode() {
		return XMLUtil.getNodeValue(this.document, "resp_content", "resp_code");
	}

	public Document getResponseDoc() {
		return this.document;
	}

	public String getResponseString() {
		return this.document.asXML();
	}

	public ResponseHead getResponseHead() {
		return responseHead;
	}

	public void setResponseObj(Object respObj) {
		try {
			// Any failure while building the XML is printed, and the content is left unchanged.
			Document content = XmlParser.buildXml(respObj, "svc_cont");

			setContent(content);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setResponseObjList(List respObjList) {
		try {
			Document content = XmlParser.buildXml(respObjList, "svc_cont",
					"row");

			setContent(content);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setContent(String content) {
		// Null or empty text is ignored; text that fails to parse is printed, and nothing is
		// appended.
		if (content == null || content.equals(""))
			return;

		Document doc = null;
		try {
			doc = XMLUtil.buildDocument(content);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Element root = this.document.getRootElement();
		Element reConEl = root.element("resp_content");
		Element conEl = reConEl.element("content");
		// The parsed root is appended, so repeated calls add several children under content.
		if (doc != null)
			conEl.add(doc.getRootElement());
	}

	public void setContent(Document content) {
		if (content == null)
			return;

		Element root = this.document.getRootElement();
		Element consEl = root.element("resp_content");
		Element conEl = consEl.element("content");
		Element rootEl = content.getRootElement();
		if (rootEl != null)
			conEl.add(rootEl);
	}

	public void setAllContent(Document content) {
		if (content == null)
			return;

		Element root = this.document.getRootElement();
		Element consEl = root.element("resp_content");
		Element conEl = consEl.element("content");

		// The old content element is dropped and the new root is added at the end of resp_content;
		// getContent and setContent look for an element named content, so they find it only if the
		// new root has that name.
		consEl.remove(conEl);

		Element rootEl = content.getRootElement();
		if (rootEl != null)
			consEl.add(rootEl);
	}

	public void setResponseDoc(Document respDoc) {
		this.document = respDoc;
	}

	public void setResponseHead(ResponseHead respHead) {
		responseHead = respHead;
	}

	public void setResponseTime(String responseTime) {
		XMLUtil.setNodeValue(this.document, "resp_time", responseTime);
	}

	/**
	 * Writes resp_result under resp_content, a different node from the one that setResponseResult
	 * and addHead write.
	 */
	public void setResult(String result) {
		XMLUtil.setNodeValue(this.document, "resp_content", "resp_result",
				result);
	}

	public String getResult() {
		return XMLUtil.getNodeValue(this.document, "resp_content",
				"resp_result");
	}

	public void response(HttpServletResponse response) {
		response.setContentType("text/xml; charset=GBK");
		response.setHeader("Cache-Control", "no-cache");
		response.setHeader("Pragma", "no-cache");
		String inputData = "";
		try {
			// Compressed mode zips the GBK bytes, Base64-encodes them with the MIME encoder (which
			// breaks lines every 76 characters), then URL-encodes the text; otherwise the plain
			// XML is written.
			if (Constants.IS_COMPRESSED) {
				byte[] compData = StringUtil.zip(this.getResponseDoc()
						.asXML().getBytes("GBK"));
				inputData = Base64.getMimeEncoder().encodeToString(compData);
				inputData = URLEncoder.encode(inputData, "GBK");
			} else
				inputData = this.getResponseDoc().asXML();

			// The writer is closed after writing, so nothing more can be sent on this response;
			// failures are only printed.
			response.getWriter().write(inputData);
			response.getWriter().flush();
			response.getWriter().close();
		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	public String getResponseResult() {
		return XMLUtil.getNodeValue(this.document, "resp_result");
	}

	public void setResponseResult(String result) {
		XMLUtil.setNodeValue(this.document, "resp_result", result);

	}

	public String getContent() {
		// Returns the text of resp_content/content and assumes that node exists, unlike
		// getContentDoc.
		Node node = XMLUtil.getNode(this.document, "resp_content", "content");

		return node.getText();
	}

	public Document getContentDoc() {
		Node node = XMLUtil.getNode(this.document, "resp_content", "content");
		// A missing content node gives null; otherwise a detached copy is returned, so edits to it
		// leave this response unchanged.
		if (node == null)
			return null;
		else
			return DocumentHelper.createDocument(((Element) node).createCopy());
	}

	public String[] getFilePaths() {
		return this.filePath;
	}

	public String getSavePath() {
		return this.savePath;
	}

	public void setFilePaths(String[] filePaths) {
		this.filePath = filePaths;
	}

	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}

	public void setURL(String url) {
		this.url = url;
	}

	public void ftpFile(String fileName,String ftpName, String destPath) {
		
	}

	public Map getAllFiles() {
		return null;
	}

	public String getFilePathName(String fileName) {
		return null;
	}

	public void saveFile(String fileName, String destPath) {
		
	}

	public void setAllFiles(Map fileMap) {
	}

}
