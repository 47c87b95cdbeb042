package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.crm.service.SOWService;
import com.garvevel.crm.service.dto.SOWDTO;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class SOWServiceImpl extends BaseService implements SOWService {

	private Logger logger = Logger.getLogger(getClass());

	public static final String SQL_INSERT_SOW = "SOW.SQL_INSERT_SOW";
	public static final String SQL_FIND_SOW = "SOW.SQL_FIND_SOW";
	public static final String SQL_UPDATE_SOW = "SOW.SQL_UPDATE_SOW";
	public static final String SQL_DELETE_SOW = "SOW.SQL_DELETE_SOW";

	@Override
	public ServiceResult<SOWDTO> insertSOW(SOWDTO dto) {
		ServiceResult<SOWDTO> serviceResult = new ServiceResult<SOWDTO>();
		try {
			Long count = dynamicJdbcDao.executeInsert(SQL_INSERT_SOW, false, new Object[] { dto });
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
	public ServiceResult<List<SOWDTO>> searchSOW() {
		ServiceResult<List<SOWDTO>> result = new ServiceResult<List<SOWDTO>>();
		try {
			result.setResult(dynamicJdbcDao.findForList(SQL_FIND_SOW,
					PrimitiveSafeBeanPropertyRowMapper.newInstance(SOWDTO.class), new Object[0]));
			result.setSuccess(Boolean.TRUE);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}

	@Override
	public ServiceResult<Integer> updateSOW(SOWDTO dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			int result = dynamicJdbcDao.executeUpdate(SQL_UPDATE_SOW, new Object[] { dto });
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<Integer> deleteSOW(SOWDTO dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			int result = dynamicJdbcDao.executeUpdate(SQL_DELETE_SOW, new Object[] { dto });
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}
}
