package com.newland.bi.webservice.common;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.cxf.helpers.IOUtils;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.io.CacheAndWriteOutputStream;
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
         // Wraps the outgoing stream so the written bytes are cached as well as passed through.
         CacheAndWriteOutputStream newOut = new CacheAndWriteOutputStream(os);
         byte[] bytes = null;
         try {
             StringBuilder buf = new StringBuilder("");
             newOut.writeCacheTo(buf);
             System.out.println("请求报文:"+IOUtils.newStringFromBytes(newOut.getBytes()));
             System.out.println("请求报文:"+buf.toString());
             // Swapping in the wrapper means later writes go through the cache; at this point the
             // body has not been written yet, so the two lines printed above show only what is
             // cached so far.
             message.setContent(OutputStream.class,newOut);
         } catch (IOException e) {
             e.printStackTrace();
         }
         
 
     }
 
 }
