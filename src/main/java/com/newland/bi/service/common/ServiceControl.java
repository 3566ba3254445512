/*
 * Single entry point turning a ServiceRequest into a ServiceResponse; ServiceControlFactory
 * supplies the ServiceControlImpl instance.
 */
package com.newland.bi.service.common;

import com.newland.bi.util.http.ServiceRequest;
import com.newland.bi.util.http.ServiceResponse;

public interface ServiceControl {
	public ServiceResponse requestProcess(ServiceRequest req)
			throws ServiceException, Exception;

}
