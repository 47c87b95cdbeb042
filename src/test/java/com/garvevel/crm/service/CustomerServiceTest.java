/*
 * Drives customer records through CustomerService and checks the tables directly with
 * JdbcTemplate. An individual insert yields both an individual id and a customer id, and an
 * address is then attached to that customer. The customer is found by name and phone, located in
 * the register listing, updated and deleted, and the delete also removes the address rows. Other
 * tests cover the state dropdown list and show that failing inserts come back as error results
 * with no row kept.
 */
package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.service.dto.AddressDTO;
import com.garvevel.crm.service.dto.ClientRegisterDTO;
import com.garvevel.crm.service.dto.CustomerDTO;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

public class CustomerServiceTest extends AbstractContextTest {

	@Autowired
	private CustomerService customerService;

	@Autowired
	private CodebookService codebookService;

	@Autowired
	private DataSource dataSource;

	/**
	 * Inserts an individual with a fixed fax, ABN and register id. The returned dto carries the
	 * generated individual and customer ids.
	 */
	private CustomerDTO customer(String name, String phone) {
		CustomerDTO dto = new CustomerDTO();
		dto.setCustName(name);
		dto.setPhone(phone);
		dto.setFax("02-555");
		dto.setAbn("ABN-1");
		dto.setRegId(7);
		return customerService.insertIndividual(dto).getResult();
	}

	/** Insert, address, find, register list, update and delete (with its rows), state list. */
	@Test
	public void customerLifecycle() throws Exception {
		String name = "Cust " + Rows.TAG;
		CustomerDTO inserted = customer(name, "0400");
		assertNotNull(inserted.getIndId());
		assertNotNull(inserted.getCustId());

		AddressDTO address = new AddressDTO();
		address.setCusId(inserted.getCustId());
		address.setDetailAddress("1 Main St");
		address.setCity("Perth");
		address.setState("WA");
		address.setRegId(7);
		// The returned address is the stored one, keyed by the new customer id.
		AddressDTO stored = customerService.insertAddress(address).getResult();
		assertEquals(inserted.getCustId(), stored.getCusId());
		assertEquals("1 Main St", stored.getDetailAddress());
		assertEquals("WA", stored.getState());

		CustomerDTO query = new CustomerDTO();
		query.setCustName(name);
		query.setPhone("0400");
		CustomerDTO found = customerService.searchByCustNameAndPhone(query).getResult();
		assertEquals(inserted.getCustId(), found.getCustId());
		assertEquals(inserted.getIndId(), found.getIndId());
		assertEquals("ABN-1", found.getAbn());

		// The register listing holds every customer, so it is filtered by customer id. The found
		// row is then reused as the input for the update and the deletes.
		ClientRegisterDTO register = Rows.first(customerService.searchRegisterMember().getResult(),
				row -> inserted.getCustId().equals(row.getCustId()));
		assertEquals(name, register.getCustName());

		register.setCustName(name + " renamed");
		register.setPhone("0411");
		assertEquals(Integer.valueOf(1), customerService.updateCustomer(register).getResult());
		query.setCustName(name + " renamed");
		query.setPhone("0411");
		assertEquals(inserted.getCustId(), customerService.searchByCustNameAndPhone(query).getResult().getCustId());

		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The service result alone does not show where the phone landed, so the table is read
		// directly to confirm the new phone is on the individual row.
		assertEquals("0411", jdbc.queryForObject("SELECT PHONE FROM TP_CUST_INDIVIDUAL WHERE IND_ID = ?",
				String.class, inserted.getIndId()));
		assertEquals(Integer.valueOf(1), customerService.deleteCustomer(register).getResult());
		assertNull(customerService.searchByCustNameAndPhone(query).getResult());
		// The two counts are summed in one query, so 0 means both the individual row and the
		// address row are gone.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT (SELECT COUNT(*) FROM TP_CUST_INDIVIDUAL"
				+ " WHERE IND_ID = ?) + (SELECT COUNT(*) FROM TP_CUST_ADDRESS WHERE CUST_ID = ?)", Integer.class,
				inserted.getIndId(), inserted.getCustId()));
		// A second delete of the same customer affects no row and reports 0.
		assertEquals(Integer.valueOf(0), customerService.deleteCustomer(register).getResult());
	}

	/** Only states in use are listed, in sort order, with their names. */
	@Test
	public void stateListShowsStatesInUseInOrder() throws Exception {
		// The codes are saved as B before A, so an A-then-B result shows sort order rather than
		// insert order. C is saved with "N" and D under PRIORITY, and neither may appear.
		Rows.save(codebookService, "STATE", Rows.TAG + "B", "State B", "Y");
		Rows.save(codebookService, "STATE", Rows.TAG + "A", "State A", "Y");
		Rows.save(codebookService, "STATE", Rows.TAG + "C", "State C", "N");
		Rows.save(codebookService, "PRIORITY", Rows.TAG + "D", "Not a state", "Y");
		List<String> mine = new ArrayList<String>();
		for (ClientRegisterDTO state : customerService.getStateList().getResult()) {
			// The list also holds states from other runs, so only codes with this run's tag are
			// kept.
			if (state.getCodeId().startsWith(Rows.TAG)) {
				mine.add(state.getCodeId() + "=" + state.getCodeName());
			}
		}
		assertEquals("[" + Rows.TAG + "A=State A, " + Rows.TAG + "B=State B]", mine.toString());
	}

	/** A failing insert gives an error result with no dto and keeps no row; an unknown name and phone find nothing. */
	@Test
	public void failedInsertAndMissingCustomer() {
		CustomerDTO dto = new CustomerDTO();
		dto.setCustName("Too long phone " + Rows.TAG);
		// A 60-character run of '9' is used as the phone, and the asserts expect this insert to
		// fail.
		dto.setPhone(new String(new char[60]).replace('\0', '9'));
		ServiceResult<CustomerDTO> result = customerService.insertIndividual(dto);
		assertFalse(result.isSuccess());
		assertNull(result.getResult());
		assertEquals("-1", result.getResponseCode());
		// The phone is now ordinary and the ABN is the overlong value. The count by phone shows
		// this failed insert left no individual row.
		dto.setPhone("ph" + Rows.TAG);
		dto.setAbn(new String(new char[60]).replace('\0', '9'));
		assertFalse(customerService.insertIndividual(dto).isSuccess());
		assertEquals(Integer.valueOf(0), new JdbcTemplate(dataSource).queryForObject(
				"SELECT COUNT(*) FROM TP_CUST_INDIVIDUAL WHERE PHONE = ?", Integer.class, dto.getPhone()));

		// Finding no customer is a successful result with a null dto, not an error.
		ServiceResult<CustomerDTO> none = customerService.searchByCustNameAndPhone(dto);
		assertTrue(none.isSuccess());
		assertNull(none.getResult());
	}
}
