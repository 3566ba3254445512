/*
 * Sends one e-mail through one of three channels: SMTP with JavaMail (send), an HTTP form post to
 * the address held in mailServer (sendByUrl), or a stored procedure call (sendByDB). The
 * constructors load server, credentials and sender, either from the default mail configuration or
 * from a properties file. Setters and the sendMail and send(ReqMailBean) overloads then write
 * recipient, subject, content and attachments into instance fields, which the send methods read.
 * Because all state lives in fields, an instance reused for several mails keeps earlier copy
 * recipients and attachments unless they are replaced. send and sendByDB catch their errors and
 * return false, while sendByUrl lets IOException reach the caller.
 */
package com.newland.bi.util.mail;

import com.newland.bi.service.frame.mail.model.request.ReqMailBean;
import com.newland.bi.util.config.Config;
import com.newland.bi.util.config.MailPropertyConfig;
import com.newland.bi.util.db.DBResult;
import com.newland.bi.util.db.DBUtil;
import com.newland.bi.util.logger.BaseLogger;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message.RecipientType;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;

/**
 * 邮件发送工具类
 * 
 * 
 */
public class MailUtil {

	private static BaseLogger	log				= (BaseLogger) BaseLogger
														.getLogger(MailUtil.class);
	/**
	 * Starts null and is filled by setLogin; send turns it into the From address.
	 */
	private String				from			= null;
	private String				to				= null;
	/**
	 * The empty default means no CC header: send adds CC only when this is non-null and non-empty.
	 */
	private String				copyTo			= "";
	private String				fromUser		= null;
	private String				toUser			= null;
	private String				copyToUser		= "";
	private String				subject			= "";
	private String				content			= "";
	private String				mailServer		= null;
	// SMTP 端口, 默认 25
	private int					mailPort		= 25;
	private String				username		= null;
	private String				password		= null;
	private Vector				vec_obj			= new Vector();
	// 附件文件路径
	private List<String>		obj_list		= new ArrayList<String>();
	// 数据库发送方式所用的库名与存储过程名
	private String				dbName			= "mail_db";
	/**
	 * With the defaults, sendByDB calls "{ call sp_mail(?,?,?)}" on the connection named mail_db;
	 * neither field has a setter.
	 */
	private String				procName		= "sp_mail";

