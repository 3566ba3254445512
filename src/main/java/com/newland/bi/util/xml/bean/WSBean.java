package com.newland.bi.util.xml.bean;

import java.io.Serializable;

/**
 * WSBean
 * 类描述：这个类作为WebService Return类型的基类，所有的Sp都继承这个类。
*/
public class WSBean implements Serializable
{
    //序列化ID
    private static final long serialVersionUID = 1L;
}
