/*
 * Tests UI elements and the actions each role has on them. Elements are saved with tagged names
 * and guids. A role id is made up from nanoTime after action code "01" is saved as a system
 * action. The tests check the initial rows per active element (ENABLED for "00", ALL for "01") and
 * that a search fills in missing "00" rows once. They also cover reloading for new elements,
 * disabling one element, and element update, lookup, paged search and delete.
 */
package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.entity.SysElementAction;
import com.garvevel.crm.entity.TpElement;
import com.garvevel.crm.entity.TpRoleElementAction;
import com.garvevel.crm.repositories.SysElementActionRepository;
import com.garvevel.crm.service.dto.ElementAPIDTO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;

public class ElementServiceTest extends AbstractContextTest {

	@Autowired
	private ElementService elementService;

	@Autowired
	private SysElementActionRepository sysElementActionRepository;

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * The tag makes each test's element names and guids distinct from those of other runs.
	 */
	private final String tag = Long.toString(System.nanoTime(), 36);

	private TpElement saveElement(String name, String useYn) throws Exception {
		TpElement element = new TpElement();
		element.setElmntName(name + tag);
		element.setGuid("g-" + name + tag);
		element.setUseYn(useYn);
		return elementService.save(element);
	}

	/**
	 * Saves action "01" so that initialisation and reload have a second action to create rows for.
	 * The mask keeps the low 30 bits of nanoTime, so the int cast is never negative.
	 */
	private Integer newRoleId() {
		SysElementAction hide = new SysElementAction();
		hide.setActionCd("01");
		sysElementActionRepository.save(hide);
		return (int) (System.nanoTime() & 0x3fffffff);
	}

	/** Action values keyed "guid/actionCd". */
	private Map<String, String> actions(List<TpRoleElementAction> rows) {
		// Collects each row's value under "guid/actionCd". A null action code yields the key
		// "guid/null".
		Map<String, String> values = new HashMap<>();
		for (TpRoleElementAction a : rows) {
			values.put(a.getGuId() + "/" + a.getActionCd(), a.getActionValue());
		}
		return values;
	}

	/** Initial rows per active element and action, then one update makes an element DISABLED. */
	@Test
	public void grantsElementActionsToRoles() throws Exception {
		TpElement button = saveElement("button", "Y");
		TpElement retired = saveElement("retired", "N");
		Integer roleId = newRoleId();
		elementService.initialRoleElementAction(roleId, 1, new Date());

		// Initialisation gives the active button ENABLED for "00" and ALL for "01".
		Map<String, String> values = actions(elementService.searchRoleActionElementByRoleId(roleId, 1, new Date()).getResult());
		assertEquals("ENABLED", values.get(button.getGuid() + "/00"));
		assertEquals("ALL", values.get(button.getGuid() + "/01"));
		// The element saved with "N" gets no rows.
		assertTrue(!values.containsKey(retired.getGuid() + "/00"));

		// No element is disabled until the update sets the button's "00" value to DISABLED; after
		// that exactly one entry is listed.
		assertTrue(elementService.getDisableElementByUser(roleId).getResult().isEmpty());
		elementService.updateRoleActionElement(roleId, button.getGuid(), "00", "DISABLED", 1);
		List<ElementAPIDTO> disabled = elementService.getDisableElementByUser(roleId).getResult();
		assertEquals(1, disabled.size());
		assertEquals(button.getGuid() + "00", disabled.get(0).getGuid() + disabled.get(0).getActionCd());

		assertTrue(elementService.searchUserElementByRoleId(roleId).getResult().size() >= 2);
		assertTrue(elementService.searchSystemElementAction().getResult().size() >= 2);
	}

	/** The search inserts the missing "00" rows once, each loading its element; reload fills only elements without any row. */
	@Test
	public void fillsMissingElementActions() throws Exception {
		TpElement first = saveElement("first", "Y");
		Integer roleId = newRoleId();
		// This role was never initialised, so the search itself inserts the "00" rows with value
		// ENABLED.
		List<TpRoleElementAction> rows = elementService.searchRoleActionElementByRoleId(roleId, 2, new Date()).getResult();
		assertEquals("ENABLED", actions(rows).get(first.getGuid() + "/00"));
		List<TpRoleElementAction> again = elementService.searchRoleActionElementByRoleId(roleId, 2, new Date()).getResult();
		// A second search returns the same number of rows, so no "00" rows were added twice.
		assertEquals(rows.size(), again.size());
		assertTrue(again.get(0).getRoleElmntId() != null);
		// The row is read back by its id to check that the stored element relation points at the
		// element with the same guid.
		TpRoleElementAction loaded = entityManager.find(TpRoleElementAction.class, again.get(0).getRoleElmntId());
		assertEquals(loaded.getGuId(), loaded.getTpElement().getGuid());

		TpElement later = saveElement("later", "Y");
		// Only "later" has no rows for this role, so only it gets "01" ALL. "first" keeps just its
		// "00" row.
		elementService.reloadRoleElementAction(roleId, 2, new Date());
		Map<String, String> values = actions(elementService.searchRoleActionElementByRoleId(roleId, 2, new Date()).getResult());
		assertEquals("ALL", values.get(later.getGuid() + "/01"));
		assertTrue(!values.containsKey(first.getGuid() + "/01"));
	}

	/** Update, find by name and id, paged search of active elements, delete. */
	@Test
	public void maintainsElements() throws Exception {
		TpElement one = saveElement("pageone", "Y");
		saveElement("pagetwo", "Y");
		saveElement("pageoff", "N");
		// Searching with "PAGE" and the upper-cased tag still matches, so the search ignores case.
		// "pageoff" is inactive, which leaves a total of 2.
		Page<TpElement> page = elementService.searchByCriteria("PAGE", tag.toUpperCase(), new PageRequest(0, 1)).getResult();
		assertEquals(2, page.getTotalElements());
		assertEquals(one.getElmntId(), page.getContent().get(0).getElmntId());

		one.setElmntName("renamed" + tag);
		assertEquals(Integer.valueOf(1), elementService.updateElement(one).getResult());
		assertEquals(one.getElmntId(), elementService.searchByName("renamed" + tag).getResult().getElmntId());
		// searchElement yields rows with a null action code, so the lookup key ends in "/null".
		assertEquals("ENABLED", actions(elementService.searchElement().getResult()).get(one.getGuid() + "/null"));

		// The delete reports one row as a Long, and the id then finds nothing.
		assertEquals(Long.valueOf(1), elementService.deleteElement(one.getElmntId()).getResult());
		assertNull(elementService.searchById(one.getElmntId()).getResult());
	}
}
