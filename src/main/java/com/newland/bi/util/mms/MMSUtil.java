/*
 * Records multimedia message requests as database rows. Each send reads the database name from
 * config and takes one operation id per comma-separated recipient from a sequence, plus one shared
 * group id. It then builds one mms_operation insert per recipient and one mms_sub_operation insert
 * per recipient per attachment, and runs them all in a single executeBatch call. The result is
 * true only when that call reports error code 0. send saves attachment content to local files,
 * while sendByDBwithStream uploads one stream over FTP; the FTP settings and save paths come from
 * mp_params_tab through getParam.
 */
package com.newland.bi.util.mms;

import com.newland.bi.service.frame.mms.model.request.ReqMMSBean;
import com.newland.bi.service.frame.mms.model.request.ReqMMSSubBean;
import com.newland.bi.util.config.Config;
import com.newland.bi.util.config.ConfigException;
import com.newland.bi.util.config.MMSPropertyConfig;
import com.newland.bi.util.db.DBResult;
import com.newland.bi.util.db.DBUtil;
import com.newland.bi.util.exception.BIException;
import com.newland.bi.util.file.IOUtil;
import com.newland.bi.util.ftp.FTPUtil;
import com.newland.bi.util.logger.BaseLogger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class MMSUtil {
	
	private  static BaseLogger log = (BaseLogger) BaseLogger.getLogger(MMSUtil.class);
	
	/**
	 * An empty or blank name makes sendByDB and sendByDBwithStream use DBUtil's no-argument
	 * constructor.
	 */
	private String dbName="bi_db_mms";
	
	/**
	 * This runs at the start of every send, so config is reread each time. On a ConfigException
	 * the trace is printed and the previous dbName is kept.
	 */
	private void setParam(){
		try {
			Config cfg = Config.getConfigInstance();
			MMSPropertyConfig mmsCfg = cfg.getDefaultMMSConfig();
			if(mmsCfg != null) {
				System.out.println("mms config is " + mmsCfg.getDbName());
				dbName = mmsCfg.getDbName();
			}
		} catch (ConfigException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubling each quote keeps the value inside one SQL literal, e.g. it's becomes it''s.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * 生成SQL字符串字面量，null值生成NULL
	 */
	private static String quoteSql(String value) {
		// A null value gives the bare keyword null; otherwise the value is quoted, e.g. a'b gives
		// 'a''b'.
		return value == null ? "null" : "'" + escapeSql(value) + "'";
	}
	
	private boolean sendByDB(ReqMMSBean mms,String sReqSrc) throws BIException {
		
		setParam();
		
		DBUtil db = null;
		
		List<String> sqlList = new ArrayList<String>();
		
	if (dbName == null || dbName.trim().length() == 0) {
			
			db = new DBUtil();
			
		} else {
			
			db = new DBUtil(dbName);
			
		}
		// getParam returns "" when the query fails, which selects the local default path below.
		String savePath=getParam(188,18);
		if(savePath.equals(""))
			savePath = "/sms/mm7/files/";
		
		boolean flag = false;
		
		// For example, "13900000000,13800000000" gives two recipients. A null list throws
		// NullPointerException here.
		String[] msisdn = mms.getMsisdn().split(",");
		
		List<String> srlList = new ArrayList<String>();
		
		// count advances only after a sequence value is added. A SQLException ends the loop by
		// throwing BIException, so the ids stay in recipient order and srlList.get(i) pairs with
		// msisdn[i].
		for (int count = 0; count < msisdn.length; ) {
			
			try {
				
				String srl = db.getSeq("seq_mms_operation_id");
				
				srlList.add(srl);
				
				count++;
				
			} catch (SQLException e) {
				
				throw new BIException(e) ;
										
			} 
			
		}
		
		String send_group_srl = "";//发送组编号
		
		try {
			
			// On failure the trace is printed and the empty string is kept, then spliced into each
			// insert as is.
			send_group_srl = db.getSeq("seq_mms_send_group_srl");
			
		} catch (SQLException e) {
			
			e.printStackTrace();
			
		}
		
		for (int index = 0; index < msisdn.length; index++) {
			
			String ms = msisdn[index];
			
			StringBuffer sb = new StringBuffer("insert into mms_operation (operation_id,home_city,month,");
			
			sb.append("request_type,subject,msisdn,mms_number,request_time,request_source,priority,exec_status,send_group_srl,send_user_id)");
			
			// The operation id, home_city, priority and group id are appended unquoted as numbers.
			// The month comes from SYSDATE in the database, request_type is 1 and exec_status is
			// 0.
			sb.append(" values (").append(srlList.get(index)).append(",").append(mms.getHome_city()).append(
			
					",to_number(to_char(SYSDATE, 'mm'))").append(",").append(1).append(",'").append(escapeSql(mms.getSubject())).append("','").append(escapeSql(ms)).append(
					
							"','10658459'").append(", SYSDATE, ").append(quoteSql(sReqSrc)).append(", ").append(mms.getPriority()).append(", 0").append(",").append(send_group_srl).append(",").append(quoteSql(mms.getSend_user_id())).append(")");
			
			sqlList.add(sb.toString());
			
		}
		
		// seq_id is attIndex + 1, so skipped attachments leave gaps. For example, text, an empty
		// file and an image give seq_id 1 and 3.
		for (int attIndex = 0; attIndex < mms.getAttachment().size(); attIndex++) {
			
			// Type 1 is text, so its content is stored directly in the content column.
			if (( (ReqMMSSubBean) mms.getAttachment().get(attIndex)).getType() == 1) {//处理文本信息
				
				  for (int msisdnIndex = 0; msisdnIndex < msisdn.length; msisdnIndex++) {
							
							StringBuffer sbSub = new StringBuffer("insert into mms_sub_operation (operation_id, month, seq_id, content, type) values  (");
							
							sbSub.append(srlList.get(msisdnIndex)).append(",to_number(to_char(SYSDATE, 'mm'))")
							
							.append(",").append(attIndex + 1).append(",'").append(escapeSql(((ReqMMSSubBean) mms.getAttachment().get(attIndex)).getMms_content())).append("',").append(((ReqMMSSubBean) mms.getAttachment().get(attIndex)).getType()).append(")");
							
							sqlList.add(sbSub.toString());
							
				}
				
			} else {//如果彩信中包含有附件,则把附件保存到本地服务器
				
				String fileContent = ((ReqMMSSubBean) mms.getAttachment().get(attIndex)).getFile_content();
				
				// Attachments without file content are skipped and get no rows.
				if(fileContent == null || fileContent.equals(""))
				continue;
							
				String fileExt = getFileExt( ((ReqMMSSubBean) mms.getAttachment().get(attIndex)).getType());
				
				String realFileName =((ReqMMSSubBean) mms.getAttachment().get(attIndex)).getMms_content();
				
				// getFileExt gives null for types outside 2 to 9, so the extension is taken from
				// the last dot in the name. A name with no dot makes substring throw
				// StringIndexOutOfBoundsException.
				if(fileExt == null || fileExt.equals(""))
				{	
					fileExt = realFileName.substring(realFileName.lastIndexOf("."),realFileName.length());	
				}

				long date_info = new java.util.Date().getTime();
				
				long number_info = 10000;
				
				Random random = new Random(date_info);
				
				Random random2 = new Random(number_info);
				
				// The first part comes from a time-seeded Random. The second comes from a new
				// Random seeded with 10000 each time, so it is the same on every call, and the
				// name varies only by time and attIndex, e.g. 123456 + that long + 2 + .gif.
				String saveFileName = String.valueOf(Math.abs(random.nextInt())) + (new Long(Math.abs(random2.nextLong()))).toString() + attIndex + fileExt;	
				//存到本地服务器系统中
				String newFileName = savePath + saveFileName;				
				
				// The file is written before the batch runs, so a failed batch still leaves it on
				// disk.
				IOUtil.saveContent(fileContent, newFileName);
				
				for (int msisdnIndex = 0; msisdnIndex < msisdn.length; msisdnIndex++) {
						
					StringBuffer sbSub = new StringBuffer("insert into mms_sub_operation (operation_id, month, seq_id, content, type) values  (");
						
					// For non-text attachments the content column holds the saved path, not the
					// data.
					sbSub.append(srlList.get(msisdnIndex)).append(",to_number(to_char(SYSDATE, 'mm')),")
					.append(attIndex + 1).append(",'").append(escapeSql(newFileName)).append("',").append(((ReqMMSSubBean) mms.getAttachment().get(attIndex)).getType()).append(")");
					
					sqlList.add(sbSub.toString());
						
				}
				
			}
			
		}
		
		try {
			
			// Any exception or a nonzero iErrorCode makes the method return false.
			DBResult res = db.executeBatch(sqlList,2000);
			
			if(res.iErrorCode!=0){
				
				flag = false;
				
			}else{
				
				flag = true;
				
			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
			flag = false;
			
		}		
	
		return flag;
		
	}
	
	/**
	 * The request source defaults to "1".
	 */
	public boolean send(ReqMMSBean mms) throws BIException{	
		
		return sendByDB(mms , "1");
		
	}
	
	public boolean send(ReqMMSBean mms,String sReqSrc) throws BIException{	
		
		return sendByDB(mms , sReqSrc);
		
	}	
	
	/**
	 * 上传文件流存到服务器上，这样数据库直接读数据库
	 * @param mms
	 * @param is
	 * @return
	 * @throws BIException
	 */
	public boolean sendByDBwithStream(ReqMMSBean mms,InputStream is) throws BIException {
		
		setParam();
		
		DBUtil db = null;
		
		List<String> sqlList = new ArrayList<String>();
		
		if (dbName == null || dbName.trim().length() == 0) {
			
			db = new DBUtil();
			
		} else {
			
			db = new DBUtil(dbName);
			
		}
		
		String filename = mms.getSend_user_id()+"@"+ new Date().getTime()+".txt";
		
		FTPUtil ftpMgt = new FTPUtil();//ftp申明
		
		// Parameters 186 to 1810 under parent 18 give the server, port, user, password and path. A
		// missing port makes getParam return "", and parseInt then throws NumberFormatException.
		String server = getParam(186,18);
		
		int port =Integer.parseInt(getParam(187,18));
		
		String username =getParam(189,18);
		
		String pass = getParam(1810,18);
		
		String savePath=getParam(188,18);
		
		ftpMgt.setServer(server);
		
		ftpMgt.setServerPort(port);
		
		ftpMgt.setUsername(username);
		
		ftpMgt.setPassword(pass);
		
		ftpMgt.setFtpPath(savePath);
		
     	// The upload comes before any sequence id is taken, so a failed upload returns false with
     	// no rows written.
     	if(!ftpMgt.uploadFile(is, filename)){
     		
     		log.error("附件上传失败");
     		
     		return false;
     		
     	}
		
     	boolean flag = false;
     	
		String[] msisdn = mms.getMsisdn().split(",");
		
		List<String> srlList = new ArrayList<String>();
		
		for (int count = 0; count < msisdn.length; ) {
			
			try {
				
				String srl = db.getSeq("seq_mms_operation_id");
				
				srlList.add(srl);
				
				count++;
				
			} catch (SQLException e) {
				
				throw new BIException(e) ;
										
			} 
			
		}
		
		String send_group_srl = "";//发送组编号
		
		try {
			
			send_group_srl = db.getSeq("seq_mms_send_group_srl");
			
		} catch (SQLException e) {
			
			e.printStackTrace();
			
		}
		
		for (int index = 0; index < msisdn.length; index++) {
			
			String ms = msisdn[index];
			
			StringBuffer sb = new StringBuffer("insert into mms_operation (operation_id,home_city,month,");
			
			sb.append("request_type,subject,msisdn,mms_number,request_time,request_source,priority,exec_status,send_group_srl,send_user_id)");
			
			// Unlike sendByDB, request_source is fixed at 1.
			sb.append(" values (").append(srlList.get(index)).append(",").append(mms.getHome_city()).append(
			
					",to_number(to_char(SYSDATE, 'mm'))").append(",1,'").append(escapeSql(mms.getSubject())).append("','").append(escapeSql(ms)).append(
					
							"','10658459'").append(", SYSDATE, ").append(1).append(", ").append(mms.getPriority()).append(", 0").append(",").append(send_group_srl).append(",").append(quoteSql(mms.getSend_user_id())).append(")");
			
			sqlList.add(sb.toString());
			
		}
		  // Each recipient gets exactly one sub row: seq_id 1, type 2, and the remote path as
		  // content. The bean's attachment list is not read.
		  for (int msisdnIndex = 0; msisdnIndex < msisdn.length; msisdnIndex++) {
						
				StringBuffer sbSub = new StringBuffer("insert into mms_sub_operation (operation_id, month, seq_id, content, type) values  (");
				sbSub.append(srlList.get(msisdnIndex)).append(",to_number(to_char(SYSDATE, 'mm'))")
				.append(",").append(1).append(",'").append(escapeSql(savePath+filename)).append("',").append(2).append(")");
				sqlList.add(sbSub.toString());
					
			}
		
		try {
			
			DBResult res = db.executeBatch(sqlList,2000);
			
			if(res.iErrorCode!=0){
				
				flag = false;
				
			}else{
				
				flag = true;
				
			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
			flag = false;
			
		}		
	
		return flag;
	
	}
	/**
	*根据附件的文件类型获取附件的文件扩展名
	*/
	private String getFileExt(int type) {
		
			String fileExt = null;
			
			switch(type)
			{
			
			case 2: //文本:
				
				fileExt = ".txt";
				
				break;
				
			case 3: //图片.gif:
				
				fileExt = ".gif";
				
				break;
				
			case 4: //图片.jpg:
				
				fileExt = ".jpg";
				
				break;
				
			case 5: //图片.jpeg:
				
				fileExt = ".jpeg";
				
				break;
				
			case 6: //图片.bmp:
				
				fileExt = ".bmp";
				
				break;
				
			case 7: //图片.png:
				
				fileExt = ".png";
				
				break;
				
			case 8: //音乐.mid:
				
				fileExt = ".mid";
				
				break;
				
			case 9: //音乐.amr:
				
				fileExt = ".amr";
				
				break;
				
			}
			
			return fileExt;
			
	}
	
	
	/**
	 * This always queries through the default DBUtil, whatever dbName is. It returns the first
	 * column of the first row, or "" on a SQLException or nonzero error code.
	 */
	private String getParam(int paraId,int parentId){
		DBUtil db = null;
		DBResult dbres = new DBResult();
		db = new DBUtil();
			
		String sSql = "select t.para_value from mp_params_tab t where t.parent_id = "+parentId+" and t.para_id = "+paraId;
		try {
			dbres = db.executeQuery(sSql, 100);
		} catch (SQLException e) {
			e.printStackTrace();
			return "";
		}
		if (dbres.iErrorCode != 0) {
			log.error("==============mmsutil:取不到配置=================");
			return "";
		}
		return dbres.aaOut[0][0];
	}
	
	/**
	 * A sample run that uploads a local file for one recipient through sendByDBwithStream and
	 * closes the stream in finally.
	 */
	public static void main(String[] args){
		InputStream is = null;
		try {
			is = new FileInputStream("C:\\abcd000.txt");
			MMSUtil mms = new MMSUtil();
		
			ReqMMSBean rmmsBean = new ReqMMSBean();
			rmmsBean.setHome_city(591);
			rmmsBean.setMsisdn("13900000000");
			rmmsBean.setPriority(0);
			rmmsBean.setSend_user_id("10000103");
			rmmsBean.setSubject("test");
			
			if(mms.sendByDBwithStream(rmmsBean,is))
				System.out.println("彩信发送成功！");
			else
				System.out.println("彩信发送失败！");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (BIException e) {
			e.printStackTrace();
		} finally{
			try {
				if(is!=null)
					is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}			
	}
}
