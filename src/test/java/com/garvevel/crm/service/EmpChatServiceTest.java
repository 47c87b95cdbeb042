/*
 * Tests agent-to-admin chat through EmpChatService. TestRows inserts the employees and users in a
 * department that is new for each test. Setup stores two messages with ids chosen by the caller:
 * m1 has state AGENT, is SENT and is dated a minute back, while m2 has state ADMIN, is UNSENT and
 * is dated now. This makes every history list m1 before m2. The tests cover device ids, the
 * histories seen by each side, the unsent and unread lists, deletion on one side only, login
 * status, lookups in the org tree and the employee lists.
 */
package com.garvevel.crm.service;

import static com.garvevel.crm.service.Rows.TAG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.service.dto.ChatMessageDTO;
import com.garvevel.crm.service.dto.EmpChatDTO;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

public class EmpChatServiceTest extends AbstractContextTest {

	@Autowired
	private EmpChatService chat;

	@Autowired
	private DataSource dataSource;

	private TestRows rows;
	private int agent;
	private int admin;
	private String m1;
	private String m2;
	private String dept;

	@Before
	public void setUp() throws Exception {
		rows = new TestRows(dataSource);
		// A department new to each test lets the org tree lookup see only this test's agent and
		// admin.
		dept = "CHAT" + System.nanoTime();
		agent = rows.employee("Agent", dept);
		admin = rows.employee("Admin", dept);
		// The message ids contain the agent id, so they do not collide with messages from earlier
		// runs.
		m1 = "m1-" + agent;
		m2 = "m2-" + agent;
		// Both inserts must report one row. The 60000 ms age dates m1 one minute before m2.
		assertEquals(1L, (long) chat.insertEmpChatMessage(message(m1, "AGENT", "SENT", 60000)).getResult());
		assertEquals(1L, (long) chat.insertEmpChatMessage(message(m2, "ADMIN", "UNSENT", 0)).getResult());
	}

	private ChatMessageDTO message(String id, String state, String status, long ageMillis) {
		ChatMessageDTO message = new ChatMessageDTO();
		message.setChat_msg_id(id);
		message.setEmp_id(String.valueOf(agent));
		message.setAdmin_id(admin);
		message.setChat_msg_state(state);
		message.setChat_msg_status(status);
		message.setChat_msg_content("text of " + id);
		// The age is subtracted from the current time, so an age of 0 means the message is dated
		// now.
		message.setChat_msg_date(new Date(System.currentTimeMillis() - ageMillis));
		return message;
	}

	/**
	 * Checks that the call succeeded, then returns only the message ids in the order the service
	 * gave them.
	 */
	private static List<String> ids(ServiceResult<List<ChatMessageDTO>> result) {
		assertTrue(result.isSuccess());
		return Rows.map(result.getResult(), ChatMessageDTO::getChat_msg_id);
	}

	private List<String> adminHistory() throws Exception {
		return ids(chat.getEmpChatHistoryList(agent, admin));
	}

	private List<String> agentHistory() throws Exception {
		// A limit of 10 covers both messages, so this agent view can be compared with the admin
		// view.
		return ids(chat.getChatHistoryForAgent(agent, admin, 10));
	}

	/** Device id, messages with caller-given ids, histories, unsent and unread lists. */
	@Test
	public void chatsBetweenAgentAndAdmin() throws Exception {
		EmpChatDTO device = new EmpChatDTO();
		device.setEmp_id(String.valueOf(agent));
		device.setDevice_id("dev-" + agent);
		assertEquals(1L, (long) chat.updateEmployeeDeviceId(device).getResult());
		assertEquals(String.valueOf(agent), chat.getEmpIdWithDeviceId("dev-" + agent).getResult());

		// The device id was set after m2 was stored, yet it comes back on the message, so it is
		// read from the employee at lookup time. Read status is "N" until it is changed.
		ChatMessageDTO stored = chat.getChatMessage(m2).getResult();
		assertEquals(Arrays.asList("text of " + m2, "dev-" + agent, "Agent " + TAG, "N"), Arrays.asList(
				stored.getChat_msg_content(), stored.getChat_msg_device_id(), stored.getEmp_name(), stored.getRead_yn()));

		assertEquals(adminHistory(), agentHistory());
		// A limit of 1 keeps only the newest message, m2.
		assertEquals(Collections.singletonList(m2), ids(chat.getChatHistoryForAgent(agent, admin, 1)));
		// With a null second argument both messages come back, oldest first.
		assertEquals(Arrays.asList(m1, m2), ids(chat.getEmpChatHistoryToSave(agent, null)));
		assertEquals(Collections.singletonList(m2), ids(chat.getRecentChatHistoryForEachAdmin(agent)));

		assertTrue(ids(chat.getUnsentMessageList()).contains(m2));
		assertFalse(ids(chat.getUnsentMessageList()).contains(m1));
		// Marking m2 SENT takes it off the unsent list.
		assertEquals(1, (int) chat.updateEmpChatMessage(m2, "SENT").getResult());
		assertFalse(ids(chat.getUnsentMessageList()).contains(m2));

		// only what the agent wrote waits for the admin to read it
		assertEquals(Collections.singletonList(m1), ids(chat.getUnReadMessageList(admin)));
		// Marking m1 read empties the admin's unread list.
		assertEquals(1, (int) chat.updateChatMessageReadYN(m1, "Y").getResult());
		assertTrue(ids(chat.getUnReadMessageList(admin)).isEmpty());
	}

