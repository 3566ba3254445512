/*
 * Lazily builds one shared ServiceControlImpl from the service configuration and hands it out
 * through getInstance. Because getInstance is synchronized, concurrent first calls create only one
 * instance.
 */
package com.newland.bi.service.common;

import com.newland.bi.util.config.Config;
import com.newland.bi.util.config.ConfigException;
import com.newland.bi.util.logger.BaseLogger;

/**
 * ServiceControl接口的工厂
 */
public class ServiceControlFactory {
	private static BaseLogger log = (BaseLogger) BaseLogger
			.getLogger(ServiceControlFactory.class);

	/**
	 * Only getInstance fills this cache; createService never writes here, so calling it directly
	 * builds a fresh, uncached instance each time.
	 */
	private static ServiceControl sc = null;

	public ServiceControlFactory() {
	}
	/**
	 * 同步方法，返回ServiceControl接口
	 * @return ServiceControl
	 * @throws ServiceException
	 */

	public synchronized static ServiceControl getInstance()
			throws ServiceException {
		if (sc == null) {
			log.info("getInstance service is null, start create");
			sc = createService();

		} else {
			log.info("getInstance service is not null");
		}

		return sc;
	}

	public static ServiceControl createService() throws ServiceException {
		ServiceControl sc = null;
		try {
			sc = new ServiceControlImpl(Config.getConfigInstance().getServiceConfig());
		} catch (ConfigException se) {
			se.printStackTrace();
			// A configuration failure becomes a ServiceException carrying the config message,
			// which the one-string constructor then splits on tabs.
			throw new ServiceException(se.getMessage());

		}
		return sc;
	}

}
