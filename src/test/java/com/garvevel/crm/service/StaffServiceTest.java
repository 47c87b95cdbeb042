/*
 * Tests StaffService over a role saved through RoleManagementService and a StaffDTO tagged with
 * Rows.TAG. insertStaff writes the employee, user and role rows. searchByStaffNameAndMobileNo
 * finds the employee again and searchStaff lists it with its login and role name. A state entry
 * saved through CodebookService checks that searchByStateCodeID maps a state name to its code id.
 */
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

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class StaffServiceTest extends AbstractContextTest {

	@Autowired
	private StaffService staffService;

	@Autowired
	private RoleManagementService roleManagementService;

	@Autowired
	private DataSource dataSource;

	@Autowired
	private CodebookService codebookService;

	private StaffDTO staff(String name, Integer roleId) {
		StaffDTO dto = new StaffDTO();
		dto.setStaffName(name);
		// The tag in the mobile number keeps the name-and-mobile lookup from matching staff of
		// earlier runs.
		dto.setMobileNo("04" + Rows.TAG);
		dto.setEmptypeCd("FT");
		dto.setDeptCode("SALES");
		dto.setCity("Perth");
		// The login id is derived from the name's hashCode, so two names with the same hash would
		// share a login.
		dto.setLoginId("login" + name.hashCode());
		dto.setPassword("secret");
		dto.setRoleId(roleId);
		// The registering id comes from a user row inserted through TestRows.
		dto.setRegId(new TestRows(dataSource).user(0, "reg" + name.hashCode(), null));
		return dto;
	}

	/** Employee, user and role rows; find, list, update, delete; roles; state code id. */
	@Test
	public void staffLifecycle() throws Exception {
		TpRole role = new TpRole();
		role.setRoleName("Role " + Rows.TAG);
		Integer roleId = roleManagementService.saveRole(role).getRoleId();
		// searchRole must list the new role with both its id and its name.
		assertNotNull(Rows.first(staffService.searchRole().getResult(),
				row -> roleId.equals(row.getRoleId()) && role.getRoleName().equals(row.getRoleName())));

		StaffDTO dto = staff("Staff " + Rows.TAG, roleId);
		assertTrue(staffService.insertStaff(dto).isSuccess());
		StaffDTO found = staffService.searchByStaffNameAndMobileNo(dto).getResult();
		assertEquals("FT", found.getEmptypeCd());
		assertEquals("SALES", found.getDeptCode());
		// The listed row carries the login id and the role name, showing that the list joins the
		// user and role rows to the employee.
		StaffDTO row = Rows.first(staffService.searchStaff().getResult(), r -> r.getEmpId().equals(found.getEmpId()));
		assertEquals(dto.getLoginId(), row.getLoginId());
		assertEquals(role.getRoleName(), row.getRoleName());

		found.setCity("Darwin");
		// updateStaff and deleteStaff each report one row changed.
		assertEquals(Integer.valueOf(1), staffService.updateStaff(found).getResult());
		assertEquals("Darwin", staffService.searchByStaffNameAndMobileNo(dto).getResult().getCity());
		assertEquals(Integer.valueOf(1), staffService.deleteStaff(found).getResult());
		assertNull(staffService.searchByStaffNameAndMobileNo(dto).getResult());
		// After the delete, neither the lookup nor the list shows the staff.
		assertNull(Rows.first(staffService.searchStaff().getResult(), r -> dto.getLoginId().equals(r.getLoginId())));

		// The id is Rows.TAG + "W" and the name "Western " + tag. searchByStateCodeID takes that
		// name and returns the id in getState; an unknown name gives a null result.
		Rows.save(codebookService, "STATE", Rows.TAG + "W", "Western " + Rows.TAG, "Y");
		assertEquals(Rows.TAG + "W", staffService.searchByStateCodeID("Western " + Rows.TAG).getResult().getState());
		assertNull(staffService.searchByStateCodeID("No state " + Rows.TAG).getResult());
	}

	/** A failing role insert, the last of the chain, comes back as an error result and keeps no row. */
	@Test
	public void insertWithoutRoleFails() {
		// A null role id makes the role insert fail. It is the last step, so the employee and user
		// rows written before it must not remain, as the two checks below show.
		StaffDTO dto = staff("No role " + Rows.TAG, null);
		ServiceResult<StaffDTO> result = staffService.insertStaff(dto);
		assertFalse(result.isSuccess());
		assertNotNull(result.getThrowable());
		assertNull(result.getResult());
		assertNull(staffService.searchByStaffNameAndMobileNo(dto).getResult());
		assertEquals(Integer.valueOf(0), new TestRows(dataSource).jdbc().queryForObject(
				"SELECT COUNT(*) FROM TP_USR_MASTER WHERE LOGIN_ID = ?", Integer.class, dto.getLoginId()));
	}
}
