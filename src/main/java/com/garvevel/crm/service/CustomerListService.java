/*
 * Declares insert, paged search and update of customer response results held in ResultDTO.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.dto.ResultDTO;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface CustomerListService {

	ServiceResult<Long> insertCustResponse(ResultDTO resultDTO);

	ServiceResult<Page<ResultDTO>> searchEmpResultList(Pageable pageable, String custID, String langCd) throws Exception;

	/**
	 * The second argument is a String result id supplied apart from the DTO.
	 */
	ServiceResult<Long> updateCustResponse(ResultDTO resultDTO, String hiddenResultId);

}
