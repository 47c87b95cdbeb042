/*
 * Saves a tagged role and a user holding it, then reads both dropdowns. Role options are keyed by
 * role id with the role name, and user options are keyed by employee id with the user's full name.
 */
package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;

import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.entity.TpRole;
import com.garvevel.crm.entity.TpUsrMaster;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class DropdownServiceTest extends AbstractContextTest {

	@Autowired
	private DropdownService dropdownService;

	@Autowired
	private RoleManagementService roleService;

	@Autowired
	private UserManagementService userService;

	/** Role options keyed by role id, user options by employee id with the full name. */
	@Test
	public void offersRolesAndUsersById() throws Exception {
		String tag = Long.toString(System.nanoTime(), 36);
		TpRole role = new TpRole();
		role.setRoleName("pick" + tag);
		role = roleService.saveRole(role);
		// The expected full name below puts "fn" and "ln" in front of the login name given here.
		TpUsrMaster user = UserManagementServiceTest.saveUser(userService, "pick" + tag, role, null, true);

		assertEquals("pick" + tag, dropdownService.getRoleSelect().getResult().get(role.getRoleId()));
		// The user map is keyed by Long, so the Integer employee id is widened with longValue; an
		// Integer key would not equal a Long key.
		assertEquals("fnpick" + tag + " lnpick" + tag,
				dropdownService.getUserSelect().getResult().get(user.getTpEmployee().getEmpId().longValue()));
	}
}
