/*
 * Declares create, list, update and delete of breakdown list records, all passing
 * BreakdownListDTO.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.dto.BreakdownListDTO;

import java.util.List;

public interface BreakdownListService {
	
	/**
	 * The lookup takes a whole DTO as its query rather than separate keys.
	 */
	public ServiceResult<BreakdownListDTO> searchByPurNoAndMatId(BreakdownListDTO breakdownListDTO);
	
	public ServiceResult<BreakdownListDTO> insertBreakdownList(BreakdownListDTO breakdownListDTO);

	public ServiceResult<List<BreakdownListDTO>> searchBreakdownList();

	/**
	 * Update and delete return an Integer inside ServiceResult, not the DTO that insert returns.
	 */
	public ServiceResult<Integer> updateBreakdownList(BreakdownListDTO breakdownListDTO);
	
	public ServiceResult<Integer> deleteBreakdownList(BreakdownListDTO breakdownListDTO);
	
}
