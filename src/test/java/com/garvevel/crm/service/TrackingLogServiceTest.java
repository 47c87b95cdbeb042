/*
 * Stores a user session and then an activity through TrackingLogService, linked by one random
 * UUID. It reads both rows back with plain SQL to check which columns the fields landed in. A
 * second test shows that an insert without the UUID returns an error result instead of throwing.
 */
package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.domain.ActivityDomain;
import com.garvevel.crm.domain.UserSessionDomain;

import java.util.UUID;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

public class TrackingLogServiceTest extends AbstractContextTest {

	@Autowired
	private TrackingLogService trackingLogService;

	@Autowired
	private DataSource dataSource;

	/** A user session and an activity in it are each stored as one row. */
	@Test
	public void storesSessionAndActivity() throws Exception {
		// A new UUID on each run means the WHERE clauses below find only this test's session and
		// activity rows.
		String uuid = UUID.randomUUID().toString();
		UserSessionDomain session = new UserSessionDomain();
		session.setUserSessionUuid(uuid);
		session.setPortalSid(5);
		session.setUserLocale("en_AU");
		session.setRequestUrl("/crm/login");
		ServiceResult<Integer> stored = trackingLogService.insertUserSession(session);
		assertTrue(stored.isSuccess());
		// The result is the number of rows inserted: one session here, one activity below.
		assertEquals(Integer.valueOf(1), stored.getResult());

		ActivityDomain activity = new ActivityDomain();
		activity.setUserSessionUuid(uuid);
		activity.setUserSid(7);
		activity.setActivityName("customer");
		activity.setRefNumber(42);
		stored = trackingLogService.insertActivity(activity);
		assertTrue(stored.isSuccess());
		assertEquals(Integer.valueOf(1), stored.getResult());

		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// CONCAT_WS joins the columns with single spaces, so 5, en_AU and /crm/login read as "5
		// en_AU /crm/login". One string then checks three columns in one query.
		assertEquals("5 en_AU /crm/login", jdbc.queryForObject("SELECT CONCAT_WS(' ', M05_PORTAL_SID, "
				+ "T10_USER_LOCALE, T10_REQUEST_URL) FROM SYS_USER_SESSION WHERE T10_USER_SESSION_UUID = ?", String.class, uuid));
		assertEquals("7 customer 42", jdbc.queryForObject("SELECT CONCAT_WS(' ', M01_USER_SID, T11_ACTIVITY_NAME, "
				+ "T11_REF_NUMBER) FROM SYS_USER_ACTIVITY WHERE T10_USER_SESSION_UUID = ?", String.class, uuid));
	}

	/** A failing insert (no session UUID) comes back as an error result without a count. */
	@Test
	public void failingInsertsComeBackAsErrors() throws Exception {
		// Empty domains have no session UUID, so each insert fails in the database and the service
		// has to turn that failure into a result.
		assertError(trackingLogService.insertUserSession(new UserSessionDomain()));
		assertError(trackingLogService.insertActivity(new ActivityDomain()));
	}

	/**
	 * Checks the shape of an error result: not successful, response code "-1", the cause kept as
	 * the throwable, and no count.
	 */
	private static void assertError(ServiceResult<Integer> result) {
		assertFalse(result.isSuccess());
		assertEquals("-1", result.getResponseCode());
		assertNotNull(result.getThrowable());
		assertNull(result.getResult());
	}
}
