/*
 * Declares create, read, update and delete operations for supplier records, each wrapped in a
 * ServiceResult; a lookup by supplier name and phone number precedes inserts, and updates and
 * deletes report an Integer.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.dto.SupplierDTO;

import java.util.List;

/**
 * Service Interface for managing Supplier Information for Application.
 *
 */
public interface SupplierService {

	ServiceResult<SupplierDTO> searchBySupplierNameAndPhoneNo(SupplierDTO supplierDTO);

	ServiceResult<SupplierDTO> insertSupplier(SupplierDTO supplierDTO);

	ServiceResult<List<SupplierDTO>> searchSupplier();

	ServiceResult<Integer> updateSupplier(SupplierDTO supplierDTO);

	ServiceResult<Integer> deleteSupplier(SupplierDTO supplierDTO);
}
