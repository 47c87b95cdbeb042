/*
 * Subclasses pass only a statement name plus a DTO or a DTO class, so each service method is a
 * single call. Each body runs that statement through the dynamicJdbcDao inherited from BaseService
 * and wraps the outcome in a fresh ServiceResult. Nothing is held between calls apart from the
 * logger, and a failed statement never throws to the caller.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * The insert, list, update and delete bodies of the record services: the DTO is bound whole, and
 * every exception is logged and returned through setErrorResult.
 */
public abstract class RecordServiceSupport extends BaseService {

	/**
	 * getClass() names the logger after the concrete subclass, so errors appear under
	 * QuoteServiceImpl, for example, rather than this class.
	 */
	private Logger logger = Logger.getLogger(getClass());

	/** Succeeds with the dto only when the insert wrote a row. */
	protected <T> ServiceResult<T> insert(String statement, T dto) {
		ServiceResult<T> serviceResult = new ServiceResult<T>();
		try {
			// The returned Long is treated as a count of written rows. Any value above zero counts
			// as success, for example 1 for a single-row insert.
			Long count = dynamicJdbcDao.executeInsert(statement, false, new Object[] { dto });
			if (count > 0) {
				serviceResult.setSuccess(true);
				serviceResult.setResult(dto);
			} else {
				// No row was written: the result is unsuccessful with no result and no error code,
				// which callers can tell apart from an exception.
				serviceResult.setSuccess(false);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}

	protected <T> ServiceResult<List<T>> list(String statement, Class<T> type) {
		ServiceResult<List<T>> result = new ServiceResult<List<T>>();
		try {
			result.setResult(dynamicJdbcDao.findForList(statement,
					PrimitiveSafeBeanPropertyRowMapper.newInstance(type), new Object[0]));
			result.setSuccess(Boolean.TRUE);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}

	/** An update or delete: success with the row count, zero included. */
	protected ServiceResult<Integer> rowCount(String statement, Object dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			// The same call serves both update and delete; the subclass chooses which by the
			// statement name it passes.
			int result = dynamicJdbcDao.executeUpdate(statement, new Object[] { dto });
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}
}
