/*
 * Checks TokenService against users written straight into TP_USR_MASTER. A correct login id and
 * password yield a token, and validate and destroy then answer with a count of 1 or 0. The tests
 * also cover refused credentials, tokens that differ on each call and are bound to their own user,
 * and a user flagged off through UserManagementService who no longer gets a token.
 */
package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.domain.WebServiceTokenDomain;
import com.garvevel.crm.entity.TpUsrMaster;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

public class TokenServiceTest extends AbstractContextTest {

	@Autowired
	private TokenService tokenService;

	@Autowired
	private UserManagementService userService;

	@Autowired
	private DataSource dataSource;

	/**
	 * Inserts an active user ('Y') with the given password. System.nanoTime in the login id means
	 * two calls in one test make two distinct users.
	 */
	private String newUser(String password) {
		String loginId = "tkn-" + System.nanoTime();
		new JdbcTemplate(dataSource).update("INSERT INTO TP_USR_MASTER (LOGIN_ID, PASSWORD, USE_YN) VALUES (?, ?, 'Y')",
				loginId, password);
		return loginId;
	}

	/**
	 * Builds the request object. Only generateToken needs the password and only validate and
	 * destroy need the token, so callers pass null for the other field.
	 */
	private static WebServiceTokenDomain domain(String loginId, String password, String token) {
		WebServiceTokenDomain domain = new WebServiceTokenDomain();
		domain.setLoginId(loginId);
		domain.setPassword(password);
		domain.setToken(token);
		return domain;
	}

	/** Generate, validate (1), destroy (1), validate again (0). */
	@Test
	public void generateValidateDestroy() {
		String loginId = newUser("s3cret");
		ServiceResult<WebServiceTokenDomain> generated = tokenService.generateToken(domain(loginId, "s3cret", null));
		assertTrue(generated.isSuccess());
		WebServiceTokenDomain token = generated.getResult();
		assertEquals(loginId, token.getLoginId());
		assertNotNull(token.getToken());
		assertNotNull(token.getCreatedTime());

		// Validate and destroy each return the number of matching tokens: 1 while the token
		// exists, and 0 for the same token once destroyed.
		assertEquals(Integer.valueOf(1), tokenService.validateToken(domain(loginId, null, token.getToken())).getResult());
		assertEquals(Integer.valueOf(1), tokenService.destroyToken(domain(loginId, null, token.getToken())).getResult());
		assertEquals(Integer.valueOf(0), tokenService.validateToken(domain(loginId, null, token.getToken())).getResult());
	}

	/** Wrong or missing password; a token is random and belongs to its user only. */
	@Test
	public void credentialsAndOwnership() {
		String loginId = newUser("right");
		ServiceResult<WebServiceTokenDomain> wrong = tokenService.generateToken(domain(loginId, "wrong", null));
		assertFalse(wrong.isSuccess());
		// A wrong password gives response code TKN00001 and no token.
		assertEquals("TKN00001", wrong.getResponseCode());
		assertNull(wrong.getResult());
		// A null password is refused as well.
		assertFalse(tokenService.generateToken(domain(loginId, null, null)).isSuccess());

		String first = tokenService.generateToken(domain(loginId, "right", null)).getResult().getToken();
		String second = tokenService.generateToken(domain(loginId, "right", null)).getResult().getToken();
		// Two tokens for one user differ and are both live: destroying first still leaves second
		// validating to 1.
		assertNotEquals(first, second);
		String other = newUser("right");
		// Another user presenting first gets 0 from both validate and destroy. The owner's later
		// destroy still returns 1, so the foreign destroy removed nothing.
		assertEquals(Integer.valueOf(0), tokenService.validateToken(domain(other, null, first)).getResult());
		assertEquals(Integer.valueOf(0), tokenService.destroyToken(domain(other, null, first)).getResult());
		assertEquals(Integer.valueOf(1), tokenService.destroyToken(domain(loginId, null, first)).getResult());
		assertEquals(Integer.valueOf(1), tokenService.validateToken(domain(loginId, null, second)).getResult());
	}

	/** A user switched off by updateDaleteFlag gets no token. */
	@Test
	public void disabledUserGetsNoToken() throws Exception {
		// saveUser stores "pw" + login as the password, and bob's own login id and password are
		// sent back unchanged.
		TpUsrMaster bob = UserManagementServiceTest.saveUser(userService, "bob" + Rows.TAG, null, null, true);
		assertTrue(tokenService.generateToken(domain(bob.getLoginId(), bob.getPassword(), null)).isSuccess());
		// updateDaleteFlag sets the user's USE_YN to "N", as UserManagementServiceTest checks, and
		// after that the same credentials get no token.
		userService.updateDaleteFlag(bob.getUserId());
		assertFalse(tokenService.generateToken(domain(bob.getLoginId(), bob.getPassword(), null)).isSuccess());
	}
}
