/*
 * Serializable final class with no fields or methods.
 */
package com.newland.bi.util.http;

import java.io.Serializable;

/**
 * 响应消息头结构
 */
public final class ResponseHead implements Serializable {

	private static final long serialVersionUID = 1L;

}
