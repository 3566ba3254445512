/*
 * Converts between dom4j XML request documents and Java objects. It builds an empty request
 * skeleton, checks and reads the fixed header elements, fills a UserBean from user elements, and
 * turns each row under content into a tree of beans by reflection. For rows, parserRequestDocument
 * hands each mapped child of content to getRootNodeList. That method has parserNode walk the
 * element tree depth first, creating one bean per mapped element and storing it under a path key,
 * then uses those keys to attach each bean's direct children as lists. setBeanProperty is the
 * shared step that copies name-to-value maps onto declared fields, and every method is static.
 */
package com.newland.bi.util.xml;

import com.newland.bi.service.common.ServiceException;
import com.newland.bi.service.system.login.model.UserBean;
import com.newland.bi.util.common.StringUtil;
import com.newland.bi.util.exception.BIException;
import com.newland.bi.util.http.RequestHead;
import com.newland.bi.util.http.Result;
import com.newland.bi.util.http.ServiceRequest;
import com.newland.bi.util.http.ServiceRequestImpl;
import com.newland.bi.util.logger.BaseLogger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.beanutils.BeanUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

public class RequestBuilder 
{
	
	private static BaseLogger log = (BaseLogger) BaseLogger.getLogger(RequestBuilder.class);

	/**
	 * Returns a document whose request root holds the six empty header elements in the order
	 * parseRequestHead reads them; on any exception the trace is printed and whatever was built so
	 * far, possibly null, is returned.
	 */
	public static Document getRequestDocTemplete()
	{
		Document document = null;

		Element rootElement = null;
		try
		{
			document = XMLUtil.createEmptyDocument();

			rootElement = document.addElement("request");

			rootElement.addElement("verify_code");
			rootElement.addElement("req_type");
			rootElement.addElement("module_id");
			rootElement.addElement("req_time");
			rootElement.addElement("req_seq");
			rootElement.addElement("req_source");
		} catch (Exception e)
		{
           e.printStackTrace();
		}

		return document;
	}
	
	/**
	 * 功能：   根据整个请求报文xml document解析出请求对象
	 * 入参：   Document doc
	 * 出参：   正确返回请求对象
	 * 异常：   请求对象有问题抛出Exception
	 *
	 */
	public static ServiceRequest parseRequest(Document doc) throws Exception
	{
		
		// Only the header is filled here; content rows are turned into objects by
		// parserRequestDocument.
		ServiceRequest reqObj = new ServiceRequestImpl();

		/**
		 * 设置请求头
		 */
		RequestHead requestHead = parseRequestHead(doc);
		
		reqObj.setRequestHead(requestHead);

	

		return reqObj;

	}
	/**
	 * 功能：   根据整个请求报文xml document解析出请求头
	 * 入参：   Document doc
	 * 出参：   正确返回请求头
	 * 异常：   请求头有问题抛出Exception
	 *
	 */
	public static RequestHead parseRequestHead(Document doc) throws Exception
	{
		RequestHead requestHead = new RequestHead();
		// The // paths search the whole document, so the first matching element at any depth is
		// used, not only a direct child of request.
		Node root = doc.selectSingleNode("//request");

		if (root == null)
		{
			throw new Exception("请求串错误,缺少请求标签:request");
		}
		log.info("node : root : " + root.getName());

		
		// 请求验证码
		Node verifyCodeNode = doc.selectSingleNode("//verify_code");
		// Each header element must be present, as checkRequest tests with the same paths; a
		// present but empty element gives an empty string.
		String verifyCode = verifyCodeNode.getText();
		requestHead.setVerifyCode(verifyCode);

		// 请求类型
		Node requestTypeNode = doc.selectSingleNode("//req_type");
		String requestType = requestTypeNode.getText();
		requestHead.setRequestType(requestType);

		// 模块号
		Node moduleIdNode = doc.selectSingleNode("//module_id");
		String moduleId = moduleIdNode.getText();
		requestHead.setModuleId(moduleId);

		// 请求时间戳
		Node requestTimeNode = doc.selectSingleNode("//req_time");
		String requestTime = requestTimeNode.getText();
		requestHead.setRequestTime(requestTime);

		// 请求流水号
		Node requestSeqNode = doc.selectSingleNode("//req_seq");
		String requestSeq = requestSeqNode.getText();
		requestHead.setRequestSeq(requestSeq);
		
		// 请求源
		Node requestSourceNode = doc.selectSingleNode("//req_source");
		String requestSource = requestSourceNode.getText();
		requestHead.setRequestSource(requestSource);
	
		return requestHead;
	}

