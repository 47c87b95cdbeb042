package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.dto.ClientRegisterDTO;
import com.garvevel.crm.service.dto.TenderDTO;

import java.util.List;

/**
 * Service Interface for managing Tender Information for Application.
 *
 */
public interface TenderService {

	ServiceResult<TenderDTO> searchByTenderNameAndCustId(TenderDTO tenderDTO);

	ServiceResult<TenderDTO> insertTender(TenderDTO tenderDTO);

	ServiceResult<List<TenderDTO>> searchTender();

	ServiceResult<Integer> updateTender(TenderDTO tenderDTO);

	ServiceResult<Integer> deleteTender(TenderDTO tenderDTO);

	ServiceResult<List<TenderDTO>> searchStaffList();

	/**
	 * Returns ClientRegisterDTO items, not TenderDTO, although it is declared on the tender
	 * service.
	 */
	ServiceResult<List<ClientRegisterDTO>> searchPriorityList();

	/**
	 * Looks up by a String code name rather than by a DTO.
	 */
	ServiceResult<TenderDTO> searchByPriorityCodeID(String priorityCodeName);

	ServiceResult<List<TenderDTO>> searchJobNo();

	ServiceResult<List<TenderDTO>> searchTenderStatusList();
}
