/*
 * Exercises MobileService's task lists, task details, status moves, codebook reads, login and
 * position tracking on rows inserted through TestRows. setUp creates one owner employee, a
 * customer and an address, then four tasks. These are a scheduled activity open today from 09:00
 * to 17:00, an unscheduled activity due tomorrow, an unscheduled service request due today, and a
 * done activity linked to that request. The expected counts and ordered keys in every test follow
 * from this fixture, so changing setUp changes most of the assertions. State checks read the
 * V_MOBILE_TASK view directly, and the Move and DatedMove interfaces let one routine drive the
 * activity and the service-request update methods alike.
 */
package com.garvevel.crm.service;

import static com.garvevel.crm.service.Rows.TAG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.service.dto.AddressDTO;
import com.garvevel.crm.service.dto.CodeBookDTO;
import com.garvevel.crm.service.dto.EmpChatDTO;
import com.garvevel.crm.service.dto.LocationDTO;
import com.garvevel.crm.service.dto.MobileTaskDTO;
import com.garvevel.crm.service.dto.MobileTaskDetailDTO;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;

public class MobileServiceTest extends AbstractContextTest {

	/**
	 * Parses and formats the seconds-precision times the service uses, for example today + "
	 * 08:30:00".
	 */
	private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * Shape of the Update* methods that take only an id; it declares Exception so method
	 * references to them fit where standard functional interfaces cannot throw checked exceptions.
	 */
	interface Move {
		void run(String id) throws Exception;
	}

	/**
	 * The same for the Update* methods that take an id and a date; cancel is driven with a null
	 * date.
	 */
	interface DatedMove {
		void run(String id, Date date) throws Exception;
	}

	@Autowired
	private MobileService mobile;

	@Autowired
	private DataSource dataSource;

	private TestRows rows;
	private String today;
	private int owner;
	private List<Integer> owners;
	private int cust;
	private int addr;
	private int act;
	private int unscheduledAct;
	private int sr;

	@Before
	public void setUp() {
		rows = new TestRows(dataSource);
		// Today's date in the form the service takes, matching the CURRENT_DATE used by the
		// fixture SQL.
		today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		owner = rows.employee("Owner", null);
		owners = Collections.singletonList(owner);
		// rows.insert hands back the id yielded by the RETURNING clause, which later tasks and
		// lookups refer to.
		cust = rows.insert("INSERT INTO TP_CUST_MASTER (CUST_NAME, PHONE) VALUES (?, '02-555') RETURNING CUST_ID",
				"Acme " + TAG);
		addr = address("Main street " + owner);
		act = task("ACTIVITY", "CURRENT_DATE + TIME '09:00'", "CURRENT_DATE + TIME '17:00'");
		// A NULL open date makes this activity unscheduled, and a due date of tomorrow keeps it
		// off today's due lists.
		unscheduledAct = task("ACTIVITY", "NULL", "CURRENT_DATE + 1");
		// The service request is unscheduled too, but due today at 17:00, so it counts as due and
		// unscheduled at once.
		sr = task("SERVICE_REQUEST", "NULL", "CURRENT_DATE + TIME '17:00'");
		// The fourth task is done and linked to the request, so it is the one activity counted in
		// the request's ACTCOUNT; being done, it stays out of every open list.
		rows.jdbc().update("UPDATE TP_ACTIVITY SET STATUS_CD = 'DONE', SR_ID = ? WHERE ACT_ID = ?", sr,
				task("ACTIVITY", "NULL", "NULL"));
	}

	private int address(String street) {
		return rows.insert("INSERT INTO TP_ADDRESS (ADDRESS, CITY, LATITUDE, LONGITUDE) VALUES (?, 'Seoul', 37.5, 127.25)"
				+ " RETURNING ADDR_ID", street);
	}

	/** A task of the owner at the customer's address; open and due are SQL expressions. */
	private int task(String table, String open, String due) {
		// The table name and the open and due SQL expressions are spliced into the statement text,
		// so callers pass fixed literals only; the key column to return follows from the table.
		return rows.insert("INSERT INTO TP_" + table + " (TITLE, OWNER_ID, CUST_ID, ADDR_ID, OPEN_DT, DUE_DT) VALUES"
				+ " (?, ?, ?, ?, " + open + ", " + due + ") RETURNING " + (table.equals("ACTIVITY") ? "ACT_ID" : "SR_ID"),
				"Task " + TAG, owner, cust, addr);
	}

