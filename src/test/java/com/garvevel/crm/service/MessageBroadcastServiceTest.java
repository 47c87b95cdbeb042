package com.garvevel.crm.service;

import static com.garvevel.crm.service.TestRows.TAG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.service.dto.MessageBroadcastDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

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

	private MessageBroadcastDTO message(String id, String title) {
		MessageBroadcastDTO message = new MessageBroadcastDTO();
		message.setChat_msg_id(id + "-" + receiver);
		message.setChat_msg_title(title + " " + TAG);
		message.setChat_msg_content("content of " + id);
		message.setRegId(sender);
		return message;
	}

	private void insert(MessageBroadcastDTO message) {
		assertEquals(1L, (long) messages.insertChatMessage(message).getResult());
	}

	private static List<String> ids(List<MessageBroadcastDTO> rows) {
		List<String> ids = new ArrayList<String>();
		for (MessageBroadcastDTO row : rows) {
			ids.add(row.getChat_msg_id().replaceAll("-.*", ""));
		}
		return ids;
	}

	/** J20: messages to a user, a group and a position show on the home list while active. */
	@Test
	public void homeListsActiveMessagesForUserGroupAndPosition() {
		MessageBroadcastDTO toUser = message("user", "To you");
		toUser.setRecvUserId(receiver);
		toUser.setRegTime(new Date(System.currentTimeMillis() - 60000));
		insert(toUser);
		MessageBroadcastDTO toGroup = message("group", "To your team");
		toGroup.setRecvGroupCode(dept);
		insert(toGroup);
		MessageBroadcastDTO toPosition = message("position", "To your rank");
		toPosition.setRecvPosCode(position);
		insert(toPosition);
		MessageBroadcastDTO cancelled = message("cancelled", "Cancelled");
		cancelled.setRecvUserId(receiver);
		cancelled.setCancelFlag("Y");
		insert(cancelled);
		MessageBroadcastDTO expired = message("expired", "Expired");
		expired.setRecvUserId(receiver);
		expired.setPlanExpTime("2000-01-01 00:00");
		insert(expired);
		MessageBroadcastDTO later = message("later", "Later");
		later.setRecvUserId(receiver);
		later.setActiveTime("2999-01-01 00:00");
		insert(later);

		List<MessageBroadcastDTO> home = messages.searchMessageBroadcastHome(receiver, dept, String.valueOf(position))
				.getResult();
		assertEquals(Arrays.asList("position", "group", "user"), ids(home));
		MessageBroadcastDTO first = home.get(2);
		assertEquals("To you " + TAG, first.getTitle());
		assertEquals("Sender " + TAG, first.getSender());
		assertEquals("Receiver " + TAG, first.getRecvUserName());
		assertEquals(Collections.singletonList("group"), ids(messages.searchMessageBroadcastHome(null, dept, null)
				.getResult()));
	}

	/** Inbox and sent box pages with their optional filters. */
	@Test
	public void pagesInboxAndSentBoxWithFilters() {
		for (String id : Arrays.asList("first", "second")) {
			MessageBroadcastDTO message = message(id, "Report " + id);
			message.setRecvUserId(receiver);
			message.setChgId(sender);
			insert(message);
		}
		MessageBroadcastDTO filter = new MessageBroadcastDTO();
		filter.setEmpId(receiver);
		Page<MessageBroadcastDTO> inbox = messages.searchInboxChatMessage(filter, new PageRequest(0, 1)).getResult();
		assertEquals(2, inbox.getTotalElements());
		assertEquals(Collections.singletonList("second"), ids(inbox.getContent()));
		filter.setChat_msg_title("REPORT FIRST");
		assertEquals(Collections.singletonList("first"), ids(messages.searchInboxChatMessage(filter,
				new PageRequest(0, 10)).getResult().getContent()));
		filter.setChat_msg_title(null);
		filter.setChat_msg_content("of second");
		assertEquals(1, messages.searchInboxChatMessage(filter, new PageRequest(0, 10)).getResult()
				.getTotalElements());
		filter.setChgId(receiver);
		assertEquals(0, messages.searchInboxChatMessage(filter, new PageRequest(0, 10)).getResult()
				.getTotalElements());

		filter = new MessageBroadcastDTO();
		filter.setEmpId(sender);
		assertEquals(2, messages.searchSentBoxChatMessage(filter, new PageRequest(0, 10)).getResult()
				.getTotalElements());
		filter.setRegTime(new Date(System.currentTimeMillis() - 60000));
		filter.setRegTimeTo(new Date(System.currentTimeMillis() + 60000));
		assertEquals(2, messages.searchSentBoxChatMessage(filter, new PageRequest(0, 10)).getResult()
				.getTotalElements());
		filter.setRegTimeTo(filter.getRegTime());
		assertEquals(0, messages.searchSentBoxChatMessage(filter, new PageRequest(0, 10)).getResult()
				.getTotalElements());
		filter.setEmpId(receiver);
		filter.setRegTime(null);
		filter.setRegTimeTo(null);
		assertEquals(0, messages.searchSentBoxChatMessage(filter, new PageRequest(0, 10)).getResult()
				.getTotalElements());
	}

	/** The employee of a user, the rows of one message, the latest reply to it. */
	@Test
	public void findsByEmployeeMessageAndSequence() {
		int user = rows.user(receiver, "msg", null);
		assertEquals(receiver, (int) messages.searchByEmpID(user).getResult().getEmpId());
		assertNull(messages.searchByEmpID(-1).getResult());

		MessageBroadcastDTO toReceiver = message("thread", "Thread");
		toReceiver.setRecvUserId(receiver);
		insert(toReceiver);
		toReceiver.setRecvUserId(sender);
		insert(toReceiver);
		String msgId = toReceiver.getChat_msg_id();
		List<MessageBroadcastDTO> recipients = messages.searchByMsgID(msgId).getResult();
		assertEquals(2, recipients.size());
		assertEquals(receiver, (int) recipients.get(0).getRecvUserId());
		assertTrue(messages.searchByMsgID("none " + TAG).getResult().isEmpty());

		assertNull(messages.searchBySequence(msgId).getResult());
		for (String id : Arrays.asList("reply1", "reply2")) {
			MessageBroadcastDTO reply = message(id, "Re: Thread");
			reply.setRef_msg_id(msgId);
			insert(reply);
		}
		MessageBroadcastDTO latest = messages.searchBySequence(msgId).getResult();
		assertEquals("reply2-" + receiver, latest.getChat_msg_id());
		assertEquals(recipients.get(1).getSequence() + 2, (int) latest.getSequence());
	}
}
