/*
 * Tests TaskSummaryService over TP_ACTIVITY and TP_SERVICE_REQUEST rows whose due dates are set
 * relative to the database clock, plus the GPS-loss count over TP_USR_MASTER and
 * BS_AGENT_LOCATION_GPS. Each search takes a page, an owner id, optional title text and a list of
 * status codes, and returns a page in a ServiceResult. Each count takes the owner and the statuses
 * and is checked against the matching search. Owners are fresh employees from TestRows, so only
 * the GPS count needs a before-and-after difference.
 */
package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.service.dto.MyTaskActivityDTO;
import com.garvevel.crm.service.dto.MyTaskServiceRequestDTO;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;

public class TaskSummaryServiceTest extends AbstractContextTest {

	private static final List<String> OPEN = Collections.singletonList("OPEN");
	private static final List<String> OPEN_DONE = Arrays.asList("OPEN", "DONE");
	/**
	 * The first page of 10 holds all of one person's tasks in these tests.
	 */
	private static final PageRequest PAGE = new PageRequest(0, 10);

	@Autowired
	private TaskSummaryService taskSummaryService;

	@Autowired
	private DataSource dataSource;

	private TestRows rows;

	@Before
	public void setUp() {
		// A fresh TestRows per test, bound to the context's DataSource.
		rows = new TestRows(dataSource);
	}

	/** A task in TP_ACTIVITY or TP_SERVICE_REQUEST due in the given hours from now (null: no due date). */
	private void task(String table, int owner, String title, String status, Integer dueHours) {
		// The due date is CURRENT_TIMESTAMP plus dueHours hours: -3 is three hours overdue. A null
		// dueHours makes the SQL expression null, so the task has no due date.
		rows.jdbc().update("INSERT INTO " + table + " (OWNER_ID, TITLE, STATUS_CD, DUE_DT) VALUES (?, ?, ?, "
				+ "CURRENT_TIMESTAMP + CAST(? AS INTEGER) * INTERVAL '1 hour')", owner, title, status, dueHours);
	}

	/**
	 * Reads the title of either DTO type in page order; any other row type would fail the cast.
	 */
	private static List<String> titles(ServiceResult<? extends Page<?>> result) {
		return result.getResult().getContent().stream().map(row -> row instanceof MyTaskActivityDTO
				? ((MyTaskActivityDTO) row).getTitle() : ((MyTaskServiceRequestDTO) row).getTitle())
				.collect(Collectors.toList());
	}

	/** Each search of one person agrees with its count; threshold and overdue splits; the text filter. */
	@Test
	public void searchesAndCountsTasksOfAPerson() {
		int me = rows.employee("Mytask", null);
		// A second employee holds identical titles, to check that every search filters by owner.
		int other = rows.employee("Mytask", null);
		task("TP_ACTIVITY", me, "Fix pump", "OPEN", 5);
		task("TP_ACTIVITY", me, "Paint wall", "OPEN", -3);
		task("TP_ACTIVITY", me, "Pump survey", "DONE", -10);
		task("TP_ACTIVITY", me, "Old PUMP", "CANCEL", null);
		task("TP_ACTIVITY", other, "Fix pump", "OPEN", 5);
		task("TP_SERVICE_REQUEST", me, "Pump repair", "OPEN", 2);
		task("TP_SERVICE_REQUEST", me, "Roof check", "OPEN", 72);
		task("TP_SERVICE_REQUEST", me, "pump leak", "OPEN", -1);
		task("TP_SERVICE_REQUEST", me, "Gate fix", "DONE", -2);
		task("TP_SERVICE_REQUEST", me, "Unplanned pump", "OPEN", null);
		task("TP_SERVICE_REQUEST", other, "Pump repair", "OPEN", 1);
		task("TP_SERVICE_REQUEST", other, "Late", "OPEN", -1);

		ServiceResult<Page<MyTaskActivityDTO>> acts = taskSummaryService.searchActivityList(PAGE, me, null, OPEN_DONE);
		// OPEN and DONE keep three activities, CANCEL drops "Old PUMP", and the order is earliest
		// due first: -10, -3, then +5 hours.
		assertEquals(Arrays.asList("Pump survey", "Paint wall", "Fix pump"), titles(acts));
		assertEquals(3, taskSummaryService.countPendingActivity(me, OPEN_DONE));
		MyTaskActivityDTO act = acts.getResult().getContent().get(0);
		assertNotNull(act.getActId());
		assertEquals("DONE", act.getStatusCd());
		assertEquals(Integer.valueOf(me), act.getOwnerId());
		assertNotNull(act.getDueDt());

		// The page holds 2 rows, its total and the count all 4 open requests.
		ServiceResult<Page<MyTaskServiceRequestDTO>> srs = taskSummaryService.searchServiceRequestList(
				new PageRequest(0, 2), me, null, OPEN);
		// Ordered by due date, -1 ("pump leak") and +2 ("Pump repair") fill the page; the 72-hour
		// task and the undated one are on later pages. The DONE request is left out.
		assertEquals(Arrays.asList("pump leak", "Pump repair"), titles(srs));
		assertEquals(4, srs.getResult().getTotalElements());
		assertEquals(4, taskSummaryService.countPendingServiceRequest(me, OPEN));

		// Due in 2 hours is in the 24-hour threshold; in 72 hours, overdue or undated is not.
		assertEquals(Collections.singletonList("Pump repair"),
				titles(taskSummaryService.searchServiceRequestInThresholdList(PAGE, me, null, OPEN)));
		// The count agrees with the threshold search: only the task due in 2 hours.
		assertEquals(1, taskSummaryService.countServiceRequestInThreshold(me, OPEN));
		// Overdue with OPEN and DONE gives -2 ("Gate fix", DONE) then -1; undated and future tasks
		// are left out.
		assertEquals(Arrays.asList("Gate fix", "pump leak"),
				titles(taskSummaryService.searchOverDueServiceRequestList(PAGE, me, null, OPEN_DONE)));
		assertEquals(2, taskSummaryService.countOverDueServiceRequest(me, OPEN_DONE));
	}

