/*
 * Fills a ServiceResponse with the response time, the result as both result and code, and a
 * description joining the caller's message to a success or failure text, then logs the response
 * XML.
 */
package com.newland.bi.service.frame.common;

import com.newland.bi.service.report.CacheFactory;
import com.newland.bi.util.common.DateUtil;
import com.newland.bi.util.http.ServiceRequest;
import com.newland.bi.util.http.ServiceResponse;
import com.newland.bi.util.logger.BaseLogger;
import com.newland.bi.util.xml.XMLUtil;

public class RespCommon {
       
	private static BaseLogger log = (BaseLogger) BaseLogger.getLogger(RespCommon.class);
	
	/**
	 * operate is fail or not
	 * @param msg
	 */
	public static void respOpeMsg(ServiceRequest reqObj, ServiceResponse respObj,String msg, int result) {
		// The request time is only logged.
		String time = XMLUtil.getNodeValueByName(reqObj.getRequestDocument(), "req_time");
		log.info("time:" + time);
		respObj.setResponseTime(DateUtil.getCurrDate("yyyyMMddHHmmss"));
		respObj.setResult(String.valueOf(result));
		Object opeMsg = null;
		if(result == 0){
			opeMsg = "成功";
		}else{
		// A non-zero result is looked up by its decimal string; a missing or empty entry gives the
		// bare failure text, otherwise it follows a failure-reason prefix.
		opeMsg = CacheFactory.getDefaultCache().get(String.valueOf(result));
		       if(opeMsg == null || opeMsg.equals("")){
		    	   opeMsg = "失败";
		    }else{
		    	opeMsg = "失败原因：" + opeMsg;
			   }
		}
		// msg "save" with result 0 gives "save成功 ".
		respObj.setDesc( msg + opeMsg +" " );              
		respObj.setCode(String.valueOf(result));
		log.info(respObj.getResponseDoc().asXML());
	}

}
