/*
 * Maps progress claim operations onto named statements that RecordServiceSupport runs. Header rows
 * and item rows have separate insert and update statements but share ProgressClaimDTO, so one DTO
 * type carries the fields for both. Saving a claim with its items takes two independent calls,
 * each returning its own result.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.ProgressClaimService;
import com.garvevel.crm.service.dto.ProgressClaimDTO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ProgressClaimServiceImpl extends RecordServiceSupport implements ProgressClaimService {

	public static final String SQL_INSERT_PROGRESSCLAIM = "PROGRESSCLAIM.SQL_INSERT_PROGRESSCLAIM";
	/**
	 * Items are written by their own statement from the same DTO type as the header.
	 */
	public static final String SQL_INSERT_PROGRESSCLAIM_ITEMS = "PROGRESSCLAIM.SQL_INSERT_PROGRESSCLAIM_ITEMS";
	public static final String SQL_FIND_PROGRESSCLAIM = "PROGRESSCLAIM.SQL_FIND_PROGRESSCLAIM";
	public static final String SQL_UPDATE_PROGRESSCLAIM = "PROGRESSCLAIM.SQL_UPDATE_PROGRESSCLAIM";
	public static final String SQL_UPDATE_PROGRESSCLAIM_ITEMS = "PROGRESSCLAIM.SQL_UPDATE_PROGRESSCLAIM_ITEMS";
	public static final String SQL_DELETE_PROGRESSCLAIM = "PROGRESSCLAIM.SQL_DELETE_PROGRESSCLAIM";

	@Override
	public ServiceResult<ProgressClaimDTO> insertProgressClaim(ProgressClaimDTO dto) {
		return insert(SQL_INSERT_PROGRESSCLAIM, dto);
	}

	@Override
	public ServiceResult<ProgressClaimDTO> insertProgressClaimItems(ProgressClaimDTO dto) {
		// Success means the item statement wrote at least one row. The returned DTO is the one
		// passed in.
		return insert(SQL_INSERT_PROGRESSCLAIM_ITEMS, dto);
	}

	@Override
	public ServiceResult<List<ProgressClaimDTO>> searchProgressClaim() {
		return list(SQL_FIND_PROGRESSCLAIM, ProgressClaimDTO.class);
	}

	@Override
	public ServiceResult<Integer> updateProgressClaim(ProgressClaimDTO dto) {
		return rowCount(SQL_UPDATE_PROGRESSCLAIM, dto);
	}

	@Override
	public ServiceResult<Integer> updateProgressClaimItems(ProgressClaimDTO dto) {
		return rowCount(SQL_UPDATE_PROGRESSCLAIM_ITEMS, dto);
	}

	@Override
	public ServiceResult<Integer> deleteProgressClaim(ProgressClaimDTO dto) {
		// This is the only delete: there is no separate delete for item rows.
		return rowCount(SQL_DELETE_PROGRESSCLAIM, dto);
	}
}