	/** Case-insensitive substring of the title; a null or empty text matches all; counts take no text. */
	@Test
	public void searchTextFiltersTitles() {
		int me = rows.employee("Mytask", null);
		task("TP_ACTIVITY", me, "Fix pump", "OPEN", 5);
		task("TP_ACTIVITY", me, "Old PUMP", "CANCEL", null);
		task("TP_ACTIVITY", me, "Paint wall", "OPEN", -3);
		task("TP_SERVICE_REQUEST", me, "Pump repair", "OPEN", 2);
		task("TP_SERVICE_REQUEST", me, "pump leak", "OPEN", -1);
		task("TP_SERVICE_REQUEST", me, "Gate fix", "OPEN", -2);
		List<String> all = Arrays.asList("OPEN", "CANCEL");

		// "pUmP" matches "Fix pump" and "Old PUMP" whatever their case; "Paint wall" is dropped.
		assertEquals(Arrays.asList("Fix pump", "Old PUMP"),
				titles(taskSummaryService.searchActivityList(PAGE, me, "pUmP", all)));
		// The count takes no text, so all three OPEN or CANCEL activities count.
		assertEquals(3, taskSummaryService.countPendingActivity(me, all));
		assertEquals(3, titles(taskSummaryService.searchActivityList(PAGE, me, "", all)).size());
		// "pump leak" is overdue and matches; "Gate fix" is overdue but doesn't match, and "Pump
		// repair" matches but isn't due yet.
		assertEquals(Collections.singletonList("pump leak"),
				titles(taskSummaryService.searchOverDueServiceRequestList(PAGE, me, "PUMP", OPEN)));
		assertEquals(Collections.singletonList("Pump repair"),
				titles(taskSummaryService.searchServiceRequestInThresholdList(PAGE, me, "repair", OPEN)));
		// No title in this test contains "roof", so the page is empty.
		assertEquals(0, titles(taskSummaryService.searchServiceRequestList(PAGE, me, "roof", OPEN)).size());
	}

	/**
	 * Counted: an active mobile user's employee whose latest position is older than 30 minutes, or
	 * who has none (once, with two users); not a recent one, a disabled user or a web-only user.
	 */
	@Test
	public void countsEmployeesWithLostGps() {
		// The baseline allows for employees left by other tests.
		int before = taskSummaryService.countEmpLostGPSConnection();
		int stale = rows.employee("Gps", null);
		int none = rows.employee("Gps", null);
		int fresh = rows.employee("Gps", null);
		int disabled = rows.employee("Gps", null);
		int webOnly = rows.employee("Gps", null);
		// Rows hold employee, mobile flag and USE_YN; "none" has two user rows but must be counted
		// once.
		Object[][] users = { { stale, true, "Y" }, { none, true, "Y" }, { none, true, "Y" }, { fresh, true, "Y" },
				{ disabled, true, "N" }, { webOnly, false, "Y" } };
		for (Object[] user : users) {
			// All six user rows share one login id, so the test needs the table to accept a
			// repeated LOGIN_ID.
			rows.jdbc().update("INSERT INTO TP_USR_MASTER (LOGIN_ID, EMP_ID, is_mobile_user, USE_YN) VALUES (?, ?, ?, ?)",
					"gps" + Rows.TAG, user[0], user[1], user[2]);
		}
		// Pairs of employee and minutes ago: stale's latest is 45, fresh's is 5.
		int[][] positions = { { stale, 120 }, { stale, 45 }, { fresh, 120 }, { fresh, 5 } };
		for (int[] gps : positions) {
			rows.jdbc().update("INSERT INTO BS_AGENT_LOCATION_GPS (EMP_ID, GPS_DT) VALUES (?, CURRENT_TIMESTAMP - "
					+ "CAST(? AS INTEGER) * INTERVAL '1 minute')", gps[0], gps[1]);
		}
		// Only stale (45 > 30 minutes) and none (no position) add to the count. Fresh is skipped
		// because its latest position is recent, despite an older 120-minute one. The disabled and
		// web-only users are skipped by their flags.
		assertEquals(before + 2, taskSummaryService.countEmpLostGPSConnection());
	}

	/** A failing statement (an empty status list) gives an error result to a search and 0 to a count. */
	@Test
	public void failedStatementGivesErrorResultAndZeroCount() {
		int me = rows.employee("Mytask", null);
		task("TP_SERVICE_REQUEST", me, "Pump repair", "OPEN", -2);
		// An empty status list makes the statement fail. The search then reports code "-1" with a
		// null result and the throwable, and the count returns 0 instead of throwing.
		ServiceResult<Page<MyTaskServiceRequestDTO>> result = taskSummaryService.searchOverDueServiceRequestList(PAGE,
				me, null, Collections.<String>emptyList());
		assertFalse(result.isSuccess());
		assertEquals("-1", result.getResponseCode());
		assertNull(result.getResult());
		assertNotNull(result.getThrowable());
		assertEquals(0, taskSummaryService.countOverDueServiceRequest(me, Collections.<String>emptyList()));
	}
}
