/*
 * Checks MessageBroadcastService's home list, its inbox and sent box paging, and its lookups by
 * employee, by message and by reply sequence, using messages each test inserts. setUp creates a
 * sender and a receiver employee through TestRows on the shared DataSource. The receiver's id also
 * seeds the department code and position used as group and position recipients, so rows from other
 * runs don't match. Every message id carries the receiver id as a suffix, and ids strips it again,
 * so assertions compare the short names given to insert.
 */
package com.garvevel.crm.service;

import static com.garvevel.crm.service.Rows.TAG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.service.dto.MessageBroadcastDTO;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;

public class MessageBroadcastServiceTest extends AbstractContextTest {

	@Autowired
	private MessageBroadcastService messages;

	@Autowired
	private DataSource dataSource;

	private TestRows rows;
	private int sender;
	private int receiver;
	private String dept;
	private int position;

	@Before
	public void setUp() {
		rows = new TestRows(dataSource);
		sender = rows.employee("Sender", null);
		receiver = rows.employee("Receiver", null);
		dept = "MSG" + receiver;
		position = receiver;
	}

	/** Inserts message id from the sender to the receiver, as change leaves it. */
	private MessageBroadcastDTO insert(String id, Consumer<MessageBroadcastDTO> change) {
		MessageBroadcastDTO message = new MessageBroadcastDTO();
		message.setChat_msg_id(id + "-" + receiver);
		message.setChat_msg_title(id + " " + TAG);
		message.setChat_msg_content("content of " + id);
		message.setRegId(sender);
		message.setRecvUserId(receiver);
		change.accept(message);
		// insertChatMessage answers the count of rows written; each call must store exactly one.
		assertEquals(1L, (long) messages.insertChatMessage(message).getResult());
		return message;
	}

	private static List<String> ids(List<MessageBroadcastDTO> rows) {
		// Drops everything from the first hyphen on, so "user-42" maps back to "user"; for that
		// reason the names passed to insert contain no hyphen.
		return Rows.map(rows, row -> row.getChat_msg_id().replaceAll("-.*", ""));
	}

	/** Messages to a user, a group and a position show on the home list while active. */
	@Test
	public void homeListsActiveMessagesForUserGroupAndPosition() {
		// Dated a minute back; the expected home order below places it after the two messages
		// given no time.
		insert("user", m -> m.setRegTime(new Date(System.currentTimeMillis() - 60000)));
		insert("group", m -> {
			m.setRecvUserId(null);
			m.setRecvGroupCode(dept);
		});
		insert("position", m -> {
			m.setRecvUserId(null);
			m.setRecvPosCode(position);
		});
		// The cancelled, expired and not-yet-active messages are there to show that the home list
		// leaves them out.
		insert("cancelled", m -> m.setCancelFlag("Y"));
		insert("expired", m -> m.setPlanExpTime("2000-01-01 00:00"));
		insert("later", m -> m.setActiveTime("2999-01-01 00:00"));

		List<MessageBroadcastDTO> home = messages.searchMessageBroadcastHome(receiver, dept, String.valueOf(position))
				.getResult();
		assertEquals(Arrays.asList("position", "group", "user"), ids(home));
		MessageBroadcastDTO user = home.get(2);
		assertEquals(Arrays.asList("user " + TAG, "Sender " + TAG, "Receiver " + TAG),
				Arrays.asList(user.getTitle(), user.getSender(), user.getRecvUserName()));
		// With no user and no position given, only the group message matches the department.
		assertEquals(Collections.singletonList("group"), ids(messages.searchMessageBroadcastHome(null, dept, null)
				.getResult()));
	}

	private long inbox(MessageBroadcastDTO filter) {
		return messages.searchInboxChatMessage(filter, new PageRequest(0, 10)).getResult().getTotalElements();
	}

	private long sent(MessageBroadcastDTO filter) {
		return messages.searchSentBoxChatMessage(filter, new PageRequest(0, 10)).getResult().getTotalElements();
	}

	/** Inbox and sent box pages with their optional filters. */
	@Test
	public void pagesInboxAndSentBoxWithFilters() {
		insert("first", m -> m.setChgId(sender));
		insert("second", m -> m.setChgId(sender));
		MessageBroadcastDTO filter = new MessageBroadcastDTO();
		filter.setEmpId(receiver);
		// A page size of 1 still reports both rows in its total, and its one row is the later
		// insert, "second".
		Page<MessageBroadcastDTO> inbox = messages.searchInboxChatMessage(filter, new PageRequest(0, 1)).getResult();
		assertEquals(2, inbox.getTotalElements());
		assertEquals(Collections.singletonList("second"), ids(inbox.getContent()));
		// The upper-case title still finds the "first" message, so the title filter ignores case.
		filter.setChat_msg_title("FIRST");
		assertEquals(Collections.singletonList("first"), ids(messages.searchInboxChatMessage(filter,
				new PageRequest(0, 10)).getResult().getContent()));
		filter.setChat_msg_title(null);
		filter.setChat_msg_content("of second");
		assertEquals(1, inbox(filter));
		// Both messages were changed by the sender, so filtering on the receiver as changer
		// excludes them.
		filter.setChgId(receiver);
		assertEquals(0, inbox(filter));

		filter = new MessageBroadcastDTO();
		filter.setEmpId(sender);
		assertEquals(2, sent(filter));
		filter.setRegTime(new Date(System.currentTimeMillis() - 60000));
		filter.setRegTimeTo(new Date(System.currentTimeMillis() + 60000));
		assertEquals(2, sent(filter));
		// A range whose start equals its end finds nothing, though both messages fall inside the
		// wider window above.
		filter.setRegTimeTo(filter.getRegTime());
		assertEquals(0, sent(filter));
		// The receiver sent nothing, so its sent box is empty.
		filter.setEmpId(receiver);
		filter.setRegTime(null);
		filter.setRegTimeTo(null);
		assertEquals(0, sent(filter));
	}

	/** The employee of a user, the rows of one message, the latest reply to it. */
	@Test
	public void findsByEmployeeMessageAndSequence() {
		int user = rows.user(receiver, "msg", null);
		assertEquals(receiver, (int) messages.searchByEmpID(user).getResult().getEmpId());
		// An unknown user id gives a null result, not a failed call.
		assertNull(messages.searchByEmpID(-1).getResult());

		// Both inserts use the base name "thread", so they share one message id; the second is
		// addressed to the sender, and searchByMsgID returns both recipients in insert order.
		insert("thread", m -> { });
		String msgId = insert("thread", m -> m.setRecvUserId(sender)).getChat_msg_id();
		List<MessageBroadcastDTO> recipients = messages.searchByMsgID(msgId).getResult();
		assertEquals(Arrays.asList(receiver, sender), Rows.map(recipients, MessageBroadcastDTO::getRecvUserId));
		assertTrue(messages.searchByMsgID("none " + TAG).getResult().isEmpty());

		// Before any reply exists there is no sequence row, so the result is null.
		assertNull(messages.searchBySequence(msgId).getResult());
		insert("reply1", m -> m.setRef_msg_id(msgId));
		insert("reply2", m -> m.setRef_msg_id(msgId));
		MessageBroadcastDTO latest = messages.searchBySequence(msgId).getResult();
		assertEquals("reply2-" + receiver, latest.getChat_msg_id());
		// After two replies, the latest one's sequence is the second recipient's sequence plus 2,
		// for example 2 becoming 4.
		assertEquals(recipients.get(1).getSequence() + 2, (int) latest.getSequence());
	}
}
