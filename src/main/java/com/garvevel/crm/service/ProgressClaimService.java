/*
 * Declares progress claim operations: insert and update for the claim and, separately, for its
 * items, plus listing and delete.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.dto.ProgressClaimDTO;

import java.util.List;

public interface ProgressClaimService {
	
	public ServiceResult<ProgressClaimDTO> insertProgressClaim(ProgressClaimDTO progressClaimDTO);
	
	/**
	 * Item insert and update take the same ProgressClaimDTO type as the claim methods and return
	 * the same wrappers.
	 */
	public ServiceResult<ProgressClaimDTO> insertProgressClaimItems(ProgressClaimDTO progressClaimDTO);

	public ServiceResult<List<ProgressClaimDTO>> searchProgressClaim();

	public ServiceResult<Integer> updateProgressClaim(ProgressClaimDTO progressClaimDTO);
	
	public ServiceResult<Integer> updateProgressClaimItems(ProgressClaimDTO progressClaimDTO);
	
	public ServiceResult<Integer> deleteProgressClaim(ProgressClaimDTO progressClaimDTO);
	
}
