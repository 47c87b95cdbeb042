package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

	private Integer staff(String name, Integer roleId) {
		StaffDTO dto = new StaffDTO();
		dto.setStaffName(name);
		dto.setMobileNo(name.replace(' ', '-'));
		dto.setRoleId(roleId);
		staffService.insertStaff(dto);
		return staffService.searchByStaffNameAndMobileNo(dto).getResult().getEmpId();
	}

	/** J17: a checklist with two employees and one notified employee; names on the first row. */
	@Test
	public void checklistWithEmployees() {
		TpRole role = new TpRole();
		role.setRoleName("Checker " + Codes.TAG);
		Integer roleId = roleManagementService.saveRole(role).getRoleId();
		Integer ann = staff("Ann " + Codes.TAG, roleId);
		Integer bob = staff("Bob " + Codes.TAG, roleId);
		Integer cy = staff("Cy " + Codes.TAG, roleId);

		ChecklistDTO dto = new ChecklistDTO();
		dto.setCheckListNo(sequenceGeneratorService.generateByType(SequenceType.CHECKLIST));
		dto.setTitle("Site check");
		dto.setTaskControl(ann);
		assertTrue(checklistService.insertChecklist(dto).isSuccess());
		assertFalse(checklistService.insertChecklist(dto).isSuccess());
		dto.setRoleId(roleId);
		for (Integer empId : Arrays.asList(ann, bob)) {
			dto.setEmpId(empId);
			assertTrue(checklistService.insertChecklistEmp(dto).isSuccess());
		}
		dto.setNotiEmpId(cy);
		assertTrue(checklistService.insertChecklistEmpNoti(dto).isSuccess());

		List<ChecklistDTO> emps = checklistService.searchChecklistEmp(dto.getCheckListNo()).getResult();
		assertEquals(2, emps.size());
		assertEquals(Arrays.asList("Ann " + Codes.TAG, "Bob " + Codes.TAG), emps.get(0).getEmpName());
		assertEquals(role.getRoleName(), emps.get(1).getRoleName());
		List<ChecklistDTO> notis = checklistService.searchChecklistEmpNoti(dto.getCheckListNo()).getResult();
		assertEquals(Arrays.asList("Cy " + Codes.TAG), notis.get(0).getNotiEmpName());

		dto.setTitle("Site check 2");
		assertEquals(Integer.valueOf(1), checklistService.updateChecklist(dto).getResult());
		boolean listed = false;
		for (ChecklistDTO row : checklistService.searchChecklist().getResult()) {
			listed |= dto.getCheckListNo().equals(row.getCheckListNo()) && "Site check 2".equals(row.getTitle())
					&& ("Ann " + Codes.TAG).equals(row.getTaskControlName());
		}
		assertTrue(listed);
		boolean withRole = false;
		for (StaffDTO row : checklistService.searchStaffWithRole().getResult()) {
			withRole |= bob.equals(row.getEmpId()) && role.getRoleName().equals(row.getRoleName());
		}
		assertTrue(withRole);

		assertEquals(Integer.valueOf(2), checklistService.deleteChecklistEmpAndNoti(dto).getResult());
		assertTrue(checklistService.searchChecklistEmp(dto.getCheckListNo()).getResult().isEmpty());
		assertTrue(checklistService.searchChecklistEmpNoti(dto.getCheckListNo()).getResult().isEmpty());
		assertEquals(Integer.valueOf(1), checklistService.deleteChecklist(dto).getResult());
	}
}