	private static List<String> keys(ServiceResult<List<MobileTaskDTO>> result) {
		assertTrue(result.isSuccess());
		// Each key joins the type and the id, for example "ACT" and 17 giving "ACT17", matching
		// how the expected lists are built.
		return Rows.map(result.getResult(), task -> task.getTYPE() + task.getACT_SR_ID());
	}

	/** Today's counts and the due, unscheduled, operating and event lists of a list of owners. */
	@Test
	public void listsTasksOfOwners() throws Exception {
		MobileTaskDTO count = mobile.getTodayActivitiesCount(today, owners).getResult();
		// Due counts the activity and the request due today, operating counts only the activity
		// with an open time, and unscheduled counts the request and tomorrow's activity; all of
		// them come back as strings.
		assertEquals(Arrays.asList("2", "1", "2"),
				Arrays.asList(count.getDUETASK(), count.getOPERTASK(), count.getUNSCHEDULETASK()));
		// Owners with no tasks give "0", not a null result.
		assertEquals("0", mobile.getTodayActivitiesCount(today, Arrays.asList(-1, -2)).getResult().getDUETASK());

		assertEquals(Arrays.asList("ACT" + act, "SR" + sr), keys(mobile.getDueTasks(today, owners)));
		assertEquals(Collections.singletonList("ACT" + act), keys(mobile.getDueActivities(today, owners)));
		assertEquals(Collections.singletonList("SR" + sr), keys(mobile.getDueSR(today, owners)));
		assertEquals(Arrays.asList("SR" + sr, "ACT" + unscheduledAct), keys(mobile.getUnsheduledTaskList(owners)));
		assertEquals(Collections.singletonList("ACT" + unscheduledAct), keys(mobile.getUnsheduledActList(owners)));
		assertEquals(Collections.singletonList("SR" + sr), keys(mobile.getUnsheduledSrList(owners)));
		assertEquals(Collections.singletonList("ACT" + act), keys(mobile.getOperActList(today, owners)));
		// The request has no open time, so no service request is operating today.
		assertTrue(keys(mobile.getOperSrList(today, owners)).isEmpty());
		// The event list holds all three open tasks in this order and leaves out the done
		// activity.
		assertEquals(Arrays.asList("ACT" + act, "SR" + sr, "ACT" + unscheduledAct), keys(mobile.getTaskEvent(owners)));

		MobileTaskDTO operating = mobile.getOperActList(today, owners).getResult().get(0);
		// No move has run yet, so ISONDOING is N and the status OPEN, and both times come back
		// formatted to the second.
		assertEquals(today + " 09:00:00 " + today + " 17:00:00 N OPEN", operating.getOPER_DTT() + " "
				+ operating.getDUE_DTT() + " " + operating.getISONDOING() + " " + operating.getSTATUS_CD());
	}

	/** An activity and a service request in detail, with customer, place and owner. */
	@Test
	public void readsTaskDetails() throws Exception {
		MobileTaskDetailDTO detail = mobile.getActDetailByActId(String.valueOf(act)).getResult();
		assertEquals(Arrays.asList(String.valueOf(act), "Acme " + TAG, "02-555", "Main street " + owner, "37.5",
				"127.25", "Owner " + TAG, today + " 09:00:00"), Arrays.asList(detail.getACT_ID(), detail.getCUST_NAME(),
				detail.getWORK_PHONE(), detail.getADDRESS(), detail.getLATITUDE(), detail.getLONGITUDE(),
				detail.getOWNERNAME(), detail.getOPENEDDT()));

		// The request's detail counts its one linked activity, while an id matching no request
		// gives a null result.
		assertEquals("1", mobile.retrieveAgentDetailBySrId(String.valueOf(sr)).getResult().getACTCOUNT());
		assertNull(mobile.retrieveAgentDetailBySrId(String.valueOf(act + sr + 1000)).getResult());
	}

