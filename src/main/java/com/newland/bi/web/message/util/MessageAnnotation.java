/*
 * Runtime field annotation for message bean properties: node name (default "row"), a mode (default
 * 2), whether the field takes part in signing, and whether its XML text is written as CDATA.
 */
package com.newland.bi.web.message.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MessageAnnotation {
	/**
	 * rst xml接收的数据vo
	 * 
	 * row
	 * 
	 * @return
	 */
	public int mode() default 2;

	/**
	 * 对应报文中的节点名称
	 * 
	 * @return
	 */
	public String nodeName() default "row";

	/**
	 * 是否需要签名，进行签名的时候属性使用到的属性上必须加上此注解
	 * 
	 * @return
	 */
	public boolean sign() default false;

	/**
	 * 属性生成xml的时候，是否使用CDATA表示另类
	 * 
	 * @return
	 */
	public boolean isCdata() default false;
}
