package com.newland.bi.webservice.common;

import com.newland.bi.util.common.IOUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.cxf.helpers.IOUtils;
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
             
             byte[] body = IOUtils.readBytesFromStream(is);
             sb = IOUtil.inputStreamToStrBuf(new ByteArrayInputStream(body)).toString();
             System.out.println("应答报文:"+sb.toString());
             // The original stream is used up once it has been read, so a fresh stream over the
             // same raw bytes is put back for later interceptors.
             message.setContent(InputStream.class, new ByteArrayInputStream(body));
         } catch (IOException e) {
             e.printStackTrace();
         }
     }
 
 }
