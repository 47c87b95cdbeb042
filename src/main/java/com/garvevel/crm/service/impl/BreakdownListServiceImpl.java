/*
 * Reads and writes breakdown list rows through named statements; each constant below is the name
 * handed to the dynamic JDBC DAO. Insert, list, update and delete are one-line calls into the
 * RecordServiceSupport bodies. Only the lookup by purchase number and material id runs its own
 * query here, mapping one row into a BreakdownListDTO. Every method reports its outcome in a
 * ServiceResult instead of throwing.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.crm.service.BreakdownListService;
import com.garvevel.crm.service.dto.BreakdownListDTO;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class BreakdownListServiceImpl extends RecordServiceSupport implements BreakdownListService {

	/**
	 * Logs failures of the lookup below. The inherited bodies keep their own private logger, which
	 * carries the same class name.
	 */
	private Logger logger = Logger.getLogger(getClass());

	public static final String SQL_FIND_BREAKDOWN_BY_PURNO_AND_MATID = "BREAKDOWN.SQL_FIND_BREAKDOWN_BY_PURNO_AND_MATID";
	public static final String SQL_INSERT_BREAKDOWN = "BREAKDOWN.SQL_INSERT_BREAKDOWN";
	public static final String SQL_FIND_BREAKDOWN = "BREAKDOWN.SQL_FIND_BREAKDOWN";
	public static final String SQL_UPDATE_BREAKDOWN = "BREAKDOWN.SQL_UPDATE_BREAKDOWN";
	public static final String SQL_DELETE_BREAKDOWN = "BREAKDOWN.SQL_DELETE_BREAKDOWN";

	@Override
	public ServiceResult<BreakdownListDTO> searchByPurNoAndMatId(BreakdownListDTO dto) {
		ServiceResult<BreakdownListDTO> serviceResult = new ServiceResult<BreakdownListDTO>();
		try {
			// The incoming DTO supplies the statement's parameters. The mapped row then replaces
			// the local reference, so the result is whatever the row mapper built, not the
			// caller's object.
			dto = dynamicJdbcDao.findForObject(SQL_FIND_BREAKDOWN_BY_PURNO_AND_MATID,
					PrimitiveSafeBeanPropertyRowMapper.newInstance(BreakdownListDTO.class), new Object[] { dto });
			serviceResult.setSuccess(true);
			serviceResult.setResult(dto);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			// On failure the result holds no DTO, and setErrorResult records the exception.
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<BreakdownListDTO> insertBreakdownList(BreakdownListDTO dto) {
		return insert(SQL_INSERT_BREAKDOWN, dto);
	}

	@Override
	public ServiceResult<List<BreakdownListDTO>> searchBreakdownList() {
		return list(SQL_FIND_BREAKDOWN, BreakdownListDTO.class);
	}

	@Override
	public ServiceResult<Integer> updateBreakdownList(BreakdownListDTO dto) {
		return rowCount(SQL_UPDATE_BREAKDOWN, dto);
	}

	@Override
	public ServiceResult<Integer> deleteBreakdownList(BreakdownListDTO dto) {
		return rowCount(SQL_DELETE_BREAKDOWN, dto);
	}
}
