/*
 * Declares insert, list, update and delete of SOW records, with update and delete returning an
 * Integer.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.dto.SOWDTO;

import java.util.List;

public interface SOWService {
	
	public ServiceResult<SOWDTO> insertSOW(SOWDTO sowDTO);

	public ServiceResult<List<SOWDTO>> searchSOW();

	public ServiceResult<Integer> updateSOW(SOWDTO sowDTO);
	
	public ServiceResult<Integer> deleteSOW(SOWDTO sowDTO);
	
}