	private MobileTaskDetailDTO detail(boolean activity, int id) throws Exception {
		// Picks the activity detail call or the service-request detail call by the flag; both
		// yield a MobileTaskDetailDTO.
		return (activity ? mobile.getActDetailByActId(String.valueOf(id))
				: mobile.retrieveAgentDetailBySrId(String.valueOf(id))).getResult();
	}

	private void assertState(String expected, boolean activity, int id) {
		// Builds a state string of status, on doing flag, whether an operation time is set and
		// whether a closing time is set; the expected strings show the booleans rendered as t and
		// f, as in "OPEN Y t f".
		assertEquals(expected, rows.jdbc().queryForObject("SELECT CONCAT_WS(' ', STATUS_CD, ONDOING_YN, OPERDT IS NOT NULL,"
				+ " CLOSEDDT IS NOT NULL) FROM V_MOBILE_TASK WHERE TYPE = ? AND ACT_SR_ID = ?", String.class,
				activity ? "ACT" : "SR", id));
	}

	/** Status, on doing, operation and closing time as each move leaves them; done needs on doing. */
	private void movesThroughStates(boolean activity, DatedMove open, Move onDoing, Move undo, Move done,
			DatedMove cancel, int other) throws Exception {
		// Uses the unscheduled task of the chosen kind, so the open-date move starts from a task
		// with no open time.
		int id = activity ? unscheduledAct : sr;
		String key = String.valueOf(id);
		open.run(key, TIME.parse(today + " 08:30:00"));
		assertEquals(today + " 08:30:00", detail(activity, id).getOPENEDDT());
		// Calling done before on doing must leave the task untouched, as the next state check
		// shows.
		done.run(key);
		assertState("OPEN N f f", activity, id);
		onDoing.run(key);
		assertState("OPEN Y t f", activity, id);
		// Undo clears both the on doing flag and the operation time.
		undo.run(key);
		assertState("OPEN N f f", activity, id);
		onDoing.run(key);
		done.run(key);
		// Once the task is done, cancel and undo change nothing: status stays DONE, with both
		// times set and on doing reset to N.
		cancel.run(key, null);
		undo.run(key);
		assertState("DONE N t t", activity, id);
		// On the other task, cancel works from OPEN and sets a closing time without an operation
		// time, and a later on doing does not move it.
		cancel.run(String.valueOf(other), null);
		onDoing.run(String.valueOf(other));
		assertState("CANCEL N f t", activity, other);
	}

	/** Each Update* call moves an activity and a service request as its name says. */
	@Test
	public void updatesMoveTasks() throws Exception {
		// The activity pass cancels the scheduled activity; the request pass needs a fresh request
		// as its other task, since the fixture has only one.
		movesThroughStates(true, mobile::UpdateActOpenDate, mobile::UpdateActOndoing, mobile::UpdateUNDOACTOndoing,
				mobile::UpdateDONEActOndoing, mobile::UpdateCancelAct, act);
		int otherSr = task("SERVICE_REQUEST", "NULL", "NULL");
		movesThroughStates(false, mobile::UpdateSROpenDate, mobile::UpdateSROndoing, mobile::UpdateUNDOSROndoing,
				mobile::UpdateDONESROndoing, mobile::UpdateCancelSR, otherSr);

		// A fixed sync time lets the stored SYNC_DT be compared as text below.
		Date sync = TIME.parse("2030-05-06 07:08:09");
		mobile.UpdateActDetial(String.valueOf(act), "fixed", sync, String.valueOf(owner));
		mobile.UpdateSRDetial(String.valueOf(sr), "replaced", sync, String.valueOf(owner));
		assertEquals("fixed", detail(true, act).getDESCRIPTION());
		// The change id stored is the owner id passed in as a string.
		assertEquals("replaced " + owner + " 2030-05-06 07:08:09", rows.jdbc().queryForObject(
				"SELECT DESCRIPTION || ' ' || CHG_ID || ' ' || SYNC_DT FROM TP_SERVICE_REQUEST WHERE SR_ID = ?",
				String.class, sr));
		try {
			// A non-numeric user id throws NumberFormatException, and the description stays
			// "fixed".
			mobile.UpdateActDetial(String.valueOf(act), "lost", sync, "owner");
			fail();
		} catch (NumberFormatException expected) {
			assertEquals("fixed", detail(true, act).getDESCRIPTION());
		}
	}

