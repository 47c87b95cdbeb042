/*
 * Runs one supplier through insert, lookup by name and phone, listing, update and delete in
 * SupplierService; Rows.TAG keeps its code and name unique per run.
 */
package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.service.dto.SupplierDTO;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class SupplierServiceTest extends AbstractContextTest {

	@Autowired
	private SupplierService supplierService;

	/**
	 * Finds the supplier in the full listing by id; the result is null if the id is not listed.
	 */
	private SupplierDTO listed(Long supId) {
		return Rows.first(supplierService.searchSupplier().getResult(), row -> row.getSupId().equals(supId));
	}

	/** Insert, find by name and phone, list, update, delete. */
	@Test
	public void supplierLifecycle() {
		SupplierDTO dto = new SupplierDTO();
		dto.setSuppCode("S-" + Rows.TAG);
		dto.setSuppName("Supplier " + Rows.TAG);
		dto.setSuppDesc("Steel");
		dto.setWebUrl("http://example.com");
		dto.setPhone("08-1111");
		dto.setEmail("s@example.com");
		assertTrue(supplierService.insertSupplier(dto).isSuccess());

		// The id is assigned on insert and is not on the DTO, so it is read back by name and
		// phone.
		Long supId = supplierService.searchBySupplierNameAndPhoneNo(dto).getResult().getSupId();
		SupplierDTO row = listed(supId);
		assertEquals("Steel", row.getSuppDesc());
		assertEquals("http://example.com", row.getWebUrl());

		// The listed row is the update input, so every other field is carried over unchanged.
		row.setCity("Perth");
		assertEquals(Integer.valueOf(1), supplierService.updateSupplier(row).getResult());
		assertEquals("Perth", listed(supId).getCity());
		assertEquals(Integer.valueOf(1), supplierService.deleteSupplier(row).getResult());
		assertNull(supplierService.searchBySupplierNameAndPhoneNo(dto).getResult());
		// Updating a deleted supplier changes no row and gives 0.
		assertEquals(Integer.valueOf(0), supplierService.updateSupplier(row).getResult());
	}
}
