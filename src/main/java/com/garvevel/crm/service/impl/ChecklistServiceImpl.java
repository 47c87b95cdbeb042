/*
 * Provides checklist reads and writes, plus a staff lookup, each by running one named statement
 * through the DAO and wrapping the outcome in a ServiceResult. Inserts, updates and deletes pass
 * the ChecklistDTO as the single statement parameter. Searches map rows by property name and copy
 * them into a new list. The two employee searches also gather one name per row and attach the
 * whole name list to the first row. Every method catches any exception, logs it and marks the
 * result failed through setErrorResult, so callers check the success flag rather than catching.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.domain.SimpleKeyValue;
import com.garvevel.common.jdbc.DynamicJdbcDao;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.common.utils.CollectionUtil;
import com.garvevel.crm.service.ChecklistService;
import com.garvevel.crm.service.dto.ChecklistDTO;
import com.garvevel.crm.service.dto.StaffDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class ChecklistServiceImpl extends BaseService implements ChecklistService{
	/**
	 * Declares its own DAO field with the same qualifier. It hides the protected field inherited
	 * from BaseService, and the methods of this class read this one.
	 */
	@Autowired
	@Qualifier("dynamicJdbcDao")
	private DynamicJdbcDao dynamicJdbcDao;
	
	private Logger logger = Logger.getLogger(this.getClass());
	
	/**
	 * Each constant is a key naming a statement for the DAO, not SQL text itself. They are public
	 * static, so other code can refer to the same keys.
	 */
	public static final String SQL_INSERT_CHECKLIST = "CHECKLIST.SQL_INSERT_CHECKLIST";
	public static final String SQL_INSERT_CHECKLIST_EMP = "CHECKLIST.SQL_INSERT_CHECKLIST_EMP";
	public static final String SQL_INSERT_CHECKLIST_EMP_NOTI = "CHECKLIST.SQL_INSERT_CHECKLIST_EMP_NOTI";
	public static final String SQL_FIND_CHECKLIST = "CHECKLIST.SQL_FIND_CHECKLIST";
	public static final String SQL_FIND_CHECKLIST_EMP = "CHECKLIST.SQL_FIND_CHECKLIST_EMP";
	public static final String SQL_FIND_CHECKLIST_EMP_NOTI = "CHECKLIST.SQL_FIND_CHECKLIST_EMP_NOTI";
	public static final String SQL_UPDATE_CHECKLIST = "CHECKLIST.SQL_UPDATE_CHECKLIST";
	public static final String SQL_DELETE_CHECKLIST = "CHECKLIST.SQL_DELETE_CHECKLIST";
	public static final String SQL_DELETE_CHECKLIST_EMP_AND_NOTI = "CHECKLIST.SQL_DELETE_CHECKLIST_EMP_AND_NOTI";
	public static final String SQL_FIND_STAFFWITHROLE = "CHECKLIST.SQL_FIND_STAFFWITHROLE";
	
	@Override
	public ServiceResult<ChecklistDTO> insertChecklist(ChecklistDTO dto){
		ServiceResult<ChecklistDTO> serviceResult = new ServiceResult<ChecklistDTO>();
		try {
			// The returned id decides the outcome. Above zero gives success with the given dto as
			// result. Zero or below gives a failure with no result and no error code. A null id
			// throws when unboxed for the comparison and ends in the catch.
			Long checkListId = dynamicJdbcDao.executeInsert(SQL_INSERT_CHECKLIST, false, new Object[] {dto});
			if(checkListId > 0){
				serviceResult.setSuccess(true);
				serviceResult.setResult(dto);
			}else{
				serviceResult.setSuccess(false);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult,e);
		}
		return serviceResult;
	}
	
	@Override
	public ServiceResult<ChecklistDTO> insertChecklistEmp(ChecklistDTO dto){
		ServiceResult<ChecklistDTO> serviceResult = new ServiceResult<ChecklistDTO>();
		try {
			// Same id check as insertChecklist, for the employee statement.
			Long checkListEmpId = dynamicJdbcDao.executeInsert(SQL_INSERT_CHECKLIST_EMP, false, new Object[] {dto});
			if(checkListEmpId > 0){
				serviceResult.setSuccess(true);
				serviceResult.setResult(dto);
			}else{
				serviceResult.setSuccess(false);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult,e);
		}
		return serviceResult;
	}
	
	@Override
	public ServiceResult<ChecklistDTO> insertChecklistEmpNoti(ChecklistDTO dto){
		ServiceResult<ChecklistDTO> serviceResult = new ServiceResult<ChecklistDTO>();
		try {
			// Same id check again, for the notification statement.
			Long checkListEmpNotiId = dynamicJdbcDao.executeInsert(SQL_INSERT_CHECKLIST_EMP_NOTI, false, new Object[] {dto});
			if(checkListEmpNotiId > 0){
				serviceResult.setSuccess(true);
				serviceResult.setResult(dto);
			}else{
				serviceResult.setSuccess(false);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult,e);
		}
		return serviceResult;
	}
	
	@Override
	public ServiceResult<List<ChecklistDTO>> searchChecklist(){
		ServiceResult<List<ChecklistDTO>> result = new ServiceResult<List<ChecklistDTO>>();
		List<ChecklistDTO> checkListRes = new ArrayList<ChecklistDTO>();
		try {
			// An empty query result still yields success, with an empty list as result.
			List<ChecklistDTO> checkListDTO = dynamicJdbcDao.findForList(SQL_FIND_CHECKLIST, 
					PrimitiveSafeBeanPropertyRowMapper.newInstance(ChecklistDTO.class));
			if(CollectionUtil.isNotEmpty(checkListDTO)){
				for(ChecklistDTO checkList : checkListDTO){
					checkListRes.add(checkList);
				}
			}
			result.setSuccess(Boolean.TRUE);
			result.setResult(checkListRes);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result,e);
		}
		return result;
	}
	
	@Override
	public ServiceResult<List<ChecklistDTO>> searchChecklistEmp(String checkListNo){
		ServiceResult<List<ChecklistDTO>> result = new ServiceResult<List<ChecklistDTO>>();
		List<ChecklistDTO> checkListRes = new ArrayList<ChecklistDTO>();
		ArrayList<String> empNameList = new ArrayList<String>();
		try {
			// Rows are filtered by checkListNo, bound under that parameter name.
			List<ChecklistDTO> checkListDTO = dynamicJdbcDao.findForList(SQL_FIND_CHECKLIST_EMP, 
					PrimitiveSafeBeanPropertyRowMapper.newInstance(ChecklistDTO.class), new SimpleKeyValue("checkListNo",checkListNo));
			if(CollectionUtil.isNotEmpty(checkListDTO)){
				// Each row adds its cEmpName, null or repeated values included, so the name list
				// has one entry per row in query order. For example, rows with names A, B and A
				// give [A, B, A].
				for(int i=0; i<checkListDTO.size(); i++){
					checkListRes.add(checkListDTO.get(i));
					empNameList.add(checkListDTO.get(i).getcEmpName());
				}
			}
			// the collected employee names are carried on the first row
			if(!checkListRes.isEmpty()){
				// Rows after the first keep whatever empName the mapper gave them. With no rows
				// nothing is set and the result is an empty list.
				checkListRes.get(0).setEmpName(empNameList);
			}
			result.setSuccess(Boolean.TRUE);
			result.setResult(checkListRes);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result,e);
		}
		return result;
	}
	
	@Override
	public ServiceResult<List<ChecklistDTO>> searchChecklistEmpNoti(String checkListNo){
		ServiceResult<List<ChecklistDTO>> result = new ServiceResult<List<ChecklistDTO>>();
		List<ChecklistDTO> checkListRes = new ArrayList<ChecklistDTO>();
		ArrayList<String> empNameList = new ArrayList<String>();
		try {
			List<ChecklistDTO> checkListDTO = dynamicJdbcDao.findForList(SQL_FIND_CHECKLIST_EMP_NOTI, 
					PrimitiveSafeBeanPropertyRowMapper.newInstance(ChecklistDTO.class), new SimpleKeyValue("checkListNo",checkListNo));
			if(CollectionUtil.isNotEmpty(checkListDTO)){
				for(int i=0; i<checkListDTO.size(); i++){
					checkListRes.add(checkListDTO.get(i));
					// Same as searchChecklistEmp, but collects cNotiEmpName into notiEmpName.
					empNameList.add(checkListDTO.get(i).getcNotiEmpName());
				}
			}
			// the collected notified employee names are carried on the first row
			if(!checkListRes.isEmpty()){
				checkListRes.get(0).setNotiEmpName(empNameList);
			}
			
			result.setSuccess(Boolean.TRUE);
			result.setResult(checkListRes);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result,e);
		}
		return result;
	}
	
	@Override
	public ServiceResult<Integer> updateChecklist(ChecklistDTO dto){
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			// The result is the count the DAO reports. Success is set even when it is zero, so a
			// caller must check the count to know whether a row changed.
			int result = dynamicJdbcDao.executeUpdate(SQL_UPDATE_CHECKLIST, new Object[] {dto});
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(result);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult,e);
		}
		return serviceResult;
	}
	
	@Override
	public ServiceResult<Integer> deleteChecklist(ChecklistDTO dto){
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			// Same as updateChecklist: zero deleted rows still count as success.
			int result = dynamicJdbcDao.executeUpdate(SQL_DELETE_CHECKLIST, new Object[] {dto});
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(result);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult,e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<Integer> deleteChecklistEmpAndNoti(ChecklistDTO dto){
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			// One statement serves this delete. The returned count is whatever that statement
			// reports, and zero is still success.
			int result = dynamicJdbcDao.executeUpdate(SQL_DELETE_CHECKLIST_EMP_AND_NOTI, new Object[] {dto});
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(result);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult,e);
		}
		return serviceResult;
	}
	
	@Override
	public ServiceResult<List<StaffDTO>> searchStaffWithRole(){
		ServiceResult<List<StaffDTO>> result = new ServiceResult<List<StaffDTO>>();
		List<StaffDTO> staffRes = new ArrayList<StaffDTO>();
		try {
			// Same copy pattern as searchChecklist, mapping rows to StaffDTO.
			List<StaffDTO> staffDTO = dynamicJdbcDao.findForList(SQL_FIND_STAFFWITHROLE, 
					PrimitiveSafeBeanPropertyRowMapper.newInstance(StaffDTO.class));
			if(CollectionUtil.isNotEmpty(staffDTO)){
				for(StaffDTO staff : staffDTO){
					staffRes.add(staff);
				}
			}
			result.setSuccess(Boolean.TRUE);
			result.setResult(staffRes);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result,e);
		}
		return result;
	}
	
	
}
