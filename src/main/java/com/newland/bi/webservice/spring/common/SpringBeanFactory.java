/*
 * Keeps one Spring classpath context per config file name and returns beans from it by name; the
 * first request for a file loads that file.
 */
package com.newland.bi.webservice.spring.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 从类路径上的 Spring 配置文件取 bean，每个配置文件只加载一次
 */
public class SpringBeanFactory {

    private static Map<String, ClassPathXmlApplicationContext> contexts = new ConcurrentHashMap<String, ClassPathXmlApplicationContext>();

    public static Object getBean(String configFile, String beanName) {
        ClassPathXmlApplicationContext context = contexts.get(configFile);
        if (context == null) {
            // Creating the context reads and refreshes the whole file, so errors in it surface on
            // this first call.
            context = new ClassPathXmlApplicationContext(configFile);
            contexts.put(configFile, context);
        }
        // Spring throws when no bean has this name.
        return context.getBean(beanName);
    }
}
