package com.garvevel.crm.service.dto;

/** User master data. */
public class TpUsrMasterDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String loginId;
	private String password;
	private Integer userId;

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
}
