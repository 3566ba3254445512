package com.newland.bi.web.request;

import com.newland.bi.util.common.StringUtil;
import com.newland.bi.util.message.helper.MessageHelperer;
import com.newland.bi.util.message.helper.ResultHelper;
import com.newland.bi.web.message.MessageRequest;

import org.dom4j.Document;

public class BaseTr {
	// 报文验证码
	private String vertifyCode;
	/**
	 * Node name used by the paging lookup, which searches for it anywhere in the document with a
	 * // prefix.
	 */
	private String totalRecordNodeName = "total_cnt";

	/**
	 * @return the vertifyCode
	 */
	public String getVertifyCode() {
		return vertifyCode;
	}

	/**
	 * @param vertifyCode
	 *            the vertifyCode to set
	 */
	public void setVertifyCode(String vertifyCode) {
		this.vertifyCode = vertifyCode;
	}

	/**
	 * @return the totalRecordNodeName
	 */
	public String getTotalRecordNodeName() {
		return totalRecordNodeName;
	}

	/**
	 * @param totalRecordNodeName
	 *            the totalRecordNodeName to set
	 */
	public void setTotalRecordNodeName(String totalRecordNodeName) {
		this.totalRecordNodeName = totalRecordNodeName;
	}

	/**
	 * 发送请求报文，目标由url_key标示
	 * 
	 * @param document
	 * @param url_key
	 * @return
	 */
	public MessageHelperer sendRequest(Document document, String url_key) {
		return MessageRequest.sendRequest(document, url_key);
	}

	/**
	 * 框架设计抽取透过MessageHelperer对象，封装一个基础的错误信息帮助对象
	 * 
	 * @param respHelperer
	 * @return
	 */
	protected ResultHelper getResultHelper(MessageHelperer respHelperer) {
		// 如果返回空，则使用默认的对象
		ResultHelper rHelper = new ResultHelper();
		// A null response gives a new ResultHelper without setting success or an error message.
		if (respHelperer == null) {
			return rHelper;
		}
		if (respHelperer.isValid()) {
			rHelper.setSuccess(true);
		} else {
			rHelper.setSuccess(false);
			rHelper.setErrorMsg(respHelperer.getErrorMsg());
		}
		return rHelper;
	}

	/**
	 * 封装一个抽象，实现透过MessageHelperer对象，封装成一个具体的错误帮助对象
	 * 
	 * @param respHelperer
	 * @param xPath
	 * @param clazz
	 * @param flag   true 集合，false 对象
	 * @param deal	true 处理否则不处理
	 * @param paging	true 需要分页具体动作
	 * @return
	 */
	protected ResultHelper getResultHelper(MessageHelperer respHelperer,
			String xPath, Class clazz, boolean flag, boolean deal, boolean paging) {
		// Runs the validity check first; data is extracted only when that check succeeds.
		ResultHelper rHelper = getResultHelper(respHelperer);
		if (respHelperer == null) {
			return rHelper;
		}
		if (rHelper.isSuccess()) {
			// flag true fills currentList from the xPath, flag false fills currentObj; deal is
			// passed through unchanged.
			if (flag) {
				rHelper.setCurrentList(respHelperer.fetchObjectList(xPath,
						clazz, deal));
				if (paging) {
					// The total count is read only for lists with paging set; its text is
					// converted by StringUtil.str2Int.
					rHelper.setTotalRecords(StringUtil.str2Int(respHelperer
							.fetchValue("//" + this.totalRecordNodeName)));
				}
			} else {
				rHelper.setCurrentObj(respHelperer.fetchObject(xPath, clazz,
						deal));
			}
		}
		return rHelper;
	}

}
