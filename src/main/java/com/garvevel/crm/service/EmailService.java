/*
 * Declares sending of mail as plain text, from a named template with a parameter map, or from a
 * template with one or several attached files. Every method can throw javax.mail
 * MessagingException.
 */
package com.garvevel.crm.service;

import java.util.List;
import java.util.Map;

import javax.mail.MessagingException;

public interface EmailService {

    /**
     * to may hold several addresses, split on ';' or ','. Sending errors surface as javax.mail
     * MessagingException.
     */
    public void sendEmail(String from, String fromName, String to,
			String subject, String text) throws MessagingException;

	/**
	 * The recipient comes first here, then from and fromName, unlike sendEmail which takes from
	 * first.
	 */
	public void sendEmailTemplate(String to, String from, String fromName,
			String subject, String templateName, Map<String, Object> params) throws MessagingException;
	
	public void sendEmailTemplateWithAttachment(String to, String from, String fromName, 
			   String subject, String templateName, Map<String, Object> params, String attachmentFileAddress, String attachmentName) throws MessagingException;
	
	/**
	 * Attachment addresses and names arrive as two separate lists rather than one map.
	 */
	public void sendEmailTemplateWithMultiAttachment(String to, String from, String fromName, 
			   String subject, String templateName, Map<String, Object> params, List<String> attachmentFileAddressList, List<String> attachmentFileNameList) throws MessagingException;

}
