/*
 * Serves the permission web service along two paths. Login, forced login, logout and data-right
 * queries become GBK-declared XML request strings that are posted over HTTP to the URL in
 * resources/cxf-services.xml. The replies are parsed into LoginResp or DataRight. The remaining
 * operations delegate to ServicePrivDao, ServicePrivMgt, or a direct SQL query through Dao.
 * sendRequest and parseXmlStr take integer type codes that callers must pair correctly: request
 * types 1 to 4, and parse type 1 for login replies or 2 for data-right replies. Most public
 * methods print exceptions and return a fallback value (-1, "false", null, "" or an error
 * ResponseObject), while validateStatus and createXmlStr let exceptions reach the caller.
 */
package com.newland.bi.webservice.system;

import com.newland.bi.dao.Dao;
import com.newland.bi.dao.jdbc.DaoImpl;
import com.newland.bi.service.common.Function;
import com.newland.bi.util.db.DBResult;
import com.newland.bi.util.http.HttpClient;
import com.newland.bi.util.xml.XMLUtil;
import com.newland.bi.util.xml.XmlParser;
import com.newland.bi.util.xml.bean.XmlBean;
import com.newland.bi.webservice.common.ExceptionHandler;
import com.newland.bi.webservice.model.RequestObject;
import com.newland.bi.webservice.model.ResponseObject;
import com.newland.bi.webservice.spring.common.SpringProperties;
import com.newland.bi.webservice.system.bean.DataRight;
import com.newland.bi.webservice.system.bean.LoginReq;
import com.newland.bi.webservice.system.bean.LoginResp;
import com.newland.bi.webservice.system.bean.User;
import com.newland.bi.webservice.system.dao.ServicePrivDao;
import com.newland.bi.webservice.system.dao.ServicePrivDaoImpl;
import com.newland.bi.webservice.system.mgt.ServicePrivMgt;
import com.newland.bi.webservice.system.mgt.ServicePrivMgtImpl;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.jws.WebService;

import org.apache.commons.beanutils.PropertyUtils;
import org.dom4j.Document;
import org.dom4j.Element;

/**
 * 判断用户权限
 */
@WebService
public class CheckServicePrivImpl implements CheckServicePriv {
	/**
	 * The collaborators are created per instance and shared by all calls: servicePrivDao serves
	 * doCheck only, mgt serves the user-state and user-lookup methods, and dao runs the region
	 * query in getUserDataPriv.
	 */
	private ServicePrivDao servicePrivDao = new ServicePrivDaoImpl();
	private ServicePrivMgt mgt = new ServicePrivMgtImpl();
	private Dao dao = new DaoImpl();

