/*
 * Issues, checks and revokes web service tokens kept in the database. generateToken counts users
 * matching the login id and password. On a match it stores a new random UUID token together with
 * its creation time. validateToken and destroyToken then count or delete that stored token by the
 * token string and login id together, which tokenParams builds. A token is therefore tied to one
 * login id, and nothing is cached here, so each call goes to the database.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.domain.SimpleKeyValue;
import com.garvevel.crm.domain.WebServiceTokenDomain;
import com.garvevel.crm.service.TokenService;

import java.util.Date;
import java.util.UUID;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class TokenServiceImpl extends BaseService implements TokenService {

	private Logger logger = Logger.getLogger(getClass());

	/**
	 * Statement names. The two count statements return a number that is read with findForLong.
	 */
	public static final String SQL_COUNT_USER_BY_LOGIN_ID_AND_PASSWORD = "TOKEN.SQL_COUNT_USER_BY_LOGIN_ID_AND_PASSWORD";
	public static final String SQL_INSERT_TOKEN = "TOKEN.SQL_INSERT_TOKEN";
	public static final String SQL_COUNT_TOKEN = "TOKEN.SQL_COUNT_TOKEN";
	public static final String SQL_DELETE_TOKEN = "TOKEN.SQL_DELETE_TOKEN";

	/**
	 * Issues and stores a new random token when the login id and password match TP_USR_MASTER.
	 * The result holds the login id, the token and its creation time, not the password.
	 */
	@Override
	public ServiceResult<WebServiceTokenDomain> generateToken(WebServiceTokenDomain request) {
		ServiceResult<WebServiceTokenDomain> serviceResult = new ServiceResult<WebServiceTokenDomain>();
		try {
			// Any count above zero is accepted, so several matching users still yield a single
			// token for that login id.
			Long users = dynamicJdbcDao.findForLong(SQL_COUNT_USER_BY_LOGIN_ID_AND_PASSWORD,
					new Object[] { new SimpleKeyValue("loginId", request.getLoginId()),
							new SimpleKeyValue("password", request.getPassword()) });
			// A mismatch is a normal result with code TKN00001, not an exception, so it never
			// passes through setErrorResult.
			if (users.longValue() == 0) {
				serviceResult.setSuccess(false);
				serviceResult.setResponseCode("TKN00001");
				serviceResult.setResponseDescription("Login id or password is invalid.");
			} else {
				WebServiceTokenDomain token = new WebServiceTokenDomain();
				token.setLoginId(request.getLoginId());
				// UUID.randomUUID gives a random type 4 UUID, stored in its 36-character string
				// form.
				token.setToken(UUID.randomUUID().toString());
				// The creation time comes from the server clock and is stored with the token.
				token.setCreatedTime(new Date());
				// The insert's row count is not checked: success follows whenever the statement
				// does not throw.
				dynamicJdbcDao.executeUpdate(SQL_INSERT_TOKEN, new Object[] { token });
				serviceResult.setSuccess(true);
				serviceResult.setResult(token);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}

	/** The number of stored tokens deleted: 1, or 0 when the token is not stored for that user. */
	@Override
	public ServiceResult<Integer> destroyToken(WebServiceTokenDomain request) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			// Zero is still success, so the caller learns from the number whether a token was
			// removed.
			int result = dynamicJdbcDao.executeUpdate(SQL_DELETE_TOKEN, tokenParams(request));
			serviceResult.setSuccess(true);
			serviceResult.setResult(result);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}

	/** 1 when the token is stored for that user, 0 otherwise. */
	@Override
	public ServiceResult<Integer> validateToken(WebServiceTokenDomain request) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			// Success is returned even for zero, so a token that does not match is told only by
			// the number. An error result means the check could not run at all.
			Long result = dynamicJdbcDao.findForLong(SQL_COUNT_TOKEN, tokenParams(request));
			serviceResult.setSuccess(true);
			serviceResult.setResult(result.intValue());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}

	/**
	 * Both values are bound by name, so a token presented with another login id matches nothing.
	 */
	private Object[] tokenParams(WebServiceTokenDomain request) {
		return new Object[] { new SimpleKeyValue("token", request.getToken()),
				new SimpleKeyValue("loginId", request.getLoginId()) };
	}
}
