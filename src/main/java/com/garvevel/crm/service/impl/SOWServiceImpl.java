/*
 * Handles SOW records through four named statements. Each method is a one-line call into
 * RecordServiceSupport, with SOWDTO as the bound parameter or the row type. Success, result and
 * error handling are entirely those helpers'.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.SOWService;
import com.garvevel.crm.service.dto.SOWDTO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SOWServiceImpl extends RecordServiceSupport implements SOWService {

	public static final String SQL_INSERT_SOW = "SOW.SQL_INSERT_SOW";
	public static final String SQL_FIND_SOW = "SOW.SQL_FIND_SOW";
	public static final String SQL_UPDATE_SOW = "SOW.SQL_UPDATE_SOW";
	public static final String SQL_DELETE_SOW = "SOW.SQL_DELETE_SOW";

	@Override
	public ServiceResult<SOWDTO> insertSOW(SOWDTO dto) {
		return insert(SQL_INSERT_SOW, dto);
	}

	@Override
	public ServiceResult<List<SOWDTO>> searchSOW() {
		// Lists every row, since the statement gets no parameters.
		return list(SQL_FIND_SOW, SOWDTO.class);
	}

	@Override
	public ServiceResult<Integer> updateSOW(SOWDTO dto) {
		return rowCount(SQL_UPDATE_SOW, dto);
	}

	@Override
	public ServiceResult<Integer> deleteSOW(SOWDTO dto) {
		return rowCount(SQL_DELETE_SOW, dto);
	}
}
