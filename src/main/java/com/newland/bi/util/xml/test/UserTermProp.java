/*
 * Holds a terminal's IMEI and eight support flags, each as a string with a getter and setter, and
 * CustomerInfo keeps one as its userTermProp part. Nothing here parses or validates, so each value
 * keeps the exact text it was given and is null until set.
 */
package com.newland.bi.util.xml.test;

import com.newland.bi.util.xml.bean.XmlBean;

public class UserTermProp extends XmlBean{

	/**
	 * imei is kept as a string, so leading zeros survive and no length or digit check runs.
	 */
	private String imei;
	
	/**
	 * Support flags are strings, not booleans, so a reader must compare their text, and a flag
	 * that was never set stays null rather than false.
	 */
	private String gprs_support;
	
	private String wap_support;
	
	private String mms_support;
	
	private String kjava_support;
	
	private String ussd_support;
	
	private String photo_support;
	
	private String media_support;
	
	private String mp3_support;

	public String getGprs_support() {
		return gprs_support;
	}

	public void setGprs_support(String gprs_support) {
		this.gprs_support = gprs_support;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getKjava_support() {
		return kjava_support;
	}

	public void setKjava_support(String kjava_support) {
		this.kjava_support = kjava_support;
	}

	public String getMedia_support() {
		return media_support;
	}

	public void setMedia_support(String media_support) {
		this.media_support = media_support;
	}

	public String getMms_support() {
		return mms_support;
	}

	public void setMms_support(String mms_support) {
		this.mms_support = mms_support;
	}

	public String getMp3_support() {
		return mp3_support;
	}

	public void setMp3_support(String mp3_support) {
		this.mp3_support = mp3_support;
	}

	public String getPhoto_support() {
		return photo_support;
	}

	public void setPhoto_support(String photo_support) {
		this.photo_support = photo_support;
	}

	public String getUssd_support() {
		return ussd_support;
	}

	public void setUssd_support(String ussd_support) {
		this.ussd_support = ussd_support;
	}

	public String getWap_support() {
		return wap_support;
	}

	public void setWap_support(String wap_support) {
		this.wap_support = wap_support;
	}
	
	
}
