package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.service.constant.SequenceType;
import com.garvevel.crm.service.dto.ClientRegisterDTO;
import com.garvevel.crm.service.dto.StaffDTO;
import com.garvevel.crm.service.dto.TenderDTO;

import java.util.ArrayList;
import java.util.List;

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

	private static List<String> values(List<TenderDTO> rows) {
		List<String> values = new ArrayList<String>();
		for (TenderDTO row : rows) {
			values.add(row.getJobNo() + "/" + row.getStatusCd() + "/" + row.getPriorityCd() + "/" + row.getEmpName());
		}
		return values;
	}

	/** J16: insert, find by name and customer, list, job numbers, statuses, update, delete. */
	@Test
	public void tenderLifecycle() {
		TenderDTO dto = new TenderDTO();
		dto.setJobNo(sequenceGeneratorService.generateByType(SequenceType.TENDER));
		dto.setJobName("Job " + Codes.TAG);
		dto.setCustId(42L);
		dto.setPriorityCd("HIGH");
		dto.setStatusCd("ST" + Codes.TAG);
		assertTrue(tenderService.insertTender(dto).isSuccess());

		TenderDTO found = tenderService.searchByTenderNameAndCustId(dto).getResult();
		assertEquals(dto.getJobNo(), found.getJobNo());
		assertTrue(values(tenderService.searchTender().getResult())
				.contains(dto.getJobNo() + "/ST" + Codes.TAG + "/HIGH/null"));
		assertTrue(values(tenderService.searchJobNo().getResult()).contains(dto.getJobNo() + "/null/null/null"));
		assertTrue(values(tenderService.searchTenderStatusList().getResult()).contains("null/ST" + Codes.TAG + "/null/null"));

		dto.setStatusCd("WON");
		assertEquals(Integer.valueOf(1), tenderService.updateTender(dto).getResult());
		assertFalse(values(tenderService.searchTenderStatusList().getResult()).contains("null/ST" + Codes.TAG + "/null/null"));
		assertEquals(Integer.valueOf(1), tenderService.deleteTender(dto).getResult());
		assertNull(tenderService.searchByTenderNameAndCustId(dto).getResult());

		dto.setJobNo(null);
		assertFalse(tenderService.insertTender(dto).isSuccess());
	}

	/** Staff and priority lists, and the priority code found by its name. */
	@Test
	public void staffAndPriorityLists() throws Exception {
		StaffDTO staff = new StaffDTO();
		staff.setStaffName("Tender staff " + Codes.TAG);
		staff.setMobileNo("05" + Codes.TAG);
		staff.setRoleId(1);
		staffService.insertStaff(staff);
		Integer empId = staffService.searchByStaffNameAndMobileNo(staff).getResult().getEmpId();
		boolean listed = false;
		for (TenderDTO row : tenderService.searchStaffList().getResult()) {
			listed |= empId.equals(row.getEmpId()) && staff.getStaffName().equals(row.getEmpName());
		}
		assertTrue(listed);

		Codes.save(codebookService, "PRIORITY", Codes.TAG + "P1", "Urgent " + Codes.TAG, "Y");
		boolean priority = false;
		for (ClientRegisterDTO row : tenderService.searchPriorityList().getResult()) {
			priority |= (Codes.TAG + "P1").equals(row.getCodeId()) && ("Urgent " + Codes.TAG).equals(row.getCodeName());
		}
		assertTrue(priority);
		assertEquals(Codes.TAG + "P1", tenderService.searchByPriorityCodeID("Urgent " + Codes.TAG).getResult().getPriorityCd());
	}
}
