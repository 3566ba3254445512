/*
 * Builds a list of web service clients from two sources and then, as a repeating timer task,
 * creates them until enough have started. The constructor fills `map` from the configured
 * properties files and then from serviceConvert.xml; properties entries take precedence over XML
 * entries with the same key. Each `run` tries every entry through `ServiceFactory.createService2`
 * and counts down `tryCnt`. It cancels `CxfClientInitListener.timer` once more than 90% succeed or
 * the attempts run out.
 */
package com.newland.bi.webservice;

import com.newland.bi.webservice.common.ServiceFactory;
import com.newland.bi.webservice.spring.common.SpringBeanFactory;
import com.newland.bi.webservice.spring.model.SpringPropertiesFiles;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimerTask;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.PropertiesLoaderUtils;

/**
 * [Description]
 * CxfClient预加载
 * 各webService服务客户端类，要求在应用发布启动时即加载好
 * 采用循环加载的方式，直至加载完成，或相对加载成功的条件
 *
 */
public class CxfClientInitTask extends TimerTask {
	
	/**
	 * Maps the class path given to `ServiceFactory.createService2` to its service address; it is
	 * filled once in the constructor and read on every run.
	 */
	private Map<String, String> map = new HashMap<String, String>();
	
	/**
	 * Runs left before the task gives up; each `run` decrements it once, so the default allows at
	 * most 10 passes.
	 */
	private int tryCnt = 10;
	
	public CxfClientInitTask() {
		//从项目资源配置文件中获取地址配置
		getConfigFromPropFile();
		//从服务配置XML文件中获取地址配置
		getConfigFromXmlFile();
	}
	
	/**
	 * 通过PROPERTIES配置文件，配置需要初始化的CxfClient。
	 * 限制：http地址单独配置
	 */
	private void getConfigFromPropFile() {
		//读取资源属性文件
		try {
			// The Spring context file holding the `propertiesFiles` bean that lists the properties
			// files to scan.
			String contextFile = "resources/cxf-clients.xml";
			SpringPropertiesFiles springPropertiesFiles = (SpringPropertiesFiles) SpringBeanFactory.getBean(contextFile, "propertiesFiles");
			List<String> propFiles = springPropertiesFiles.getPropFile();
			Properties properties = new Properties();
			for (String file : propFiles) {
				// All files are loaded into one `Properties`, so a key repeated in a later file
				// overwrites the earlier value.
				PropertiesLoaderUtils.fillProperties(properties, new ClassPathResource(file));
			}
			Iterator it = properties.keySet().iterator();
			while (it.hasNext()) {
				String key = (String) it.next();
				String value = properties.getProperty(key);
				if (value.startsWith("http://") && !key.startsWith("SECURITY")) {
					map.put(key, value);
				}
			}
		} catch(Exception e) {e.printStackTrace();}
	}
	
	/**
	 * 通过XML配置文件，指定需要初始化的CxfClient
	 * 配置文件中，不能配置相同的地址！在获取其它配置文件配置信息以后
	 */
	private void getConfigFromXmlFile() {
		//获取资源配置文件
		URL xmlurl=Thread.currentThread().getContextClassLoader().getResource("resources/config/serviceConvert.xml");
		// No serviceConvert.xml on the class path means only the properties entries are used.
		if (xmlurl == null) {
			return;
		}
		parseXML(xmlurl.toString());
	}
	
	/**
	 * Reads each child of the root that has `id`, `classname`, `method` and `svcaddr` attributes;
	 * `method` is required but not stored here.
	 */
	private final void parseXML(String xmlurl) {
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
				if (id == null) {
					continue;		//没有配置ID的配置，跳过忽略
				}
				Attribute classname = ele.attribute("classname");
				Attribute method = ele.attribute("method");
				Attribute svcaddr = ele.attribute("svcaddr");
				if (classname == null || 
					method == null || 
					svcaddr == null) {
					continue;		//属性配置信息不全 
				}
				// An address already taken from the properties files, or from an earlier XML
				// element with the same classname, is kept.
				if (map.get(classname.getStringValue()) == null) {
					//把配置信息放入待初始化集合中
					map.put(classname.getStringValue(), svcaddr.getStringValue());
				}
			}
		} catch(DocumentException e) {
			// A parse error leaves `map` with only the properties entries.
			e.printStackTrace();
		}
	}
	
	public void run() {
		System.out.println("CxfClientInit init. " + tryCnt);
		// The total is read before the loop so that success is measured against every configured
		// client.
		int svcCnt = map.size();
		int initCnt = 0;
		Iterator<String> it = map.keySet().iterator();
		while (it.hasNext()) {
			String classpath = it.next();
			String svcaddr = map.get(classpath);
			try {
				// Every entry is retried on every run, including ones that succeeded on an earlier
				// pass.
				ServiceFactory.createService2(classpath, svcaddr);
				initCnt ++;
			} catch (Exception e) {
				// Failures are reported only on the last allowed pass, so earlier passes stay
				// quiet.
				if (tryCnt == 1) {
					System.out.println("CxfClientInit error.");
					System.out.println(classpath + "=" + svcaddr);;
				}
			}
		}
		
		tryCnt --;
		
		// The test `initCnt > svcCnt*0.9` is strict: with 20 clients at least 19 must start, and
		// with 10 clients all 10 must start. With no clients `0 > 0` is false, so the task stops
		// only after tryCnt reaches 0.
		if (tryCnt < 1 ||
			initCnt > svcCnt*0.9) {
			System.out.println("svcCnt=" + svcCnt);
			System.out.println("initCnt=" + initCnt);
			System.out.println("CxfClientInit done. " + tryCnt);
			CxfClientInitListener.timer.cancel();
		}
		
	}

}
