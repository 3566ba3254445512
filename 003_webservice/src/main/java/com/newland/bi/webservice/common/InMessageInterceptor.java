package com.newland.bi.webservice.common;

import com.newland.bi.util.common.IOUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;

   /**
  * 打印接收到的webService报文
  */
public class InMessageInterceptor extends AbstractPhaseInterceptor<Message> {
     public InMessageInterceptor(){
         // Runs in the RECEIVE phase so the raw stream is read before any later phase parses it.
         super(Phase.RECEIVE);
     }
     public void handleMessage(Message message) throws Fault {
         try {
             InputStream is = message.getContent(InputStream.class);
             String sb = "";
             
             sb = IOUtil.inputStreamToStrBuf(is).toString();
             System.out.println("应答报文:"+sb.toString());
             // The original stream is used up once it has been read, so a fresh stream over the
             // same text is put back for later interceptors. getBytes uses the platform charset
             // here.
             message.setContent(InputStream.class, new ByteArrayInputStream(sb.getBytes()));
         } catch (IOException e) {
             e.printStackTrace();
         }
     }
 
 }
