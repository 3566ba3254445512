/*
 * Sends a text message by one of two paths: a stored procedure call for each recipient, or a
 * socket exchange with a host that must answer "OK". Every sendSMS overload picks the path from
 * sendType, which stays "DB". Each send first reloads the host, port, procedure and database name
 * from the default SMS configuration. So values passed to the setters are overwritten whenever
 * that configuration loads. Both paths report only success or failure, as a boolean.
 */
package com.newland.bi.util.sms;

import com.newland.bi.service.frame.sms.model.request.ReqSMSBean;
import com.newland.bi.util.config.Config;
import com.newland.bi.util.config.ConfigException;
import com.newland.bi.util.config.SMSPropertyConfig;
import com.newland.bi.util.db.DBResult;
import com.newland.bi.util.db.DBUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SMSUtil {
	
	private String smsHost = null;
	private int smsPort = 5566;
	private String sendType = "DB";
	private String dbName = "bi_db_sms";
	/**
	 * Fallback call template with six placeholders, matching the six parameters that sendByDB
	 * binds for each recipient.
	 */
	private String procName = "{call sp_sms_sender(?,?,?,?,?,?)}";
	
	
	private void setParam() {
		try {
			Config cfg = Config.getConfigInstance();
			SMSPropertyConfig smsCfg = cfg.getDefaultSMSConfig();
			this.smsHost = smsCfg.getHost();
			this.smsPort = smsCfg.getPort();
			this.procName = "{ call " + smsCfg.getProc() + "(?,?,?,?,?,?)}";
			this.dbName = smsCfg.getDbName();
		} catch (ConfigException e) {
			// On a configuration failure the fields keep their current values, so the send goes on
			// with the defaults or earlier settings.
			e.printStackTrace();
		}
	}
	
	public void setSmsHost(String smsHost){
		this.smsHost = smsHost;
	}
	
	public void setSmsPort(int smsPort) {
		this.smsPort = smsPort;
	}
	
	public void setProcName(String procName){
		this.procName = procName;
	}
		

	/**
	 * Returns null instead of throwing when the host cannot be resolved or the connection fails;
	 * sendBySocket treats null as a failed send.
	 */
	private Socket getSocket() {
		Socket socket = null;
		try {
			socket = new Socket(smsHost, smsPort);
		} catch (UnknownHostException unknownhostexception) {

			return null;
		} catch (IOException ioexception) {
			return null;
		}
		return socket;
	}

	public boolean sendBySocket(String sid, String msg) {
		setParam();
		
		Socket smsSock = getSocket();
		if (smsSock == null)
			return false;

		PrintWriter out = null;
		BufferedReader in = null;

		try {
			try {
				out = new PrintWriter(smsSock.getOutputStream());
			} catch (IOException e) {
				return false;
			}
			try {
				in = new BufferedReader(new InputStreamReader(smsSock
						.getInputStream()));
			} catch (IOException ex) {
				return false;
			}

			out.flush();
			String iLine = in.readLine();

			// Success needs the first reply line to equal OK, ignoring case and surrounding
			// whitespace; end of stream (null) or any other text gives false.
			if (iLine == null || !iLine.trim().toUpperCase().equals("OK")) {
				return false;
			}
		} catch (Exception e) {
			return false;
		} finally {
			// Each close is tried on its own with its errors swallowed, so one failing close does
			// not skip the rest; this block also runs on every early return above.
			if (out != null) {
				try {
					out.close();
				} catch (Exception ex) {
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (Exception ex) {
				}
			}
			try {
				smsSock.close();
			} catch (Exception ex) {
			}

		}

		return true;
	}

	public boolean sendByDB(String sid, String sms_msg, int serviceType, int msisdnType, String send_user_id) {
		setParam();
		DBUtil db = null;
		// A null or blank dbName falls back to DBUtil's default connection.
		if (dbName != null && dbName.trim().length() != 0) {
			db = new DBUtil(dbName);
		} else {
			db = new DBUtil();
		}

		// Recipients arrive comma-separated, so "a,b" leads to two procedure calls; a string made
		// only of commas splits to an empty array, the loop never runs and false is returned.
		String[] sidList = sid.split(",");
		boolean flag = false;
		String sSmsSeq = "";
		try {
			// One group sequence value is fetched before the loop and bound to every recipient's
			// call; if fetching it fails, no call is made.
			sSmsSeq = db.getSeq("seq_sms_send_group_srl");
		} catch (SQLException e1) {
			e1.printStackTrace();
			return false;
		}
		
		// Stops at the first nonzero error code or exception, so true means every call succeeded,
		// while recipients before a failure have already been processed.
		for (int i = 0; i < sidList.length; i++) {
			List<Object> paramList = new ArrayList<>();
			paramList.add(sidList[i]);
			paramList.add(sms_msg);
			paramList.add(Integer.valueOf(serviceType));
			paramList.add(msisdnType);
			paramList.add(send_user_id);
			paramList.add(sSmsSeq);
	
			try {
				DBResult res = db.executeProc(procName, paramList, 1000);
				if (res.iErrorCode == 0) {
					flag = true;
				} else {
					flag = false;
					break;
				}

			} catch (Exception e) {
				e.printStackTrace();
				flag = false;
				break;
			}
		}

		return flag;
	}
	
	/**
	 * Returns what the chosen send path reports. The path is chosen from
	 * sendType, which nothing here changes from "DB".
	 */
	public boolean sendSMS(String otherParty, String msg, int serviceType) {
		if (sendType.equalsIgnoreCase("db")){
			// Uses msisdnType 1 and sending user id "0" as defaults.
			return sendByDB(otherParty , msg, serviceType, 1, "0");
		} else {
			return sendBySocket(otherParty, msg);
		}
	}
	
	public boolean sendSMS(String otherParty, String msg, int serviceType, int msisdnType) {
		if (sendType.equalsIgnoreCase("db")){
			return sendByDB(otherParty , msg, serviceType, msisdnType, "0");
		} else {
			return sendBySocket(otherParty, msg);
		}
	}

	public boolean sendSMS(String otherParty, String msg, int serviceType, int msisdnType, String send_user_id) {
		if (sendType.equalsIgnoreCase("db")){
			return sendByDB(otherParty , msg, serviceType, msisdnType, send_user_id);
		} else {
			return sendBySocket(otherParty, msg);
		}
	}
	
	public boolean sendSMS(String otherParty, String msg) {
		// Service type 0, plus the defaults of the three-argument overload.
		return sendSMS(otherParty, msg, 0);
	}
	
	
	public boolean sendSMS(ReqSMSBean sms) {
		// Unpacks the request bean field by field; a null bean throws NullPointerException.
		return sendSMS(sms.getMsisdn(), sms.getSms_content(), sms.getService_type(), sms.getMsisdn_type(), sms.getSend_user_id());
	}
	
}
