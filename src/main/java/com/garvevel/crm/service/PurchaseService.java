/*
 * Declares insert, list, update and delete of purchase records as PurchaseDTO, with update and
 * delete returning an Integer.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.dto.PurchaseDTO;

import java.util.List;

public interface PurchaseService {
	
	public ServiceResult<PurchaseDTO> insertPurchase(PurchaseDTO purchaseDTO);

	public ServiceResult<List<PurchaseDTO>> searchPurchase();

	public ServiceResult<Integer> updatePurchase(PurchaseDTO purchaseDTO);
	
	public ServiceResult<Integer> deletePurchase(PurchaseDTO purchaseDTO);
	
}