	/**
	 * 功能：   检查请求
	 * 入参：   Document document
	 * 出参：   Result result
	 *
	 */
	public static Result checkRequest(Document document)
	{
		// On success the Result is returned as constructed, with no flag set here; each failure
		// sets flag '0' and a message naming the missing element.
		Result result = new Result();
		// 检查请求有效性
		List nodeList = document.selectNodes("request");
		if (nodeList.isEmpty())
		{
			result.setFlag('0');
			result.setMsg("请求串错误,缺少请求标签:request");
			return result;
		}

		// 输入首部
		// 请求验证码
		Node verifyCodeNode = document.selectSingleNode("//verify_code");
		// Checks run in header order and stop at the first missing element; only presence is
		// tested, so an empty element passes.
		if (verifyCodeNode == null)
		{
			result.setFlag('0');
			result.setMsg("请求头错误,缺少请求验证码或值为空:verify_code");
			return result;
		}

		// 请求类型
		Node requestTypeNode = document.selectSingleNode("//req_type");
		if (requestTypeNode == null)
		{
			result.setFlag('0');
			result.setMsg("请求头错误,缺少请求类型或值为空:req_type");
			return result;
		}

		// 模块号
		Node moduleIdNode = document.selectSingleNode("//module_id");
		if (moduleIdNode == null)
		{
			result.setFlag('0');
			result.setMsg("请求头错误,缺少请求功能号或值为空:module_id");
			return result;
		}

		// 请求时间戳
		Node requestTimeNode = document.selectSingleNode("//req_time");
		if (requestTimeNode == null)
		{
			result.setFlag('0');
			result.setMsg("请求头错误,缺少请求时间或值为空:req_time");
			return result;
		}

		// 请求流水号
		Node requestSeqNode = document.selectSingleNode("//req_seq");
		if (requestSeqNode == null)
		{
			result.setFlag('0');
			result.setMsg("请求头错误,缺少请求流水号或值为空:req_seq");
			return result;
		}

		// 请求源
		Node requestSourceNode = document.selectSingleNode("//req_source");
		if (requestSourceNode == null)
		{
			result.setFlag('0');
			result.setMsg("请求头错误,缺少请求源或值为空:req_source");
			return result;
		}

		// 输入内容
		Node contentNode = document.selectSingleNode("//content");
		// content is required as well, since parserRequestDocument reads its children.
		if (contentNode == null)
		{
			result.setFlag('0');
			result.setMsg("请求头错误,缺少请求内容标签或值为空:content");
			return result;
		}
		return result;
	}

	/**
	 * 功能：   根据xml串，生成对应的对象list, list中每一个元素对应xml串中一行记录的对象
	 * 入参：   Document xmlDoc, Map nodeNameMap 如果处理的XML叶子节点对应到VO对象（名字一致）,则放入Map
	 *          
	 * 出参：   result list
	 *
	 */	
	public static List<List> parserRequestDocument(Document xmlDoc, Map nodeNameMap)  throws IllegalAccessException, InvocationTargetException,
				InstantiationException, ClassNotFoundException, NoSuchMethodException, BIException
	{

		// The root must have a content child; its direct children are the rows.
		Element rootEl = xmlDoc.getRootElement();
		Element contElement = rootEl.element("content");
		List elList = contElement.elements();
		List<List> rootNodeList = new Vector<List>();
		
		Element el = null;
		// Children whose names are not keys of nodeNameMap are skipped; each mapped child yields
		// one list, added in document order.
		for (Iterator iter = elList.iterator(); iter.hasNext();) 
		{	
		  	el = (Element)iter.next();
		  	//看看该行记录root结点是否在根结点内。 
		  	if (nodeNameMap.containsKey(el.getName())) 
		  	{
		  	  //还是一行记录
		  	  List<Object> rowList = getRootNodeList(nodeNameMap, el, contElement.getName());
			  // Row paths start with the content element's name, e.g. an order row gets the key
			  // content/order,0.
			  rootNodeList.add(rowList);
		  	}
		}
		
		return rootNodeList;
	}
	
