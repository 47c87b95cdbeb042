/*
 * Declares operations on checklists and two kinds of linked entries, Emp and EmpNoti, which are
 * searched by a checklist id String and deleted together through deleteChecklistEmpAndNoti.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.dto.ChecklistDTO;
import com.garvevel.crm.service.dto.StaffDTO;

import java.util.List;

public interface ChecklistService {
	
	public ServiceResult<ChecklistDTO> insertChecklist(ChecklistDTO checklistDTO);
	public ServiceResult<ChecklistDTO> insertChecklistEmp(ChecklistDTO checklistDTO);
	public ServiceResult<ChecklistDTO> insertChecklistEmpNoti(ChecklistDTO checklistDTO);
	public ServiceResult<List<ChecklistDTO>> searchChecklist();
	/**
	 * chkId selects the checklist whose Emp entries are returned; searchChecklistEmpNoti takes the
	 * same key.
	 */
	public ServiceResult<List<ChecklistDTO>> searchChecklistEmp(String chkId);
	public ServiceResult<List<ChecklistDTO>> searchChecklistEmpNoti(String chkId);
	public ServiceResult<Integer> updateChecklist(ChecklistDTO checklistDTO);
	public ServiceResult<Integer> deleteChecklist(ChecklistDTO checklistDTO);
	public ServiceResult<Integer> deleteChecklistEmpAndNoti(ChecklistDTO checklistDTO);
	
	/**
	 * The only method here that returns StaffDTO rather than ChecklistDTO.
	 */
	public ServiceResult<List<StaffDTO>> searchStaffWithRole();	

}
