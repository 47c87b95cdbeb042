/*
 * Exercises the menu and role-menu operations of MenuManagementService on menus the tests save
 * themselves. Each caption carries a per-instance tag, so lookups by name pick out this run's
 * rows. The static saveMenu helper builds a TpMenu and saves it, and later steps read the
 * generated menu id from the entity it returns. One test covers child ordering, naming, update and
 * deletion; the other covers inquiryMenu's search modes and its reply when nothing matches.
 */
package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.domain.MenuViewModel;
import com.garvevel.crm.entity.TpMenu;
import com.garvevel.crm.entity.TpRoleMenuAction;
import com.garvevel.crm.entity.TpRoleMenuActionPK;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class MenuManagementServiceTest extends AbstractContextTest {

	@Autowired
	private MenuManagementService menuService;

	/**
	 * Base 36 of the nano clock gives a short suffix that differs per test instance, keeping
	 * captions apart across runs that share the database.
	 */
	private final String tag = Long.toString(System.nanoTime(), 36);

	static TpMenu saveMenu(MenuManagementService menuService, String caption, Integer parentId, Integer seqno,
			String visibleYn) throws Exception {
		TpMenu menu = new TpMenu();
		menu.setCaption(caption);
		menu.setParentId(parentId);
		menu.setMenuSeqno(seqno);
		menu.setVisibleYn(visibleYn);
		return menuService.saveMenu(menu);
	}

	/** Children in sequence order, max order number, names, update and role-menu delete. */
	@Test
	public void managesMenus() throws Exception {
		TpMenu parent = saveMenu(menuService, "top" + tag, null, 1, "Y");
		// The second child is saved before the first but with a higher seqno, so the order check
		// below proves children come back by seqno and not by insertion order.
		TpMenu second = saveMenu(menuService, "second" + tag, parent.getMenuId(), 2, "Y");
		TpMenu first = saveMenu(menuService, "first" + tag, parent.getMenuId(), 1, "Y");

		List<TpMenu> children = menuService.searchMenuByParentId(parent.getMenuId()).getResult();
		assertEquals(first.getMenuId(), children.get(0).getMenuId());
		assertEquals(second.getMenuId(), children.get(1).getMenuId());
		assertEquals(Integer.valueOf(2), menuService.getMaxOrderNo(parent.getMenuId()).getResult());
		// A menu with no children yields 0 from getMaxOrderNo, not a null result.
		assertEquals(Integer.valueOf(0), menuService.getMaxOrderNo(first.getMenuId()).getResult());
		// A null parent id stands for the top level, which holds at least the parent saved above.
		assertTrue(menuService.getMaxOrderNo(null).getResult() >= 1);

		// The first entry is only a fragment of a caption and still matches, while the parent's
		// exact top-level caption is not returned, as the size check shows.
		List<TpMenu> named = menuService.searchMenuListByName(Arrays.asList("irst" + tag, "top" + tag)).getResult();
		assertEquals(first.getMenuId(), named.get(0).getMenuId());
		assertEquals(1, named.size());
		// findByCaption answers the caption string itself, not the menu.
		assertEquals("top" + tag, menuService.findByCaption("top" + tag));

		second.setCaption("renamed" + tag);
		second.setMenuSeqno(3);
		// updateTPMenu reports its count as a Long; 1 means the one renamed row.
		assertEquals(Long.valueOf(1), menuService.updateTPMenu(second).getResult());
		assertEquals("renamed" + tag, menuService.searchMenuById(second.getMenuId()).getResult().getCaption());

		TpRoleMenuAction action = new TpRoleMenuAction();
		action.setId(new TpRoleMenuActionPK());
		action.getId().setMenuId(first.getMenuId());
		action.getId().setRoleId(1);
		action.getId().setActionCd("00");
		action.setActionValue("ENABLED");
		menuService.saveTpRoleMenuAct(action);
		// One role action was saved just above, so deleting the menu's role actions counts 1.
		assertEquals(Long.valueOf(1), menuService.deleteTPRoleMenu(first.getMenuId()).getResult());

		menuService.deleteMenu(second.getMenuId());
		assertNull(menuService.searchMenuById(second.getMenuId()).getResult());
		assertFalse(menuService.searchAllMenu().getResult().isEmpty());
	}

	/** inquiryMenu by parent, by menu and over all menus; SUR00001 when nothing is found. */
	@Test
	public void inquiresMenus() throws Exception {
		TpMenu parent = saveMenu(menuService, "iq" + tag, null, 5, "Y");
		TpMenu child = saveMenu(menuService, "iqchild" + tag, parent.getMenuId(), 1, "Y");

		MenuViewModel search = new MenuViewModel();
		search.setParentSid(parent.getMenuId());
		// With both the parent and the menu id set to the parent, the search returns only its
		// child.
		search.setMenuSid(parent.getMenuId());
		List<MenuViewModel> found = menuService.inquiryMenu(search).getResult();
		assertEquals(1, found.size());
		assertEquals(child.getMenuId(), found.get(0).getMenuSid());
		assertEquals("iqchild" + tag, found.get(0).getCaption());

		// Clearing the parent id turns the search to the menu itself, a top-level one whose
		// parentSid is null.
		search.setParentSid(null);
		found = menuService.inquiryMenu(search).getResult();
		assertEquals(parent.getMenuId(), found.get(0).getMenuSid());
		assertNull(found.get(0).getParentSid());

		search.setMenuSid(null);
		// With both ids cleared, every menu is listed, including the two saved here.
		assertTrue(menuService.inquiryMenu(search).getResult().size() >= 2);

		// The child has no children, so the call reports failure with SUR00001 instead of an empty
		// list.
		search.setParentSid(child.getMenuId());
		ServiceResult<List<MenuViewModel>> none = menuService.inquiryMenu(search);
		assertFalse(none.isSuccess());
		assertEquals("SUR00001", none.getResponseCode());
	}
}
