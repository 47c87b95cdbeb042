/*
 * Plain bean for a user name and a password with no checks. Both stay null until set, and the
 * password is kept exactly as given.
 */
package com.garvevel.crm.domain;

import java.io.Serializable;

/** Login account of a user. */
public class UsersDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userName;
	private String password;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
