/*
 * Exercises TenderService inside the Spring context set up by AbstractContextTest. One test takes
 * a single tender from insert through lookups, a status change and delete. The other checks the
 * staff and priority lookup lists. Codes and names carry Rows.TAG, so each check can pick this
 * run's row out of lists that other data shares.
 */
package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.service.constant.SequenceType;
import com.garvevel.crm.service.dto.StaffDTO;
import com.garvevel.crm.service.dto.TenderDTO;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class TenderServiceTest extends AbstractContextTest {

	@Autowired
	private TenderService tenderService;

	@Autowired
	private SequenceGeneratorService sequenceGeneratorService;

	@Autowired
	private StaffService staffService;

	@Autowired
	private CodebookService codebookService;

	/** Insert, find by name and customer, list, job numbers, statuses, update, delete. */
	@Test
	public void tenderLifecycle() {
		TenderDTO dto = new TenderDTO();
		// The job number comes from the TENDER sequence, so each run inserts a fresh key. The
		// field is cleared at the end to show that an insert without it fails.
		dto.setJobNo(sequenceGeneratorService.generateByType(SequenceType.TENDER));
		dto.setJobName("Job " + Rows.TAG);
		dto.setCustId(42L);
		dto.setPriorityCd("HIGH");
		// The tagged status code belongs to this tender alone, so the status list can be checked
		// both before and after the tender leaves that status.
		dto.setStatusCd("ST" + Rows.TAG);
		assertTrue(tenderService.insertTender(dto).isSuccess());

		String jobNo = dto.getJobNo();
		// The lookup gets the same dto, so it searches by the job name and customer id set above
		// and is expected to return this tender's job number.
		assertEquals(jobNo, tenderService.searchByTenderNameAndCustId(dto).getResult().getJobNo());
		assertEquals("HIGH", Rows.first(tenderService.searchTender().getResult(),
				row -> jobNo.equals(row.getJobNo())).getPriorityCd());
		assertNotNull(Rows.first(tenderService.searchJobNo().getResult(), row -> jobNo.equals(row.getJobNo())));
		// The code is copied before setStatusCd overwrites the field, so the lambdas below compare
		// against the old tagged status.
		String status = dto.getStatusCd();
		assertNotNull(Rows.first(tenderService.searchTenderStatusList().getResult(),
				row -> status.equals(row.getStatusCd())));

		dto.setStatusCd("WON");
		// updateTender and deleteTender report the number of rows changed, which is 1 for this one
		// tender.
		assertEquals(Integer.valueOf(1), tenderService.updateTender(dto).getResult());
		// Once the tender is WON, the tagged status is expected to drop out of the status list.
		assertNull(Rows.first(tenderService.searchTenderStatusList().getResult(),
				row -> status.equals(row.getStatusCd())));
		assertEquals(Integer.valueOf(1), tenderService.deleteTender(dto).getResult());
		assertNull(tenderService.searchByTenderNameAndCustId(dto).getResult());

		// With the job number cleared, the insert is expected to come back unsuccessful rather
		// than throw.
		dto.setJobNo(null);
		assertFalse(tenderService.insertTender(dto).isSuccess());
	}

	/** Staff and priority lists, and the priority code found by its name. */
	@Test
	public void staffAndPriorityLists() throws Exception {
		StaffDTO staff = new StaffDTO();
		staff.setStaffName("Tender staff " + Rows.TAG);
		staff.setMobileNo("05" + Rows.TAG);
		staff.setRoleId(1);
		// The result of insertStaff is not checked. The employee id is read back by the same name
		// and mobile number instead.
		staffService.insertStaff(staff);
		Integer empId = staffService.searchByStaffNameAndMobileNo(staff).getResult().getEmpId();
		assertNotNull(Rows.first(tenderService.searchStaffList().getResult(),
				row -> empId.equals(row.getEmpId()) && staff.getStaffName().equals(row.getEmpName())));

		// Adds a PRIORITY codebook entry with code id TAG + "P1", name "Urgent " + TAG and flag
		// "Y".
		Rows.save(codebookService, "PRIORITY", Rows.TAG + "P1", "Urgent " + Rows.TAG, "Y");
		assertNotNull(Rows.first(tenderService.searchPriorityList().getResult(),
				row -> (Rows.TAG + "P1").equals(row.getCodeId()) && ("Urgent " + Rows.TAG).equals(row.getCodeName())));
		// searchByPriorityCodeID is given the priority's name, not its id, and returns the
		// matching code id as priorityCd.
		assertEquals(Rows.TAG + "P1", tenderService.searchByPriorityCodeID("Urgent " + Rows.TAG).getResult().getPriorityCd());
	}
}