	/**
	 * 功能：   处理content结点下xml的具体对象解析，对象类型有多个，生成对应的list
	 * 入参：   Map rowNodeName, Element rowEl, String objKeyName
	 * 出参：   List
	 *
	 */
	private static List<Object> getRootNodeList(Map rowNodeName, Element rowEl, String objKeyName) throws InstantiationException, IllegalAccessException,
				InvocationTargetException, ClassNotFoundException, NoSuchMethodException
	{
		// 以生成对象的名字为key, 生成的对象为value	
		Map<Object,Object> subPropertyMap = new HashMap<Object,Object>();
		Map<String,Object> objMap = new HashMap<String,Object>();
		// 以name为key, 记录对象的从属关系,用于设置对象的子类属性（List类型）
		List<String> keyList = new Vector<String>();

		// Afterwards keyList holds every bean's path key in post order (children before parents),
		// objMap maps each key to its bean, and the row's own leaf values have gone into
		// subPropertyMap.
		objMap = parserNode(rowNodeName, rowEl, subPropertyMap, objMap, objKeyName, keyList);		
			
		List<String> rootKeyList = new Vector<String>();
		List<Object> rootNodeList = new Vector<Object>();
		// For each bean, first decide whether it is the top one, then attach its direct children.
		for(int i = 0; i < keyList.size(); i++) 
		{	
			List<String> tempRootKeyList = new Vector<String>();
			
			for(int m = 0; m < keyList.size() ; m++) 
			{
				String[] iKeyNameArray = keyList.get(i).toString().split("/");
				String[] mKeyNameArray = keyList.get(m).toString().split("/");
				// A key with fewer segments means key i is nested; since objMap is fresh for this
				// row, only the row's own two-segment key has none shorter, so rootKeyList ends
				// with just that key.
				if(mKeyNameArray.length < iKeyNameArray.length) 
				{
					tempRootKeyList.add(keyList.get(m));	
				}
			}
			if(tempRootKeyList.size() == 0) 
			{
				rootKeyList.add(keyList.get(i));
			}
			
			List<Object> tempObjList = new Vector<Object>();
			String keyName = keyList.get(i).toString();
			Object obj = objMap.get(keyName);
			String[] keyNameList = keyName.split("/");
			
			List<String> mapKeyList = new Vector<String>();
			for(int j = 0; j < keyList.size(); j++) 
			{
				String nextKeyName = keyList.get(j).toString();
				Object nextObj = objMap.get(nextKeyName);
				String[] nextKeyNameList = nextKeyName.split("/");
				// A direct child has exactly one more segment and equal leading segments, e.g.
				// content/order,0/item,01 under content/order,0; content/other,0/item,0 fails the
				// prefix loop.
				if(keyNameList.length == (nextKeyNameList.length - 1)) 
				{
					boolean flag = false;
					for(int k = 0; k < keyNameList.length; k++) 
					{
						if(nextKeyNameList[k].equals(keyNameList[k])) 
						{
							flag = true;
						}
						else 
						{
							flag = false;
							break;
						}
					}
					if(flag) 
					{
						// Drops the counter suffix, so item,01 gives item; the name repeats once
						// per sibling with that name.
						mapKeyList.add(nextKeyNameList[nextKeyNameList.length-1].split(",")[0]);
						tempObjList.add(nextObj);
					}
				}	
			}
			
			if(tempObjList.size() > 0) 
			{
				Map<Object,Object> tempObjMap = new HashMap<Object,Object>();
				for(Iterator itr = mapKeyList.iterator(); itr.hasNext();) 
				{
					String keyNames = (String)itr.next();
					// The mapped value minus its first six characters is the class name, as in
					// parserNode.
					String xx = rowNodeName.get(keyNames).toString();
					String yy = rowNodeName.get(keyNames).toString().substring(6, xx.length());

					List<Object> keyNameObjList = new Vector<Object>();
					for(Iterator itrs = tempObjList.iterator(); itrs.hasNext();) 
					{
						Object objt = itrs.next();
						// Children are grouped by class, not by element name, so two element names
						// mapped to the same class each receive all children of that class.
						if(objt.getClass().getName().equals(yy))
						{
							keyNameObjList.add(objt);
						}	
					}
					
					// Repeated names rebuild the same list and overwrite the entry.
					tempObjMap.put(keyNames, keyNameObjList);
				}
				// Sets the parent's field named like the child element to the list, e.g.
				// order.item = [item0, item1]; names with no matching declared field are ignored.
				setBeanProperty(tempObjMap, obj);
			}		
		}
		
		for(Iterator nitr = rootKeyList.iterator(); nitr.hasNext();) 
		{
			String rootKeyName = (String)nitr.next();
			// Adds the top bean, which now carries its nested child lists.
			rootNodeList.add(objMap.get(rootKeyName));
		}
		
		return rootNodeList;
	}
	
