/*
 * Nests four part beans under one customer record and carries a main method that exercises
 * XmlParser on it. main fills a BasicInfo with two values and wraps one CustomerInfo in a list. It
 * prints the XML that buildXml makes from that list with the names "content" and "customerInfo".
 * It then passes another buildXml result to parserXml2List with the XPath //content/customerInfo
 * and CustomerInfo.class, and prints the list that call returns.
 */
package com.newland.bi.util.xml.test;

import com.newland.bi.util.xml.XmlParser;
import com.newland.bi.util.xml.bean.XmlBean;

import java.net.MalformedURLException;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentException;

public class CustomerInfo extends XmlBean{
   
	/**
	 * Parts are null until set; main sets only basicInfo, so the other three are still null when
	 * the list reaches buildXml.
	 */
	private BasicInfo basicInfo;
	
	private BusinessInfo businessInfo;
	
	private UserTermProp userTermProp;
	
	private ExtInfo extInfo;

	public BasicInfo getBasicInfo() {
		return basicInfo;
	}
	public void setBasicInfo(BasicInfo basicInfo) {
		this.basicInfo = basicInfo;
	}
	public BusinessInfo getBusinessInfo() {
		return businessInfo;
	}
	public void setBusinessInfo(BusinessInfo businessInfo) {
		this.businessInfo = businessInfo;
	}
	public ExtInfo getExtInfo() {
		return extInfo;
	}
	public void setExtInfo(ExtInfo extInfo) {
		this.extInfo = extInfo;
	}
    
	public UserTermProp getUserTermProp() {
		return userTermProp;
	}
	public void setUserTermProp(UserTermProp userTermProp) {
		this.userTermProp = userTermProp;
	}
	public static void main(String args[]) throws MalformedURLException,DocumentException,Exception{
		List customerInfoList=new Vector();
		CustomerInfo customerInfo=new CustomerInfo();
		BasicInfo basicInfo=new BasicInfo();
		basicInfo.setBrand_id("100003");
		basicInfo.setChange_inure_date("2009010101");
		customerInfo.setBasicInfo(basicInfo);
		customerInfoList.add(customerInfo);
		CustomerInfoList customerInfoLists=new CustomerInfoList();
		customerInfoLists.setCustomerInfo(customerInfoList);
		System.out.println(XmlParser.buildXml(customerInfoList,"content","customerInfo").asXML());
		List rCustomerInfoList=XmlParser.parserXml2List(XmlParser.buildXml(customerInfoList,"content","customerInfo"), "//content/customerInfo", CustomerInfo.class);
		System.out.println(rCustomerInfoList);
		
	}
}
