/*
 * Passes the account straight to Spring Security's User, which marks it enabled and unexpired and
 * rejects a null or empty username or a null password.
 */
package com.garvevel.crm.domain;

import java.util.Collection;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.User;

/** Spring Security user of a logged-in account. */
public class LoginInfo extends User {

	private static final long serialVersionUID = 1L;

	public LoginInfo(String username, String password, Collection<? extends GrantedAuthority> authorities) {
		super(username, password, authorities);
	}
}
