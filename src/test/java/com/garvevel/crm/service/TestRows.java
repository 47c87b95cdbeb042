/*
 * Wraps a JdbcTemplate over the test DataSource and inserts employee and user rows by plain SQL.
 * Each insert returns its generated integer key, so an employee's id can be passed straight to
 * user.
 */
package com.garvevel.crm.service;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/** Rows the chat, message and mobile tests set up by plain SQL, tagged with Rows.TAG. */
final class TestRows {

	private final JdbcTemplate jdbc;

	TestRows(DataSource dataSource) {
		this.jdbc = new JdbcTemplate(dataSource);
	}

	JdbcTemplate jdbc() {
		return jdbc;
	}

	/** Runs an INSERT ... RETURNING of one integer key. */
	int insert(String sql, Object... args) {
		// queryForObject expects exactly one row with one column. A statement that returns no key
		// row therefore throws instead of returning a value.
		return jdbc.queryForObject(sql, Integer.class, args);
	}

	int employee(String name, String deptCode) {
		// The last name is always Rows.TAG, which marks the employee as one of this run's rows.
		return insert("INSERT INTO TP_EMPLOYEE (FIRST_NAME, LAST_NAME, DEPT_CODE) VALUES (?, ?, ?) RETURNING EMP_ID",
				name, Rows.TAG, deptCode);
	}

	/** An active user of the employee whose login id is name + Rows.TAG and password is "pw". */
	int user(int empId, String name, String chatRole) {
		return insert("INSERT INTO TP_USR_MASTER (LOGIN_ID, PASSWORD, CHAT_ROLE, EMP_ID, USE_YN)"
				+ " VALUES (?, 'pw', ?, ?, 'Y') RETURNING USER_ID", name + Rows.TAG, chatRole, empId);
	}
}
