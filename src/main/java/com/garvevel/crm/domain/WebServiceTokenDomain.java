/*
 * Plain bean that ties a login id and a password to a token string and the time the token was
 * created.
 */
package com.garvevel.crm.domain;

import java.io.Serializable;
import java.util.Date;

/** Web service token of a user. */
public class WebServiceTokenDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String loginId;
	private String password;
	private String token;
	/**
	 * The getter and the setter pass the same Date object, so a later change to that object also
	 * changes this bean.
	 */
	private Date createdTime;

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

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}
}
