package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.domain.ActivityDomain;
import com.garvevel.crm.domain.UserSessionDomain;

/**
 * Service Interface for managing Tracking Log for Application.
 *
 */
public interface TrackingLogService {

	/**
	 * Insert an activity tracking log.
	 */
	ServiceResult<Integer> insertActivity(ActivityDomain activity) throws Exception;
	
	/**
	 * Insert a user session tracking log.
	 */
	ServiceResult<Integer> insertUserSession(UserSessionDomain userSession) throws Exception;
}
