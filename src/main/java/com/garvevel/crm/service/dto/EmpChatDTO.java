/*
 * Holds an employee id, device id, login id and password as strings for chat and mobile login use,
 * with the underscore field names carried into the accessor names.
 */
package com.garvevel.crm.service.dto;

/** Employee data used by the chat and mobile login. */
public class EmpChatDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String emp_id;
	private String device_id;
	private String login_id;
	private String password;

	/**
	 * Bean introspection reads getEmp_id as property emp_id, so any name-based mapping must use
	 * the underscore form.
	 */
	public String getEmp_id() {
		return emp_id;
	}

	public void setEmp_id(String emp_id) {
		this.emp_id = emp_id;
	}

	public String getDevice_id() {
		return device_id;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public String getLogin_id() {
		return login_id;
	}

	public void setLogin_id(String login_id) {
		this.login_id = login_id;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
