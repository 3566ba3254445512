/*
 * Casts the current FacesContext's external request and context to their servlet types; outside a
 * JSF request thread getCurrentInstance returns null, and these calls throw NullPointerException.
 */
package com.newland.bi.util.common;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * JSF 工具：取当前 JSF 请求的 HttpServletRequest 与 ServletContext
 */
public class JSFUtil {

	public static HttpServletRequest getHttpServletRequest() {
		return (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
	}

	public static ServletContext getServletContext() {
		return (ServletContext) FacesContext.getCurrentInstance().getExternalContext().getContext();
	}
}
