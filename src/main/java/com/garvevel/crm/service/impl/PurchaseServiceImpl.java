/*
 * Handles purchase records through four named statements passed to RecordServiceSupport. Each
 * method only picks the statement and the DTO type. The results therefore follow the shared
 * helpers: the DTO on insert, the full list on search, row counts on update and delete, and errors
 * folded into the ServiceResult.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.PurchaseService;
import com.garvevel.crm.service.dto.PurchaseDTO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseServiceImpl extends RecordServiceSupport implements PurchaseService {

	public static final String SQL_INSERT_PURCHASE = "PURCHASE.SQL_INSERT_PURCHASE";
	public static final String SQL_FIND_PURCHASE = "PURCHASE.SQL_FIND_PURCHASE";
	public static final String SQL_UPDATE_PURCHASE = "PURCHASE.SQL_UPDATE_PURCHASE";
	public static final String SQL_DELETE_PURCHASE = "PURCHASE.SQL_DELETE_PURCHASE";

	@Override
	public ServiceResult<PurchaseDTO> insertPurchase(PurchaseDTO dto) {
		return insert(SQL_INSERT_PURCHASE, dto);
	}

	@Override
	public ServiceResult<List<PurchaseDTO>> searchPurchase() {
		// Takes no filter: it returns every row the statement yields, each mapped into a
		// PurchaseDTO.
		return list(SQL_FIND_PURCHASE, PurchaseDTO.class);
	}

	@Override
	public ServiceResult<Integer> updatePurchase(PurchaseDTO dto) {
		return rowCount(SQL_UPDATE_PURCHASE, dto);
	}

	@Override
	public ServiceResult<Integer> deletePurchase(PurchaseDTO dto) {
		return rowCount(SQL_DELETE_PURCHASE, dto);
	}
}