	private static List<String> codes(ServiceResult<List<CodeBookDTO>> result) {
		// Renders each code as the first four characters of its type, then its id, language and
		// name, for example "MOB1Aena"; cutting the type to four characters drops the run tag, so
		// the expected strings need none.
		return Rows.map(result.getResult(),
				code -> code.getCodeType().substring(0, 4) + code.getCodeId() + code.getLangCd() + code.getCodeName());
	}

	/** Codebook languages of a list of types, the spinner list of used codes, the mobile login. */
	@Test
	public void readsCodebookAndLogsIn() throws Exception {
		String one = "MOB1" + TAG;
		String two = "MOB2" + TAG;
		// Type one gets a used code A and an unused code B, and type two one used code C.
		rows.jdbc().update("INSERT INTO TP_CODEBOOK (CODE_TYPE, CODE_ID, USE_YN, SORT_KEY) VALUES (?, 'A', 'Y', '1'),"
				+ " (?, 'B', 'N', '2'), (?, 'C', 'Y', '1')", one, one, two);
		rows.jdbc().update("INSERT INTO TP_CODEBOOK_LANG (CODE_TYPE, CODE_ID, LANG_CD, CODE_NAME) VALUES"
				+ " (?, 'A', 'en', 'a'), (?, 'A', 'ko', 'b'), (?, 'B', 'en', 'c'), (?, 'C', 'en', 'd')", one, one, one, two);
		// The codebook lists every code, used or not, in each of its languages.
		assertEquals(Arrays.asList("MOB1Aena", "MOB1Akob", "MOB1Benc", "MOB2Cend"),
				codes(mobile.retireveCodebook(Arrays.asList(one, two))));
		// The spinner list keeps only the type's used codes, so B drops out.
		assertEquals(Arrays.asList("MOB1Aena", "MOB1Akob"), codes(mobile.retrieveCustomerSpinnerLists(one)));

		// The login below relies on this user's login id being "mobile" + TAG with the password
		// "pw".
		int user = rows.user(owner, "mobile", null);
		EmpChatDTO login = new EmpChatDTO();
		login.setLogin_id("mobile" + TAG);
		login.setPassword("pw");
		assertEquals(String.valueOf(owner), mobile.loginFromAndroid(login).getResult().getEmp_id());
		login.setPassword("wrong");
		ServiceResult<EmpChatDTO> wrong = mobile.loginFromAndroid(login);
		// A wrong password is still a successful call, but with a null result.
		assertTrue(wrong.isSuccess());
		assertNull(wrong.getResult());
		login.setPassword("pw");
		// A user marked unused cannot log in even with the right password.
		rows.jdbc().update("UPDATE TP_USR_MASTER SET USE_YN = 'N' WHERE USER_ID = ?", user);
		assertNull(mobile.loginFromAndroid(login).getResult());
	}

	private void report(int emp, String time) throws Exception {
		LocationDTO position = new LocationDTO();
		position.setEMP_ID(String.valueOf(emp));
		position.setLONGITUDE("126.978");
		position.setLATITUDE("37.566");
		// The time goes in as text, and an unparsable one surfaces as
		// DataIntegrityViolationException, as the test below expects.
		position.setDATETIME(time);
		position.setADDRESS("City hall " + time);
		mobile.InsertCurEmpLocation(position);
	}

	private static List<String> times(List<LocationDTO> positions) {
		// Renders a position as employee id and time, for example owner + " 2030-01-01 10:00:00".
		return Rows.map(positions, position -> position.getEMP_ID() + " " + position.getDATETIME());
	}

