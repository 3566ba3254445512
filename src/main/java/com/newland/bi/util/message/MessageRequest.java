/*
 * Sends an XML request document to the service registered for its module and wraps the reply. Both
 * overloads read the module_id text found anywhere in the document, look up its URL in Config,
 * post document.asXML() through the project's HttpClient, and build a ResponseMessageHelper from
 * the reply text; the second overload also passes file paths. A failure during lookup or sending
 * is logged at info level and leaves the reply as "", so the helper is built from an empty string.
 * If building the helper throws MessageException, null is returned.
 */
package com.newland.bi.util.message;

import com.newland.bi.util.config.Config;
import com.newland.bi.util.http.HttpClient;
import com.newland.bi.util.logger.BaseLogger;
import com.newland.bi.util.message.helper.MessageHelperer;
import com.newland.bi.util.message.helper.ResponseMessageHelper;
import com.newland.bi.util.message.util.MessageException;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * 发起报文请求
 */
public class MessageRequest {
	private static BaseLogger	log	= (BaseLogger) BaseLogger.getLogger(MessageRequest.class);

	/**
	 * 发送请求
	 * 
	 * @param document
	 * @return
	 */
	public static MessageHelperer sendRequest(Document document) {
		String ret = "";
		try {
			Config cfg = Config.getConfigInstance();
			// Without a module_id element, selectSingleNode returns null, and the call on it
			// throws NullPointerException, which the catch below absorbs.
			String module_id = ((Element) document.selectSingleNode("//module_id")).getTextTrim();
			String url = cfg.getUrl(module_id); // 根据request模块id得到对应模块地址
			log.info("模块" + module_id + "服务地址：" + url);
			HttpClient client = new HttpClient(url);
			log.info(document.asXML());
			ret = client.sendServer(document.asXML());
		} catch (Exception e) {
			log.info(e);
		}

		try {
			return new ResponseMessageHelper(ret);
		} catch (MessageException e) {
			log.error(e);
			return null;
		}

	}

	/**
	 * 发送请求包括文件
	 * 
	 * @param document
	 * @param filepaths
	 * @return
	 */
	public static MessageHelperer sendRequest(Document document, String[] filepaths) {

		String ret = "";
		try {
			Config cfg = Config.getConfigInstance();
			String module_id = ((Element) document.selectSingleNode("//module_id")).getTextTrim();
			String url = cfg.getUrl(module_id); // 根据request模块id得到对应模块地址
			log.info("模块" + module_id + "服务地址：" + url);
			HttpClient client = new HttpClient(url);
			log.info(document.asXML());
			log.info("===============================发送有文件报文=============");
			// The file paths go out with the XML in the same call.
			ret = client.sendServer(document.asXML(), filepaths);
		} catch (Exception e) {
			log.info(e);
		}

		try {
			return new ResponseMessageHelper(ret);
		} catch (MessageException e) {
			log.error(e);
			return null;
		}

	}
}
