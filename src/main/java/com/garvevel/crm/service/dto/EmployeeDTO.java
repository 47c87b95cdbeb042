/*
 * A three-field bean, an id plus first and last name, filled by setters and read by getters, with
 * no derived full name.
 */
package com.garvevel.crm.service.dto;

/** Employee data used for dropdown lists. */
public class EmployeeDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Long, so null means no id was set.
	 */
	private Long empId;
	private String firstName;
	private String lastName;

	public Long getEmpId() {
		return empId;
	}

	public void setEmpId(Long empId) {
		this.empId = empId;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
}
