package com.newland.bi.service.common.mapper.model;

/**
 * 描述:所有表对象集继承此对象。
 */
public class BaseObject 
{
}
