package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.entity.TpRole;
import com.garvevel.crm.service.dto.StaffDTO;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class StaffServiceTest extends AbstractContextTest {

	@Autowired
	private StaffService staffService;

	@Autowired
	private RoleManagementService roleManagementService;

	@Autowired
	private CodebookService codebookService;

	private StaffDTO staff(String name, Integer roleId) {
		StaffDTO dto = new StaffDTO();
		dto.setStaffName(name);
		dto.setMobileNo("04" + Codes.TAG);
		dto.setEmptypeCd("FT");
		dto.setCity("Perth");
		dto.setLoginId("login" + name.hashCode());
		dto.setPassword("secret");
		dto.setRoleId(roleId);
		dto.setRegId(1);
		return dto;
	}

	private StaffDTO listed(Integer empId) {
		for (StaffDTO row : staffService.searchStaff().getResult()) {
			if (row.getEmpId().equals(empId)) {
				return row;
			}
		}
		return null;
	}

	/** J13: employee, user and role rows; find, list, update, delete; roles; state code id. */
	@Test
	public void staffLifecycle() throws Exception {
		TpRole role = new TpRole();
		role.setRoleName("Role " + Codes.TAG);
		Integer roleId = roleManagementService.saveRole(role).getRoleId();
		boolean roleListed = false;
		for (StaffDTO row : staffService.searchRole().getResult()) {
			roleListed |= roleId.equals(row.getRoleId()) && role.getRoleName().equals(row.getRoleName());
		}
		assertTrue(roleListed);

		StaffDTO dto = staff("Staff " + Codes.TAG, roleId);
		assertTrue(staffService.insertStaff(dto).isSuccess());
		StaffDTO found = staffService.searchByStaffNameAndMobileNo(dto).getResult();
		assertEquals("FT", found.getEmptypeCd());
		StaffDTO row = listed(found.getEmpId());
		assertEquals(dto.getLoginId(), row.getLoginId());
		assertEquals(role.getRoleName(), row.getRoleName());

		found.setCity("Darwin");
		assertEquals(Integer.valueOf(1), staffService.updateStaff(found).getResult());
		assertEquals("Darwin", staffService.searchByStaffNameAndMobileNo(dto).getResult().getCity());
		assertEquals(Integer.valueOf(1), staffService.deleteStaff(found).getResult());
		assertNull(staffService.searchByStaffNameAndMobileNo(dto).getResult());
		for (StaffDTO other : staffService.searchStaff().getResult()) {
			assertFalse(dto.getLoginId().equals(other.getLoginId()));
		}

		Codes.save(codebookService, "STATE", Codes.TAG + "W", "Western " + Codes.TAG, "Y");
		assertEquals(Codes.TAG + "W", staffService.searchByStateCodeID("Western " + Codes.TAG).getResult().getState());
		assertNull(staffService.searchByStateCodeID("No state " + Codes.TAG).getResult());
	}

	/** A failing role insert, the last of the chain, comes back as an error result. */
	@Test
	public void insertWithoutRoleFails() {
		ServiceResult<StaffDTO> result = staffService.insertStaff(staff("No role " + Codes.TAG, null));
		assertFalse(result.isSuccess());
		assertNotNull(result.getThrowable());
		assertNull(result.getResult());
	}
}
