/*
 * Serializable carrier for one e-mail's data: sender, recipient and copy addresses with display
 * names, subject, body text, attachment file paths, and two int values for source city and
 * priority. Defaults differ by field: sender and recipient start null, copy fields, subject and
 * content start empty, the attachment list starts as an empty ArrayList, and both ints start at 0.
 */
package com.newland.bi.util.mail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 电子邮件传输实体类
 * 
 */
public class MailBean implements Serializable {

	/**
	 * Fixed at 1, so serialized copies stay readable only while the field layout stays compatible.
	 */
	private static final long	serialVersionUID	= 1L;

	/**
	 * 源地市
	 */
	private int					home_city			= 0;

	/**
	 * 邮件优先级
	 */
	private int					priority			= 0;
	/**
	 * 发信人邮件地址
	 */
	private String				from_addr			= null;

	/**
	 * 发信人名称
	 */
	private String				from_user			= null;

	/**
	 * 收信人邮件地址
	 */
	private String				to_addr				= null;

	/**
	 * 收信人名称
	 */
	private String				to_user				= null;

	/**
	 * 复制收信人邮件地址
	 */
	private String				cc_addr				= "";

	/**
	 * 复制收信人名称
	 */
	private String				cc_user				= "";

	/**
	 * 邮件标题
	 */
	private String				subject				= "";

	/**
	 * 邮件内容
	 */
	private String				content				= "";

	/**
	 * 附件(文件存放路径)
	 */
	private List<String>		attachment			= new ArrayList<String>();

	public String getFrom_addr() {
		return from_addr;
	}

	public void setFrom_addr(String from_addr) {
		this.from_addr = from_addr;
	}

	public String getFrom_user() {
		return from_user;
	}

	public void setFrom_user(String from_user) {
		this.from_user = from_user;
	}

	public String getTo_addr() {
		return to_addr;
	}

	public void setTo_addr(String to_addr) {
		this.to_addr = to_addr;
	}

	public String getTo_user() {
		return to_user;
	}

	public void setTo_user(String to_user) {
		this.to_user = to_user;
	}

	public String getCc_addr() {
		return cc_addr;
	}

	public void setCc_addr(String cc_addr) {
		this.cc_addr = cc_addr;
	}

	public String getCc_user() {
		return cc_user;
	}

	public void setCc_user(String cc_user) {
		this.cc_user = cc_user;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Returns the stored list itself, so adding paths through the result changes this bean.
	 */
	public List<String> getAttachment() {
		return attachment;
	}

	/**
	 * Stores the given reference as-is; passing null replaces the default empty list with null.
	 */
	public void setAttachment(List<String> attachment) {
		this.attachment = attachment;
	}

	public int getHome_city() {
		return home_city;
	}

	public void setHome_city(int home_city) {
		this.home_city = home_city;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

}
