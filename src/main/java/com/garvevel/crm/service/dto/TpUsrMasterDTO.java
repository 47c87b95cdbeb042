/*
 * Holds one user master row: login id, password, user id, web and mobile user limits, first and
 * last name, email and role name.
 */
package com.garvevel.crm.service.dto;

/** User master data. */
public class TpUsrMasterDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String loginId;
	/**
	 * Stored as given; this class does no hashing or masking.
	 */
	private String password;
	private Integer userId;
	/**
	 * Boxed Integer limits may be null; unboxing a null one, as in a comparison with an int,
	 * throws NullPointerException.
	 */
	private Integer webUserLimit;
	private Integer mobileUserLimit;
	private String firstName;
	private String lastName;
	private String email;
	/**
	 * Only the role name is held here, with no role id, unlike StaffDTO, which carries both.
	 */
	private String roleName;

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Integer getWebUserLimit() {
		return webUserLimit;
	}

	public void setWebUserLimit(Integer webUserLimit) {
		this.webUserLimit = webUserLimit;
	}

	public Integer getMobileUserLimit() {
		return mobileUserLimit;
	}

	public void setMobileUserLimit(Integer mobileUserLimit) {
		this.mobileUserLimit = mobileUserLimit;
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

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
}
