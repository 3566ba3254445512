/*
 * Installs a Mockito-built FacesContext as the calling thread's current instance. Code that reads
 * the session, request parameters or the application's real path through JSF can then run without
 * a JSF runtime. Each start must be paired with stop to clear the context.
 */
package com.newland.bi.test;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 测试用: 当前线程上的 JSF 请求(本程序没有 JSF 页面), 带会话属性、请求参数与应用部署路径
 */
public class Faces {

    public static void start(Map<String, Object> session, Map<String, Object> params, String realPath) throws Exception {
        HttpSession httpSession = mock(HttpSession.class);
        for (Map.Entry<String, Object> e : session.entrySet())
            when(httpSession.getAttribute(e.getKey())).thenReturn(e.getValue());
        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getSession()).thenReturn(httpSession);
        for (Map.Entry<String, Object> e : params.entrySet())
            when(request.getParameter(e.getKey())).thenReturn((String) e.getValue());
        ServletContext servletContext = mock(ServletContext.class);
        when(servletContext.getRealPath("/")).thenReturn(realPath);
        ExternalContext external = mock(ExternalContext.class);
        when(external.getRequest()).thenReturn(request);
        when(external.getContext()).thenReturn(servletContext);
        FacesContext faces = mock(FacesContext.class);
        when(faces.getExternalContext()).thenReturn(external);
        setCurrentInstance(faces);
    }

    public static void stop() throws Exception {
        setCurrentInstance(null);
    }

    /**
     * Takes alternating keys and values; an odd count fails on the missing last value, so map("a",
     * 1, "b") throws ArrayIndexOutOfBoundsException.
     */
    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new HashMap<String, Object>();
        for (int i = 0; i < keyValues.length; i += 2)
            map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    private static void setCurrentInstance(FacesContext faces) throws Exception {
        // setCurrentInstance is protected in FacesContext, hence the reflective call; passing null
        // removes the context.
        Method set = FacesContext.class.getDeclaredMethod("setCurrentInstance", FacesContext.class);
        set.setAccessible(true);
        set.invoke(null, faces);
    }
}
