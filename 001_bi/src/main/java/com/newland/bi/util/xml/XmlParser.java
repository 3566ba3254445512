package com.newland.bi.util.xml;

import com.newland.bi.util.message.util.MessageAnnotation;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.dom4j.Document;
import org.dom4j.Element;

/**
 * bean 与 XML 的互相转换
 * bean 的每个属性(本类声明的非静态字段)对应一个同名子节点，值为空的属性不生成节点；
 * 属性是另一个 bean 时生成嵌套节点；属性是 List 时每个元素生成一个 row 节点，
 * 放在与属性同名的节点下，属性带 MessageAnnotation(mode=2) 时直接放在父节点下，节点名取 nodeName；
 * isCdata 为 true 的属性值写为 CDATA。
 */
public class XmlParser {

	private static final String ROW = "row";

	/**
	 * 功能：   bean(或 List)转为以 rootName 为根的文档，List 的元素节点名为 row
	 */
	public static Document buildXml(Object obj, String rootName)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		return buildXml(obj, rootName, ROW);
	}

	/**
	 * 功能：   bean 或 List 转为以 rootName 为根的文档，List 的每个元素生成一个 rowName 节点
	 */
	public static Document buildXml(Object obj, String rootName, String rowName)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		Document document = XMLUtil.createEmptyDocument();
		Element root = document.addElement(rootName);
		if (obj instanceof Collection) {
			appendRows(root, (Collection) obj, rowName, false);
		} else if (obj != null) {
			appendBean(root, obj);
		}
		return document;
	}

	/**
	 * 功能：   把 xpath 指向的第一个节点转为 objClass 的对象，节点不存在返回 null
	 */
	public static Object parserXml(Document doc, String xpath, Class objClass) {
		Element el = (Element) doc.selectSingleNode(xpath);
		return el == null ? null : toObject(el, objClass);
	}

	/**
	 * 功能：   把 xpath 指向的每个节点转为一个 objClass 的对象
	 */
	public static List parserXml2List(Document doc, String xpath, Class objClass) {
		List<Object> list = new ArrayList<Object>();
		for (Iterator iter = doc.selectNodes(xpath).iterator(); iter.hasNext();) {
			list.add(toObject((Element) iter.next(), objClass));
		}
		return list;
	}

	private static void appendBean(Element parent, Object bean)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		Field[] fields = bean.getClass().getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			if (Modifier.isStatic(field.getModifiers())
					|| !PropertyUtils.isReadable(bean, field.getName()))
				continue;
			Object value = PropertyUtils.getProperty(bean, field.getName());
			if (value == null)
				continue;
			MessageAnnotation ann = field.getAnnotation(MessageAnnotation.class);
			boolean cdata = ann != null && ann.isCdata();
			if (value instanceof Collection) {
				if (ann != null && ann.mode() == 2) {
					appendRows(parent, (Collection) value, ann.nodeName(), cdata);
				} else {
					appendRows(parent.addElement(field.getName()), (Collection) value,
							ann == null ? ROW : ann.nodeName(), cdata);
				}
			} else {
				appendValue(parent.addElement(field.getName()), value, cdata);
			}
		}
	}

	private static void appendRows(Element parent, Collection rows, String rowName, boolean cdata)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		for (Iterator iter = rows.iterator(); iter.hasNext();) {
			Object row = iter.next();
			if (row != null)
				appendValue(parent.addElement(rowName), row, cdata);
		}
	}

	private static void appendValue(Element el, Object value, boolean cdata)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		if (isSimple(value.getClass())) {
			if (cdata)
				el.addCDATA(String.valueOf(value));
			else
				el.setText(String.valueOf(value));
		} else {
			appendBean(el, value);
		}
	}

	private static Object toObject(Element el, Class objClass) {
		if (isSimple(objClass))
			return ConvertUtils.convert(el.getText(), objClass);
		try {
			Object bean = objClass.newInstance();
			Field[] fields = objClass.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				Field field = fields[i];
				String name = field.getName();
				if (Modifier.isStatic(field.getModifiers()) || !PropertyUtils.isWriteable(bean, name))
					continue;
				MessageAnnotation ann = field.getAnnotation(MessageAnnotation.class);
				Object value = null;
				if (Collection.class.isAssignableFrom(field.getType())) {
					List<Object> rows = null;
					Element rowParent = (ann != null && ann.mode() == 2) ? el : el.element(name);
					if (rowParent != null) {
						rows = new ArrayList<Object>();
						Class rowClass = itemClass(field.getGenericType());
						for (Iterator iter = rowParent.elements(ann == null ? ROW : ann.nodeName()).iterator(); iter.hasNext();) {
							rows.add(toObject((Element) iter.next(), rowClass));
						}
					}
					value = rows;
				} else if (el.element(name) != null) {
					value = toObject(el.element(name), field.getType());
				}
				if (value != null)
					PropertyUtils.setProperty(bean, name, value);
			}
			return bean;
		} catch (Exception e) {
			throw new IllegalArgumentException("节点" + el.getName() + "不能转为" + objClass.getName() + ":" + e, e);
		}
	}

	private static Class itemClass(Type type) {
		if (type instanceof ParameterizedType) {
			Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
			if (arg instanceof Class)
				return (Class) arg;
		}
		return String.class;
	}

	private static boolean isSimple(Class type) {
		return type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type)
				|| type == Boolean.class || type == Character.class;
	}
}
