/*
 * Integration tests of RoleManagementService, run in the Spring context that AbstractContextTest
 * provides. Each test saves a fresh role and some menus, then seeds the role's menu-action rows
 * with initialRoleMenuAction. It reads those rows back through searchRoleActionByRoleId or
 * searchUserMenuByRoleId. The per-instance tag keeps role and menu names distinct between runs.
 * saveMenu is borrowed from MenuManagementServiceTest, so menus are made the same way as in that
 * test.
 */
package com.garvevel.crm.service;

import static com.garvevel.crm.service.MenuManagementServiceTest.saveMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.entity.SysAction;
import com.garvevel.crm.entity.TpMenu;
import com.garvevel.crm.entity.TpRole;
import com.garvevel.crm.entity.TpRoleMenuAction;
import com.garvevel.crm.repositories.SysActionRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

public class RoleManagementServiceTest extends AbstractContextTest {

	@Autowired
	private RoleManagementService roleService;

	@Autowired
	private MenuManagementService menuService;

	@Autowired
	private SysActionRepository sysActionRepository;

	/**
	 * Base-36 text of System.nanoTime, appended to every saved name; searchByCriteria later finds
	 * the role by a pattern that ends in it.
	 */
	private final String tag = Long.toString(System.nanoTime(), 36);

	/**
	 * Saves action "01" before the role, so that initialRoleMenuAction has "01" to grant next to
	 * "00"; the grant test reads rows for both codes.
	 */
	private TpRole saveRole() {
		SysAction edit = new SysAction();
		edit.setActionCd("01");
		sysActionRepository.save(edit);
		TpRole role = new TpRole();
		role.setRoleName("role" + tag);
		return roleService.saveRole(role);
	}

	/** The role's action values keyed "menuId/actionCd", as searchRoleActionByRoleId lists them. */
	private Map<String, String> actions(TpRole role) {
		Map<String, String> values = new HashMap<>();
		// Keys join menu id and action code with "/", so one map holds every row of the role; a
		// repeated key would keep only the last value put.
		for (TpRoleMenuAction a : roleService.searchRoleActionByRoleId(role.getRoleId()).getResult()) {
			values.put(a.getId().getMenuId() + "/" + a.getId().getActionCd(), a.getActionValue());
		}
		return values;
	}

	/** One row per menu and action ("00" ENABLED, others ALL); reload adds only missing menus. */
	@Test
	public void grantsMenuActionsToRoles() throws Exception {
		TpRole role = saveRole();
		TpMenu parent = saveMenu(menuService, "rtop" + tag, null, 1, "Y");
		TpMenu child = saveMenu(menuService, "rchild" + tag, parent.getMenuId(), 1, "Y");
		// Must run after the menus are saved, since the grant is built from the menus present at
		// that moment.
		roleService.initialRoleMenuAction(role.getRoleId());
		Map<String, String> values = actions(role);
		assertEquals("ENABLED", values.get(parent.getMenuId() + "/00"));
		assertEquals("ALL", values.get(parent.getMenuId() + "/01"));
		assertEquals("ALL", values.get(child.getMenuId() + "/01"));
		// Counts against every menu in the table, not only the ones saved here: exactly two rows
		// per menu, one for "00" and one for "01".
		assertEquals(2 * menuService.searchAllMenu().getResult().size(), values.size());

		// Changing one value to OWN before the reload checks that reload keeps existing rows and
		// only fills in the menu saved after the first grant.
		roleService.updateRoleAction(role.getRoleId(), child.getMenuId(), "01", "OWN");
		TpMenu later = saveMenu(menuService, "rlater" + tag, parent.getMenuId(), 2, "Y");
		roleService.reloadRoleMenuAction(role.getRoleId());
		values = actions(role);
		assertEquals("OWN", values.get(child.getMenuId() + "/01"));
		assertEquals("ENABLED", values.get(later.getMenuId() + "/00"));
		assertEquals("ALL", values.get(later.getMenuId() + "/01"));

		// "%" + tag matches names ending in the tag; get(0) takes the first match on a page of 5.
		assertEquals(role.getRoleName(),
				roleService.searchByCriteria("%" + tag, new PageRequest(0, 5)).getResult().getContent().get(0).getRoleName());
		assertTrue(roleService.searchSystemAction().getResult().size() >= 2);
		roleService.deleteById(role.getRoleId());
		// After deleteById the lookup still succeeds, but its result is null.
		assertNull(roleService.searchById(role.getRoleId()).getResult());
	}

	/** Only enabled, visible menus of the role, top level or under a parent. */
	@Test
	public void listsEnabledVisibleMenus() throws Exception {
		TpRole role = saveRole();
		TpMenu shown = saveMenu(menuService, "shown" + tag, null, 1, "Y");
		TpMenu hidden = saveMenu(menuService, "hidden" + tag, null, 2, "N");
		TpMenu disabled = saveMenu(menuService, "off" + tag, null, 3, "Y");
		TpMenu child = saveMenu(menuService, "sub" + tag, shown.getMenuId(), 1, "Y");
		roleService.initialRoleMenuAction(role.getRoleId());
		// The menu is switched off through its "00" action value, not through the flag passed to
		// saveMenu.
		roleService.updateRoleAction(role.getRoleId(), disabled.getMenuId(), "00", "DISABLED");

		// A null parent lists top-level menus; menus from other tests may appear too, so the loop
		// only counts this test's own.
		List<TpMenu> top = roleService.searchUserMenuByRoleId(role.getRoleId(), null).getResult();
		int mine = 0;
		for (TpMenu menu : top) {
			// The hidden menu was saved with "N" as its last argument; the disabled one was saved
			// with "Y" but lost its "00" action.
			assertTrue(!menu.getMenuId().equals(hidden.getMenuId()) && !menu.getMenuId().equals(disabled.getMenuId()));
			mine += menu.getMenuId().equals(shown.getMenuId()) ? 1 : 0;
		}
		assertEquals(1, mine);
		// Passing a parent id lists only that parent's enabled, visible children; here that is the
		// single child.
		List<TpMenu> under = roleService.searchUserMenuByRoleId(role.getRoleId(), shown.getMenuId()).getResult();
		assertEquals(1, under.size());
		assertEquals(child.getMenuId(), under.get(0).getMenuId());
	}
}
