/*
 * Reads one common parameter through the Config singleton; a ConfigException is logged with the
 * key and becomes null, so callers see a failed load and a missing key alike.
 */
package com.newland.bi.util.config;

import com.newland.bi.util.logger.BaseLogger;

/**
 * 系统参数：取 common 配置节中的参数值，参数不存在或配置无法读取时返回 null
 */
public class ParameterConfig {

	private static BaseLogger log = (BaseLogger) BaseLogger.getLogger(ParameterConfig.class);

	public static String getValue(String key) {
		try {
			return Config.getConfigInstance().getCommonConfig(key);
		} catch (ConfigException e) {
			log.error("取参数" + key + "失败:" + e.getMessage());
			return null;
		}
	}
}
