/*
 * Serializable holder for the logged-in operator's identity, place and rights, read back from the
 * session attribute cityOperLoginBean by CityOperInfoUtil; living in the HTTP session is why it
 * implements Serializable. Every field is a String that starts as null, ids included, unlike the
 * long ids of Sm_User.
 */
package business.jsf.model;

import java.io.Serializable;

/**
 * 前台登录操作员的信息，作为请求头中的用户信息发送(见 RequestBuilder.setUserBean)
 */
public class CityOperLoginBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ids are kept as text, so a caller that needs a number must parse them and handle null or
	 * non-numeric values itself.
	 */
	private String user_id = null;
	private String user_name = null;
	private String nick_name = null;
	private String region_id = null;
	private String region_name = null;
	private String org_id = null;
	private String org_name = null;
	private String city_id = null;
	private String city_name = null;
	/**
	 * Region type as text, whereas UserBean holds it as an int.
	 */
	private String region_type = null;
	/**
	 * Headship as text, while Sm_User and UserBean hold it as a number.
	 */
	private String headship = null;
	/**
	 * Raw data-rights text; if it is passed to Function.isMaxDataRights, a null value, a blank
	 * value or the word null counts as not maximal.
	 */
	private String data_priv = null;
	private String mobile_phone = null;
	private String mail_addr = null;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public String getRegion_id() {
		return region_id;
	}

	public void setRegion_id(String region_id) {
		this.region_id = region_id;
	}

	public String getRegion_name() {
		return region_name;
	}

	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}

	public String getOrg_id() {
		return org_id;
	}

	public void setOrg_id(String org_id) {
		this.org_id = org_id;
	}

	public String getOrg_name() {
		return org_name;
	}

	public void setOrg_name(String org_name) {
		this.org_name = org_name;
	}

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getRegion_type() {
		return region_type;
	}

	public void setRegion_type(String region_type) {
		this.region_type = region_type;
	}

	public String getHeadship() {
		return headship;
	}

	public void setHeadship(String headship) {
		this.headship = headship;
	}

	public String getData_priv() {
		return data_priv;
	}

	public void setData_priv(String data_priv) {
		this.data_priv = data_priv;
	}

	public String getMobile_phone() {
		return mobile_phone;
	}

	public void setMobile_phone(String mobile_phone) {
		this.mobile_phone = mobile_phone;
	}

	public String getMail_addr() {
		return mail_addr;
	}

	public void setMail_addr(String mail_addr) {
		this.mail_addr = mail_addr;
	}
}
