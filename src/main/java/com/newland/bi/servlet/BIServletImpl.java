/*
 * Serves the XML service interface over HTTP: GET and POST both run process. Process reads the
 * body as XML, checks its structure, turns it into a ServiceRequest and lets a new
 * BIServiceHandlerImpl answer it. It then records an operation log and writes the ServiceResponse
 * to the HTTP response. Unreadable XML and failed structure checks write an error response and
 * return early. Any later exception is logged, recorded in the operation log when a request object
 * exists, and answered with result 1.
 */
package com.newland.bi.servlet;

import com.newland.bi.service.system.login.dao.LoginDao;
import com.newland.bi.service.system.login.dao.LoginDaoImpl;
import com.newland.bi.service.system.login.model.LoginReqBean;
import com.newland.bi.service.system.login.model.UserBean;
import com.newland.bi.util.common.Constants;
import com.newland.bi.util.common.DateUtil;
import com.newland.bi.util.common.LogUtil;
import com.newland.bi.util.common.PowerUtil;
import com.newland.bi.util.common.StringUtil;
import com.newland.bi.util.http.Result;
import com.newland.bi.util.http.ServiceRequest;
import com.newland.bi.util.http.ServiceRequestImpl;
import com.newland.bi.util.http.ServiceResponse;
import com.newland.bi.util.http.ServiceResponseImpl;
import com.newland.bi.util.logger.BaseLogger;
import com.newland.bi.util.xml.RequestBuilder;
import com.newland.bi.util.xml.XMLUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.sql.SQLException;
import java.util.Base64;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;

/**
 * <pre>
 * 服务处理类
 * </pre>
 */
public class BIServletImpl extends HttpServlet implements BIServlet {

    private static final long serialVersionUID = 1L;

    private static BaseLogger log = (BaseLogger) BaseLogger.getLogger(BIServletImpl.class);

