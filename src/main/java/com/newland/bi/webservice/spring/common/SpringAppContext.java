/*
 * Each call builds a new Spring ClassPathXmlApplicationContext from resources/cxf-clients.xml;
 * nothing is cached, so every call re-reads the file and creates fresh beans.
 */
package com.newland.bi.webservice.spring.common;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class SpringAppContext {
    public static ClassPathXmlApplicationContext getContext(){
    	ClassPathXmlApplicationContext applicationContext = new ClassPathXmlApplicationContext(
    			new String[] { "resources/cxf-clients.xml" });
        return applicationContext;
    }
}
