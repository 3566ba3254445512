/*
 * Reads the configured BISHOW database user from ParameterConfig.
 */
package com.newland.bi.util.common;

import com.newland.bi.util.config.ParameterConfig;

public class ConstantsVar {
    /**
     * This is an instance field, so the lookup runs each time a ConstantsVar is created.
     */
    public String BI_SHOW = ParameterConfig.getValue("DB_USER_BISHOW"); //Bishow数据库用户
}
