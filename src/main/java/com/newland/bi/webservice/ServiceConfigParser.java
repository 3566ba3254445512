/*
 * Looks up service definitions by id from serviceConvert.xml and keeps them in a static cache.
 * `getConfig` reloads the cache whenever the file's modification time changes; `parseXML` fills it
 * with one `ServiceConfig` for each complete element. All access goes through the synchronized
 * `getConfig`, so the cache is never read while it is being rebuilt.
 */
package com.newland.bi.webservice;

import com.newland.bi.webservice.model.ServiceConfig;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class ServiceConfigParser {
	
	/**
	 * Cached configs in file order; they are replaced as a whole on reload.
	 */
	private static List<ServiceConfig> svcs = null;
	private static Logger logger = Logger.getLogger(ServiceConfigParser.class);;
	
	/**
	 * Starts at -1 so the first call always loads; a reload is triggered by any change, not only a
	 * newer time.
	 */
	private static long lastmofifytime = -1;
	
	/**
	 * 根据服务ID获取服务配置，配置文件有修改时重新加载
	 * @param id
	 * @return
	 */
	public static synchronized ServiceConfig getConfig(String id) {
		//获取资源配置文件
		URL xmlurl=Thread.currentThread().getContextClassLoader().getResource("resources/config/serviceConvert.xml");
		// Without the resource there is no lookup, and every id resolves to null.
		if (xmlurl == null) {
			return null;
		}
		//用于获取配置文件最后修改时间
		File file = new File(xmlurl.getPath());
		
		if (lastmofifytime != file.lastModified() || svcs == null) {
			// A fresh list is assigned before parsing, so a parse error leaves an empty cache;
			// because the time is still recorded, the file is not retried until it changes again.
			svcs = new ArrayList<ServiceConfig>();
			//读取文件内容
			parseXML(xmlurl.toString());
			lastmofifytime = file.lastModified();
		}
		
		ServiceConfig svc = null;
		// Linear search in file order, so with duplicate ids the first one wins; an unknown or
		// null id gives null.
		for (int i=0; i<svcs.size(); i++) {
			if (svcs.get(i).getId().equals(id)) {
				svc = svcs.get(i);
				break;
			}
		}
		return svc;
	}
	
	private final static void parseXML(String xmlurl) {
		SAXReader reader = new SAXReader();
		try {
			//通过reader对象的read方法加载配置文档,获取
			//document对象。
			Document doc = reader.read(xmlurl);
			Element root = doc.getRootElement();
			//获取根节点下的子节点,返回结果集合
			Iterator<Element> it = root.elementIterator();
			Element ele = null;
			while(it.hasNext()) {
				ele = it.next();
				Attribute id = ele.attribute("id");
				// Elements without an id are skipped, and elements missing any of `classname`,
				// `method` or `svcaddr` are skipped too.
				if (id == null) {
					System.out.println("未找到服务配置ID属性，跳过此条配置！");
					logger.info("未找到服务配置ID属性，跳过此条配置！");
					continue;
				}
				Attribute classname = ele.attribute("classname");
				Attribute method = ele.attribute("method");
				Attribute svcaddr = ele.attribute("svcaddr");
				if (classname == null || 
					method == null || 
					svcaddr == null) {
					System.out.println("id=" + 
									   id.getStringValue() + 
									   "服务配置属性信息不完全，跳过此条配置！");
					logger.info("id=" + 
								id.getStringValue() + 
								"服务配置属性信息不完全，跳过此条配置！");
					continue;		//属性配置信息不全 
				}
				//把配置信息赋值到服务实体中
				ServiceConfig config = new ServiceConfig();
				config.setId(id.getStringValue());
				config.setClassname(classname.getStringValue());
				config.setMethod(method.getStringValue());
				config.setSvcaddr(svcaddr.getStringValue());
				//将一个服务实体放入集合中
				svcs.add(config);
			}
		} catch(DocumentException e) {
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args) {
		// Relies on id 1001 being configured; otherwise `svc` is null.
		ServiceConfig svc = getConfig("1001");
		System.out.println(svc.getSvcaddr());
	}

}
