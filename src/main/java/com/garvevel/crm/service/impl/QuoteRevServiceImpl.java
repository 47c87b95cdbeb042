/*
 * Handles QuoteRev records through four named statements, each a single call into
 * RecordServiceSupport. The DTO is the bound parameter for writes and the row type for the
 * unfiltered list. Success, result and error handling all belong to those helpers.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.QuoteRevService;
import com.garvevel.crm.service.dto.QuoteRevDTO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class QuoteRevServiceImpl extends RecordServiceSupport implements QuoteRevService {

	public static final String SQL_INSERT_QUOTEREV = "QUOTEREV.SQL_INSERT_QUOTEREV";
	public static final String SQL_FIND_QUOTEREV = "QUOTEREV.SQL_FIND_QUOTEREV";
	public static final String SQL_UPDATE_QUOTEREV = "QUOTEREV.SQL_UPDATE_QUOTEREV";
	public static final String SQL_DELETE_QUOTEREV = "QUOTEREV.SQL_DELETE_QUOTEREV";

	@Override
	public ServiceResult<QuoteRevDTO> insertQuoteRev(QuoteRevDTO dto) {
		return insert(SQL_INSERT_QUOTEREV, dto);
	}

	@Override
	public ServiceResult<List<QuoteRevDTO>> searchQuoteRev() {
		return list(SQL_FIND_QUOTEREV, QuoteRevDTO.class);
	}

	@Override
	public ServiceResult<Integer> updateQuoteRev(QuoteRevDTO dto) {
		// A zero count is still success, so callers must check the number to learn whether a row
		// matched.
		return rowCount(SQL_UPDATE_QUOTEREV, dto);
	}

	@Override
	public ServiceResult<Integer> deleteQuoteRev(QuoteRevDTO dto) {
		return rowCount(SQL_DELETE_QUOTEREV, dto);
	}
}
