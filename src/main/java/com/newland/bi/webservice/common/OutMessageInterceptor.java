/*
 * Logs each outgoing CXF message to standard output: at the PRE_PROTOCOL phase it swaps the
 * message's OutputStream for a CacheAndWriteOutputStream that passes every byte on to the original
 * stream while keeping a copy, and a close callback prints that copy after the 请求报文 label.
 */
package com.newland.bi.webservice.common;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.cxf.helpers.IOUtils;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.io.CacheAndWriteOutputStream;
import org.apache.cxf.io.CachedOutputStream;
import org.apache.cxf.io.CachedOutputStreamCallback;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;

/**
  * 客户端获取到的webService请求报文
  */
 public class OutMessageInterceptor extends AbstractPhaseInterceptor{
     public OutMessageInterceptor(){
         super(Phase.PRE_PROTOCOL);
     }
     public void handleMessage(Message message) throws Fault {
         OutputStream os = message.getContent(OutputStream.class);
         CacheAndWriteOutputStream newOut = new CacheAndWriteOutputStream(os);
         // The body is written after this interceptor, so it is printed when the stream closes.
         newOut.registerCallback(new CachedOutputStreamCallback() {
             public void onFlush(CachedOutputStream cos) {
             }
             public void onClose(CachedOutputStream cos) {
                 try {
                     System.out.println("请求报文:"+IOUtils.newStringFromBytes(cos.getBytes()));
                 } catch (IOException e) {
                     e.printStackTrace();
                 }
             }
         });
         // Putting the wrapper back as the message content is what routes later writes through it;
         // without this step nothing reaches the cache.
         message.setContent(OutputStream.class,newOut);
         
 
     }
 
 }