	/**
	 * 功能：   处理结点属性的获取，处理结点层次的递归，较复杂。
	 * 入参：   Map rowNodeName, Element rowEl, Map propertyMap, Map objMap, String objKeyName, List keyList
	 * 出参：   Map
	 *
	 */
	private static Map parserNode(Map rowNodeName, Element rowEl, Map<Object,Object> propertyMap, Map<String,Object> objMap,
			String objKeyName, List<String> keyList) throws InstantiationException, IllegalAccessException,
					InvocationTargetException, ClassNotFoundException, NoSuchMethodException
	{
		List nextRowElList = rowEl.elements();
		// Builds this element's key from the parent's path; the counter after the comma tells
		// apart siblings with the same name.
		objKeyName += "/" + rowEl.getName();
		objKeyName += "," + 0;	
		// An earlier sibling already holds the same key, so 1 is appended until it is unique:
		// item,0, then item,01, then item,011. This works because a bean is stored only after its
		// whole subtree.
		while(objMap.containsKey(objKeyName)) 
		{
			objKeyName += 1;
		}
		Iterator itrs = nextRowElList.iterator();
		while (itrs.hasNext()) 
		{
			Element nextRowEl = (Element)itrs.next();
			if (nextRowEl != null) 
			{
				// Mapped children become nested beans with their own property map and this
				// element's key as parent path; they reach the parent only through objMap and
				// keyList.
				if (rowNodeName.containsKey(nextRowEl.getName())) 
				{
					Map<Object,Object> newPropertyMap = new HashMap<Object,Object>();
					parserNode(rowNodeName, nextRowEl, newPropertyMap, objMap, objKeyName, keyList);
				}
				else 
				{
					// Any unmapped child is a leaf property: its trimmed text is stored under its
					// element name, and empty or whitespace-only text becomes the marker -999999.
					if(nextRowEl.getTextTrim() != null && !nextRowEl.getTextTrim().equals("")) 
					{
						propertyMap.put(nextRowEl.getName(), nextRowEl.getTextTrim());
					}
					else 
					{
						propertyMap.put(nextRowEl.getName(), "-999999");
					}						
				}
			}
		}
		
		// The mapped value minus its first six characters is used as a fully qualified class name;
		// newInstance needs an accessible no-argument constructor.
		String xx = rowNodeName.get(rowEl.getName()).toString();
		String yy = rowNodeName.get(rowEl.getName()).toString().substring(6, xx.length());
		Object nextRObj = Class.forName(yy).newInstance();
		setBeanProperty(propertyMap, nextRObj);
		
		// Stored after all children, which gives keyList its post order.
		keyList.add(objKeyName);
		objMap.put(objKeyName, nextRObj);
	
		return objMap;
	}

