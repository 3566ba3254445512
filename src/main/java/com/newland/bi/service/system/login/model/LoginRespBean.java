/*
 * Holds the profile and counters sent back after a login and renders them as an svc_cont XML
 * message in two ways. toXMLStr concatenates a string by hand, and toXMLDoc adds elements to a
 * dom4j Document. Both stop early when user_id is 0. The two differ in element order and in how
 * they treat null strings. toXMLDoc also writes a new login_time into the field, so running it
 * first changes what a later toXMLStr emits.
 */
package com.newland.bi.service.system.login.model;

import com.newland.bi.util.common.DateUtil;
import com.newland.bi.util.xml.XMLUtil;

import java.io.Serializable;
import java.net.MalformedURLException;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;

public class LoginRespBean implements Serializable{
	private static final long serialVersionUID = 1L;
	
	
	private String verify_code=null;
	private int pwd_md_flag=0;
	private int has_pwd_priv=0;
	private int region_id=0;
	private String region_name=null;
	private String user_name=null;
	/**
	 * A long whose default of 0 both serializers read as "no user", so it must hold a non-zero id
	 * before either one produces any elements.
	 */
	private long user_id=0;
	private String nick_name=null;
	/**
	 * password, result, code and resultDesc are held only for callers; neither toXMLStr nor
	 * toXMLDoc writes them into the XML.
	 */
	private String password=null;
	private String login_time=null;
	private String result=null;
	private String code=null;
	private String resultDesc=null;
	private int org_id=0;
	private String org_name=null;
	private int city_id=0;
	private String city_name=null;
	private int region_type=0;
	private String mobile_phone=null;
	private String mail_addr=null;
	private String data_priv=null;
	private int login_count=0;
	private int headship=0;
	private String headship_name=null;
	/**
	 * These counters are strings with defaults, so an unset login_day_count or point_count is
	 * written as 0 and an unset login_month_cout as an empty element; not_login_days has no
	 * default and starts null.
	 */
	private String login_day_count="0";
	private String login_month_cout="";
	private String point_count="0";
	private String not_login_days;
	public int getPwd_repeat_count() {
		return pwd_repeat_count;
	}
	public void setPwd_repeat_count(int pwd_repeat_count) {
		this.pwd_repeat_count = pwd_repeat_count;
	}
	/**
	 * Declared after its own getter and setter, which Java allows; as an int it defaults to 0 and
	 * is written in both XML forms.
	 */
	private int pwd_repeat_count=0;
	public String getLogin_day_count() {
		return login_day_count;
	}
	public void setLogin_day_count(String login_day_count) {
		this.login_day_count = login_day_count;
	}
	public String getPoint_count() {
		return point_count;
	}
	public void setPoint_count(String point_count) {
		this.point_count = point_count;
	}
	public String getHeadship_name() {
		return headship_name;
	}
	public void setHeadship_name(String headship_name) {
		this.headship_name = headship_name;
	}
	public int getLogin_count() {
		return login_count;
	}
	public void setLogin_count(int login_count) {
		this.login_count = login_count;
	}
	public String getMail_addr() {
		return mail_addr;
	}
	public void setMail_addr(String mail_addr) {
		this.mail_addr = mail_addr;
	}
	public int getRegion_type() {
		return region_type;
	}
	public void setRegion_type(int region_type) {
		this.region_type = region_type;
	}

	public int getOrg_id() {
		return org_id;
	}
	public void setOrg_id(int org_id) {
		this.org_id = org_id;
	}
	public String getOrg_name() {
		return org_name;
	}
	public void setOrg_name(String org_name) {
		this.org_name = org_name;
	}
	
