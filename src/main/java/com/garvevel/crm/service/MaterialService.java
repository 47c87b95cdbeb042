/*
 * Declares create, list, update and delete of material records as MaterialDTO.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.dto.MaterialDTO;

import java.util.List;

public interface MaterialService {
	
	/**
	 * The lookup takes a whole MaterialDTO as its query, as insert and update do.
	 */
	public ServiceResult<MaterialDTO> searchByMaterialNameAndSupId(MaterialDTO materialDTO);
	
	public ServiceResult<MaterialDTO> insertMaterial(MaterialDTO materialDTO);

	public ServiceResult<List<MaterialDTO>> searchMaterial();

	public ServiceResult<Integer> updateMaterial(MaterialDTO materialDTO);
	
	public ServiceResult<Integer> deleteMaterial(MaterialDTO materialDTO);
	
}
