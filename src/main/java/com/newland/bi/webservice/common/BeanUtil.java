/*
 * Sets a bean property chosen by its position among the declared instance fields, using
 * commons-beanutils to convert and assign the string.
 */
package com.newland.bi.webservice.common;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.apache.commons.beanutils.BeanUtils;

/**
 * bean 工具
 */
public class BeanUtil {

    /**
     * 按声明顺序给第 index 个(不计静态字段)属性赋值
     */
    public static void setBeanProptyValue(Object bean, int index, String value) throws Exception {
        Field[] fields = bean.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            // index counts down only on instance fields; for ServiceBean the static
            // serialVersionUID is skipped, so index 0 sets serviceName and index 2 sets
            // serviceType; an index past the last field sets nothing.
            if (!Modifier.isStatic(fields[i].getModifiers()) && index-- == 0) {
                BeanUtils.setProperty(bean, fields[i].getName(), value);
                return;
            }
        }
    }
}
