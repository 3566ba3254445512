/*
 * Converts beans to dom4j XML and back using each class's own declared non-static fields, read and
 * written as properties through PropertyUtils. Output goes through appendBean, appendRows and
 * appendValue, which recurse through nested beans and collections; input through parserXml,
 * parserXml2List and parserElements all ends in toObject, which mirrors the same layout. Simple
 * types become element text and everything else becomes nested elements. MessageAnnotation on a
 * field picks the row element name, whether rows sit directly under the parent (mode 2), and CDATA
 * output.
 */
package com.newland.bi.util.xml;

import com.newland.bi.util.common.CharacterConversion;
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
import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * bean 与 XML 的互相转换
 * bean 的每个属性(本类声明的非静态字段)对应一个同名子节点，值为空的属性不生成节点；
 * 属性是另一个 bean 时生成嵌套节点；属性是 List 时每个元素生成一个 row 节点，
 * 放在与属性同名的节点下，属性带 MessageAnnotation(mode=2) 时直接放在父节点下，节点名取 nodeName；
 * isCdata 为 true 的属性值写为 CDATA。
 */
public class XmlParser {

	/**
	 * Default element name for each item of a collection when no annotation names it.
	 */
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
		return buildXml(obj, rootName, rowName, false, "GBK");
	}

	/**
	 * 功能：   bean 转为以 rootName 为根、声明为 encoding 的文档，withNull 为 true 时值为空的属性也生成空节点
	 */
	public static Document buildXml(Object obj, String rootName, boolean withNull, String encoding)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		return buildXml(obj, rootName, ROW, withNull, encoding);
	}

	private static Document buildXml(Object obj, String rootName, String rowName, boolean withNull, String encoding)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		Document document = XMLUtil.createEmptyDocument();
		// Overrides the GBK set by createEmptyDocument, so the header follows the caller's
		// encoding argument.
		document.setXMLEncoding(encoding);
		Element root = document.addElement(rootName);
		// A Collection is written as repeated row elements directly under the root; a null obj
		// yields just an empty root element.
		if (obj instanceof Collection) {
			appendRows(root, (Collection) obj, rowName, false, withNull);
		} else if (obj != null) {
			appendBean(root, obj, withNull);
		}
		return document;
	}

	/**
	 * 功能：   把 xpath 指向的第一个节点转为 objClass 的对象，节点不存在返回 null
	 */
	public static Object parserXml(Document doc, String xpath, Class objClass) {
		return parserXml(doc, xpath, objClass, false);
	}

	/**
	 * 功能：   同上，deal 为 true 时 CDATA 属性中的 &#nnnn; 编码解为汉字
	 */
	public static Object parserXml(Document doc, String xpath, Class objClass, boolean deal) {
		// Only the first match is used, and it must be an element.
		Element el = (Element) doc.selectSingleNode(xpath);
		return el == null ? null : toObject(el, objClass, deal);
	}

	/**
	 * 功能：   把 bean 的属性(或 List 的 row 节点)加到 parent 节点下
	 */
	public static void appendXml(Element parent, Object obj)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		if (obj instanceof Collection) {
			// A top-level collection uses row and no CDATA here; annotations are read only from
			// fields.
			appendRows(parent, (Collection) obj, ROW, false, false);
		} else {
			appendBean(parent, obj, false);
		}
	}

	/**
	 * 功能：   把 xpath 指向的每个节点转为一个 objClass 的对象
	 */
	public static List parserXml2List(Document doc, String xpath, Class objClass) {
		List<Object> list = new ArrayList<Object>();
		// selectNodes returns every match in document order; with no match the list is empty, not
		// null.
		for (Iterator iter = doc.selectNodes(xpath).iterator(); iter.hasNext();) {
			list.add(toObject((Element) iter.next(), objClass, false));
		}
		return list;
	}

	/**
	 * 功能：   把元素的每个子节点转为一个 objClass 的对象，deal 同 parserXml
	 */
	public static List parserElements(Element parent, Class objClass, boolean deal) {
		List<Object> list = new ArrayList<Object>();
		// Children of any name count here, unlike toObject, which reads only row or the annotated
		// name.
		for (Iterator iter = parent.elementIterator(); iter.hasNext();) {
			list.add(toObject((Element) iter.next(), objClass, deal));
		}
		return list;
	}

	/**
	 * 功能：   把 XML 串的根节点转为 objClass 的对象
	 */
	public static Object parserXml(String xml, Class objClass) throws DocumentException {
		// The root element itself is mapped, so its children supply the bean's fields.
		return toObject(XMLUtil.buildDocument(xml).getRootElement(), objClass, false);
	}

	public static List parserXml2List(String xml, String xpath, Class objClass) throws DocumentException {
		return parserXml2List(XMLUtil.buildDocument(xml), xpath, objClass);
	}

	private static void appendBean(Element parent, Object bean, boolean withNull)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		// getDeclaredFields sees only this exact class, so inherited properties are not written;
		// element order follows reflection order, which the JVM does not guarantee.
		Field[] fields = bean.getClass().getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			// Static fields such as serialVersionUID and fields without a readable property are
			// skipped.
			if (Modifier.isStatic(field.getModifiers())
					|| !PropertyUtils.isReadable(bean, field.getName()))
				continue;
			Object value = PropertyUtils.getProperty(bean, field.getName());
			// With withNull false a null property leaves no trace; with it true an empty element
			// marks the field.
			if (value == null) {
				if (withNull)
					parent.addElement(field.getName());
				continue;
			}
			MessageAnnotation ann = field.getAnnotation(MessageAnnotation.class);
			boolean cdata = ann != null && ann.isCdata();
			if (value instanceof Collection) {
				// mode 2 puts rows straight under parent, named ann.nodeName(): a field items
				// holding two beans with nodeName "item" yields two item elements beside the other
				// fields instead of items/row/row.
				if (ann != null && ann.mode() == 2) {
					appendRows(parent, (Collection) value, ann.nodeName(), cdata, withNull);
				} else {
					// Other cases wrap rows in an element named after the field, e.g.
					// items/row/row without an annotation, or items/item/item with nodeName
					// "item".
					appendRows(parent.addElement(field.getName()), (Collection) value,
							ann == null ? ROW : ann.nodeName(), cdata, withNull);
				}
			} else {
				// A non-collection value gets one element named after the field, holding text or
				// nested elements as appendValue decides.
				appendValue(parent.addElement(field.getName()), value, cdata, withNull);
			}
		}
	}

	private static void appendRows(Element parent, Collection rows, String rowName, boolean cdata, boolean withNull)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		for (Iterator iter = rows.iterator(); iter.hasNext();) {
			Object row = iter.next();
			// Null items are skipped, so a list [a, null, b] gives two row elements and reads back
			// as a list of two.
			if (row != null)
				appendValue(parent.addElement(rowName), row, cdata, withNull);
		}
	}

	private static void appendValue(Element el, Object value, boolean cdata, boolean withNull)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		if (isSimple(value.getClass())) {
			// CDATA applies only to simple values; a bean inside a CDATA-annotated collection is
			// still written as elements because cdata is not passed into appendBean.
			if (cdata)
				el.addCDATA(String.valueOf(value));
			else
				el.setText(String.valueOf(value));
		} else {
			// Complex values recurse, nesting their own fields under el.
			appendBean(el, value, withNull);
		}
	}

	private static Object toObject(Element el, Class objClass, boolean deal) {
		if (isSimple(objClass))
			return ConvertUtils.convert(el.getText(), objClass);
		try {
			// objClass needs an accessible no-arg constructor; any failure is rewrapped below as
			// IllegalArgumentException.
			Object bean = objClass.newInstance();
			Field[] fields = objClass.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				Field field = fields[i];
				String name = field.getName();
				// Mirrors appendBean on the input side: only non-static fields with a writable
				// property are filled.
				if (Modifier.isStatic(field.getModifiers()) || !PropertyUtils.isWriteable(bean, name))
					continue;
				MessageAnnotation ann = field.getAnnotation(MessageAnnotation.class);
				Object value = null;
				if (Collection.class.isAssignableFrom(field.getType())) {
					List<Object> rows = null;
					// mode 2 reads rows from el itself, matching how appendBean wrote them;
					// otherwise from a child named after the field. A missing child leaves the
					// field unset, while a present but empty one gives an empty list.
					Element rowParent = (ann != null && ann.mode() == 2) ? el : el.element(name);
					if (rowParent != null) {
						rows = new ArrayList<Object>();
						// The item type comes from the declared generic argument, e.g. List<Order>
						// gives Order; a raw List or wildcard falls back to String.
						Class rowClass = itemClass(field.getGenericType());
						// elements(name) selects only children with that name, so in mode 2 the
						// bean's other child elements are not mistaken for rows.
						for (Iterator iter = rowParent.elements(ann == null ? ROW : ann.nodeName()).iterator(); iter.hasNext();) {
							rows.add(toObject((Element) iter.next(), rowClass, deal));
						}
					}
					value = rows;
				} else if (el.element(name) != null) {
					value = toObject(el.element(name), field.getType(), deal);
					// Only String values of isCdata fields are converted; other fields keep their
					// parsed text even when deal is true.
					if (deal && ann != null && ann.isCdata() && value instanceof String)
						value = CharacterConversion.unicodeToCN((String) value);
				}
				// Null values are not set, so a field whose node is absent keeps the value the
				// constructor gave it.
				if (value != null)
					PropertyUtils.setProperty(bean, name, value);
			}
			return bean;
		} catch (Exception e) {
			// Any failure, including one from a nested call, surfaces as IllegalArgumentException
			// naming the element and target class, with each nesting level adding its own wrapper.
			throw new IllegalArgumentException("节点" + el.getName() + "不能转为" + objClass.getName() + ":" + e, e);
		}
	}

	private static Class itemClass(Type type) {
		if (type instanceof ParameterizedType) {
			// Only the first type argument is used, which is the item type for List and other
			// single-parameter collections.
			Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
			if (arg instanceof Class)
				return (Class) arg;
		}
		return String.class;
	}

	private static boolean isSimple(Class type) {
		// Wrapper types count as simple through Number, Boolean and Character; Date and any other
		// type are treated as beans and handled field by field.
		return type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type)
				|| type == Boolean.class || type == Character.class;
	}
}
