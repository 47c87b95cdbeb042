package com.garvevel.crm.service;

import java.util.List;
import java.util.Map;

import javax.mail.MessagingException;

public interface EmailService {

    /**
     * to, cc and bcc are each a single String. Sending errors surface as javax.mail
     * MessagingException.
     */
    public void sendEmail(String to, String cc, String bcc,
			String subject, String message) throws MessagingException;

	public void sendEmailTemplate(String to, String cc, String bcc,
			String subject, String message, Map<String, Object> model) throws MessagingException;
	
	public void sendEmailTemplateWithAttachment(String to, String cc, String bcc, 
			   String subject, String message, Map<String, Object> model, String attachmentPath, String attachmentName) throws MessagingException;
	
	/**
	 * Attachment paths and names are two separate lists, so callers build them in the same order
	 * and length.
	 */
	public void sendEmailTemplateWithMultiAttachment(String to, String cc, String bcc, 
			   String subject, String message, Map<String, Object> model, List<String> attachmentPath, List<String> attachmentName) throws MessagingException;

}
