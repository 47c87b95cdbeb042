/*
 * Sends mail through EmailService to an in-process GreenMail SMTP server, so each message can be
 * received and parsed. The server starts before each test and stops after it, on the host and port
 * of the context's JavaMailSenderImpl. The tests cover a plain HTML mail, mail rendered from the
 * job-ready Velocity template with the name and jobNo model, and mail with one or two attachments.
 * Each received message is reduced to its body text plus name=content for each attachment.
 */
package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvevel.crm.AbstractContextTest;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.mail.BodyPart;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mail.javamail.JavaMailSenderImpl;

/** GreenMail listens where the settings point the context's mail sender (mail.host, mail.port). */
public class EmailServiceTest extends AbstractContextTest {

	/**
	 * This classpath template renders the model below as "Dear Ann, job J-6 is ready."
	 */
	private static final String TEMPLATE = "mail/job-ready.vm";

	@Autowired
	private EmailService emailService;

	@Autowired
	private JavaMailSenderImpl mailSender;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private GreenMail greenMail;

	@Before
	public void startSmtpServer() {
		// The host and port are read from the sender bean, so the server listens exactly where the
		// service sends.
		greenMail = new GreenMail(new ServerSetup(mailSender.getPort(), mailSender.getHost(), ServerSetup.PROTOCOL_SMTP));
		greenMail.start();
	}

	@After
	public void stopSmtpServer() {
		// Stopping the server frees the port for the next test's server.
		greenMail.stop();
	}

	/** An HTML mail reaches every recipient, split on ';' or ','; From has the display name when given. */
	@Test
	public void sendsHtmlMail() throws Exception {
		emailService.sendEmail("crm@example.com", "CRM Desk", "ann@example.com;bob@example.com", "Hello", "<b>Hi</b>");
		// GreenMail keeps one received message per recipient, so two recipients mean waiting for
		// 2. Any copy carries the same headers.
		MimeMessage message = received(2);
		assertEquals("[ann@example.com, bob@example.com]", Arrays.toString(message.getRecipients(MimeMessage.RecipientType.TO)));
		InternetAddress from = (InternetAddress) message.getFrom()[0];
		assertEquals("CRM Desk", from.getPersonal());
		assertEquals("crm@example.com", from.getAddress());
		assertEquals("Hello", message.getSubject());
		assertTrue(message.getContentType(), message.getContentType().startsWith("text/html"));
		assertEquals("<b>Hi</b>", message.getContent());

		// Clearing the received messages makes the next wait count only the second mail.
		greenMail.reset();
		emailService.sendEmail("crm@example.com", null, "cy@example.com,di@example.com", "Hello", "<i>Hi</i>");
		message = received(2);
		assertEquals(2, message.getRecipients(MimeMessage.RecipientType.TO).length);
		// With a null display name, From has only the address.
		assertNull(((InternetAddress) message.getFrom()[0]).getPersonal());
	}

	/** The body is rendered from a classpath Velocity template with the model's values. */
	@Test
	public void sendsTemplateMail() throws Exception {
		emailService.sendEmailTemplate("ann@example.com", "crm@example.com", "CRM Desk", "Job", TEMPLATE, model());
		MimeMessage message = received(1);
		assertTrue(message.getContentType().startsWith("text/html"));
		// The rendered template may end in a newline, so the text is trimmed before comparing.
		assertEquals("<p>Dear Ann, job J-6 is ready.</p>", message.getContent().toString().trim());
	}

	/** One attachment goes with its given name; none without a path. */
	@Test
	public void sendsTemplateMailWithAttachment() throws Exception {
		String path = file("report-1.txt", "first");
		emailService.sendEmailTemplateWithAttachment("ann@example.com", "crm@example.com", "CRM Desk", "Job", TEMPLATE,
				model(), path, "report.txt");
		// The attachment is named "report.txt", not after its file "report-1.txt".
		assertEquals("[<p>Dear Ann, job J-6 is ready.</p>, report.txt=first]", parts(received(1)));

		greenMail.reset();
		// An empty path adds no attachment part, but the body still arrives as a multipart.
		emailService.sendEmailTemplateWithAttachment("ann@example.com", "crm@example.com", "CRM Desk", "Job", TEMPLATE,
				model(), "", "report.txt");
		assertEquals("[<p>Dear Ann, job J-6 is ready.</p>]", parts(received(1)));
	}

	/** Two attachments go with their names, paired with the paths by position. */
	@Test
	public void sendsTemplateMailWithTwoAttachments() throws Exception {
		List<String> paths = Arrays.asList(file("a.txt", "alpha"), file("b.txt", "beta"));
		emailService.sendEmailTemplateWithMultiAttachment("ann@example.com", "crm@example.com", "CRM Desk", "Job", TEMPLATE,
				model(), paths, Arrays.asList("first.txt", "second.txt"));
		// The first path goes with the first name and the second with the second, so each name
		// carries its own file's content.
		assertEquals("[<p>Dear Ann, job J-6 is ready.</p>, first.txt=alpha, second.txt=beta]", parts(received(1)));
	}

	private MimeMessage received(int count) {
		// This waits up to 5000 ms for count messages and fails the test if they do not arrive.
		assertTrue(greenMail.waitForIncomingEmail(5000, count));
		return greenMail.getReceivedMessages()[0];
	}

	private static Map<String, Object> model() {
		Map<String, Object> model = new HashMap<String, Object>();
		model.put("name", "Ann");
		model.put("jobNo", "J-6");
		return model;
	}

	private String file(String name, String content) throws Exception {
		// TemporaryFolder removes the file after the test. The content is written as UTF-8, and
		// the returned path is what the service attaches.
		File file = folder.newFile(name);
		Files.write(file.toPath(), content.getBytes("UTF-8"));
		return file.getPath();
	}

	/** The body text, then each attachment as name=content. */
	private static String parts(MimeMessage message) throws Exception {
		// A part with a file name is an attachment. The part without one is the body.
		MimeMultipart multipart = (MimeMultipart) message.getContent();
		List<String> parts = new ArrayList<String>();
		for (int i = 0; i < multipart.getCount(); i++) {
			BodyPart part = multipart.getBodyPart(i);
			String content = part.getContent().toString().trim();
			parts.add(part.getFileName() == null ? content : part.getFileName() + "=" + content);
		}
		return parts.toString();
	}
}
