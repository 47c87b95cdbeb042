/*
 * Drives the checklist service end to end against the application context. The test creates a role
 * and three staff under it, then inserts a checklist under a generated number. It attaches two
 * employees and one notified employee, reads them back, updates and lists the checklist, and
 * finally deletes the child rows and then the checklist. One ChecklistDTO is reused for every
 * call, so each later call addresses the same checklist number.
 */
package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.entity.TpRole;
import com.garvevel.crm.service.constant.SequenceType;
import com.garvevel.crm.service.dto.ChecklistDTO;
import com.garvevel.crm.service.dto.StaffDTO;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ChecklistServiceTest extends AbstractContextTest {

	@Autowired
	private ChecklistService checklistService;

	@Autowired
	private StaffService staffService;

	@Autowired
	private RoleManagementService roleManagementService;

	@Autowired
	private SequenceGeneratorService sequenceGeneratorService;

	/**
	 * Inserts a staff member and returns its employee id by looking the record up again by name
	 * and mobile number. The mobile number is the name with spaces turned into dashes, for example
	 * "Ann X" becomes "Ann-X", so each tagged name gives its own name and mobile pair for the
	 * search to match.
	 */
	private Integer staff(String name, Integer roleId) {
		StaffDTO dto = new StaffDTO();
		dto.setStaffName(name);
		dto.setMobileNo(name.replace(' ', '-'));
		dto.setRoleId(roleId);
		staffService.insertStaff(dto);
		return staffService.searchByStaffNameAndMobileNo(dto).getResult().getEmpId();
	}

	/** A checklist with two employees and one notified employee; names on the first row. */
	@Test
	public void checklistWithEmployees() {
		TpRole role = new TpRole();
		role.setRoleName("Checker " + Rows.TAG);
		Integer roleId = roleManagementService.saveRole(role).getRoleId();
		Integer ann = staff("Ann " + Rows.TAG, roleId);
		Integer bob = staff("Bob " + Rows.TAG, roleId);
		Integer cy = staff("Cy " + Rows.TAG, roleId);

		ChecklistDTO dto = new ChecklistDTO();
		// The number comes from the CHECKLIST sequence, and every later insert, search, update and
		// delete is keyed by it through this dto.
		dto.setCheckListNo(sequenceGeneratorService.generateByType(SequenceType.CHECKLIST));
		dto.setTitle("Site check");
		dto.setTaskControl(ann);
		assertTrue(checklistService.insertChecklist(dto).isSuccess());
		// A second insert with the same checklist number must report failure, so the service
		// rejects duplicate numbers.
		assertFalse(checklistService.insertChecklist(dto).isSuccess());
		// The dto is overwritten in place, so both employee rows get this role id and differ only
		// in the employee id set on each pass.
		dto.setRoleId(roleId);
		for (Integer empId : Arrays.asList(ann, bob)) {
			dto.setEmpId(empId);
			assertTrue(checklistService.insertChecklistEmp(dto).isSuccess());
		}
		dto.setNotiEmpId(cy);
		assertTrue(checklistService.insertChecklistEmpNoti(dto).isSuccess());

		// The search returns two rows, but not one row per employee: the first row holds both
		// names as a list, and the second row holds the role name.
		List<ChecklistDTO> emps = checklistService.searchChecklistEmp(dto.getCheckListNo()).getResult();
		assertEquals(2, emps.size());
		assertEquals(Arrays.asList("Ann " + Rows.TAG, "Bob " + Rows.TAG), emps.get(0).getEmpName());
		assertEquals(role.getRoleName(), emps.get(1).getRoleName());
		List<ChecklistDTO> notis = checklistService.searchChecklistEmpNoti(dto.getCheckListNo()).getResult();
		assertEquals(Arrays.asList("Cy " + Rows.TAG), notis.get(0).getNotiEmpName());

		dto.setTitle("Site check 2");
		// The update result is the affected row count, and exactly one row matches this checklist
		// number.
		assertEquals(Integer.valueOf(1), checklistService.updateChecklist(dto).getResult());
		// The full checklist list may hold rows from other runs, so it is filtered down to this
		// checklist's number.
		ChecklistDTO listed = Rows.first(checklistService.searchChecklist().getResult(),
				row -> dto.getCheckListNo().equals(row.getCheckListNo()));
		assertEquals("Site check 2", listed.getTitle());
		// The listing resolves the task control employee id set at insert into that employee's
		// name.
		assertEquals("Ann " + Rows.TAG, listed.getTaskControlName());
		assertNotNull(Rows.first(checklistService.searchStaffWithRole().getResult(),
				row -> bob.equals(row.getEmpId()) && role.getRoleName().equals(row.getRoleName())));

		// The employee and notification rows are removed together before the checklist row, and
		// the call reports 2. Both searches must then come back empty.
		assertEquals(Integer.valueOf(2), checklistService.deleteChecklistEmpAndNoti(dto).getResult());
		assertTrue(checklistService.searchChecklistEmp(dto.getCheckListNo()).getResult().isEmpty());
		assertTrue(checklistService.searchChecklistEmpNoti(dto.getCheckListNo()).getResult().isEmpty());
		assertEquals(Integer.valueOf(1), checklistService.deleteChecklist(dto).getResult());
	}
}
