/*
 * Tests customer response rows through CustomerListService. Three responses for a fresh customer
 * id are inserted at controlled times and paged newest first, with the result code's name resolved
 * from the code book. One response is updated by its result id. Ids that are not numbers come back
 * as unsuccessful results that carry the exception.
 */
package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.service.dto.ResultDTO;

import java.util.Date;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;

public class CustomerListServiceTest extends AbstractContextTest {

	@Autowired
	private CustomerListService customerListService;

	@Autowired
	private CodebookService codebookService;

	/**
	 * Builds a response for a customer at a fixed employee id, with tagged campaign and code ids.
	 * The time is given in epoch milliseconds, so each test controls the order of the rows
	 * exactly.
	 */
	private ResultDTO result(int custId, String status, long time) {
		ResultDTO dto = new ResultDTO();
		dto.setEmpId(3);
		dto.setCustId(custId);
		dto.setCampNo("CAMP-" + Rows.TAG);
		dto.setCodeId(Rows.TAG + "R");
		dto.setCode_id("SUB");
		dto.setCurrentDate(new Date(time));
		dto.setProcessStatus(status);
		return dto;
	}

	/** Insert, update by the hidden id, page the results of a customer with code names. */
	@Test
	public void resultsOfACustomer() throws Exception {
		// The CUST_RESULT code uses the same tagged code id as the responses, which lets the
		// listing resolve it to "Interested".
		Rows.save(codebookService, "CUST_RESULT", Rows.TAG + "R", "Interested", "Y");
		// The remainder plus one million gives a seven-digit id for a non-negative nanoTime, for
		// example a remainder of 123456 gives 1123456.
		int custId = (int) (System.nanoTime() % 1000000) + 1000000;
		for (int i = 0; i < 3; i++) {
			// The responses are dated 0, 1000 and 2000 ms, and each insert reports one row.
			assertEquals(Long.valueOf(1), customerListService.insertCustResponse(result(custId, "OPEN", i * 1000L)).getResult());
		}

		// Page 0 of size 2 shows 2 of the 3 rows. The first row is the one dated 2000 ms, so the
		// rows are listed newest first.
		Page<ResultDTO> first = customerListService.searchEmpResultList(new PageRequest(0, 2), "" + custId, "en").getResult();
		assertEquals(3, first.getTotalElements());
		assertEquals(2, first.getContent().size());
		ResultDTO latest = first.getContent().get(0);
		assertEquals(new Date(2000L), latest.getCurrentDate());
		assertEquals(Rows.TAG + "R", latest.getCodeId());
		assertEquals("SUB", latest.getCode_id());
		assertEquals("Interested", latest.getCodeName());

		ResultDTO change = result(custId, "DONE", 5000L);
		// The update is keyed by the result id passed as a string. "-1" matches no row and gives
		// 0, not an error.
		assertEquals(Long.valueOf(1), customerListService.updateCustResponse(change, "" + latest.getResultId()).getResult());
		assertEquals(Long.valueOf(0), customerListService.updateCustResponse(change, "-1").getResult());
		Page<ResultDTO> second = customerListService.searchEmpResultList(new PageRequest(1, 2), "" + custId, "en").getResult();
		assertEquals(1, second.getContent().size());
		// The updated row is now dated 5000 ms, newer than every other row, so it heads page 0
		// with status DONE.
		ResultDTO top = customerListService.searchEmpResultList(new PageRequest(0, 1), "" + custId, "en").getResult()
				.getContent().get(0);
		assertEquals(latest.getResultId(), top.getResultId());
		assertEquals("DONE", top.getProcessStatus());
	}

	/** A customer id or hidden id that is not a number comes back as an error result. */
	@Test
	public void nonNumericIdsAreErrors() throws Exception {
		// "abc" cannot be parsed as a customer id, so the result is unsuccessful and carries the
		// NumberFormatException instead of throwing it.
		ServiceResult<Page<ResultDTO>> page = customerListService.searchEmpResultList(new PageRequest(0, 2), "abc", "en");
		assertFalse(page.isSuccess());
		assertTrue(page.getThrowable() instanceof NumberFormatException);
		assertFalse(customerListService.updateCustResponse(result(1, "X", 0L), "abc").isSuccess());
	}
}
