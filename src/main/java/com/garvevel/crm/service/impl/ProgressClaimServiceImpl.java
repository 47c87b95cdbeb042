package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.crm.service.ProgressClaimService;
import com.garvevel.crm.service.dto.ProgressClaimDTO;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class ProgressClaimServiceImpl extends BaseService implements ProgressClaimService {

	private Logger logger = Logger.getLogger(getClass());

	public static final String SQL_INSERT_PROGRESSCLAIM = "PROGRESSCLAIM.SQL_INSERT_PROGRESSCLAIM";
	public static final String SQL_INSERT_PROGRESSCLAIM_ITEMS = "PROGRESSCLAIM.SQL_INSERT_PROGRESSCLAIM_ITEMS";
	public static final String SQL_FIND_PROGRESSCLAIM = "PROGRESSCLAIM.SQL_FIND_PROGRESSCLAIM";
	public static final String SQL_UPDATE_PROGRESSCLAIM = "PROGRESSCLAIM.SQL_UPDATE_PROGRESSCLAIM";
	public static final String SQL_UPDATE_PROGRESSCLAIM_ITEMS = "PROGRESSCLAIM.SQL_UPDATE_PROGRESSCLAIM_ITEMS";
	public static final String SQL_DELETE_PROGRESSCLAIM = "PROGRESSCLAIM.SQL_DELETE_PROGRESSCLAIM";

	@Override
	public ServiceResult<ProgressClaimDTO> insertProgressClaim(ProgressClaimDTO dto) {
		ServiceResult<ProgressClaimDTO> serviceResult = new ServiceResult<ProgressClaimDTO>();
		try {
			Long count = dynamicJdbcDao.executeInsert(SQL_INSERT_PROGRESSCLAIM, false, new Object[] { dto });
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
	public ServiceResult<ProgressClaimDTO> insertProgressClaimItems(ProgressClaimDTO dto) {
		ServiceResult<ProgressClaimDTO> serviceResult = new ServiceResult<ProgressClaimDTO>();
		try {
			// The item joins its claim by claimNo; an unknown number breaks the foreign key.
			Long count = dynamicJdbcDao.executeInsert(SQL_INSERT_PROGRESSCLAIM_ITEMS, false, new Object[] { dto });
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
	public ServiceResult<List<ProgressClaimDTO>> searchProgressClaim() {
		ServiceResult<List<ProgressClaimDTO>> result = new ServiceResult<List<ProgressClaimDTO>>();
		try {
			result.setResult(dynamicJdbcDao.findForList(SQL_FIND_PROGRESSCLAIM,
					PrimitiveSafeBeanPropertyRowMapper.newInstance(ProgressClaimDTO.class), new Object[0]));
			result.setSuccess(Boolean.TRUE);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}

	@Override
	public ServiceResult<Integer> updateProgressClaim(ProgressClaimDTO dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			int result = dynamicJdbcDao.executeUpdate(SQL_UPDATE_PROGRESSCLAIM, new Object[] { dto });
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<Integer> updateProgressClaimItems(ProgressClaimDTO dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			int result = dynamicJdbcDao.executeUpdate(SQL_UPDATE_PROGRESSCLAIM_ITEMS, new Object[] { dto });
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<Integer> deleteProgressClaim(ProgressClaimDTO dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			int result = dynamicJdbcDao.executeUpdate(SQL_DELETE_PROGRESSCLAIM, new Object[] { dto });
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}
}