	/** 
      *  功能：   为pojo对象设置数据值
	  *  入参：   Map valueMap   : 按key-value(字段名，字段值)形式组织的
	  *           Object beanObj : 承载数据的pojo对象
	  *  出参：   Object beanObj : 承载数据的pojo对象
	  * 
	  */
	private static Object setBeanProperty(Map<Object,Object> valueMap, Object beanObj) throws IllegalAccessException, 
				InvocationTargetException, NoSuchMethodException
	{	
		// Only fields declared on the bean's own class are filled; inherited fields are skipped,
		// as are map keys with no matching field.
		Field[] allFields = beanObj.getClass().getDeclaredFields();
		for (int i = 0; i < allFields.length; i++) 
		{	
			String fieldName = allFields[i].getName();
			if(!fieldName.equals("serialVersionUID")) 
			{
				Object propertyValue = valueMap.get(fieldName);
				if(propertyValue != null) 
				{
					// BeanUtils goes through the bean's setter and converts the value, e.g. the
					// String text 12 for an int property.
					BeanUtils.setProperty(beanObj, fieldName, propertyValue);
				}
			}
		}
		return beanObj;
	}


    /**
     * 功能：   设置用户对象的属性
     *
     * 入参：   Document doc
     * 出参：   用户对象
     *
     */
    public static UserBean setUserBean( Document doc) throws ServiceException
    {  
        // Each field is set only when its element exists somewhere in the document, taking the
        // first match; missing elements leave the bean's defaults. Numeric fields are trimmed
        // before StringUtil converts them, while text fields keep their whitespace.
        UserBean userBean = new UserBean();
        Node node = doc.selectSingleNode("//user_id");
        if(node != null && node.getText() != null)
             userBean.setUserId( StringUtil.str2long( node.getText().trim() ) );
        node = doc.selectSingleNode("//user_name");
        if(node != null && node.getText() != null)
             userBean.setUserName( node.getText() );
        node = doc.selectSingleNode("//nick_name");
        if(node != null && node.getText() != null)
             userBean.setNickName( node.getText());
        node = doc.selectSingleNode("//region_id");
        if(node != null && node.getText() != null)
             userBean.setRegionId( StringUtil.str2Int( node.getText().trim()));
        node = doc.selectSingleNode("//region_name");
        if(node != null && node.getText() != null)
             userBean.setRegionName( node.getText() );
        node = doc.selectSingleNode("//org_id");
        if(node != null && node.getText() != null)
             userBean.setOrgId(StringUtil.str2Int(node.getText().trim()));
        node = doc.selectSingleNode("//org_name");
        if(node != null && node.getText() != null)
             userBean.setOrgName( node.getText());
        node = doc.selectSingleNode("//city_id");
        if(node != null && node.getText() != null)
             userBean.setCityId( StringUtil.str2Int(node.getText().trim()) );
        node = doc.selectSingleNode("//city_name");
        if(node != null && node.getText() != null)
             userBean.setCityName( node.getText());
        node = doc.selectSingleNode("//region_type");
        if(node != null && node.getText() != null)
             userBean.setRegionType( StringUtil.str2Int(node.getText().trim()) );
        node = doc.selectSingleNode("//headship");
        if(node != null && node.getText() != null)
             userBean.setHeadship( StringUtil.str2Int(node.getText().trim()) );
        node = doc.selectSingleNode("//verify_code");
        if(node != null && node.getText() != null)
             userBean.setVerifyCode( node.getText());
        node = doc.selectSingleNode("//data_priv");
        if(node != null && node.getText() != null)
             userBean.setDataPriv( node.getText());
        node = doc.selectSingleNode("//mobile_phone");
        if(node != null && node.getText() != null)
             userBean.setMobilePhone( node.getText());
        node = doc.selectSingleNode("//mail_addr");
        if(node != null && node.getText() != null)
             userBean.setMailAddr( node.getText());
        return userBean;
    } 
    
}
