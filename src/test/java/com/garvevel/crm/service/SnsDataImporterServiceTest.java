/*
 * Tests SnsDataImporterService with codebook, post and comment rows inserted through JdbcTemplate.
 * The agent, service-type and priority lists read one code type each from TP_CODEBOOK with English
 * names from TP_CODEBOOK_LANG. isEmptyPost and isEmptyCmt return true when the key is stored.
 * Replies go in through insertReply and come back through getReplyList; a failed insert is
 * reported in the ServiceResult.
 */
package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.service.dto.CodeBookDTO;
import com.garvevel.crm.service.dto.ReplyDTO;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.jdbc.core.JdbcTemplate;

public class SnsDataImporterServiceTest extends AbstractContextTest {

	@Autowired
	private SnsDataImporterService snsDataImporterService;

	@Autowired
	private DataSource dataSource;

	/** Agent, service type and priority lists hold their codes in use, in sort order. */
	@Test
	public void listsReadTheCodebook() {
		// AG2 (sort "1") precedes AG1 (sort "2"); AG0 sorts first with "0" but is left out because
		// its USE_YN is "N".
		code("SNS_AGENT", "AG2", "1", "Y", "Alice");
		code("SNS_AGENT", "AG1", "2", "Y", "Bob");
		code("SNS_AGENT", "AG0", "0", "N", "Retired");
		code("SNS_SERVICE_TYPE", "ST1", "1", "Y", "Complaint");
		code("SNS_PRIORITY", "PR1", "1", "Y", "High");
		// Each list is flattened to "id name" strings, so one equality checks the content, the
		// order and the excluded code.
		assertEquals("[AG2 Alice, AG1 Bob]", names(snsDataImporterService.getAgentComboDataList()));
		assertEquals("[ST1 Complaint]", names(snsDataImporterService.serviceTypList()));
		assertEquals("[PR1 High]", names(snsDataImporterService.priorityList()));
	}

	/** isEmptyPost and isEmptyCmt are true for a stored key and false for an unknown one. */
	@Test
	public void looksUpPostAndCommentKeys() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO TP_SNS_POST (POST_KEY) VALUES ('sns6-post')");
		// The comment row points at the post inserted above through POST_KEY.
		jdbc.update("INSERT INTO TP_SNS_COMMENT (COMMENT_KEY, POST_KEY) VALUES ('sns6-cmt', 'sns6-post')");
		assertTrue(snsDataImporterService.isEmptyPost("sns6-post"));
		// A comment key is not a post key, so the post lookup gives false; the same holds the
		// other way round.
		assertFalse(snsDataImporterService.isEmptyPost("sns6-cmt"));
		assertTrue(snsDataImporterService.isEmptyCmt("sns6-cmt"));
		assertFalse(snsDataImporterService.isEmptyCmt("sns6-post"));
	}

	/** Replies are stored and paged newest first; a failing insert comes back as an error. */
	@Test
	public void insertsAndPagesReplies() {
		// The total is taken first, so replies stored earlier are allowed for.
		long before = snsDataImporterService.getReplyList(new PageRequest(0, 1)).getResult().getTotalElements();
		// insertReply returns 1 for each stored reply.
		assertEquals(Long.valueOf(1), snsDataImporterService.insertReply(reply("sns6-cmt", "First")).getResult());
		assertEquals(Long.valueOf(1), snsDataImporterService.insertReply(reply("sns6-cmt", "Second")).getResult());

		// Page 1 of size 1 is the second row newest first: "Second" is newest, so "First" is
		// expected here.
		ServiceResult<Page<ReplyDTO>> page = snsDataImporterService.getReplyList(new PageRequest(1, 1));
		assertTrue(page.isSuccess());
		assertEquals(before + 2, page.getResult().getTotalElements());
		ReplyDTO first = page.getResult().getContent().get(0);
		assertEquals("First", first.getReplyText());
		assertEquals("sns6-cmt", first.getCommentKey());
		assertEquals("AG1", first.getAgentId());
		assertNotNull(first.getReplyId());

		// The comment key is 300 'x' characters, built by replacing the NUL chars of a new array.
		// The test expects this insert to fail and the error to come back as a failed result
		// carrying the throwable, not as a thrown exception.
		ServiceResult<Long> failed = snsDataImporterService.insertReply(reply(new String(new char[300]).replace('\0', 'x'), "Too long"));
		assertFalse(failed.isSuccess());
		assertNotNull(failed.getThrowable());
	}

	/**
	 * Writes the code row and its English name row under the same type and id.
	 */
	private void code(String type, String id, String sortKey, String useYn, String name) {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO TP_CODEBOOK (CODE_TYPE, CODE_ID, SORT_KEY, USE_YN) VALUES (?, ?, ?, ?)", type, id, sortKey, useYn);
		jdbc.update("INSERT INTO TP_CODEBOOK_LANG (CODE_TYPE, CODE_ID, LANG_CD, CODE_NAME) VALUES (?, ?, 'en', ?)", type, id, name);
	}

	private static String names(List<CodeBookDTO> codes) {
		List<String> names = new ArrayList<String>();
		for (CodeBookDTO code : codes) {
			names.add(code.getCodeId() + " " + code.getCodeName());
		}
		return names.toString();
	}

	/**
	 * Every reply is made by agent "AG1", which the paged row is checked against.
	 */
	private static ReplyDTO reply(String commentKey, String text) {
		ReplyDTO reply = new ReplyDTO();
		reply.setCommentKey(commentKey);
		reply.setReplyText(text);
		reply.setAgentId("AG1");
		return reply;
	}
}
