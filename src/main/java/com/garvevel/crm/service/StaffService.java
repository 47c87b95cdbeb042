/*
 * Declares create, read, update and delete operations for staff records, each wrapped in a
 * ServiceResult; inserts return a StaffDTO while updates and deletes report an Integer.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.dto.StaffDTO;

import java.util.List;

/**
 * Service Interface for managing Staff Information for Application.
 *
 */
public interface StaffService {

	ServiceResult<List<StaffDTO>> searchRole();

	ServiceResult<StaffDTO> searchByStaffNameAndMobileNo(StaffDTO staffDTO);

	ServiceResult<StaffDTO> insertStaff(StaffDTO staffDTO);

	ServiceResult<List<StaffDTO>> searchStaff();

	ServiceResult<Integer> updateStaff(StaffDTO staffDTO);

	ServiceResult<Integer> deleteStaff(StaffDTO staffDTO);

	/**
	 * Takes a bare String rather than a StaffDTO, unlike the other single-record lookup here.
	 */
	ServiceResult<StaffDTO> searchByStateCodeID(String stateCodeName);
}
