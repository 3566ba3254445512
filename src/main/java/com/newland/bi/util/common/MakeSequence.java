/*
 * Builds operation serial numbers by joining a configured prefix, the current time to the second
 * and a five-digit counter. The counter is static and shared by all callers. It goes from 10001 to
 * 99999 and then wraps back to 10001.
 */
package com.newland.bi.util.common;

import com.newland.bi.util.config.ParameterConfig;

import java.util.Date;

/**
 * 功能:取得序列号
 * 文件名：MakeSequence.java
 */
public class MakeSequence{
  // 操作流水号前缀
  private static String str="";
  //流水号
  private static int i = 10000;
  static MakeSequence instance=null;
  /**
   * The method is synchronized, so concurrent first calls still create only one instance.
   */
  public static synchronized MakeSequence Instance(){
    if(instance == null)
    {
      if(instance == null)
        instance = new MakeSequence();
    }
    return instance;
  }
  public String getSequence(){
    try{
      // The prefix is loaded from configuration the first time it is needed, and again whenever it
      // is blank.
      if(str==null || str.trim().length() == 0)
        str=ParameterConfig.getValue("操作流水号开始串");
      int seq;
      // Incrementing, wrapping and copying happen under one class lock, so two concurrent calls
      // never get the same counter value. The copy seq keeps the value even if another thread
      // changes i afterwards.
      synchronized (MakeSequence.class) {
        i++;
        if(i==100000){
          i = 10001;
        }
        seq = i;
      }
      java.util.Date date = new Date();
      String restr = str + StringText.getStr(date,"yyyyMMddHHmmss")+ StringText.getStr(seq);
      return restr;
    }catch(Exception e){
      // Any failure, such as reading the configuration, gives an empty string instead of throwing.
      return "";
    }
  }
  
}