	/** Stored positions (a bad one is refused) come back as the latest one, a track within the range, and its pages. */
	@Test
	public void storesAndTracksPositions() throws Exception {
		report(owner, "2030-01-01 10:00:00");
		report(owner, "2030-01-01 11:00:00");
		try {
			report(owner, "not a time");
			fail();
		} catch (DataIntegrityViolationException expected) {
		}
		List<String> ids = Collections.singletonList(String.valueOf(owner));
		String first = owner + " 2030-01-01 10:00:00";
		String second = owner + " 2030-01-01 11:00:00";

		// The latest-position list may include other employees, so only containment of the 11:00
		// report is checked.
		assertTrue(times(mobile.retrieveEmpLoc().getResult()).contains(second));
		// Tracking from 09:00 to 12:00 returns both reports in time order.
		assertEquals(Arrays.asList(first, second), times(mobile.trackEmplocation(ids,
				TIME.parse("2030-01-01 09:00:00"), TIME.parse("2030-01-01 12:00:00")).getResult()));
		// Narrowing the range to 09:30 to 10:30 keeps only the 10:00 report, together with its
		// coordinates and address.
		assertEquals(Collections.singletonList("126.978 37.566 City hall 2030-01-01 10:00:00"), Rows.map(
				mobile.trackEmplocation(ids, TIME.parse("2030-01-01 09:30:00"), TIME.parse("2030-01-01 10:30:00"))
						.getResult(), p -> p.getLONGITUDE() + " " + p.getLATITUDE() + " " + p.getADDRESS()));
		// A page of one reports both positions in its total but holds the 11:00 report, so pages
		// run latest first.
		Page<LocationDTO> page = mobile.trackEmplocationPage(ids, TIME.parse("2030-01-01 09:00:00"),
				TIME.parse("2030-01-01 12:00:00"), new PageRequest(0, 1)).getResult();
		assertEquals(2, page.getTotalElements());
		assertEquals(Collections.singletonList(second), times(page.getContent()));

		int colleague = rows.employee("Colleague", null);
		// Setting VG_ID to the owner's id puts the owner and the colleague in one group, and the
		// lookup lists both without a time.
		rows.jdbc().update("UPDATE TP_EMPLOYEE SET VG_ID = ? WHERE EMP_ID IN (?, ?)", owner, owner, colleague);
		assertEquals(Arrays.asList(owner + " null", colleague + " null"),
				times(mobile.retrieveEmpIdByVgId(owner).getResult()));
	}

	/** The places of the owners' open tasks with the optional filters, and the two address lists. */
	@Test
	public void searchesTaskPlacesAndAddresses() throws Exception {
		List<String> ids = Collections.singletonList(String.valueOf(owner));
		List<LocationDTO> places = mobile.searchLocation(ids, null, null).getResult();
		// The scheduled activity carries its open time, while the unscheduled request and activity
		// have none and render as null; the done activity is left out.
		assertEquals(Arrays.asList(owner + " " + today + " 09:00:00", owner + " null", owner + " null"), times(places));
		assertEquals("Main street " + owner, places.get(0).getADDRESS());
		assertEquals("37.5", places.get(0).getLATITUDE());
		// Filtering by the address id and an upper-case customer name keeps all three, so the name
		// match ignores case.
		assertEquals(3, mobile.searchLocation(ids, addr, "ACME").getResult().size());
		assertTrue(mobile.searchLocation(ids, addr + 1, null).getResult().isEmpty());
		assertTrue(mobile.searchLocation(ids, null, "Other " + TAG).getResult().isEmpty());

		address("Second street " + owner);
		// The address just inserted comes first, and a limit of 1 returns only it; a null limit
		// returns more.
		assertEquals("Second street " + owner, mobile.retrieveAddressToSave(1).getResult().get(0).getDetailAddress());
		assertTrue(mobile.retrieveAddressToSave(null).getResult().size() >= 2);
		rows.jdbc().update("INSERT INTO TP_CUST_ADDRESS (CUST_ID, ADDRESS, CITY) VALUES (?, ?, 'Busan')", cust,
				"Harbour road " + owner);
		// Customer addresses follow the same pattern, returning the newest row together with its
		// customer id and city.
		AddressDTO custAddress = mobile.retrieveCustAddressToSave(1).getResult().get(0);
		assertEquals(Long.valueOf(cust), custAddress.getCusId());
		assertEquals("Harbour road " + owner, custAddress.getDetailAddress());
		assertEquals("Busan", custAddress.getCity());
	}
}
