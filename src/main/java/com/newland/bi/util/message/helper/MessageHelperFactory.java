/*
 * Builds request message helpers from a RequestMessageHeader, filling in the header's verify code
 * when it is blank before the helper is created. The first two overloads look the code up from
 * CityOperInfoUtil when the SERVICE_TYPE setting is "1", and from CcmsUtil otherwise. The third
 * overload takes the code from the caller. The header object is changed in place, so the caller's
 * header keeps the filled-in code.
 */
package com.newland.bi.util.message.helper;

import business.jsf.pub.CcmsUtil;
import business.jsf.pub.CityOperInfoUtil;

import com.newland.bi.util.common.StringUtil;
import com.newland.bi.util.config.ParameterConfig;
import com.newland.bi.util.message.RequestMessageHeader;

public class MessageHelperFactory {

	/**
	 * 生产一个协议助手对象
	 * 
	 * @param header
	 *            多级目录信息
	 * @return 协议助手对象
	 */
	public static MessageHelperer getRequestMessageHelper(RequestMessageHeader header) {
		// 如果未设置代码则重新设置
		if (StringUtil.isBlank(header.getVerify_code())) {
			String type =ParameterConfig.getValue("SERVICE_TYPE");
			String verfiyCode="";
			// The setting is trimmed, so " 1 " also picks the city path, while a missing setting
			// or any other value falls through to CcmsUtil.
			if(type!=null && type.trim().equals("1") ){
				verfiyCode=CityOperInfoUtil.getVertifyCode();
			}else{
				verfiyCode=CcmsUtil.getVertifyCode();
			}
			// A null result, an empty string and the literal text "null" all end up as the text
			// "null", so the header is never left blank after this branch.
			if (verfiyCode == null || verfiyCode.length() == 0 || verfiyCode.equals("null")) {
				header.setVerify_code("null");
			} else {
				header.setVerify_code(verfiyCode);
			}

		}
		// The one-argument constructor always includes an svc_cont element in the content.
		return new RequestMessageHelper(header);
	}
	
	/**
	 * 生产一个协议助手对象
	 * 
	 * @param header
	 *            多级目录信息
	 * @param hasSvcCont
	 *            是否包含svc_cont
	 * @return 协议助手对象
	 */
	public static MessageHelperer getRequestMessageHelper(RequestMessageHeader header, boolean hasSvcCont) {
		// 如果未设置代码则重新设置
		if (StringUtil.isBlank(header.getVerify_code())) {
			String type =ParameterConfig.getValue("SERVICE_TYPE");
			String verfiyCode="";
			if(type!=null && type.trim().equals("1") ){
				verfiyCode=CityOperInfoUtil.getVertifyCode();
			}else{
				verfiyCode=CcmsUtil.getVertifyCode();
			}
			if (verfiyCode == null || verfiyCode.length() == 0 || verfiyCode.equals("null")) {
				header.setVerify_code("null");
			} else {
				header.setVerify_code(verfiyCode);
			}

		}
		return new RequestMessageHelper(header, hasSvcCont);
	}
	
	/**
	 * 生产一个协议助手对象
	 * 
	 * @param header
	 *            多级目录信息
	 * @param verifyCode
	 *            渠道代码
	 * @param hasSvcCont
	 *            是否包含svc_cont
	 * @return 协议助手对象
	 */
	public static MessageHelperer getRequestMessageHelper(RequestMessageHeader header, String verifyCode, boolean hasSvcCont) {
		// 如果未设置代码则重新设置
		if (StringUtil.isBlank(header.getVerify_code())) {
			// The caller's code is stored as given, without the "null" replacement the other
			// overloads apply, so a null or empty argument leaves the header blank.
			header.setVerify_code(verifyCode);
		}
		return new RequestMessageHelper(header, hasSvcCont);
	}
}
