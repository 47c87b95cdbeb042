/*
 * Declares customer operations: insert of an individual, update and delete, address insert, and
 * list lookups.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.dto.AddressDTO;
import com.garvevel.crm.service.dto.ClientRegisterDTO;
import com.garvevel.crm.service.dto.CustomerDTO;

import java.util.List;

public interface CustomerService {
	ServiceResult<CustomerDTO> insertIndividual(CustomerDTO customerDTO);

	/**
	 * Update and delete take ClientRegisterDTO and return Integer results, not the CustomerDTO
	 * that insert uses.
	 */
	ServiceResult<Integer> updateCustomer(ClientRegisterDTO clientRegDTO);

	ServiceResult<Integer> deleteCustomer(ClientRegisterDTO clientRegDTO);

	ServiceResult<AddressDTO> insertAddress(AddressDTO addressDTO);

	/**
	 * The query arrives as a whole CustomerDTO, and one CustomerDTO comes back.
	 */
	ServiceResult<CustomerDTO> searchByCustNameAndPhone(CustomerDTO customerDTO);

	ServiceResult<List<ClientRegisterDTO>> searchRegisterMember();

	ServiceResult<List<ClientRegisterDTO>> getStateList();

}
