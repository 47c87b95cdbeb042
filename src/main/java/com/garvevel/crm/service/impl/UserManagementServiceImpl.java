/*
 * Spring service that looks up, saves, updates and counts users, mostly by handing named queries
 * to the inherited dynamicJdbcDao and partly through the user and employee repositories. Most
 * lookups wrap their outcome in a ServiceResult rather than throwing, but in two ways: some pass
 * the exception to the ServiceResult constructor, others call setErrorResult on a result built
 * beforehand. The login path runs searchLoginInfo, then searchUsersInfo for the stored
 * credentials, then searchAuthorityInfo for the authorities. The only state shared between calls
 * is the injected repositories and the DAO.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.domain.SimpleKeyValue;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.crm.domain.LoginInfo;
import com.garvevel.crm.domain.UsersDomain;
import com.garvevel.crm.entity.TpEmployee;
import com.garvevel.crm.entity.TpUsrMaster;
import com.garvevel.crm.repositories.EmployeeRepository;
import com.garvevel.crm.repositories.UsrMasterRepository;
import com.garvevel.crm.service.UserManagementService;
import com.garvevel.crm.service.criteria.UserManagementCrtieria;
import com.garvevel.crm.service.dto.ClientRegisterDTO;
import com.garvevel.crm.service.dto.PermissionDTO;
import com.garvevel.crm.service.dto.PrivilegeDTO;
import com.garvevel.crm.service.dto.TpUsrMasterDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class UserManagementServiceImpl extends BaseService implements UserManagementService {

	@Autowired
	private UsrMasterRepository usrMasterRepository;

	@Autowired
	private EmployeeRepository	employeeRepository;

	/**
	 * Built with getClass(), so a subclass instance logs under the subclass's name.
	 */
	private Logger				logger							= Logger.getLogger(getClass());
	/**
	 * These constants are query names handed to dynamicJdbcDao in place of SQL text, so renaming
	 * one means renaming the matching query definition too.
	 */
	public static final String	SQL_LOGIN_BY_USER_NAME			= "USER.SQL_LOGIN_BY_USER_NAME";
	public static final String	SQL_SEARCH_PERMISSION_CODE_BY_ROLE_ID				= "USER.SQL_SEARCH_PERMISSION_CODE_BY_ROLE_ID";
	public static final String	SQL_SEARCH_USER_PRIVILEGE		= "USER.SQL_SEARCH_USER_PRIVILEGE";
	public static final String SQL_COUNT_WEB_USER="USER.SQL_COUNT_WEB_USER";
	public static final String SQL_COUNT_MOBILE_USER="USER.SQL_COUNT_MOBILE_USER";

	public static final String SQL_GET_USER_TYPE_LIMIT="USER.SQL_GET_USER_TYPE_LIMIT";
	public static final String	SQL_SEARCH_USER_ID_IN_TEAM_BY_ID				= "USER.SQL_SEARCH_USER_ID_IN_TEAM_BY_ID";
	public static final String	SQL_SEARCH_ALL_USER_ID				= "USER.SQL_SEARCH_ALL_USER_ID";
	public static final String SQL_UPDATE_LOGIN_DT="USER.SQL_UPDATE_LOGIN_DT";
	public static final String SQL_UPDATE_LOGOUT_DT="USER.SQL_UPDATE_LOGOUT_DT";
	public static final String SQL_FIND_USER_MASTER_BY_ID_AND_PASSWORD="USER.SQL_FIND_USER_MASTER_BY_ID_AND_PASSWORD";
	public static final String SQL_FIND_CODE_NAME_OF_STATE="USER.SQL_FIND_CODE_NAME_OF_STATE";
	public static final String SQL_UPDATE_USER="USER.SQL_UPDATE_USER";
	public static final String SQL_FIND_LOGIN_USER_PROFILE="USER.SQL_FIND_LOGIN_USER_PROFILE";
	
	@Override
	public ServiceResult<UsersDomain> searchUsersInfo(String userName) {

		ServiceResult<UsersDomain> serviceResult = null;
		try {
			// The user name is bound under the parameter name USER_NAME, which must match the
			// placeholder in the named query.
			UsersDomain result = dynamicJdbcDao.findForObject(SQL_LOGIN_BY_USER_NAME,
						PrimitiveSafeBeanPropertyRowMapper.newInstance(UsersDomain.class), new Object[] { new SimpleKeyValue("USER_NAME", userName) });

			// Compose Result
			serviceResult = new ServiceResult<UsersDomain>(result);
			// A missing row is reported as a failure with code USR00001 and is not thrown, so
			// callers must check isSuccess before reading the result.
			if (result == null) {
				serviceResult.setSuccess(false);
				serviceResult.setResponseCode("USR00001");
				serviceResult.setResponseDescription("Record is not found");
			} else {
				serviceResult.setSuccess(true);
			}

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			serviceResult = new ServiceResult<UsersDomain>(e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<LoginInfo> searchLoginInfo(String userName) {
		ServiceResult<LoginInfo> serviceResult = new ServiceResult<LoginInfo>();
		LoginInfo userInfo = null;
		try {
			ServiceResult<UsersDomain> userResult = searchUsersInfo(userName);
			// Both checks are needed, because a failed lookup built from an exception may carry no
			// result. Either way this branch answers with USR00002.
			if (userResult.isSuccess() && userResult.getResult() != null) {
				ServiceResult<List<GrantedAuthority>> authorityResult = searchAuthorityInfo(userResult.getResult().getUserName());
				// The login name and password come from the stored row, not from the caller's
				// input, so comparing the password is left to whoever consumes LoginInfo.
				userInfo = new LoginInfo(userResult.getResult().getUserName(), userResult.getResult().getPassword(), authorityResult.getResult());

				serviceResult.setResult(userInfo);
				serviceResult.setSuccess(true);
			} else {
				serviceResult.setSuccess(false);
				serviceResult.setResponseCode("USR00002");
				serviceResult.setResponseDescription("Username is not found or Invalid.");
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			serviceResult = new ServiceResult<LoginInfo>(e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<List<GrantedAuthority>> searchAuthorityInfo(String userName) {
		ServiceResult<List<GrantedAuthority>> serviceResult = null;
		try {
			// The list does not depend on userName: every user gets exactly one authority,
			// LOGIN_READ.
			List<GrantedAuthority> result = new ArrayList<>();
			result.add(new SimpleGrantedAuthority("LOGIN_READ"));
			serviceResult = new ServiceResult<List<GrantedAuthority>>(result);

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			serviceResult = new ServiceResult<List<GrantedAuthority>>(e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<Page<TpUsrMaster>> searchByCriteria(UserManagementCrtieria criteria, Pageable pageable) {

		ServiceResult<Page<TpUsrMaster>> result = new ServiceResult<Page<TpUsrMaster>>();

		try {
			Page<TpUsrMaster> tpUsrMasterRes = usrMasterRepository.searchByCriteria(criteria, pageable);
			// Success only means the repository call did not throw; an empty page still counts as
			// success.
			result.setSuccess(Boolean.TRUE);
			result.setResult(tpUsrMasterRes);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}
	
	@Override
	public ServiceResult<TpUsrMaster> searchByLoginId(String loginId) {

		ServiceResult<TpUsrMaster> result = new ServiceResult<TpUsrMaster>();

		try {
			TpUsrMaster tpUsrMasterRes = usrMasterRepository.findByLoginId(loginId);
			// Success is set even when no user has this login id, so callers must test getResult
			// for null.
			result.setSuccess(Boolean.TRUE);
			result.setResult(tpUsrMasterRes);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}

	@Override
	public ServiceResult<TpUsrMaster> searchById(Integer id) {

		ServiceResult<TpUsrMaster> result = new ServiceResult<TpUsrMaster>();

		try {
			// With the Spring Data findOne API, an unknown id yields a null result that is still
			// flagged as success.
			TpUsrMaster tpUsrMasterRes = usrMasterRepository.findOne(id);
			result.setSuccess(Boolean.TRUE);
			result.setResult(tpUsrMasterRes);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}

	@Override
	@Transactional
	public TpUsrMaster saveUsrMaster(TpUsrMaster tpUsrMaster) throws Exception {

		// The employee is saved first, and the instance that save returns is attached to the user
		// master before it is saved. The user row then points at the persisted employee, and both
		// saves run in one transaction.
		TpEmployee tpEmployee = employeeRepository.save(tpUsrMaster.getTpEmployee());
		tpUsrMaster.setTpEmployee(tpEmployee);
		tpUsrMaster = usrMasterRepository.save(tpUsrMaster);
		return tpUsrMaster;
	}

	@Override
	@Transactional
	public void updateDaleteFlag(Integer id) throws Exception {
		// This is a soft delete: the row stays and only useYn becomes "N", whereas deleteById
		// removes the row.
		TpUsrMaster tpUsrMaster = usrMasterRepository.findOne(id);
		tpUsrMaster.setUseYn("N");
		usrMasterRepository.save(tpUsrMaster);
	}
	
	@Override
	@Transactional
	public void deleteById(Integer id) throws Exception {
		usrMasterRepository.delete(id);
	}

	@Override
	public ServiceResult<List<PermissionDTO>> searchPermissionCodeByRoleId(Integer roleId) {
	List<PermissionDTO> result = null;

		ServiceResult<List<PermissionDTO>> serviceResult = null;

		try {
			// The role id is bound as roleId. An exception turns into a failed result through the
			// ServiceResult constructor, not through setErrorResult.
			result = dynamicJdbcDao.findForList(SQL_SEARCH_PERMISSION_CODE_BY_ROLE_ID,
					PrimitiveSafeBeanPropertyRowMapper.newInstance(PermissionDTO.class), new Object[] { new SimpleKeyValue("roleId", roleId) });
			serviceResult = new ServiceResult<List<PermissionDTO>>(result);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			serviceResult = new ServiceResult<List<PermissionDTO>>(e);
		}

		return serviceResult;
	}


	@Override
	public List<TpUsrMaster> getAllUserId(){
		List<TpUsrMaster> listOfUser = null;
		try {
			listOfUser = dynamicJdbcDao.findForList(SQL_SEARCH_ALL_USER_ID, PrimitiveSafeBeanPropertyRowMapper.newInstance(TpUsrMaster.class),
					new Object[] {});
		} catch (Exception e) {
			// The method declares no checked exceptions, so by Java's precise rethrow rule only
			// unchecked exceptions from the DAO can reach this rethrow. They are printed and then
			// propagate to the caller.
			e.printStackTrace();
			throw e;
		}

		return listOfUser;
	}

	@Override
	public ServiceResult<List<PrivilegeDTO>> getMenuPrivilege(String roleId) {
		ServiceResult<List<PrivilegeDTO>> serviceResult = new ServiceResult<List<PrivilegeDTO>>();
		try {
			// Here roleId is a String, unlike the Integer in searchPermissionCodeByRoleId, and is
			// bound under the same parameter name.
			List<PrivilegeDTO> result = dynamicJdbcDao.findForList(SQL_SEARCH_USER_PRIVILEGE, PrimitiveSafeBeanPropertyRowMapper.newInstance(PrivilegeDTO.class),
					new Object[] { new SimpleKeyValue("roleId", roleId) });
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(result);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}

	
	@Override
	public int countWebUser() {
		// The count is read as a Long and narrowed to int. No exception handling applies, so DAO
		// errors reach the caller directly.
		return dynamicJdbcDao.findForLong(SQL_COUNT_WEB_USER, new Object[0]).intValue();
	}

	
	@Override
	public int countMobileUser() {
		return dynamicJdbcDao.findForLong(SQL_COUNT_MOBILE_USER, new Object[0]).intValue();
	}

	
	@Override
	public ServiceResult<TpUsrMasterDTO> getUserLimit() {
		ServiceResult<TpUsrMasterDTO> serviceResult = null;
		try {
			// The query takes no parameters and is mapped onto a single TpUsrMasterDTO holding the
			// limit values.
			TpUsrMasterDTO result = dynamicJdbcDao.findForObject(SQL_GET_USER_TYPE_LIMIT, PrimitiveSafeBeanPropertyRowMapper.newInstance(TpUsrMasterDTO.class),
					new Object[] { });
			serviceResult = new ServiceResult<TpUsrMasterDTO>(result);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			serviceResult = new ServiceResult<TpUsrMasterDTO>(e);
		}

		return serviceResult;
	}

	/**
	 * This key uses the USR prefix, not USER like the other constants, so its query is looked up
	 * under a different namespace.
	 */
	private static String SQL_FIND_ALL_USR = "USR.SQL_FIND_ALL_USR";
	@Override
	public int countUser(String loginid) {
		try {
			// The only exception handling here logs the error and rethrows it unchanged.
			return dynamicJdbcDao.findForLong(SQL_FIND_ALL_USR, new Object[] { new SimpleKeyValue("loginid", loginid) }).intValue();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw e;
		}
	}
	
	
	@Override
	public Boolean updateLoginDateAndTime(String userId) {
		try {
			// Integer.parseInt runs inside the try block. So "12" binds userId 12, while "abc" or
			// null causes an exception that is logged, and the method returns false.
			dynamicJdbcDao.executeUpdate(SQL_UPDATE_LOGIN_DT, new Object[]{
					new SimpleKeyValue("userId", Integer.parseInt(userId))
			});
			
			return true;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return false;
	}
	
	@Override
	public Boolean updateLogoutDateAndTime(String userId) {
		try {
			// Mirrors updateLoginDateAndTime with the logout query: false means either the id
			// could not be parsed or the update threw.
			dynamicJdbcDao.executeUpdate(SQL_UPDATE_LOGOUT_DT, new Object[]{
					new SimpleKeyValue("userId", Integer.parseInt(userId))
			});
			
			return true;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return false;
	}
	
	@Override
	public ServiceResult<TpUsrMasterDTO> searchByLoginIdAndPassword(TpUsrMasterDTO dto) {
		ServiceResult<TpUsrMasterDTO> serviceResult = new ServiceResult<TpUsrMasterDTO>();
		try {
			// The dto parameter is replaced by the mapped row, so the caller's object is never
			// modified. Success only means no exception, so a failed match must be detected from
			// the result.
			dto = dynamicJdbcDao.findForObject(SQL_FIND_USER_MASTER_BY_ID_AND_PASSWORD,
					PrimitiveSafeBeanPropertyRowMapper.newInstance(TpUsrMasterDTO.class),
					new Object[]{
							new SimpleKeyValue("loginId", dto.getLoginId()),
							new SimpleKeyValue("password", dto.getPassword())
					});
			serviceResult.setSuccess(true);
			serviceResult.setResult(dto);
			
		}catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			setErrorResult(serviceResult, ex);
		}
		return serviceResult;
	}
	
	@Override
	public ServiceResult<ClientRegisterDTO> searchByStateCodeName(String statecodeid) {
		ServiceResult<ClientRegisterDTO> serviceResult = new ServiceResult<ClientRegisterDTO>();
		try {
			ClientRegisterDTO dto = new ClientRegisterDTO();
			// Only the state code id is bound. The mapped ClientRegisterDTO replaces the instance
			// created just above.
			dto = dynamicJdbcDao.findForObject(SQL_FIND_CODE_NAME_OF_STATE,
					PrimitiveSafeBeanPropertyRowMapper.newInstance(ClientRegisterDTO.class),
					new Object[]{
							new SimpleKeyValue("stateCodeId", statecodeid),
					});
			serviceResult.setSuccess(true);
			serviceResult.setResult(dto);
			
		}catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			setErrorResult(serviceResult, ex);
		}
		return serviceResult;
	}
	
	@Override
	public ServiceResult<Integer> updateUsrMaster(TpUsrMaster tpUsrMaster)throws Exception {
		
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			// One update statement writes both employee and user-master fields. The staff name is
			// taken from the employee's first name, and the returned int is the affected row count
			// from executeUpdate.
			int result = dynamicJdbcDao.executeUpdate(SQL_UPDATE_USER,
							new Object[] {						
								new SimpleKeyValue("staffName", tpUsrMaster.getTpEmployee().getFirstName()),
								new SimpleKeyValue("email", tpUsrMaster.getTpEmployee().getEmail()),
								new SimpleKeyValue("mobileNo", tpUsrMaster.getTpEmployee().getMobileNo()),
								new SimpleKeyValue("phoneNo", tpUsrMaster.getTpEmployee().getPhoneNo()),
								new SimpleKeyValue("positionCd", tpUsrMaster.getTpEmployee().getPositionCd()),
								new SimpleKeyValue("address", tpUsrMaster.getTpEmployee().getAddress()),
								new SimpleKeyValue("city", tpUsrMaster.getTpEmployee().getCity()),
								new SimpleKeyValue("state", tpUsrMaster.getTpEmployee().getState()),
								new SimpleKeyValue("loginId", tpUsrMaster.getLoginId()),
								new SimpleKeyValue("password", tpUsrMaster.getPassword()),
								new SimpleKeyValue("report", tpUsrMaster.getReportToId()),
								new SimpleKeyValue("userPic", tpUsrMaster.getUserPic()),
								new SimpleKeyValue("useYn", tpUsrMaster.getUseYn()),
								new SimpleKeyValue("webUser", tpUsrMaster.isUsrWeb()),
								new SimpleKeyValue("mobileUser", tpUsrMaster.isUsrMobile()),
								new SimpleKeyValue("roleId", tpUsrMaster.getTpRole().getRoleId()),
								new SimpleKeyValue("empId", tpUsrMaster.getTpEmployee().getEmpId()),
								new SimpleKeyValue("userId", tpUsrMaster.getUserId()),
								new SimpleKeyValue("chgId", tpUsrMaster.getChgId())
								});
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			setErrorResult(serviceResult, ex);
		}
		return serviceResult;
	}

	@Override
	public List<TpUsrMaster> getUserIdInTeamByID(List<Integer> userIdList) {
		List<TpUsrMaster> listOfUser = null;
		try {
			// The whole id list is bound as a single parameter, userIdList, so the named query
			// must expand it itself. Exceptions are printed and rethrown, as in getAllUserId.
			listOfUser = dynamicJdbcDao.findForList(SQL_SEARCH_USER_ID_IN_TEAM_BY_ID, PrimitiveSafeBeanPropertyRowMapper.newInstance(TpUsrMaster.class),
					new Object[] { new SimpleKeyValue("userIdList", userIdList) });
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return listOfUser;
	}
	
	@Override
	public ServiceResult<TpUsrMasterDTO> searchByUserProfile(TpUsrMasterDTO dto) {
		ServiceResult<TpUsrMasterDTO> serviceResult = new ServiceResult<TpUsrMasterDTO>();
		try {
			// Only the userId of the incoming dto is used for the lookup. The returned result is
			// the mapped profile row, not the dto that was passed in.
			dto = dynamicJdbcDao.findForObject(SQL_FIND_LOGIN_USER_PROFILE,
					PrimitiveSafeBeanPropertyRowMapper.newInstance(TpUsrMasterDTO.class),
					new Object[]{
							new SimpleKeyValue("userId", dto.getUserId()),
					});
			serviceResult.setSuccess(true);
			serviceResult.setResult(dto);
			
		}catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			setErrorResult(serviceResult, ex);
		}
		return serviceResult;
	}
}
