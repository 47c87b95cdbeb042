/*
 * Base for the service classes, giving them the DAO bean picked by qualifier and a helper that
 * marks a ServiceResult as failed.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.jdbc.DynamicJdbcDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class BaseService {
	@Autowired
	@Qualifier("dynamicJdbcDao")
	protected DynamicJdbcDao dynamicJdbcDao;
	
	protected <T> void setErrorResult(ServiceResult<T> result, Exception e){
		result.setResult(null);
		// The description is taken from the exception message, which may be null.
		result.setResponseCode("-1");
		result.setResponseDescription(e.getMessage());
		result.setSuccess(false);
		result.setThrowable(e);
	}
	

}