	/** Each side removes a message only from its own view, and only its own messages. */
	@Test
	public void deletesHideMessagesPerSide() throws Exception {
		// The agent hides m1 only from its own history, and the admin still sees both messages.
		assertEquals(1, (int) chat.deleteMessageFromAgent(String.valueOf(agent), m1).getResult());
		assertEquals(Collections.singletonList(m2), agentHistory());
		assertEquals(Arrays.asList(m1, m2), adminHistory());

		// Admin deletion is keyed by the admin id, so passing the agent's id matches no row and
		// gives 0.
		assertEquals(0, (int) chat.deleteMessageFromAdmin(String.valueOf(agent), m2).getResult());
		assertEquals(1, (int) chat.deleteMessageFromAdmin(String.valueOf(admin), m2).getResult());
		assertEquals(Collections.singletonList(m1), adminHistory());

		// An id that is not a number, or a null id, gives an unsuccessful result. Both histories
		// stay as they were before.
		ServiceResult<Integer> notNumeric = chat.deleteMessageFromAgent(agent + "a", m2);
		assertFalse(notNumeric.isSuccess());
		assertTrue(notNumeric.getThrowable() instanceof NumberFormatException);
		assertFalse(chat.deleteMessageFromAdmin(null, m1).isSuccess());
		assertEquals(Collections.singletonList(m2), agentHistory());
		assertEquals(Collections.singletonList(m1), adminHistory());
	}

	/** Employees: user to employee, login status, department children, admins logged in, lists. */
	@Test
	public void findsEmployeesForChat() throws Exception {
		// The user row links a login to the agent employee, and getCurrentUserEmpId maps it back
		// to the employee id as a string.
		int agentUser = rows.user(agent, "agent", "AGENT");
		rows.user(admin, "admin", "ADMIN");
		assertEquals(String.valueOf(agent), chat.getCurrentUserEmpId(agentUser).getResult());

		assertEquals(1L, (long) chat.updateEmployeeLoginStatus("Y", String.valueOf(admin)).getResult());
		assertEquals(1L, (long) chat.updateEmployeeLoginStatus("Y", String.valueOf(agent)).getResult());
		// "admin" is not a numeric employee id, so the status update fails instead of matching
		// nothing.
		assertFalse(chat.updateEmployeeLoginStatus("Y", "admin").isSuccess());
		// Both employees are logged in, but only the one with the ADMIN user appears in the admin
		// list.
		List<String> loggedInAdmins = Rows.map(chat.geteAdminLoginYNList().getResult(), EmpChatDTO::getEmp_id);
		assertTrue(loggedInAdmins.contains(String.valueOf(admin)));
		assertFalse(loggedInAdmins.contains(String.valueOf(agent)));

		// Within this department, the AGENT role matches only the agent's login.
		assertEquals(Collections.singletonList("agent" + TAG),
				Rows.map(chat.getEmpOrgTreeChild("AGENT", dept).getResult(), EmpChatDTO::getLogin_id));
		assertEquals("admin" + TAG, chat.getEmpInfo(admin).getResult().getLogin_id());
		// Employee id -1 gives an unsuccessful result, not an empty one.
		assertFalse(chat.getEmpInfo(-1).isSuccess());

		int all = chat.getAllEmployeeList("AGENT").getResult().size();
		assertTrue(all >= 2);
		// With a null filter, the paged search's total equals the size of the full list.
		assertEquals(all, chat.searchAllEmployeeList(new PageRequest(0, 1), null).getResult().getTotalElements());
	}
}