	/**生成响应xml字符串，用户未设置时返回null*/
	public String toXMLStr(){
		// With user id 0 nothing is built, and the caller gets null rather than an empty svc_cont.
		if(user_id==0){
			return null;
		}
		// The declaration names GBK, so whoever turns this string into bytes has to encode it as
		// GBK for a parser to read non-ASCII text correctly.
		StringBuffer buf=new StringBuffer("<?xml version=\"1.0\" encoding=\"GBK\"?>");
		buf.append("<").append("svc_cont").append(">");
		// Each optional string field follows this pattern: when it is null the whole element is
		// left out rather than written empty.
		if(verify_code!=null){
		buf.append("<").append("verify_code").append(">");
		// Text values are escaped so that "<", ">" and "&" keep the markup well-formed.
		buf.append(escapeXml(verify_code));
		buf.append("</").append("verify_code").append(">");
		}
		// Int fields need no null check and no escaping; an unset one goes out as 0, for example
		// <region_id>0</region_id>.
		buf.append("<").append("pwd_md_flag").append(">");
		buf.append(pwd_md_flag);
		buf.append("</").append("pwd_md_flag").append(">");
		buf.append("<").append("has_pwd_priv").append(">");
		buf.append(has_pwd_priv);
		buf.append("</").append("has_pwd_priv").append(">");
		buf.append("<").append("region_id").append(">");
		buf.append(region_id);
		buf.append("</").append("region_id").append(">");
		if(region_name!=null){
		buf.append("<").append("region_name").append(">");
		buf.append(escapeXml(region_name));
		buf.append("</").append("region_name").append(">");
		}
		// In this form user_id comes after region_name and before user_name, while toXMLDoc puts
		// it after nick_name, so readers should find elements by name, not position.
		buf.append("<").append("user_id").append(">");
		buf.append(user_id);
		buf.append("</").append("user_id").append(">");
		if(user_name!=null){
		buf.append("<").append("user_name").append(">");
		buf.append(escapeXml(user_name));
		buf.append("</").append("user_name").append(">");
		}
		if(nick_name!=null){
		buf.append("<").append("nick_name").append(">");
		buf.append(escapeXml(nick_name));
		buf.append("</").append("nick_name").append(">");
		}
		// login_time goes out as stored; only toXMLDoc stamps a new value, so the text here
		// depends on whether that method ran first.
		if(login_time!=null){
		buf.append("<").append("login_time").append(">");
		buf.append(escapeXml(login_time));
		buf.append("</").append("login_time").append(">");
		}
		buf.append("<").append("org_id").append(">");
		buf.append(org_id);
		buf.append("</").append("org_id").append(">");
		if(org_name!=null){
		buf.append("<").append("org_name").append(">");
		buf.append(escapeXml(org_name));
		buf.append("</").append("org_name").append(">");
		}
		buf.append("<").append("city_id").append(">");
		buf.append(city_id);
		buf.append("</").append("city_id").append(">");
		if(city_name!=null){
		buf.append("<").append("city_name").append(">");
		buf.append(escapeXml(city_name));
		buf.append("</").append("city_name").append(">");
		}
		buf.append("<").append("region_type").append(">");
		buf.append(region_type);
		buf.append("</").append("region_type").append(">");
		if(mobile_phone!=null){
		buf.append("<").append("mobile_phone").append(">");
		buf.append(escapeXml(mobile_phone));
		buf.append("</").append("mobile_phone").append(">");
		}
		if(mail_addr!=null){
			buf.append("<").append("mail_addr").append(">");
			buf.append(escapeXml(mail_addr));
			buf.append("</").append("mail_addr").append(">");
			}
		if(data_priv!=null){
			buf.append("<").append("data_priv").append(">");
			buf.append(escapeXml(data_priv));
			buf.append("</").append("data_priv").append(">");
			}
		
		buf.append("<").append("login_count").append(">");
		buf.append(login_count);
		buf.append("</").append("login_count").append(">");
		
		buf.append("<").append("headship").append(">");
		buf.append(headship);
		buf.append("</").append("headship").append(">");
		if(headship_name!=null){
		buf.append("<").append("headship_name").append(">");
		buf.append(headship_name);
		buf.append("</").append("headship_name").append(">");
		}
		buf.append("<").append("login_day_count").append(">");
		buf.append(login_day_count);
		buf.append("</").append("login_day_count").append(">");
		//登录次数统计
		buf.append("<").append("login_month_count").append(">");
		// The field is spelled login_month_cout but the element is login_month_count; renaming
		// either side changes the message format.
		buf.append(login_month_cout);
		buf.append("</").append("login_month_count").append(">");
		
		buf.append("<").append("point_count").append(">");
		buf.append(point_count);
		buf.append("</").append("point_count").append(">");
		buf.append("<").append("pwd_repeat_count").append(">");
		buf.append(pwd_repeat_count);
		buf.append("</").append("pwd_repeat_count").append(">");
		buf.append("<").append("not_login_days").append(">");
		buf.append(not_login_days);
		buf.append("</").append("not_login_days").append(">");
		// The closing root tag; any new element has to be appended before this line to sit inside
		// svc_cont.
		buf.append("</").append("svc_cont").append(">");
		
		return buf.toString();
	}
	
