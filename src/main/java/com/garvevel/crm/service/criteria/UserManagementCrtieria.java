/*
 * Serializable filter bean. When it is passed as a DynamicJdbcDao parameter, each property binds
 * by its own name, such as :empNo, and unset properties bind NULL.
 */
package com.garvevel.crm.service.criteria;

import java.io.Serializable;
import java.util.List;

/** Search criteria for user master records. */
public class UserManagementCrtieria extends BaseCriteria implements Serializable {

	private static final long serialVersionUID = 1L;

	private String empNo;
	private String firstName;
	private String lastName;
	private String loginId;
	/**
	 * A list such as [3, 7] expands to two bound values inside IN (:ownerGroup).
	 */
	private List<Integer> ownerGroup;

	public String getEmpNo() {
		return empNo;
	}

	public void setEmpNo(String empNo) {
		this.empNo = empNo;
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

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public List<Integer> getOwnerGroup() {
		return ownerGroup;
	}

	public void setOwnerGroup(List<Integer> ownerGroup) {
		this.ownerGroup = ownerGroup;
	}
}
