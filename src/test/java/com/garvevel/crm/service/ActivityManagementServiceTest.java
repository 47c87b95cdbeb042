/*
 * Checks that getActivityOperDateList returns the activities that carry an operation date, with
 * the right fields, and leaves out those without one. Two activities are inserted directly through
 * TestRows, titled with Rows.TAG. They are found again by the ids their inserts return, because
 * the shared database may already hold other activities.
 */
package com.garvevel.crm.service;

import static com.garvevel.crm.service.Rows.TAG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.service.dto.ActivityDTO;

import java.sql.Timestamp;
import java.util.List;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ActivityManagementServiceTest extends AbstractContextTest {

	@Autowired
	private ActivityManagementService activities;

	@Autowired
	private DataSource dataSource;

	/** The activities that have an operation date, with that date, and no others. */
	@Test
	public void listsActivityOperationDates() {
		TestRows rows = new TestRows(dataSource);
		int owner = rows.employee("Operator", null);
		Timestamp operated = Timestamp.valueOf("2031-02-03 04:05:06");
		// The RETURNING clause hands back the new ACT_ID, which is then looked for in the
		// service's list.
		int done = rows.insert("INSERT INTO TP_ACTIVITY (TITLE, OWNER_ID, OPER_DT) VALUES (?, ?, ?) RETURNING ACT_ID",
				"Operated " + TAG, owner, operated);
		// This row has no OPER_DT, so it must not appear in the list.
		int waiting = rows.insert("INSERT INTO TP_ACTIVITY (TITLE, OWNER_ID) VALUES (?, ?) RETURNING ACT_ID",
				"Waiting " + TAG, owner);

		List<ActivityDTO> list = activities.getActivityOperDateList().getResult();
		// The lookup below relies on ids keeping the order of list, so that an index in one finds
		// the row in the other.
		List<Integer> ids = Rows.map(list, ActivityDTO::getActId);
		assertFalse(ids.contains(waiting));
		ActivityDTO row = list.get(ids.indexOf(done));
		// Compared as epoch milliseconds, so the check does not depend on which date type the DTO
		// uses.
		assertEquals(operated.getTime(), row.getOperDate().getTime());
		assertEquals("Operated " + TAG, row.getTitle());
		// The cast unboxes the DTO's owner id before comparing it with the int returned by the
		// insert.
		assertEquals(owner, (int) row.getOwnerId());
	}
}