	/**
	 * 判断用户权限
	 */
	public int doCheck(String serviceName, String clientId, String password,
			String verifyCode, String serviceSecLevel) {
		// Arguments are passed to the DAO in a different order (verify code first, service name
		// fourth), and its code is returned unchanged; any exception is printed and mapped to -1.
		try {
			int canAccessSvc = servicePrivDao.checkServicePriv(verifyCode,
					clientId, password, serviceName, serviceSecLevel);
			return canAccessSvc;
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * 验证用户登录状态
	 * @param user_id
	 * @param verify_code
	 * @param sys_resource
	 */
	public String checkUserValidate(String user_id, String verify_code, String sys_resource) {
		try {
			// The manager's answer is returned as it is; if the manager throws, the string "false"
			// comes back instead, so a failure and a negative answer look the same to the caller.
			return mgt.checkUserValidate(user_id, verify_code, sys_resource);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "false";
	}

	/**
	 * 用户登录
	 * @param requestObject
	 */
	public ResponseObject login(RequestObject requestObject) {
		ResponseObject responseObject = new ResponseObject();
		// This LoginResp is only a placeholder: on success it is replaced by the parsed reply, and
		// on any failure the whole response becomes ExceptionHandler's error object.
		LoginResp loginResp = new LoginResp();
		try {
			// Request type 1 selects the login req_type and the credential content; parse type 1
			// then applies the login reply rules.
			String xmlStr = sendRequest(requestObject,1);
			loginResp = (LoginResp)parseXmlStr(xmlStr,1);
			responseObject.setResponseData(loginResp);
		} catch (Exception e) {
			e.printStackTrace();
			responseObject = ExceptionHandler.getExceptionResponseObj("login",e.getMessage());
		}
		return responseObject;
	}

	/**
	 * 强制登录
	 * @param requestObject
	 */
	public ResponseObject forceLogin(RequestObject requestObject) {
		ResponseObject responseObject = new ResponseObject();
		LoginResp loginResp = new LoginResp();
		try {
			// Differs from login only in request type 3, the forced-login req_type; the reply goes
			// through the same login parsing, so an already-online code still yields has_online Y.
			String xmlStr = sendRequest(requestObject,3);
			loginResp = (LoginResp)parseXmlStr(xmlStr,1);
			responseObject.setResponseData(loginResp);
			System.out.println("===========================\n强制登录!\n======================");
		} catch (Exception e) {
			e.printStackTrace();
			responseObject = ExceptionHandler.getExceptionResponseObj("forceLogin",e.getMessage());
		}
		return responseObject;
	}

	/**
	 * 注销
	 * @param requestObject
	 */
	public void logout(RequestObject requestObject){
		try {
			// The reply is ignored and failures are only printed. The success line below is also
			// printed when sendRequest returns null because no URL is configured.
			sendRequest(requestObject,2);
			System.out.println("===========================\n注销成功!\n======================");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取用户的数据权限
	 * @param requestObject
	 */
	public ResponseObject queryUserDataRight(RequestObject requestObject){
		ResponseObject responseObject = new ResponseObject();
		DataRight dataRight = new DataRight();
		try {
			// Request type 4 carries the data-slice fields; parse type 2 reads the reply's
			// svc_cont into DataRight.
			String xmlStr = sendRequest(requestObject,4);
			dataRight = (DataRight)parseXmlStr(xmlStr,2);
			responseObject.setResponseData(dataRight);
		} catch (Exception e) {
			e.printStackTrace();
			responseObject = ExceptionHandler.getExceptionResponseObj("queryUserDataRight",e.getMessage());
		}
		return responseObject;
	}

	/**
	 * 获取用户的数据权限表达式
	 * @param reqBean
	 */
	public String getUserDataRightSqlExp(LoginReq reqBean) {
		// Starts empty, so every failure path returns "" unless the raw SQL string has already
		// been read into sqlExp.
		String sqlExp = "";
		RequestObject requestObject = new RequestObject();
		// Only a null bean or an empty-string user id is rejected here; a null user id passes this
		// check.
		if (reqBean != null && !"".equals(reqBean.getUser_id()) ) {
			try {
				//从服务端获取用户数据权限sql串
				requestObject.setRequestData(reqBean);
				// queryUserDataRight catches its own errors and returns an error ResponseObject
				// rather than throwing.
				ResponseObject respObject = queryUserDataRight(requestObject);
				DataRight dataRight = (DataRight) respObject.getResponseData(DataRight.class);
				sqlExp = dataRight.getData_priv_sql();
				if(sqlExp!=null&&!"".equals(sqlExp.trim())){
					// Keeps everything from the first "(" onward: for example "and t.area_id in
					// ('01','02')" becomes "('01','02')". With no "(" present, indexOf gives -1
					// and substring throws; the catch then leaves sqlExp holding the untrimmed
					// string assigned above.
					sqlExp = sqlExp.substring(sqlExp.indexOf("("));//截取有效规则sql串

					//将表达式中的源数据库用户名替换为应用数据库用户名
					new SpringProperties("resources/cxf-clients.xml");
					String sdrdbn = SpringProperties.getProperty("SourceDataRightDbUserName");//源数据权限部署数据库用户名
					String tdrdbn = SpringProperties.getProperty("ToDataRightDbUserName");//应用数据权限数据库用户名
					// Replacement runs only when both names exist and the source name is not
					// blank. It is plain text matching: with source SRC and target APP, every
					// "SRC." becomes "APP.", so "SRC.dim_area" turns into "APP.dim_area".
					if(sdrdbn!=null&&tdrdbn!=null&&!sdrdbn.trim().equals("")){
						//替换用户名
						sqlExp = sqlExp.replace(sdrdbn+".", tdrdbn+".");
					}
				}
			} catch (Exception e) {
				System.out.println("请求数据权限串失败!");
				e.printStackTrace();
			}
		}else{
			System.out.println("====================================");
			System.out.println("获取数据权限串失败,无法获取登录用户ID");
			System.out.println("====================================");
		}
		// The final expression is printed on every path, including an empty result.
		System.out.println("====================================");
		System.out.println("获取数据权限串表达式:\n"+sqlExp);
		System.out.println("====================================");
		return sqlExp;
	}

	/**
	 * 根据用户标识获取用户信息
	 * @param verify_code
	 */
	public User getUserInfoByVerifyCode(String verify_code){
		User user = null;
		try {
			// Null is returned if the manager throws, which is the same value a null lookup result
			// would give.
			user = mgt.getUserInfoByVerifyCode(verify_code);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return user;
	}

	/**
	 * 根据用户ID获取用户信息
	 * @param user_id
	 */
	public User getUserInfoByUserId(String user_id){
		User user = null;
		try {
			// Same fallback as the verify-code lookup: any exception from the manager yields null.
			user = mgt.getUserInfoByUserId(user_id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return user;
	}

	/**
	 * 创建请求报文消息
	 * @param req_source 请求源编码
	 * @param module_id 模块编码
	 * @param req_type 请求功能编码
	 * @param req_time 请求时间
	 * @param req_seq 请求序列号
	 * @param user 用户信息
	 * @param contentBean 请求体内容信息BEAN
	 * @return String
	 * @throws Exception
	 */
	public String createXmlStr(String req_source, String module_id,
			String req_type, String req_time, String req_seq, User user, Object contentBean) throws Exception {


		// Only XmlBean content is accepted, so String content is rejected here even though
		// buildRowNode itself could handle a String.
		if (!(contentBean instanceof XmlBean)) {
			throw new Exception("Bean对象必须继承com.newland.bi.xml.bean.XmlBean");
		}
		// The bean's fields become children of a standalone <content> element. dom4j escapes their
		// text when serialising, so the spliced contentStr needs no escapeXml call.
		Document contentDoc=XMLUtil.createEmptyDocument();
		Element rowEl = contentDoc.addElement("content");
		buildRowNode(contentBean, rowEl);
		String contentStr = contentDoc.getRootElement().asXML();


		String xmlStr = "";

			// Header values come from user through escapeXml, which turns null into the text
			// "null"; user must be non-null, otherwise the first getter throws
			// NullPointerException.
			xmlStr = "<?xml version=\"1.0\" encoding=\"GBK\" ?>"
				+"<request>"
					+"<verify_code>"+escapeXml(user.getVerify_code())+"</verify_code>"
					+"<req_source>"+escapeXml(req_source)+"</req_source>"
					+"<req_seq>"+escapeXml(req_seq)+"</req_seq>"
					+"<req_time>"+escapeXml(req_time)+"</req_time>"
					+"<module_id>"+escapeXml(module_id)+"</module_id>"
					+"<req_type>"+escapeXml(req_type)+"</req_type>"
					+"<user_name>"+escapeXml(user.getUser_name())+"</user_name>"
					+"<org_id>"+escapeXml(user.getOrg_id())+"</org_id>"
					+"<headship>"+escapeXml(user.getHeadship())+"</headship>"
					+"<headshipname>"+escapeXml(user.getHeadshipname())+"</headshipname>"
					+"<city_id>"+escapeXml(user.getCity_id())+"</city_id>"
					+"<city_name>"+escapeXml(user.getCity_name())+"</city_name>"
					+"<org_name>"+escapeXml(user.getOrg_name())+"</org_name>"
					+"<region_type>"+escapeXml(user.getRegion_type())+"</region_type>"
					+"<user_id>"+escapeXml(user.getUser_id())+"</user_id>"
					+"<nick_name>"+ escapeXml(user.getNick_name()) +"</nick_name>"
					+"<region_id>"+escapeXml(user.getRegion_id())+"</region_id>"
					+"<region_name>"+escapeXml(user.getRegion_name())+"</region_name>"
					+"<mobile_phone>"+escapeXml(user.getMobile_phone())+"</mobile_phone>"
					+"<mail_addr>"+escapeXml(user.getMail_addr())+"</mail_addr>"
					+contentStr
				+"</request> ";

				return xmlStr;
	}

	/**
	 * 发送请求到服务端
	 * @param requestObject
	 * @param type  1登录，2注销，3强制登录,4获取用户的数据切片
	 * @return 应答报文，请求地址为空时返回null
	 * @throws Exception
	 */
	@SuppressWarnings("static-access")
	private String sendRequest(RequestObject requestObject,int type)throws Exception{
		// The message is assembled in a fixed order: header fields, a req_type chosen by type, a
		// block of empty user fields, then a content block chosen by type. A type outside 1 to 4
		// produces a message with neither req_type nor content.
		String str = "";//返回值
		String xmlStr ="";//请求报文
		String url = "";
		try {
			System.out.println("=========================\n获取服务服务请求地址开始！\n======================");
			//从配置文件 resources/cxf-services.xml 中获取请求服务的url地址
			SpringProperties springProperties = new SpringProperties("resources/cxf-services.xml");
			url = springProperties.getProperty("REQSERVICE.URL");
			springProperties = new SpringProperties();
			// An empty URL ends the call with null instead of throwing; login, forceLogin and
			// queryUserDataRight pass that null on to parseXmlStr.
			if(Function.equalsNull(url)){
				System.out.println("=========================\n服务请求地址为空！\n======================");
				return null;
			}


			// Every type reads the request data as LoginReq, logout and the data-right query
			// included.
			LoginReq loginReq = (LoginReq)requestObject.getRequestData(LoginReq.class);
			String password = loginReq.getPassword();
			// req_seq is a fixed prefix followed by the current millisecond time, so two calls in
			// the same millisecond get the same sequence. req_time requires
			// getHeaderReq().getSystem() to be non-null.
			xmlStr ="<?xml version=\"1.0\" encoding=\"GBK\" ?>"
					+"<request>"
					+"<verify_code>"+escapeXml(loginReq.getVerify_code())+"</verify_code>"//用户标识信息 登录未验证可以为空值
					+"<req_source>601010</req_source>"//请求源编码
					+"<req_seq>70180101"+System.currentTimeMillis()+"</req_seq>"//请求序列号
					+"<req_time>"+escapeXml(requestObject.getHeaderReq().getSystem().getReqTime())+"</req_time>"//请求时间
					+"<module_id>10</module_id>";//模块编码
			if(type == 1){
				xmlStr = xmlStr+"<req_type>10050300</req_type>";//用户登录
			}

			if(type == 2){
				xmlStr = xmlStr+"<req_type>10050301</req_type>";//注销
			}

			if(type == 3){
				xmlStr = xmlStr+"<req_type>10050303</req_type>";//用户强制登录
			}
			if(type == 4){
				xmlStr = xmlStr+"<req_type>10060303</req_type>";//获取用户权限切片
			}

			// These user elements are always sent empty, including a second, empty verify_code
			// after the filled one above.
			xmlStr=xmlStr+"<user_name></user_name>"
					+"<org_id></org_id>"
					+"<headship></headship>"
					+"<verify_code></verify_code>"
					+"<city_id></city_id>"
					+"<city_name></city_name>"
					+"<org_name></org_name>"
					+"<region_type></region_type>"
					+"<headshipname></headshipname>"
					+"<user_id></user_id>"
					+"<nick_name></nick_name>"
					+"<region_id></region_id>"
					+"<region_name></region_name>"
					+"<mobile_phone></mobile_phone>"
					+"<mail_addr></mail_addr>";
			// Login and forced login send identical credential content, with is_create_access
			// fixed at N.
			if(type==1||type==3){
				xmlStr=xmlStr+"<content>"
				+"<user_id>"+escapeXml(loginReq.getUser_id())+"</user_id>"//用户帐号
				+"<password>"+escapeXml(password)+"</password>"//用户密码
				+"<machine_mac>"+escapeXml(loginReq.getLogin_mac_addr())+"</machine_mac>"//登入机器MAC地址
				+"<machine_ip>"+escapeXml(loginReq.getLogin_ip())+"</machine_ip>"//登入IP 取用户登入系统的操作主机IP地址
				+"<sys_resource>"+escapeXml(loginReq.getSys_resource())+"</sys_resource>"//登录的子系统编码
				+"<is_create_access>N</is_create_access>"
				+"<oper_user>"+escapeXml(loginReq.getOper_user())+"</oper_user>"//操作人
				+"<browser>"+escapeXml(loginReq.getBrowser())+"</browser>"//浏览器类型
				+"<user_type>"+escapeXml(loginReq.getUser_type())+"</user_type>"//登录类型
				+"</content>";
			}
			if(type==2){
				// Logout content carries only the verify code.
				xmlStr=xmlStr+ "<content>"
					+"<verify_code>"+escapeXml(loginReq.getVerify_code())+"</verify_code>"//用户标识信息
					+"</content>";	//注销
			}
			// Data-right parameters are nested under svc_cont; any null getter appears as the text
			// "null".
			if(type==4){
				xmlStr=xmlStr+ "<content>"
						+"<verify_code>"+escapeXml(loginReq.getVerify_code())+"</verify_code>"//用户标识信息
						+"<svc_cont>"
						+"<data_level>"+escapeXml(loginReq.getData_level())+"</data_level>"//数据切片维度
						+"<priv_id>"+escapeXml(loginReq.getPriv_id())+"</priv_id>"//主菜单ID
						+"<function_id>"+escapeXml(loginReq.getFunc_id())+"</function_id>"//子功能ID
						+"<is_dmp>"+escapeXml(loginReq.getIs_dmp())+"</is_dmp>"
						+"<is_many>"+escapeXml(loginReq.getIs_many())+"</is_many>"//是否存在多条记录
						+"<many_data_level>"+escapeXml(loginReq.getMany_data_level())+"</many_data_level>"//数据权限(多条记录时)
						+"<is_single>"+escapeXml(loginReq.getIs_single())+"</is_single>"
						+"<relate_str>"+escapeXml(loginReq.getRelate_str())+"</relate_str>"//需要过滤的字段名称
						+"<city_id>"+escapeXml(loginReq.getCity_id())+"</city_id>"//本地网标识
						+"<user_id>"+escapeXml(loginReq.getUser_id())+"</user_id>"//用户ID
						+"</svc_cont>"
						+"</content>";
			}
			xmlStr=xmlStr+"</request> ";

			//日志中隐藏用户密码
			System.out.println("==================请求报文：======================\n"
					+xmlStr.replace("<password>"+escapeXml(password)+"</password>", "<password>******</password>")+
					"\n==========================================");

			// Parsing before sending means malformed XML fails here and goes to the catch; what is
			// posted is the document's own serialisation, not xmlStr.
			Document doc = XMLUtil.buildDocument(xmlStr);
			System.out.println("服务地址："+url);
			HttpClient client = new HttpClient(url);

			// The raw reply string is returned as it is; checking its result code is left to
			// parseXmlStr.
			str = client.sendServer(doc.asXML());
			System.out.println("==================应答报文："+
					"======================\n"+str+"\n==========================================");
	        return str;
	    } catch (Exception e) {
	        System.out.println("发送服务请求异常："+e);
	        // Only the message is rethrown, dropping the original exception type and stack trace;
	        // callers turn this message into their error response.
	        throw new Exception(e.getMessage());
	    }
	}


	/**
	 * 解析XML字符串
	 * @param xmlStr
	 * @param type  1登录应答，2数据权限应答
	 */
	private Object parseXmlStr(String xmlStr,int type)throws Exception{
		// Both result objects exist from the start so that whichever type is returned at the end
		// has a value. For the already-online case, an otherwise empty LoginResp with has_online=Y
		// is returned.
		LoginResp loginResp = new LoginResp();
		DataRight dataRight = new DataRight();
		try {
	        Document doc = XMLUtil.buildDocument(xmlStr);

			// The three status values are read from response/resp_content; resp_desc becomes the
			// exception message on failure.
			String resp_code = XMLUtil.getNodeValue(doc, "response",
						"resp_content", "resp_code");
			String resp_result = XMLUtil.getNodeValue(doc,
						"response", "resp_content", "resp_result");
			String resp_desc = XMLUtil.getNodeValue(doc,
					"response", "resp_content", "resp_desc");
			if(type==1){
				// This code is tested before resp_result, so it wins whatever the result value is,
				// and no svc_cont data is parsed in that case.
				if("9999100509".equals(resp_code)){
					loginResp.setHas_online("Y");
					System.out.println("==================\n用户已经在线\n==============");
				}else{
					// Anything other than exactly "0" counts as failure, null included.
					if (!("0").equals(resp_result)) {
						System.out.println("=========================\n登录失败!\n======================");
						throw new Exception(resp_desc);
					}
					loginResp = (LoginResp) XmlParser.parserXml(doc,"//response/resp_content/content/svc_cont", LoginResp.class);
					System.out.println("===============================\n user_id="+loginResp.getUser_id()+",user_name="+loginResp.getUser_name()
							+",verify_code="+loginResp.getVerify_code()+"\n=============================");
				}
			}
			if(type==2){
				if (!("0").equals(resp_result)) {
					System.out.println("=========================\n查询用户数据权限Sql串失败!\n======================");
					throw new Exception(resp_desc);
				}
				// Data-right replies are read from a svc_cont anywhere in the document, unlike the
				// full path used for login replies.
				dataRight = (DataRight) XmlParser.parserXml(doc,"//svc_cont", DataRight.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Errors are printed and rethrown with only the message, which the public callers hand
			// to ExceptionHandler.
			throw new Exception(e.getMessage());
		}
		if(type==1){
			return loginResp;
		}else if(type==2){
			return dataRight;
		}
		// Types other than 1 and 2 return null.
		return null;
	}

	/**
	 * 转义XML文本内容中的特殊字符
	 * @param value
	 */
	public static String escapeXml(Object value) {
		// String.valueOf turns null into "null". & is replaced first so the entities added by
		// later replacements are not escaped twice: for example a<b&c becomes a&lt;b&amp;c.
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * 构建请求内容节点(私有)
	 * @param beanObj
	 * @param rowEl
	 * @throws Exception
	 */
	private Element buildRowNode(Object beanObj, Element rowEl) throws Exception {

		// A String becomes the element's text. An XmlBean adds one child per field declared on its
		// own class (inherited fields are not visited), each value read through its getter by
		// PropertyUtils. Anything else throws.
		if(beanObj instanceof String){
			rowEl.addText(beanObj.toString());
			return rowEl;
		}else if(beanObj instanceof XmlBean){
			Field[] rowAllFields = beanObj.getClass().getDeclaredFields();
			for (int j = 0; j < rowAllFields.length; j++) {
				Object rowValue = null;
				String rowFieldName = rowAllFields[j].getName();
				// serialVersionUID is skipped because PropertyUtils would find no getter for it.
				if (!rowFieldName.equals("serialVersionUID")) {
					rowValue = PropertyUtils
							.getProperty(beanObj, rowFieldName);
					if (rowValue!=null){
						// Each collection element gets its own child named after the field: a
						// field items holding two beans yields two <items> elements. The cast
						// requires a List, so a Set throws ClassCastException, and elements that
						// are neither String nor XmlBean throw on recursion.
						if (rowValue instanceof Collection<?>) {
							List<?> rowNextAllFields = (List<?>) rowValue;
							Iterator<?> iter = rowNextAllFields.iterator();
							while (iter.hasNext()) {
								//集合中每个元素生成一个以字段名命名的子节点
								Element rowElNext = rowEl.addElement(rowFieldName);
								Object nextSubBeanObj = iter.next();
								buildRowNode(nextSubBeanObj, rowElNext);
							}
						} else if (rowValue instanceof XmlBean) {
							//复杂类型，递归生成以字段名命名的子节点
							Element rowElNext = rowEl.addElement(rowFieldName);
							buildRowNode(rowValue, rowElNext);
						} else {
							// Null and empty-string scalars add no element at all, so the receiver
							// cannot tell them apart from a field that is absent.
							if((null!=rowValue)&&!"".equals(rowValue)){
								Element rowElNext = rowEl.addElement(rowFieldName);
								rowElNext.addText(rowValue.toString());
							}
						}
					}

				}
			}
			return rowEl;
		}else{
			throw new Exception("Bean对象必须继承com.newland.bi.util.xml.bean.XmlBean");
		}

	}

	/**
	 * 用户验证状态
	 * @throws Exception
	 */
	public   int validateStatus(String user_id,String verify_code,String password,String is_valid,String sys_resource) throws Exception{
		// Unlike the other delegating methods, exceptions from the manager propagate to the
		// caller.
		int flag=mgt.validateStatus(user_id, verify_code, password, is_valid, sys_resource);
		return flag;
		
	}

	/**
	 * 获取用户的数据权限(用户所属region_id)
	 * @param user_id
	 * @return region_id，查询不到时为空串
	 */
	public String getUserDataPriv(String user_id) {
		// Starts empty, so no matching row, a nonzero error code or an exception all return "".
		String  dataPriv = "";
        // Single quotes in the id are doubled, so a'b becomes the literal 'a''b'; a null id
        // becomes the text "null".
        String sqlsb = "select region_id from sm_user where user_id='"+String.valueOf(user_id).replace("'", "''")+"'";

        try {
  			DBResult result1 = dao.executeQuery(sqlsb);
  			boolean hasuser = false;//是否有帐号
  			System.out.println("========"+sqlsb);
  			//取查询结果第一行第一列
  			if (result1.iErrorCode == 0 && result1.iSum > 0) {
  				// aaOut is indexed only after iErrorCode is 0 and iSum is positive, so a row
  				// exists; any further matching rows are ignored.
  				dataPriv = result1.aaOut[0][0];
  			}
        } catch (Exception ex) {
              ex.printStackTrace();
        }

		return dataPriv;


	}



}
