/*
 * Declares insert, list, update and delete of quote revisions as QuoteRevDTO, with update and
 * delete returning an Integer.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.dto.QuoteRevDTO;

import java.util.List;

public interface QuoteRevService {
	
	public ServiceResult<QuoteRevDTO> insertQuoteRev(QuoteRevDTO quoteRevDTO);

	public ServiceResult<List<QuoteRevDTO>> searchQuoteRev();

	public ServiceResult<Integer> updateQuoteRev(QuoteRevDTO quoteRevDTO);
	
	public ServiceResult<Integer> deleteQuoteRev(QuoteRevDTO quoteRevDTO);
	
}
