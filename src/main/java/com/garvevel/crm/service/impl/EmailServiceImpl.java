/*
 * Builds and sends UTF-8 HTML mail through the injected Spring mail sender. The body is either a
 * literal string or a Velocity template merged with a parameter map, and files can be attached.
 * Every send method follows the same order: create a MimeMessage from the sender and wrap it in a
 * MimeMessageHelper, set recipients and sender address, set the HTML body, date and subject, log
 * the headers at debug level, then hand the message back to the sender. The two attachment
 * variants build a mixed multipart message so that files can be added after the body.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.utils.StringUtils;
import com.garvevel.crm.service.EmailService;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.mail.MessagingException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.log4j.Logger;
import org.apache.velocity.app.VelocityEngine;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.FileSystemResource;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.stereotype.Service;
import org.springframework.ui.velocity.VelocityEngineUtils;

@Service
public class EmailServiceImpl implements EmailService {
	private Logger logger = Logger.getLogger(getClass());
	@Autowired
	private JavaMailSenderImpl sender;
	@Autowired
	private VelocityEngine velocityEngine;

	/**
	 * Sends text as the HTML body. When to is null, no recipients are set on the message. A
	 * MessagingException from parsing an address or from sending reaches the caller.
	 */
	public void sendEmail(String from, String fromName, String to,String subject, String text) throws MessagingException {
		MimeMessage message = sender.createMimeMessage();
		MimeMessageHelper helper = new MimeMessageHelper(message, "UTF-8");
		String[] toArray = null;
		if (to != null) {
			if (to.indexOf(";") != -1) {
				toArray = StringUtils.split(to, ';');
			} else {
				toArray = StringUtils.split(to, ',');
			}
			helper.setTo(toArray);
		}
		
		if (fromName != null){
			try {
				// With a display name, the name is encoded in UTF-8 so non-ASCII names survive in
				// the From header. Without one, the from string is parsed as a plain address.
				helper.setFrom(new InternetAddress(from,fromName,"UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}else{
			helper.setFrom(new InternetAddress(from));
		}
		// The true flag marks the body as HTML rather than plain text.
		helper.setText(text, true);
		helper.setSentDate(new Date());
		helper.setSubject(subject);
		logger.debug("To:"+to);
		logger.debug("From:"+from);
		logger.debug("Subject:"+subject);
		logger.debug("Message:"+text);
		sender.send(message);
	}

	/**
	 * Same steps as sendEmail, except the body comes from merging the named Velocity template with
	 * params. The argument order here starts with to and then from, unlike sendEmail.
	 */
	public void sendEmailTemplate(String to, String from,String fromName, String subject, String templateName,Map<String, Object> params) throws MessagingException {
		MimeMessage message = sender.createMimeMessage();
		MimeMessageHelper helper = new MimeMessageHelper(message, "UTF-8");
		String[] toArray = null;
		if (to != null) {
			if (to.indexOf(";") != -1) {
				toArray = StringUtils.split(to, ';');
			} else {
				toArray = StringUtils.split(to, ',');
			}
			helper.setTo(toArray);
		}
		if (fromName != null){
			try {
				helper.setFrom(new InternetAddress(from,fromName,"UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}else{
			helper.setFrom(new InternetAddress(from));
		}
		// The injected VelocityEngine resolves the template name and renders it in UTF-8, with
		// each params entry becoming a variable in the template context.
		String text = VelocityEngineUtils.mergeTemplateIntoString(velocityEngine, templateName,"UTF-8", params);
		helper.setText(text, true);
		helper.setSentDate(new Date());
		helper.setSubject(subject);
		logger.debug("To:"+to);
		logger.debug("From:"+from);
		logger.debug("Subject:"+subject);
		logger.debug("Message:"+text);
		sender.send(message);
	}
	
	public void sendEmailTemplateWithAttachment(String to, String from,String fromName, String subject,String templateName, Map<String, Object> params,String attachmentFileAddress, String attachmentName) throws MessagingException {
		MimeMessage message = sender.createMimeMessage();
		// Mixed multipart mode is required for addAttachment, because a helper built without
		// multipart mode rejects attachments.
		MimeMessageHelper helper = new MimeMessageHelper(message, MimeMessageHelper.MULTIPART_MODE_MIXED, "UTF-8");
		String[] toArray = null;
		if (to != null) {
			if (to.indexOf(";") != -1) {
				toArray = StringUtils.split(to, ';');
			} else {
				toArray = StringUtils.split(to, ',');
			}
			helper.setTo(toArray);
		}
		if (fromName != null){
			try {
				helper.setFrom(new InternetAddress(from,fromName,"UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}else{
			helper.setFrom(new InternetAddress(from));
		}
		String text = VelocityEngineUtils.mergeTemplateIntoString(velocityEngine, templateName,"UTF-8", params);
		helper.setText(text, true);
		helper.setSentDate(new Date());
		helper.setSubject(subject);
		logger.debug("To:"+to);
		logger.debug("From:"+from);
		logger.debug("Subject:"+subject);
		logger.debug("Message:"+text);
		// A null or empty path skips the attachment, and the mail goes out with only the template
		// body. attachmentName is the file name recipients see.
		if (!StringUtils.isNullOrEmpty(attachmentFileAddress)){
			// The file is only wrapped here; its contents are read when send writes the message
			// out.
			FileSystemResource file= new FileSystemResource(new File(attachmentFileAddress));
			helper.addAttachment(attachmentName, file);
			logger.debug("AttachmentName:"+attachmentName);
			logger.debug("AttachmentFileAddress:"+attachmentFileAddress);
		}
		sender.send(message);
	}
	
	/**
	 * Attaches several files by pairing the two lists by index, so path i is attached under name
	 * i. If either list is null, the message is sent without attachments.
	 */
	public void sendEmailTemplateWithMultiAttachment(String to, String from,String fromName, String subject,String templateName, Map<String, Object> params
			,List<String> attachmentFileAddressList,List<String> attachmentFileNameList) throws MessagingException {
		MimeMessage message = sender.createMimeMessage();
		
		MimeMessageHelper helper = new MimeMessageHelper(message, MimeMessageHelper.MULTIPART_MODE_MIXED, "UTF-8");
		String[] toArray = null;
		if (to != null) {
			if (to.indexOf(";") != -1) {
				toArray = StringUtils.split(to, ';');
			} else {
				toArray = StringUtils.split(to, ',');
			}
			helper.setTo(toArray);
		}
		if (fromName != null){
			try {
				helper.setFrom(new InternetAddress(from,fromName,"UTF-8"));
			} catch (UnsupportedEncodingException e) {
				logger.error(e.getMessage(),e);
			}
		}else{
			helper.setFrom(new InternetAddress(from));
		}
		String text = VelocityEngineUtils.mergeTemplateIntoString(velocityEngine, templateName,"UTF-8", params);
		helper.setText(text, true);
		helper.setSentDate(new Date());
		helper.setSubject(subject);
		logger.debug("To:"+to);
		logger.debug("From:"+from);
		logger.debug("Subject:"+subject);
		if (attachmentFileAddressList!=null && attachmentFileNameList!=null){
			// The loop runs over the size of the address list and reads the name at the same
			// position, so the name list needs at least as many entries.
			for (int i=0;i<attachmentFileAddressList.size();i++){
				String attachmentName = attachmentFileNameList.get(i);
				String attachmentFileAddress = attachmentFileAddressList.get(i);
				FileSystemResource file= new FileSystemResource(new File(attachmentFileAddress));					
				helper.addAttachment(attachmentName, file);
				logger.debug("AttachmentFileName["+(i+1)+"]:"+attachmentName);
				logger.debug("AttachmentFileAddress["+(i+1)+"]:"+attachmentFileAddress);
			}
		}
		sender.send(message);
	}
	
	public VelocityEngine getVelocityEngine() {
		return velocityEngine;
	}

	/**
	 * Replaces the engine used by every later template merge.
	 */
	public void setVelocityEngine(VelocityEngine velocityEngine) {
		this.velocityEngine = velocityEngine;
	}

}
