package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.crm.service.PurchaseService;
import com.garvevel.crm.service.dto.PurchaseDTO;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class PurchaseServiceImpl extends BaseService implements PurchaseService {

	private Logger logger = Logger.getLogger(getClass());

	public static final String SQL_INSERT_PURCHASE = "PURCHASE.SQL_INSERT_PURCHASE";
	public static final String SQL_FIND_PURCHASE = "PURCHASE.SQL_FIND_PURCHASE";
	public static final String SQL_UPDATE_PURCHASE = "PURCHASE.SQL_UPDATE_PURCHASE";
	public static final String SQL_DELETE_PURCHASE = "PURCHASE.SQL_DELETE_PURCHASE";

	@Override
	public ServiceResult<PurchaseDTO> insertPurchase(PurchaseDTO dto) {
		ServiceResult<PurchaseDTO> serviceResult = new ServiceResult<PurchaseDTO>();
		try {
			Long count = dynamicJdbcDao.executeInsert(SQL_INSERT_PURCHASE, false, new Object[] { dto });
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
	public ServiceResult<List<PurchaseDTO>> searchPurchase() {
		ServiceResult<List<PurchaseDTO>> result = new ServiceResult<List<PurchaseDTO>>();
		try {
			result.setResult(dynamicJdbcDao.findForList(SQL_FIND_PURCHASE,
					PrimitiveSafeBeanPropertyRowMapper.newInstance(PurchaseDTO.class), new Object[0]));
			result.setSuccess(Boolean.TRUE);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}

	@Override
	public ServiceResult<Integer> updatePurchase(PurchaseDTO dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			int result = dynamicJdbcDao.executeUpdate(SQL_UPDATE_PURCHASE, new Object[] { dto });
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<Integer> deletePurchase(PurchaseDTO dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			int result = dynamicJdbcDao.executeUpdate(SQL_DELETE_PURCHASE, new Object[] { dto });
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}
}
