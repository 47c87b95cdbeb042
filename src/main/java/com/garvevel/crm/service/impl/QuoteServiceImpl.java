/*
 * Handles quote records through four named statements given to the RecordServiceSupport bodies.
 * QuoteDTO is the parameter for insert, update and delete and the row type for the unfiltered
 * search.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.QuoteService;
import com.garvevel.crm.service.dto.QuoteDTO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class QuoteServiceImpl extends RecordServiceSupport implements QuoteService {

	public static final String SQL_INSERT_QUOTE = "QUOTE.SQL_INSERT_QUOTE";
	public static final String SQL_FIND_QUOTE = "QUOTE.SQL_FIND_QUOTE";
	public static final String SQL_UPDATE_QUOTE = "QUOTE.SQL_UPDATE_QUOTE";
	public static final String SQL_DELETE_QUOTE = "QUOTE.SQL_DELETE_QUOTE";

	@Override
	public ServiceResult<QuoteDTO> insertQuote(QuoteDTO dto) {
		// When the statement writes no row, the result is unsuccessful but carries no error code,
		// unlike a thrown failure.
		return insert(SQL_INSERT_QUOTE, dto);
	}

	@Override
	public ServiceResult<List<QuoteDTO>> searchQuote() {
		return list(SQL_FIND_QUOTE, QuoteDTO.class);
	}

	@Override
	public ServiceResult<Integer> updateQuote(QuoteDTO dto) {
		return rowCount(SQL_UPDATE_QUOTE, dto);
	}

	@Override
	public ServiceResult<Integer> deleteQuote(QuoteDTO dto) {
		return rowCount(SQL_DELETE_QUOTE, dto);
	}
}