	/**
	 * Replaces <, > and & with their entity forms and copies every other character, so A&B<1>
	 * becomes A&amp;B&lt;1&gt;. Quotes are left unchanged, which is enough for element text but
	 * not for attribute values. The argument must be non-null because s.length() is called at
	 * once, and every call in toXMLStr sits inside a null check.
	 */
	private static String escapeXml(String s){
		// Sized to the input length as a starting capacity; the buffer grows when an escape adds
		// extra characters.
		StringBuffer out=new StringBuffer(s.length());
		for(int i=0;i<s.length();i++){
			char c=s.charAt(i);
			if(c=='<') out.append("&lt;");
			else if(c=='>') out.append("&gt;");
			else if(c=='&') out.append("&amp;");
			else out.append(c);
		}
		return out.toString();
	}
	
	/**
	 * Builds the svc_cont content as a dom4j tree, and dom4j escapes element text when the
	 * document is written, so escapeXml is not called here.
	 */
	public Document toXMLDoc() throws MalformedURLException, DocumentException{
		Document cont=XMLUtil.createEmptyDocument();
		// With user_id 0 the document comes back without an svc_cont root, whereas toXMLStr
		// returns null in the same case.
		if(user_id==0){
			return cont;
		}
		Element svcContEl=cont.addElement("svc_cont");
		// Each string element is added before its null check, so a null value gives an empty
		// element such as <verify_code/> instead of leaving it out; the same holds for every
		// string element below.
		Element verifyEl=svcContEl.addElement("verify_code");
		if(verify_code!=null){
		verifyEl.setText(verify_code);
		}
		Element pwdMdEl=svcContEl.addElement("pwd_md_flag");
		pwdMdEl.setText(String.valueOf(pwd_md_flag));
		Element hasPwdEl=svcContEl.addElement("has_pwd_priv");
		hasPwdEl.setText(String.valueOf(has_pwd_priv));
		Element regionEl=svcContEl.addElement("region_id");
		regionEl.setText(String.valueOf(region_id));
		Element regionNameEl=svcContEl.addElement("region_name");
		if(region_name!=null){
		regionNameEl.setText(region_name);
		}
		Element userNameEl=svcContEl.addElement("user_name");
		if(user_name!=null){
		userNameEl.setText(user_name);
		}
		Element nickNameEl=svcContEl.addElement("nick_name");
		if(nick_name!=null){
		nickNameEl.setText(nick_name);
		}
		Element userIdEl=svcContEl.addElement("user_id");
		userIdEl.setText(String.valueOf(user_id));
		Element timeEl=svcContEl.addElement("login_time");
		// Overwrites the login_time field with what DateUtil.getCurrDate returns for the pattern
		// yyyyMMddHHmmss (four-digit year, then two digits each for month, day, hour, minute and
		// second, 14 characters). Any earlier value is discarded, and later getLogin_time or
		// toXMLStr calls see this one.
		login_time=DateUtil.getCurrDate("yyyyMMddHHmmss");
		timeEl.setText(login_time);
		Element orgIdEl=svcContEl.addElement("org_id");
		orgIdEl.setText(String.valueOf(org_id));
		Element orgNameEl=svcContEl.addElement("org_name");
		if(org_name!=null){
		orgNameEl.setText(org_name);
		}
		Element cityIdEl=svcContEl.addElement("city_id");
		cityIdEl.setText(String.valueOf(city_id));
		Element cityNameEl=svcContEl.addElement("city_name");
		if(city_name!=null){
		cityNameEl.setText(city_name);
		}

		Element regionTypeEl=svcContEl.addElement("region_type");
		regionTypeEl.setText(String.valueOf(region_type));
		Element mobilePhoneEl=svcContEl.addElement("mobile_phone");
		if(mobile_phone!=null){
		mobilePhoneEl.setText(mobile_phone);
		}
		Element mailAddrEl=svcContEl.addElement("mail_addr");
		if(mail_addr!=null){
		mailAddrEl.setText(mail_addr);
		}
		Element dataPrivEl=svcContEl.addElement("data_priv");
		if(data_priv!=null){
			dataPrivEl.setText(data_priv);
			}
		
		Element loginCountEl=svcContEl.addElement("login_count");
		loginCountEl.setText(String.valueOf(login_count));
		Element headshipEL=svcContEl.addElement("headship");
		headshipEL.setText(String.valueOf(headship));
		Element headshipNameEL=svcContEl.addElement("headship_name");
		if(headship_name!=null){
		headshipNameEL.setText(headship_name);
		}
		Element loginDayCountEl=svcContEl.addElement("login_day_count");
		// The counters are read through their getters; login_month_cout fills the
		// login_month_count element as in the string form, and the int pwd_repeat_count goes
		// through String.valueOf.
		loginDayCountEl.setText(getLogin_day_count());
		Element loginMonthCountEl=svcContEl.addElement("login_month_count");
		loginMonthCountEl.setText(getLogin_month_cout());
		Element pointCountEl=svcContEl.addElement("point_count");
		pointCountEl.setText(getPoint_count());
		Element pwdCountEl=svcContEl.addElement("pwd_repeat_count");
		pwdCountEl.setText(String.valueOf(getPwd_repeat_count()));
		Element notLoginDaysCountEl=svcContEl.addElement("not_login_days");
		notLoginDaysCountEl.setText(String.valueOf(getNot_login_days()));
		return cont;
	}
	public int getHas_pwd_priv() {
		return has_pwd_priv;
	}
	public void setHas_pwd_priv(int hasPwdPriv) {
		has_pwd_priv = hasPwdPriv;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public int getPwd_md_flag() {
		return pwd_md_flag;
	}
	public void setPwd_md_flag(int pwdMdFlag) {
		pwd_md_flag = pwdMdFlag;
	}
	public int getRegion_id() {
		return region_id;
	}
	public void setRegion_id(int regionId) {
		region_id = regionId;
	}
	public String getRegion_name() {
		return region_name;
	}
	public void setRegion_name(String regionName) {
		region_name = regionName;
	}
	public String getLogin_time() {
		return login_time;
	}
	public void setLogin_time(String timeStamp) {
		login_time = timeStamp;
	}
	public long getUser_id() {
		return user_id;
	}
	public void setUser_id(long userId) {
		user_id = userId;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String userName) {
		user_name = userName;
	}
	public String getVerify_code() {
		return verify_code;
	}
	public void setVerify_code(String verifyCode) {
		verify_code = verifyCode;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public String getResultDesc() {
		return resultDesc;
	}
	public void setResultDesc(String resultDesc) {
		this.resultDesc = resultDesc;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getNick_name() {
		return nick_name;
	}
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	public int getCity_id() {
		return city_id;
	}
	public void setCity_id(int city_id) {
		this.city_id = city_id;
	}
	public String getCity_name() {
		return city_name;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	public String getMobile_phone() {
		return mobile_phone;
	}
	public void setMobile_phone(String mobile_phone) {
		this.mobile_phone = mobile_phone;
	}
	public String getData_priv() {
		return data_priv;
	}
	public void setData_priv(String data_priv) {
		this.data_priv = data_priv;
	}
	public int getHeadship() {
		return headship;
	}
	public void setHeadship(int headship) {
		this.headship = headship;
	}
	public String getLogin_month_cout() {
		return login_month_cout;
	}
	public void setLogin_month_cout(String login_month_cout) {
		this.login_month_cout = login_month_cout;
	}
	public String getNot_login_days() {
		return not_login_days;
	}
	public void setNot_login_days(String not_login_days) {
		this.not_login_days = not_login_days;
	}
	
}
