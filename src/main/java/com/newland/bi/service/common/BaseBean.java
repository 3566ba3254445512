package com.newland.bi.service.common;

/**
 * bean的基类
 */
public class BaseBean{
	
}
