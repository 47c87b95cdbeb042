/*
 * Exercises AttService against attachment rows written straight into TP_ATTACHMENT and
 * TP_CAMPAIGN_MAIN_ATTACHMENT. It covers lookup of one id and of a set of ids, the files to send
 * by mail for an id, and the campaign attachment lookup. A second test pins down the edges. A
 * missing id succeeds with a null result, and an empty set gives an empty list. A row without a
 * path yields no file to send. A non-numeric id fails with code -1 and the exception attached.
 */
package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.service.constant.SequenceType;
import com.garvevel.crm.service.dto.AttDTO;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

public class AttServiceTest extends AbstractContextTest {

	@Autowired
	private AttService attService;

	@Autowired
	private SequenceGeneratorService sequenceGeneratorService;

	@Autowired
	private DataSource dataSource;

	/**
	 * Inserts one attachment with REG_ID 7 and the database's now() as REG_DT. It returns the
	 * generated ATT_ID as a String, the form in which AttService takes ids.
	 */
	private String store(String name, String path, long size) {
		return new JdbcTemplate(dataSource).queryForObject("INSERT INTO TP_ATTACHMENT (FILE_NAME, FILE_PATH, FILE_SIZE, "
				+ "REG_ID, REG_DT) VALUES (?, ?, ?, 7, now()) RETURNING ATT_ID", String.class, name, path, size);
	}

	/** One by id, a set by ids, the files to send for an id, a campaign attachment. */
	@Test
	public void readsStoredAttachments() throws Exception {
		// A real file on disk, because the send lookup's path is later opened and read.
		File file = File.createTempFile("att-", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), "quote".getBytes("UTF-8"));
		String first = store("a.pdf", "/files/a-1.pdf", 10L);
		String second = store("quote.txt", file.getAbsolutePath(), 5L);
		String third = store("c.png", "/files/c-3.png", 30L);

		AttDTO one = attService.selectById(first).getResult();
		assertEquals(first, one.getAttId());
		assertEquals("a.pdf", one.getFileName());
		assertEquals("/files/a-1.pdf", one.getFilePath());
		assertEquals(Long.valueOf(10), one.getFileSize());
		assertEquals(Integer.valueOf(7), one.getRegId());
		assertNotNull(one.getRegDt());

		// The rows must come back first then third, whatever order the HashSet iterates in.
		List<AttDTO> set = attService.searchAttachmentById(new HashSet<String>(Arrays.asList(third, first))).getResult();
		assertEquals(2, set.size());
		assertEquals(first, set.get(0).getAttId());
		assertEquals("c.png", set.get(1).getFileName());

		// Only the row for second comes back. Its path is the temp file, whose contents are read
		// back to show the stored path is usable.
		List<AttDTO> send = attService.searchAttachmentFileSendEmail(second).getResult();
		assertEquals(1, send.size());
		assertEquals("quote.txt", send.get(0).getFileName());
		assertEquals("quote", new String(Files.readAllBytes(new File(send.get(0).getFilePath()).toPath()), "UTF-8"));

		// Campaign attachment ids come from their own sequence. The id is parsed to a number for
		// the ATT_ID column and passed to the lookup as the String again.
		String cpmId = sequenceGeneratorService.generateByType(SequenceType.CAMPAIGN_MAIN_ATTACHMENT);
		new JdbcTemplate(dataSource).update("INSERT INTO TP_CAMPAIGN_MAIN_ATTACHMENT (ATT_ID, FILE_NAME, FILE_PATH, "
				+ "FILE_SIZE) VALUES (?, 'plan.doc', '/cpm/plan.doc', 40)", Long.parseLong(cpmId));
		AttDTO cpm = attService.selectCpmAttachmentById(cpmId).getResult();
		assertEquals(cpmId, cpm.getAttId());
		assertEquals("/cpm/plan.doc", cpm.getFilePath());
	}

	/** Missing rows, an empty id set, a file without a stored path, and an id that is no number. */
	@Test
	public void missingRowsAndBadIds() throws Exception {
		// -1 is numeric but matches no row, which gives success with a null result rather than a
		// failure.
		ServiceResult<AttDTO> missing = attService.selectById("-1");
		assertTrue(missing.isSuccess());
		assertNull(missing.getResult());
		assertNull(attService.selectCpmAttachmentById("-1").getResult());

		ServiceResult<List<AttDTO>> none = attService.searchAttachmentById(Collections.<String>emptySet());
		assertTrue(none.isSuccess());
		assertTrue(none.getResult().isEmpty());

		// A row with a null FILE_PATH can still be found by id, but it yields nothing to send.
		String noPath = store("lost.txt", null, 0L);
		assertTrue(attService.searchAttachmentFileSendEmail(noPath).getResult().isEmpty());
		assertEquals("lost.txt", attService.selectById(noPath).getResult().getFileName());

		// x1 is not a number, and the service reports the failure with code -1 and the exception
		// instead of throwing.
		ServiceResult<AttDTO> bad = attService.selectById("x1");
		assertFalse(bad.isSuccess());
		assertEquals("-1", bad.getResponseCode());
		assertNotNull(bad.getThrowable());
		// A set holding that id is unsuccessful as well.
		assertFalse(attService.searchAttachmentById(Collections.singleton("x1")).isSuccess());
	}
}
