/*
 * Sends a dom4j request document as XML text over HTTP to an address read from the common
 * configuration, then wraps the reply text in a ResponseMessageHelper.
 */
package com.newland.bi.web.message;

import com.newland.bi.util.config.Config;
import com.newland.bi.util.http.HttpClient;
import com.newland.bi.util.logger.BaseLogger;
import com.newland.bi.util.message.helper.MessageHelperer;
import com.newland.bi.util.message.util.MessageException;
import com.newland.bi.web.message.helper.ResponseMessageHelper;

import org.dom4j.Document;

public class MessageRequest {

    private static BaseLogger log = (BaseLogger) BaseLogger
            .getLogger(MessageRequest.class);

    /**
     * Any failure while looking up the address or sending is logged at info level and leaves ret
     * empty, and ret is parsed anyway; if parsing throws MessageException the result is null, so
     * callers must check for null.
     */
    public static MessageHelperer sendRequest(Document mesg, String url_key) {

        // Starts empty so the parse below still runs when the send fails.
        String ret = "";

        try {
            String url = Config.getConfigInstance().getCommonConfig(url_key);
            log.info("服务地址：" + url);
            // 与数据服务器建立连接通道
            HttpClient client = new HttpClient(url);

            // 发送请求报文
            log.info(mesg.asXML());
            ret = client.sendServer(mesg.asXML());

        } catch (Exception e) {
            log.info(e);
        }

        try {
            MessageHelperer resp = new ResponseMessageHelper(ret);
            return resp;
        } catch (MessageException e) {
            log.error(e);
        }

        return null;
    }

}
