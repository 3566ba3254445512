package com.newland.bi.util.message.helper;

import java.util.List;

import org.dom4j.Document;

/**
 * 协议助手：读写一份报文文档，按 xpath 取值、取对象，追加对象
 */
public interface MessageHelperer {

	/** 报文是否成功 */
	public boolean isValid();

	/** 报文不成功时的错误信息 */
	public String getErrorMsg();

	/** 取 xpath 指向节点的文本，节点不存在返回 null */
	public String fetchValue(String xPath);

	/** 把 xpath 指向的节点转为 objClass 的对象，节点不存在返回 null */
	public Object fetchObject(String xPath, Class objClass);

	/** 同上，deal 为 true 时 CDATA 属性中的 &#nnnn; 编码解为汉字 */
	public Object fetchObject(String xPath, Class objClass, boolean deal);

	/** 把 xpath 指向节点的每个子节点转为一个 objClass 的对象 */
	public List fetchObjectList(String xPath, Class objClass, boolean deal);

	/** 把对象的属性追加到 xpath 指向的节点下，newNode 不为空时先在其下建立该节点 */
	public void appendObject(String xPath, String newNode, Object obj);

	/**
	 * The same document that the fetch and append methods read and change.
	 */
	public Document getDocument();
}
