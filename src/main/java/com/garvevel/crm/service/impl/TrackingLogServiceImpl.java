/*
 * Records user tracking data by writing one activity row or one user session row per call through
 * DynamicJdbcDao. Each field of the domain object is bound as a named parameter. The service does
 * not extend BaseService, so it declares its own DAO and builds its results directly. A call
 * counts as successful only when the DAO reports exactly one affected row. Exceptions are logged
 * and wrapped in the returned ServiceResult.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.domain.SimpleKeyValue;
import com.garvevel.common.jdbc.DynamicJdbcDao;
import com.garvevel.crm.domain.ActivityDomain;
import com.garvevel.crm.domain.UserSessionDomain;
import com.garvevel.crm.service.TrackingLogService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class TrackingLogServiceImpl implements TrackingLogService {

	// =========================================================================
	// Dependencies (Members)
	// =========================================================================

	@Autowired
	@Qualifier("dynamicJdbcDao")
	private DynamicJdbcDao dynamicJdbcDao;

	/**
	 * getClass() names the runtime class in log output.
	 */
	private Logger logger = Logger.getLogger(this.getClass());

	// =========================================================================
	// Constants
	// =========================================================================

	public final static String SQL_INSERT_ACTIVITY = "ACTIVITY.SQL_INSERT_ACTIVITY";
	/**
	 * These keys select the statements that insertActivity and insertUserSession run.
	 */
	public final static String SQL_INSERT_USER_SESSION = "USER_SESSION.SQL_INSERT_USER_SESSION";

	/*
	 * @see
	 * com.garvevel.crm.service.TrackingLogService#insertActivity(com.garvevel.crm.domain
	 * .ActivityDomain)
	 */
	@Override
	public ServiceResult<Integer> insertActivity(ActivityDomain domain) {

		ServiceResult<Integer> serviceResult = null;

		try {
			// Six activity values are read from the domain, each under its column-style parameter
			// name, starting with the session UUID that ties the activity to a user session.
			int updateResult = dynamicJdbcDao.executeUpdate(SQL_INSERT_ACTIVITY, new Object[] {
					new SimpleKeyValue("T10_USER_SESSION_UUID", domain.getUserSessionUuid()),
					new SimpleKeyValue("M01_USER_SID", domain.getUserSid()),
					new SimpleKeyValue("T11_ACTIVITY_TYPE", domain.getActivityType()),
					new SimpleKeyValue("T11_ACTIVITY_NAME", domain.getActivityName()),
					new SimpleKeyValue("T11_REF_NUMBER", domain.getRefNumber()),
					new SimpleKeyValue("T11_REF_ETC", domain.getRefEtc()) });

			serviceResult = new ServiceResult<Integer>(updateResult);

			// Only a count of exactly 1 counts as success. For example, 0 or 2 gives success
			// false, while the count itself is still kept as the result.
			if (updateResult != 1) {
				serviceResult.setSuccess(false);
			} else {
				serviceResult.setSuccess(true);
			}

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			// Any failure, including a null domain, is logged and returned inside the result
			// instead of being thrown.
			serviceResult = new ServiceResult<Integer>(e);
		}

		return serviceResult;
	}

	/*
	 * @see
	 * com.garvevel.crm.service.TrackingLogService#insertUserSession(com.garvevel.crm.domain
	 * .UserSessionDomain)
	 */
	@Override
	public ServiceResult<Integer> insertUserSession(UserSessionDomain domain) {

		ServiceResult<Integer> serviceResult = null;

		try {
			// Eight session values are bound by name, including the UUID that activity rows refer
			// to.
			int updateResult = dynamicJdbcDao.executeUpdate(SQL_INSERT_USER_SESSION, new Object[] {
					new SimpleKeyValue("T10_USER_SESSION_UUID", domain.getUserSessionUuid()),
					new SimpleKeyValue("M05_PORTAL_SID", domain.getPortalSid()),
					new SimpleKeyValue("T10_USER_IP_ADDRESS", domain.getUserIpAddress()),
					new SimpleKeyValue("T10_REFERRAL_URL", domain.getReferralUrl()),
					new SimpleKeyValue("T10_USER_BROWSER", domain.getUserBrowser()),
					new SimpleKeyValue("T10_DEVICE", domain.getDevice()),
					new SimpleKeyValue("T10_USER_LOCALE", domain.getUserLocale()),
					new SimpleKeyValue("T10_REQUEST_URL", domain.getRequestUrl()) });

			serviceResult = new ServiceResult<Integer>(updateResult);

			// Same exactly-one-row rule as insertActivity.
			if (updateResult != 1) {
				serviceResult.setSuccess(false);
			} else {
				serviceResult.setSuccess(true);
			}

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			serviceResult = new ServiceResult<Integer>(e);
		}

		return serviceResult;
	}

}
