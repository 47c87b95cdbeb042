/*
 * Tests SchedulerManagementService against SYS_SCHEDULER_BATCH rows inserted directly with
 * JdbcTemplate, each with cron "0 0 1 * * ?". inquirySchedulerList looks a batch up by id and, as
 * the tests expect, lists only enabled ones. A miss is reported with code "00001". updateScheduler
 * reports how many rows it changed. inquirySchedulerPage returns each row as a map keyed by
 * property name.
 */
package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garvevel.common.domain.PagingInfo;
import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.domain.SchedulerDomain;

import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.jdbc.core.JdbcTemplate;

public class SchedulerManagementServiceTest extends AbstractContextTest {

	@Autowired
	private SchedulerManagementService schedulerManagementService;

	@Autowired
	private DataSource dataSource;

	/** The active batch is listed by id; a disabled one is "00001" until an update enables it. */
	@Test
	public void listsAndUpdatesActiveBatches() {
		batch("sch6-on", "Y");
		batch("sch6-off", "N");
		ServiceResult<List<SchedulerDomain>> active = schedulerManagementService.inquirySchedulerList(domain("sch6-on", null, null));
		assertTrue(active.isSuccess());
		assertEquals(1, active.getResult().size());
		SchedulerDomain found = active.getResult().get(0);
		assertEquals("Batch sch6-on", found.getBatchName());
		assertEquals("0 0 1 * * ?", found.getJobCronExpressions());
		assertNotNull(found.getCreatedDate());

		ServiceResult<List<SchedulerDomain>> none = schedulerManagementService.inquirySchedulerList(domain("sch6-off", null, null));
		// A disabled batch is not found: the result is not a success, its code is "00001", and the
		// list is empty rather than null.
		assertFalse(none.isSuccess());
		assertEquals("00001", none.getResponseCode());
		assertTrue(none.getResult().isEmpty());

		// Enabling the batch through updateScheduler also stores the new cron; the next lookup
		// sees both.
		ServiceResult<Integer> updated = schedulerManagementService.updateScheduler(domain("sch6-off", "0 30 2 * * ?", "Y"));
		assertTrue(updated.isSuccess());
		assertEquals(Integer.valueOf(1), updated.getResult());
		// get(0) relies on the now-enabled batch being listed.
		found = schedulerManagementService.inquirySchedulerList(domain("sch6-off", null, null)).getResult().get(0);
		assertEquals("0 30 2 * * ?", found.getJobCronExpressions());
		assertEquals("Y", found.getEnabledFlag());
	}

	/** An update that changes no row reports failure with its count. */
	@Test
	public void updateOfUnknownBatchFails() {
		ServiceResult<Integer> updated = schedulerManagementService.updateScheduler(domain("sch6-unknown", "0 0 3 * * ?", "Y"));
		assertFalse(updated.isSuccess());
		// No matching id gives a count of 0, and that count alone marks the result as failed.
		assertEquals(Integer.valueOf(0), updated.getResult());
	}

	/** inquirySchedulerPage pages all batches by id, each row a map. */
	@Test
	public void pagesAllBatches() {
		// The "000-" prefix makes these ids sort ahead of other batches. With pageNumber 1 taken
		// as the second zero-based page of size 2, the page starts at the third id, "000-sch6-3".
		batch("000-sch6-1", "Y");
		batch("000-sch6-2", "N");
		batch("000-sch6-3", "N");
		PagingInfo paging = new PagingInfo();
		paging.setPageNumber(1);
		paging.setPageSize(2);
		ServiceResult<Page<Map<String, Object>>> page = schedulerManagementService.inquirySchedulerPage(paging);
		assertTrue(page.isSuccess());
		// The total is checked against a direct COUNT, so batches left by other tests don't break
		// the assertion.
		long total = new JdbcTemplate(dataSource).queryForObject("SELECT COUNT(*) FROM SYS_SCHEDULER_BATCH", Long.class);
		assertEquals(total, page.getResult().getTotalElements());
		Map<String, Object> row = page.getResult().getContent().get(0);
		assertEquals("000-sch6-3", row.get("batchId"));
		assertEquals("N", row.get("enabledFlag"));
		assertEquals("0 0 1 * * ?", row.get("jobCronExpressions"));
	}

	/**
	 * Every batch gets the name "Batch " + id and the same cron; only the id and the enabled flag
	 * vary.
	 */
	private void batch(String id, String enabled) {
		new JdbcTemplate(dataSource).update("INSERT INTO SYS_SCHEDULER_BATCH (M17_BATCH_ID, M17_BATCH_NAME, "
				+ "M17_JOB_CRON_EXPRESSIONS, M17_ENABLED_FLAG) VALUES (?, ?, '0 0 1 * * ?', ?)", id, "Batch " + id, enabled);
	}

	/**
	 * Fields passed as null are simply left unset on the domain object.
	 */
	private static SchedulerDomain domain(String id, String cron, String enabled) {
		SchedulerDomain domain = new SchedulerDomain();
		domain.setBatchId(id);
		domain.setJobCronExpressions(cron);
		domain.setEnabledFlag(enabled);
		return domain;
	}
}
