package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.crm.service.QuoteService;
import com.garvevel.crm.service.dto.QuoteDTO;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class QuoteServiceImpl extends BaseService implements QuoteService {

	private Logger logger = Logger.getLogger(getClass());

	public static final String SQL_INSERT_QUOTE = "QUOTE.SQL_INSERT_QUOTE";
	public static final String SQL_FIND_QUOTE = "QUOTE.SQL_FIND_QUOTE";
	public static final String SQL_UPDATE_QUOTE = "QUOTE.SQL_UPDATE_QUOTE";
	public static final String SQL_DELETE_QUOTE = "QUOTE.SQL_DELETE_QUOTE";

	@Override
	public ServiceResult<QuoteDTO> insertQuote(QuoteDTO dto) {
		ServiceResult<QuoteDTO> serviceResult = new ServiceResult<QuoteDTO>();
		try {
			Long count = dynamicJdbcDao.executeInsert(SQL_INSERT_QUOTE, false, new Object[] { dto });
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
	public ServiceResult<List<QuoteDTO>> searchQuote() {
		ServiceResult<List<QuoteDTO>> result = new ServiceResult<List<QuoteDTO>>();
		try {
			result.setResult(dynamicJdbcDao.findForList(SQL_FIND_QUOTE,
					PrimitiveSafeBeanPropertyRowMapper.newInstance(QuoteDTO.class), new Object[0]));
			result.setSuccess(Boolean.TRUE);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}

	@Override
	public ServiceResult<Integer> updateQuote(QuoteDTO dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			int result = dynamicJdbcDao.executeUpdate(SQL_UPDATE_QUOTE, new Object[] { dto });
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<Integer> deleteQuote(QuoteDTO dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			int result = dynamicJdbcDao.executeUpdate(SQL_DELETE_QUOTE, new Object[] { dto });
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}
}
