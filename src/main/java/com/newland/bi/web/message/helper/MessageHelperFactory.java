/*
 * Static factory that builds request-message helpers from a RequestMessageHeader and returns them
 * as the MessageHelperer type.
 */
package com.newland.bi.web.message.helper;

import com.newland.bi.util.message.helper.MessageHelperer;
import com.newland.bi.web.message.RequestMessageHeader;

public class MessageHelperFactory {
    /**
     * Always adds an empty svc_cont under content.
     */
    public static MessageHelperer getRequestMessageHelper(
            RequestMessageHeader header) {
        return new RequestMessageHelper(header);
    }

    public static MessageHelperer getRequestMessageHelper(
            RequestMessageHeader header, boolean hasSvcCont) {
        return new RequestMessageHelper(header, hasSvcCont);
    }

    /**
     * The verify_code argument is never read; the message takes its verify code from header, so
     * set it there.
     */
    public static MessageHelperer getRequestMessageHelper(
            RequestMessageHeader header, String verify_code, boolean hasSvcCont) {
        return new RequestMessageHelper(header, hasSvcCont);
    }

}
