/*
 * Declares insert, list, update and delete of quotes as QuoteDTO, with update and delete returning
 * an Integer.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.dto.QuoteDTO;

import java.util.List;

public interface QuoteService {
	
	public ServiceResult<QuoteDTO> insertQuote(QuoteDTO quoteDTO);

	public ServiceResult<List<QuoteDTO>> searchQuote();

	public ServiceResult<Integer> updateQuote(QuoteDTO quoteDTO);
	
	public ServiceResult<Integer> deleteQuote(QuoteDTO quoteDTO);
	
}