	/**
	 * 设置发信人邮件地址
	 * 
	 * @param from
	 */
	public void setFrom(String from) {
		this.from = from;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public void setFromUser(String fromUser) {
		this.fromUser = fromUser;
	}

	public void setToUser(String toUser) {
		this.toUser = toUser;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setMailServer(String mailServer) {
		this.mailServer = mailServer;
	}

	public void setUserName(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getCopyTo() {
		return copyTo;
	}

	public void setCopyTo(String value) {
		this.copyTo = value;
	}

	public String getCopyToUser() {
		return copyToUser;
	}

	public void setCopyToUser(String value) {
		this.copyToUser = value;
	}

	// 增加邮件附件
	public void addObject(String filepath) {
		this.obj_list.add(filepath);
	}

	/**
	 * 从默认邮件配置中设置邮件服务器、用户名、密码及发信人
	 */
	public void setLogin() {
		// Any failure, such as missing configuration, is logged and swallowed, and each field not
		// yet assigned keeps its previous value.
		Config cfg = null;
		try {
			cfg = Config.getConfigInstance();
			MailPropertyConfig mailCfg = cfg.getDefaultMailConfig();
			this.mailServer = mailCfg.getHost();
			this.mailPort = mailCfg.getPort();
			this.username = mailCfg.getUserName();
			this.password = mailCfg.getPassword();
			this.from = mailCfg.getFrom();
			this.fromUser = mailCfg.getFromUser();
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
		}

	}

	/**
	 * Reads the keys MAIL_SERVER, MAIL_USER, MAIL_PASSWORD, MAIL_FROM and MAIL_FROM_USER. No port
	 * key is read, so mailPort stays 25. A missing key yields null. If the file cannot be opened,
	 * the error is logged and the fields stay unchanged.
	 */
	public void setLogin(String fileName) {
		Properties prop = new Properties();
		try {
			FileInputStream in = new FileInputStream(fileName);
			prop.load(in);
			this.mailServer = prop.getProperty("MAIL_SERVER");
			this.username = prop.getProperty("MAIL_USER");
			this.password = prop.getProperty("MAIL_PASSWORD");
			this.from = prop.getProperty("MAIL_FROM");
			this.fromUser = prop.getProperty("MAIL_FROM_USER");
			in.close();
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 发送邮件
	 * 
	 * @return 是否发送成功
	 */
	public boolean send() {
		boolean ret_flag = true;
		try {
			// 生成SMTP的Session
			SMTPAuthenticator auth = new SMTPAuthenticator(username, password);
			Properties props = new Properties();
			props.put("mail.smtp.host", this.mailServer);
			props.put("mail.smtp.port", String.valueOf(this.mailPort));
			props.put("mail.smtp.auth", "true");
			props.put("mail.mime.charset", "GBK"); // 防止改行乱
			Session session = Session.getInstance(props, auth);
			session.setDebug(false);

			// 生成要发送的邮件信息
			MimeMessage message = new MimeMessage(session);
			message.setFrom(new InternetAddress(this.from, this.fromUser,
					"GBK"));

			message.setRecipients(RecipientType.TO, InternetAddress
					.parse(this.to));
			// 设置抄送人
			if (this.getCopyTo() != null && !this.getCopyTo().equals("")) {
				message.setRecipients(RecipientType.CC, InternetAddress
						.parse(this.getCopyTo()));
			}

			message.setSubject(this.subject, "GBK");

			MimeBodyPart mbp1 = new MimeBodyPart();
			mbp1.setText(this.content, "GBK");

			// Parts are added in order: the text body first, then one part per attachment path in
			// list order.
			Multipart mp = new MimeMultipart();
			mp.addBodyPart(mbp1);// 把邮件主题内容添加到邮件体中去.

			// With a null or empty list, the message carries only the text part.
			if (obj_list != null && obj_list.size() > 0) {
				for (int i = 0; i < obj_list.size(); ++i) {
					String filePath = obj_list.get(i);
					// 建立任何一个文本附件的BodyPart对象
					MimeBodyPart mbp2 = new MimeBodyPart();
					mbp1.setText(this.content, "GBK");
					// FileDataSource reads the file only when the message is written during
					// Transport.send, so a bad path surfaces there and makes send return false.
					FileDataSource fds = new FileDataSource(filePath);
					// 得到数据源
					mbp2.setDataHandler(new DataHandler(fds));
					// 得到附件本身并且放入BodyPart
					// The file name is written by hand as an RFC 2047 encoded word (GBK bytes,
					// Base64), so non-ASCII names show up correctly in mail clients.
					mbp2.setFileName("=?GBK?B?"
							+ Base64.getMimeEncoder().encodeToString(fds.getName().getBytes("GBK")) + "?=");
					mp.addBodyPart(mbp2);
				}
			}
			message.setContent(mp);
			// 发送邮件
			Transport.send(message);

		} catch (Exception e) {
			// Every exception, from address parsing through delivery, ends here and becomes a
			// false result.
			ret_flag = false;
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		return ret_flag;
	}

	/**
	 * Loads server, port, credentials and sender from the default mail configuration.
	 */
	public MailUtil() {
		this.setLogin();
	}

	/**
	 * Loads settings from the given properties file instead, leaving the port at 25.
	 */
	public MailUtil(String fileName) {
		this.setLogin(fileName);
	}

	/**
	 * The address doubles as the display name, and attachments added earlier with addObject are
	 * still sent.
	 */
	public boolean sendMail(String emailAddr, String header, String msg) {
		this.to = emailAddr;
		this.toUser = emailAddr;
		this.subject = header;
		this.content = msg;
		return this.send();
	}

	/**
	 * Stores the caller's list reference, so later addObject calls add to that list; null is
	 * allowed, and send then attaches nothing.
	 */
	public boolean sendMail(String emailAddr, String header, String msg,
			List<String> attach) {
		this.to = emailAddr;
		this.toUser = emailAddr;
		this.subject = header;
		this.content = msg;
		this.obj_list = attach;
		return this.send();
	}

	/**
	 * Only address, user name, subject and content come from the request; copy recipients and
	 * attachments set earlier still apply.
	 */
	public boolean send(ReqMailBean mail) {
		this.to = mail.getMail_addr();
		this.toUser = mail.getMail_user();
		this.subject = mail.getSubject();
		this.content = mail.getMail_content();
		return this.send();
	}

	/**
	 * 通过HTTP地址发送邮件
	 * 
	 * @param mail
	 * @return
	 */
	public boolean sendByUrl(ReqMailBean mail) throws IOException {
		// mailServer is used here as the HTTP address to post to; recipient and content come from
		// the mail request.
		this.to = mail.getMail_addr();
		this.content = mail.getMail_content();
		HttpClient client = new HttpClient();
		// Posts to mailServer, which here must be an HTTP URL rather than an SMTP host.
		PostMethod method = new PostMethod(mailServer);

		NameValuePair mail_to = new NameValuePair("mail_to", this.to);
		NameValuePair url = new NameValuePair("mail_content", this.content);
		NameValuePair userid = new NameValuePair("remote_addr", this.mailServer);
		NameValuePair send_sign = new NameValuePair("send_sign", "111111111111");
		NameValuePair mail_user = new NameValuePair("mail_user", this.username);
		NameValuePair mail_passwd = new NameValuePair("mail_passwd",
				this.password);
		NameValuePair mail_from = new NameValuePair("mail_from", this.from);
		NameValuePair mail_smtp = new NameValuePair("mail_smtp",
				this.mailServer);

		// The body is sent as URL-encoded form fields in this order.
		method.setRequestBody(new NameValuePair[] { mail_to, url, userid,
				send_sign, mail_user, mail_passwd, mail_from, mail_smtp });

		// The result is judged only from the body text below, not from the HTTP status.
		client.executeMethod(method);
		String resp = method.getResponseBodyAsString();
		// Released after the body has been read, because reading it needs the open connection.
		method.releaseConnection();

		// 根据返回值,判断是否成功
		if (resp.indexOf("success") >= 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 通过数据库存储过程发送邮件
	 * 
	 * @param mail
	 * @return
	 */
	public boolean sendByDB(ReqMailBean mail) {
		this.to = mail.getMail_addr();
		this.content = mail.getMail_content();
		DBUtil db = null;
		// 1.DB conn
		if (this.dbName == null || this.dbName.trim().length() == 0) {
			db = new DBUtil();
		} else {
			db = new DBUtil(this.dbName);
		}

		// 2.param
		List<Object> paramList = new ArrayList<Object>();
		// The three values fill the procedure's three placeholders in this order: recipient,
		// content, password.
		paramList.add(this.to);
		paramList.add(this.content);
		paramList.add(this.password);

		// 3,execute
		boolean flag = false;
		try {
			DBResult res = db.executeProc("{ call " + this.procName + "(?,?,?)}", paramList, 1000);
			// An error code of 0 counts as sent; any other value, or an exception, returns false.
			if (res.iErrorCode == 0) {
				flag = true;
			} else {
				flag = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}

		return flag;
	}

	/**
	 * Returns the live list that send iterates over.
	 */
	public List<String> getObj_list() {
		return obj_list;
	}

	/**
	 * Stores the given list reference; the next send attaches exactly its paths.
	 */
	public void setObj_list(ArrayList<String> obj_list) {
		this.obj_list = obj_list;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getContent() {
		return content;
	}

	public String getFrom() {
		return from;
	}

	public String getFromUser() {
		return fromUser;
	}

	public String getMailServer() {
		return mailServer;
	}

	public String getPassword() {
		return password;
	}

	public String getSubject() {
		return subject;
	}

	public String getTo() {
		return to;
	}

	public String getToUser() {
		return toUser;
	}

	public Vector getVec_obj() {
		return vec_obj;
	}

	public void setVec_obj(Vector vec_obj) {
		this.vec_obj = vec_obj;
	}

}
