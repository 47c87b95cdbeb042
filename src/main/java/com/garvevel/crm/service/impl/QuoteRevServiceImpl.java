package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.crm.service.QuoteRevService;
import com.garvevel.crm.service.dto.QuoteRevDTO;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class QuoteRevServiceImpl extends BaseService implements QuoteRevService {

	private Logger logger = Logger.getLogger(getClass());

	public static final String SQL_INSERT_QUOTEREV = "QUOTEREV.SQL_INSERT_QUOTEREV";
	public static final String SQL_FIND_QUOTEREV = "QUOTEREV.SQL_FIND_QUOTEREV";
	public static final String SQL_UPDATE_QUOTEREV = "QUOTEREV.SQL_UPDATE_QUOTEREV";
	public static final String SQL_DELETE_QUOTEREV = "QUOTEREV.SQL_DELETE_QUOTEREV";

	@Override
	public ServiceResult<QuoteRevDTO> insertQuoteRev(QuoteRevDTO dto) {
		ServiceResult<QuoteRevDTO> serviceResult = new ServiceResult<QuoteRevDTO>();
		try {
			Long count = dynamicJdbcDao.executeInsert(SQL_INSERT_QUOTEREV, false, new Object[] { dto });
			if (count > 0) {
				serviceResult.setSuccess(true);
				serviceResult.setResult(dto);
			} else {
				serviceResult.setSuccess(false);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<List<QuoteRevDTO>> searchQuoteRev() {
		ServiceResult<List<QuoteRevDTO>> result = new ServiceResult<List<QuoteRevDTO>>();
		try {
			result.setResult(dynamicJdbcDao.findForList(SQL_FIND_QUOTEREV,
					PrimitiveSafeBeanPropertyRowMapper.newInstance(QuoteRevDTO.class), new Object[0]));
			result.setSuccess(Boolean.TRUE);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}

	@Override
	public ServiceResult<Integer> updateQuoteRev(QuoteRevDTO dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			int result = dynamicJdbcDao.executeUpdate(SQL_UPDATE_QUOTEREV, new Object[] { dto });
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<Integer> deleteQuoteRev(QuoteRevDTO dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			int result = dynamicJdbcDao.executeUpdate(SQL_DELETE_QUOTEREV, new Object[] { dto });
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}
}
