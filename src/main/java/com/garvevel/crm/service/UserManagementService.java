/*
 * Declares user master operations: criteria and id lookups, saving, updating and deleting
 * TpUsrMaster records, loading login, user, authority, menu privilege and permission data for a
 * login id or role, and counting web, mobile and per-login users. Most lookups wrap their result
 * in a ServiceResult, while saving, flag updates and deletion return raw values or nothing and
 * signal failure by a checked Exception. Login and logout time updates report success as a
 * Boolean.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.domain.LoginInfo;
import com.garvevel.crm.domain.UsersDomain;
import com.garvevel.crm.entity.TpUsrMaster;
import com.garvevel.crm.service.criteria.UserManagementCrtieria;
import com.garvevel.crm.service.dto.ClientRegisterDTO;
import com.garvevel.crm.service.dto.PermissionDTO;
import com.garvevel.crm.service.dto.PrivilegeDTO;
import com.garvevel.crm.service.dto.TpUsrMasterDTO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.security.core.GrantedAuthority;

/**
 * Service Interface for managing USER MASTER Information for Application.
 *
 */
public interface UserManagementService {

	/**
	 * Results are paged by the given Pageable and filtered by UserManagementCrtieria.
	 */
	ServiceResult<Page<TpUsrMaster>> searchByCriteria(UserManagementCrtieria userManagementCrtieria, Pageable pageable);

	ServiceResult<TpUsrMaster> searchByLoginId(String loginId);

	ServiceResult<TpUsrMaster> searchById(Integer usrID);

	/**
	 * Returns the TpUsrMaster rather than a ServiceResult, so callers must catch or declare
	 * Exception.
	 */
	TpUsrMaster saveUsrMaster(TpUsrMaster usrMaster) throws Exception;

	/**
	 * Takes only the Integer id; it and deleteById report failure by exception, not through a
	 * ServiceResult.
	 */
	void updateDaleteFlag(Integer usrMasterID) throws Exception;

	void deleteById(Integer usrMasterID) throws Exception;

	ServiceResult<List<PrivilegeDTO>> getMenuPrivilege(String roleId);

	ServiceResult<LoginInfo> searchLoginInfo(String loginId);

	ServiceResult<UsersDomain> searchUsersInfo(String loginId);

	/**
	 * Returns Spring Security GrantedAuthority objects for the given login id.
	 */
	ServiceResult<List<GrantedAuthority>> searchAuthorityInfo(String loginId);

	ServiceResult<List<PermissionDTO>> searchPermissionCodeByRoleId(Integer roleId);
	
	int countWebUser();

	ServiceResult<TpUsrMasterDTO> getUserLimit();

	int countMobileUser();
	
	public List<TpUsrMaster> getAllUserId();
	
	public Boolean updateLoginDateAndTime(String userId);
	
	public Boolean updateLogoutDateAndTime(String userId);
	
	/**
	 * Returns a plain int for the given login id, unlike the ServiceResult lookups above.
	 */
	int countUser(String loginId);

	List<TpUsrMaster> getUserIdInTeamByID(List<Integer> userIdList);

	ServiceResult<TpUsrMasterDTO> searchByLoginIdAndPassword(TpUsrMasterDTO usrMasterDTO);

	ServiceResult<ClientRegisterDTO> searchByStateCodeName(String stateCodeId);

	/**
	 * Wraps its Integer in a ServiceResult yet still declares a checked Exception, so callers must
	 * handle both.
	 */
	public ServiceResult<Integer> updateUsrMaster(TpUsrMaster tpUsrMaster) throws Exception;

	ServiceResult<TpUsrMasterDTO> searchByUserProfile(TpUsrMasterDTO usrMasterDTO);

}
