/*
 * Loads the property files listed by a propertiesFiles bean into one static table shared by all
 * instances; the config-file constructor loads, getProperty reads the merged result.
 */
package com.newland.bi.webservice.spring.common;

import com.newland.bi.webservice.spring.model.SpringPropertiesFiles;

import java.io.IOException;
import java.util.Iterator;
import java.util.Properties;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.PropertiesLoaderUtils;

/**
 * 配置参数：加载 Spring 配置文件中 propertiesFiles bean 列出的属性文件，
 * 参数合并保存在类中，由 getProperty 读取
 */
public class SpringProperties {

    /**
     * Shared by every instance, so each loading constructor adds to the same table.
     */
    private static Properties properties = new Properties();

    /**
     * Loads nothing; getProperty still sees whatever earlier constructors loaded.
     */
    public SpringProperties() {
    }

    /**
     * @param configFile 类路径上的 Spring 配置文件，如 resources/cxf-services.xml
     */
    public SpringProperties(String configFile) throws IOException {
        SpringPropertiesFiles files = (SpringPropertiesFiles) SpringBeanFactory.getBean(configFile, "propertiesFiles");
        for (Iterator<String> iter = files.getPropFile().iterator(); iter.hasNext();) {
            // Files are added in list order, so a key present in two files keeps the later file's
            // value.
            PropertiesLoaderUtils.fillProperties(properties, new ClassPathResource(iter.next()));
        }
    }

    /**
     * Returns null for an unknown key or before any loading constructor has run.
     */
    public static String getProperty(String key) {
        return properties.getProperty(key);
    }
}
