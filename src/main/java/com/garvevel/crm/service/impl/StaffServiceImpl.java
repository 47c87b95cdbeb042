/*
 * Reads and writes staff records by passing named SQL keys and parameters to an injected
 * DynamicJdbcDao. Each method builds a ServiceResult and sets success and a result, or logs any
 * exception and hands it to the inherited setErrorResult, so callers get a result object rather
 * than a thrown exception. insertStaff chains three inserts in one transaction, feeding each
 * returned id into the next insert, and marks the transaction for rollback when the chain does not
 * succeed.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.domain.SimpleKeyValue;
import com.garvevel.common.jdbc.DynamicJdbcDao;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.common.utils.CollectionUtil;
import com.garvevel.crm.service.StaffService;
import com.garvevel.crm.service.dto.StaffDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
public class StaffServiceImpl extends BaseService implements StaffService{

	/**
	 * Injected by the bean name dynamicJdbcDao; every query and update below goes through it,
	 * picked by the STAFF key constants.
	 */
	@Autowired
	@Qualifier("dynamicJdbcDao")
	private DynamicJdbcDao dynamicJdbcDao;
	private Logger logger = Logger.getLogger(this.getClass());
	/**
	 * SQL for fetch the role details
	 */
	public static final String SQL_FIND_ROLE = "STAFF.SQL_FIND_ROLE";
	
	/**
	 * SQL for fetch the staff details by name and mobile no.
	 */
	public static final String SQL_FIND_STAFF_BY_NAME_AND_MOBILENO = "STAFF.SQL_FIND_STAFF_BY_NAME_AND_MOBILENO";
	
	/**
	 * sql for insert into employee table
	 */
	public static final String SQL_INSERT_EMPLOYEE = "STAFF.SQL_INSERT_EMPLOYEE";
	
	/**
	 * sql for insert into user master table
	 */
	public static final String SQL_INSERT_USR_MASTER = "STAFF.SQL_INSERT_USR_MASTER";
	
	/**
	 * sql for insert into user role table
	 */
	public static final String SQL_INSERT_USR_ROLE = "STAFF.SQL_INSERT_USR_ROLE";
	
	/**
	 * SQL for fetch the details of Staff
	 */
	public static final String SQL_FIND_STAFF = "STAFF.SQL_FIND_STAFF";
	
	/**
	 * this sql used to update Staff
	 */
	public static final String SQL_UPDATE_STAFF = "STAFF.SQL_UPDATE_STAFF";
	
	/**
	 * this sql used to delete Staff
	 */
	public static final String SQL_DELETE_STAFF = "STAFF.SQL_DELETE_STAFF";
	
	/**
	 * This sql used to get the CodeID of the state
	 */
	public static final String SQL_FIND_CODE_ID_OF_STATE = "STAFF.SQL_FIND_CODE_ID_OF_STATE";
	 
	@Override
	public ServiceResult<List<StaffDTO>> searchRole() {
		ServiceResult<List<StaffDTO>> result = new ServiceResult<List<StaffDTO>>();
		List<StaffDTO> staffRes = new ArrayList<StaffDTO>();
		try{
			// Rows are mapped into StaffDTO and copied into staffRes, so on success the caller
			// gets a new ArrayList that is empty when the DAO list is empty.
			List<StaffDTO> staffDTO = dynamicJdbcDao.findForList(SQL_FIND_ROLE, PrimitiveSafeBeanPropertyRowMapper.newInstance(StaffDTO.class));
			if(CollectionUtil.isNotEmpty(staffDTO)){
				for(StaffDTO sfaff:staffDTO){
					staffRes.add(sfaff);
				}
			}
			result.setSuccess(Boolean.TRUE);
			result.setResult(staffRes);
		}catch(Exception e){
			// The stack trace is logged first, then setErrorResult from BaseService fills in the
			// error side of the same result object.
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}
	
	@Override
	public ServiceResult<StaffDTO> searchByStaffNameAndMobileNo(StaffDTO dto) {
		ServiceResult<StaffDTO> serviceResult = new ServiceResult<StaffDTO>();
		try {
			// Reassigning the parameter leaves the caller's DTO unchanged, and only its staffName
			// and mobileNo are read; a null dto throws inside the try and comes back as an error
			// result.
			dto = dynamicJdbcDao.findForObject(SQL_FIND_STAFF_BY_NAME_AND_MOBILENO, 
							PrimitiveSafeBeanPropertyRowMapper.newInstance(StaffDTO.class),
							new Object[] { new SimpleKeyValue("staffName", dto.getStaffName()),
									new SimpleKeyValue("mobileNo", dto.getMobileNo()) });
			serviceResult.setSuccess(true);
			serviceResult.setResult(dto);
		} catch(Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		} 
		return serviceResult;
	}
	
	@Override
	@Transactional
	public ServiceResult<StaffDTO> insertStaff(StaffDTO dto) {
		ServiceResult<StaffDTO> serviceResult = new ServiceResult<StaffDTO>();
		try{
			// The employee row goes first because the Long it returns is passed as empId into the
			// user insert, whose result feeds the role insert, so the order cannot change.
			Long empId = dynamicJdbcDao.executeInsert(
					SQL_INSERT_EMPLOYEE, 
					true,
					new Object[] { new SimpleKeyValue("staffName", dto.getStaffName()),
							new SimpleKeyValue("deptCd", dto.getDeptCode()),
							new SimpleKeyValue("empType", dto.getEmptypeCd()),
							new SimpleKeyValue("mobileNo", dto.getMobileNo()),
							new SimpleKeyValue("phoneNo", dto.getPhoneNo()),
							new SimpleKeyValue("address", dto.getAddress()),
							new SimpleKeyValue("city", dto.getCity()),
							new SimpleKeyValue("state", dto.getState()),
							new SimpleKeyValue("regId", dto.getRegId())});
			// A non-positive id stops the chain with success false and no exception; a null id
			// would throw on unboxing and be handled by the catch instead.
			if (empId > 0) {
				// loginYn and useYn are fixed to Y, and webUser and mobileUser to true, whatever
				// the DTO holds.
				Long userId = dynamicJdbcDao.executeInsert(
						SQL_INSERT_USR_MASTER,
						true,
						new Object[] { new SimpleKeyValue("loginId", dto.getLoginId()),
								new SimpleKeyValue("password", dto.getPassword()),
								new SimpleKeyValue("loginYn", "Y"),
								new SimpleKeyValue("empId", empId),
								new SimpleKeyValue("useYn", "Y"),
								new SimpleKeyValue("webUser", true),
								new SimpleKeyValue("mobileUser", true),
								new SimpleKeyValue("regId", dto.getRegId())});
				if (userId > 0) {
					// The return value of the role insert is not checked, so success here only
					// means this insert did not throw.
					dynamicJdbcDao.executeInsert(SQL_INSERT_USR_ROLE,true,
							new Object[] { new SimpleKeyValue("userId", userId),
									new SimpleKeyValue("roleId", dto.getRoleId()),
									new SimpleKeyValue("regId", dto.getRegId())});
					serviceResult.setSuccess(true);
					serviceResult.setResult(dto);
				}else {
					serviceResult.setSuccess(false);
				}
			}else{
				serviceResult.setSuccess(false);
			}
		} catch(Exception e){
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		// A failed chain keeps none of its rows.
		if (!serviceResult.isSuccess()) {
			// Every exception is caught above, so the transactional proxy sees a normal return and
			// would commit; rollback-only undoes the employee and user rows already written. This
			// needs an active Spring transaction, so the method must be called through its proxy.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
		return serviceResult;
	}
	
	@Override
	public ServiceResult<List<StaffDTO>> searchStaff() {
		ServiceResult<List<StaffDTO>> result = new ServiceResult<List<StaffDTO>>();
		List<StaffDTO> staffRes = new ArrayList<StaffDTO>();
		try {
			List<StaffDTO> staffDTO = dynamicJdbcDao.findForList(SQL_FIND_STAFF, PrimitiveSafeBeanPropertyRowMapper.newInstance(StaffDTO.class));
			if (CollectionUtil.isNotEmpty(staffDTO)) {
				for (StaffDTO staff : staffDTO) {
					staffRes.add(staff);
				}
			}
			result.setSuccess(Boolean.TRUE);
			result.setResult(staffRes);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}
	
	@Override
	public ServiceResult<Integer> updateStaff(StaffDTO dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			// The whole DTO is the only parameter rather than SimpleKeyValue pairs; the
			// affected-row count is the result, so matching no row still reports success with 0.
			int result = dynamicJdbcDao.executeUpdate(SQL_UPDATE_STAFF, new Object[] { dto });
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}
	
	@Override
	public ServiceResult<Integer> deleteStaff(StaffDTO dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			// Works like updateStaff with the delete statement, so deleting nothing also returns
			// success with 0.
			int result = dynamicJdbcDao.executeUpdate(SQL_DELETE_STAFF, new Object[] { dto });
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}
	
	@Override
	public ServiceResult<StaffDTO> searchByStateCodeID(String statecodename) {
		ServiceResult<StaffDTO> serviceResult = new ServiceResult<StaffDTO>();
		try{
			StaffDTO dto = new StaffDTO();
			// stateCodeName is the only bound parameter, and the returned DTO replaces the empty
			// one created just above.
			dto = dynamicJdbcDao.findForObject(
					SQL_FIND_CODE_ID_OF_STATE, 
					PrimitiveSafeBeanPropertyRowMapper.newInstance(StaffDTO.class),
					new Object[] { new SimpleKeyValue("stateCodeName", statecodename) });
			serviceResult.setSuccess(true);
			serviceResult.setResult(dto);
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}
	
}
