/*
 * Carries one chat message as plain mutable state. Each private field is read and written only
 * through its own getter and setter, with no validation, conversion or link between fields. The
 * message date is kept twice: as a Date in chat_msg_date and as a String in custom_format_date.
 * Nothing here keeps the two in step, so whoever fills one must also fill the other.
 */
package com.garvevel.crm.service.dto;

import java.util.Date;

public class ChatMessageDTO extends BaseDTO{

	private static final long serialVersionUID = 1L;
	
	private String chat_msg_id;
	
	private String emp_id;
	
	private String emp_name;
	
	private String chat_msg_state;
	
	private String chat_msg_status;
	
	private String chat_msg_content;
	
	/**
	 * Date is mutable and the getter returns this same object, so a caller that changes the
	 * returned Date changes the value this DTO holds.
	 */
	private Date chat_msg_date;
	
	private String chat_msg_device_id;
	
	private String remove_from_agent;
	
	private String remove_from_admin;
	
	/**
	 * admin_id is a boxed Integer that stays null until set, so unboxing an unset value into an
	 * int throws a NullPointerException; emp_id, by contrast, is a String.
	 */
	private Integer admin_id;
	
	private String read_yn;
	
	private String custom_format_date;

	public String getChat_msg_id() {
		return chat_msg_id;
	}

	public void setChat_msg_id(String chat_msg_id) {
		this.chat_msg_id = chat_msg_id;
	}

	public String getEmp_id() {
		return emp_id;
	}

	public void setEmp_id(String emp_id) {
		this.emp_id = emp_id;
	}

	public String getEmp_name() {
		return emp_name;
	}

	public void setEmp_name(String emp_name) {
		this.emp_name = emp_name;
	}

	public String getChat_msg_state() {
		return chat_msg_state;
	}

	public void setChat_msg_state(String chat_msg_state) {
		this.chat_msg_state = chat_msg_state;
	}

	public String getChat_msg_status() {
		return chat_msg_status;
	}

	public void setChat_msg_status(String chat_msg_status) {
		this.chat_msg_status = chat_msg_status;
	}

	public String getChat_msg_content() {
		return chat_msg_content;
	}

	public void setChat_msg_content(String chat_msg_content) {
		this.chat_msg_content = chat_msg_content;
	}

	public Date getChat_msg_date() {
		return chat_msg_date;
	}

	public void setChat_msg_date(Date chat_msg_date) {
		this.chat_msg_date = chat_msg_date;
	}

	public String getChat_msg_device_id() {
		return chat_msg_device_id;
	}

	public void setChat_msg_device_id(String chat_msg_device_id) {
		this.chat_msg_device_id = chat_msg_device_id;
	}

	public String getRemove_from_agent() {
		return remove_from_agent;
	}

	public void setRemove_from_agent(String remove_from_agent) {
		this.remove_from_agent = remove_from_agent;
	}

	public String getRemove_from_admin() {
		return remove_from_admin;
	}

	public void setRemove_from_admin(String remove_from_admin) {
		this.remove_from_admin = remove_from_admin;
	}

	public Integer getAdmin_id() {
		return admin_id;
	}

	public void setAdmin_id(Integer admin_id) {
		this.admin_id = admin_id;
	}

	public String getRead_yn() {
		return read_yn;
	}

	public void setRead_yn(String read_yn) {
		this.read_yn = read_yn;
	}

	public String getCustom_format_date() {
		return custom_format_date;
	}

	public void setCustom_format_date(String custom_format_date) {
		this.custom_format_date = custom_format_date;
	}
	
	
}
