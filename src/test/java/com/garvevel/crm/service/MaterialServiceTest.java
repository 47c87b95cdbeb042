/*
 * Runs one material through MaterialService from insert to delete and reads the row back after
 * each step. The inserted row is first found by name and supplier id. It is then located in the
 * full listing by the id that this lookup returns, so the update and delete act on the stored row
 * rather than on the DTO that was inserted.
 */
package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.service.dto.MaterialDTO;

import java.math.BigDecimal;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class MaterialServiceTest extends AbstractContextTest {

	@Autowired
	private MaterialService materialService;

	private MaterialDTO listed(Long matId) {
		return Rows.first(materialService.searchMaterial().getResult(), row -> row.getMatId().equals(matId));
	}

	/** Insert (the unit price bound as "unitprice"), find by name and supplier, list, update, delete. */
	@Test
	public void materialLifecycle() {
		MaterialDTO dto = new MaterialDTO();
		dto.setMatCode("M-" + Rows.TAG);
		dto.setMatName("Plate " + Rows.TAG);
		// Derives the supplier id from the run tag, which ties the name-and-supplier lookups to
		// this run's row.
		dto.setSupId(Long.valueOf(Math.abs(Rows.TAG.hashCode())));
		dto.setUnitPrice(new BigDecimal("12.50"));
		dto.setLength(2.5);
		assertTrue(materialService.insertMaterial(dto).isSuccess());

		MaterialDTO found = materialService.searchByMaterialNameAndSupId(dto).getResult();
		assertEquals(new BigDecimal("12.50"), found.getUnitPrice());
		MaterialDTO row = listed(found.getMatId());
		assertEquals(Double.valueOf(2.5), row.getLength());

		row.setUnitPrice(new BigDecimal("13.75"));
		// updateMaterial answers the affected row count, so 1 means only the listed row changed.
		assertEquals(Integer.valueOf(1), materialService.updateMaterial(row).getResult());
		assertEquals(new BigDecimal("13.75"), listed(found.getMatId()).getUnitPrice());
		assertEquals(Integer.valueOf(1), materialService.deleteMaterial(row).getResult());
		// Once the row is deleted, the same name-and-supplier lookup yields a null result rather
		// than a failed call.
		assertNull(materialService.searchByMaterialNameAndSupId(dto).getResult());
	}
}
