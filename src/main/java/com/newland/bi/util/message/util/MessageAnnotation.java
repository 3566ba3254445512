/*
 * A field annotation kept at runtime for reflection, with a mode that defaults to 2, a node name
 * that defaults to "row" and two flags that default to false.
 */
package com.newland.bi.util.message.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface MessageAnnotation
{
	
	int mode() default 2;
	
	String nodeName() default "row";

	boolean sign() default false;
	
	boolean isCdata() default false;

}