    /**
     * 功能描述<br>
     * 服务处理
     *
     * @param request、response
     * @return void
     * @throws IOException、ServletException
     */
    protected void process(HttpServletRequest request,
                           HttpServletResponse response) throws IOException, ServletException {
        // The variable starts as an empty document so it holds a value before the body is parsed.
        Document requestDoc = XMLUtil.createEmptyDocument();
        ServiceRequest reqObj = null;
        ServiceResponse respObj = null;
        try {
            respObj = new ServiceResponseImpl();
            String xml;
            // Constants.IS_COMPRESSED decides, for every request alike, whether the body is
            // URL-encoded MIME Base64 text of zipped data or plain XML.
            if (Constants.IS_COMPRESSED) {
                // 压缩请求：URL解码、BASE64解码后解压
                String xmlComp = IOUtils.toString(request.getInputStream());
                // The steps undo the encoding in reverse order: URL decoding, then MIME Base64
                // (which ignores line breaks), then unzip. Swapping them would feed escaped text
                // to the Base64 decoder.
                xmlComp = URLDecoder.decode(xmlComp, "GBK");
                byte[] respCompByte = Base64.getMimeDecoder().decode(xmlComp);
                byte[] xmlByte = StringUtil.unzip(respCompByte);
                // The unzipped bytes are decoded as GBK.
                xml = new String(xmlByte, "GBK");
                requestDoc = XMLUtil.buildDocument(xml);
            } else {
                log.info("=========================服务使用不压缩===========");
                // IOUtils.toString is given no charset here, so the platform default encoding
                // applies.
                xml = IOUtils.toString(request.getInputStream());
                requestDoc = XMLUtil.buildDocument(xml);
            }
        } catch (Exception e) {
            // Any read, decode, unzip or parse failure lands here. Both responseResult and result
            // are set to 1. No operation log is written because no request object exists yet.
            respObj.setResponseTime(DateUtil.getCurrDate("yyyyMMddHHmmss"));
            respObj.setResponseResult("1");
            respObj.setResult("1");
            respObj.setDesc("请求串XML格式有错误，错误信息：" + e.toString());

            respObj.response(response);
            log.error("请求串xml格式有误，message:" + e.toString());

            return;
        }
        try {
            Result result = RequestBuilder.checkRequest(requestDoc);
            // A flag of the character '0' means the document failed RequestBuilder's check. Result
            // -2 with the checker's message sets this apart from the result 1 used for parse and
            // processing errors.
            if (result.getFlag() == '0') {
                respObj.setResponseResult("1");
                respObj.setResponseTime(DateUtil.getCurrDate("yyyyMMddHHmmss"));
                respObj.setResult("-2");
                respObj.setDesc(result.getMsg());
                respObj.response(response);
                return;
            }

            // 转换为服务请求对象
            reqObj = new ServiceRequestImpl(requestDoc);
            reqObj.setContextPath(request.getContextPath());
            reqObj.setContextPath(super.getServletContext().getRealPath("/"));


            // A new handler per request means init runs each time, rereading SERVICE_TYPE and the
            // service configuration.
            BIServiceHandler handler = new BIServiceHandlerImpl();

            respObj = handler.handle(reqObj);
            // Destroy is reached only when handle returns normally.
            handler.destroy();
            handler = null;
            try {
                String uId = "0";
                // For the two login types, the user id is derived from the login bean's user_id.
                // An all-digit value 11 characters long and starting with 1 is looked up as a
                // phone number, and replaced by the mapped user_id when the map's flag is "true".
                // A non-numeric value is looked up as a nickname.
                if (reqObj.getRequestType().equals("10050300") || reqObj.getRequestType().equals("10050303")) {
                    LoginReqBean lb = (LoginReqBean) reqObj.getRequestObj();
                    LoginDao loginDao = new LoginDaoImpl();
                    uId = lb.getUser_id();
                    if (uId != null && StringUtils.isNumeric(uId)) {
                        String phone = uId;
                        //处理手机验证码登录
                        if (phone != null && phone.trim().length() == 11 && phone.indexOf("1") == 0) {
                            HashMap map = loginDao.getUserIdByPhone(phone);
                            if (map != null) {
                                String flag = (String) map.get("flag");
                                if (flag != null && flag.trim().equals("true")) {
                                    uId = (String) map.get("user_id");
                                }
                            }
                        }
                    } else {
                        UserBean user = loginDao.getUserByNickName(uId);
                        uId = String.valueOf(user.getUserId());
                    }
                    // This is the fallback by name, run when the id is missing, 0 or all letters
                    // and the response has a document. For example, a ten-digit user_id is numeric
                    // but not phone-shaped, so it stays unchanged, skips this fallback and is
                    // logged as is.
                    if ((uId == null || uId.equals("0") || StringUtils.isAlpha(uId)) && respObj != null && respObj.getResponseDoc() != null) {
                        uId = PowerUtil.getUserIdByName(lb.getUser_id());
                    }
                } else {
                    uId = String.valueOf(reqObj.getUserId());
                }
                LogUtil.insertOptLog(reqObj.getRequestSeq(), uId, reqObj.getRequestType(), respObj.getCode(), respObj.getResult(), reqObj.getRequestSource());
            } catch (SQLException e) {
                // Only SQLException is absorbed here, so the response is still sent. Any other
                // exception from the lookups reaches the outer catch, which overwrites the
                // handler's result with 1.
                log.error("增加操作日志错误", e);
            }

            respObj.response(response);

        } catch (Exception e) {
            // This covers failures from checkRequest through writing the response. By now respObj
            // may be the handler's own response, whose result and description are overwritten.
            log.error("处理请求错误", e);

            respObj.setResponseTime(DateUtil.getCurrDate("yyyyMMddHHmmss"));
            respObj.setResult("1");

            respObj.setDesc("未知的错误,请与管理员联系，错误消息：" + e.toString());
            try {
                // reqObj is still null if the failure came before the request object was built,
                // and then no log entry is written.
                if (reqObj != null) {
                    LogUtil.insertOptLog(reqObj.getRequestSeq(), String.valueOf(reqObj.getUserId()), reqObj.getRequestType(), respObj.getCode(), respObj.getResult(), reqObj.getRequestSource());
                }
            } catch (SQLException e1) {
                e1.printStackTrace();
            }
            respObj.response(response);

        }
        reqObj = null;
        respObj = null;
        long endTime = System.currentTimeMillis();

    }


    /**
     * 功能描述<br>
     * post 请求
     *
     * @param request、response
     * @return void
     * @throws IOException、ServletException
     */
    public void doPost(HttpServletRequest request,
                       HttpServletResponse response) throws IOException, ServletException {
        process(request, response);
    }

    /**
     * 功能描述<br>
     * GET 请求
     *
     * @param request、response
     * @return void
     * @throws IOException、ServletException
     */
    public void doGet(HttpServletRequest request,
                      HttpServletResponse response) throws IOException, ServletException {

        // GET is handled exactly like POST; both read the request body as the XML payload.
        process(request, response);
    }


}
