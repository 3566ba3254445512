/*
 * Turns the direct children of an XML document's root into a DynaBean. Each child element becomes
 * a String property named after the element, holding the element's text. One pass fills both the
 * property list and a name-to-text map. A BasicDynaClass is then built from the properties, and
 * the map populates a new instance of it.
 */
package com.newland.bi.util.http;

import com.newland.bi.util.logger.BaseLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.beanutils.BasicDynaBean;
import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaBean;
import org.apache.commons.beanutils.DynaProperty;
import org.apache.commons.beanutils.PropertyUtils;
import org.dom4j.Document;
import org.dom4j.Element;

/**
 * @description  Bean构建类
 */
public class BeanBuiler {
	
	private static BaseLogger log = (BaseLogger) BaseLogger.getLogger(BeanBuiler.class);
	
	/**
	 * 通过xml文档为列名构建bean
	 * @param doc
	 * @return
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 * @throws InvocationTargetException
	 * @throws NoSuchMethodException
	 */
	public static DynaBean build(Document doc,String className,String path) throws IllegalAccessException, InstantiationException, InvocationTargetException, NoSuchMethodException{
		
		Element root = doc.getRootElement();
		List<DynaProperty> propV = new Vector<DynaProperty>();
		// Keyed by element name, so when child names repeat only the last element's text is kept.
		Map<String,String> map = new HashMap<String,String>();
		DynaProperty dyna;
		Element el;
		for(Iterator iter = root.elementIterator();iter.hasNext();){
			el = (Element) iter.next();
			map.put(el.getName(), el.getText());
			log.info("name :"+el.getName()+" txt:"+el.getText());
			dyna = new DynaProperty(el.getName(),String.class);
			propV.add(dyna);
		}
		// Copies the collected properties, in document order, into the array form that
		// BasicDynaClass requires.
		DynaProperty[] props = new DynaProperty[propV.size()];
		int i = 0;
		for(Iterator it = propV.iterator();it.hasNext();){
			props[i] = (DynaProperty) it.next();
			i++;
		}
		 BasicDynaClass respClass = new BasicDynaClass("resp",
	                BasicDynaBean.class, props);
		 DynaBean resp = respClass.newInstance();
		 Map.Entry ent ;
		 for(Iterator it = map.entrySet().iterator();it.hasNext();){
			 ent = (Map.Entry) it.next();
			 // For <root><a>1</a><b>x</b></root> this sets a to "1" and b to "x"; every value
			 // stays a String because each property was declared as String.class.
			 PropertyUtils.setProperty(resp, (String)ent.getKey(), (String)ent.getValue());
			 log.info((String)ent.getKey()+" : "+resp.get((String)ent.getKey()));
		 }
		
		return resp;
	}
}
