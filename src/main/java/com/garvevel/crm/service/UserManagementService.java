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

	ServiceResult<Page<TpUsrMaster>> searchByCriteria(UserManagementCrtieria userManagementCrtieria, Pageable pageable);

	ServiceResult<TpUsrMaster> searchByLoginId(String loginId);

	ServiceResult<TpUsrMaster> searchById(Integer usrID);

	/**
	 * Returns the saved entity without a ServiceResult wrapper; failure surfaces only as an
	 * exception.
	 */
	TpUsrMaster saveUsrMaster(TpUsrMaster usrMaster) throws Exception;

	/**
	 * Returns nothing, so failure is seen only as a thrown exception.
	 */
	void updateDaleteFlag(Integer usrMasterID) throws Exception;

	void deleteById(Integer usrMasterID) throws Exception;

	ServiceResult<List<PrivilegeDTO>> getMenuPrivilege(String loginId);

	ServiceResult<LoginInfo> searchLoginInfo(String loginId);

	ServiceResult<UsersDomain> searchUsersInfo(String loginId);

	ServiceResult<List<GrantedAuthority>> searchAuthorityInfo(String loginId);

	ServiceResult<List<PermissionDTO>> searchPermissionCodeByRoleId(Integer roleId);
	
	/**
	 * Primitive int counts, with no ServiceResult wrapper.
	 */
	int countWebUser();

	ServiceResult<TpUsrMasterDTO> getUserLimit();

	int countMobileUser();
	
	public List<TpUsrMaster> getAllUserId();
	
	/**
	 * Boxed Boolean return, so by type the result may be null.
	 */
	public Boolean updateLoginDateAndTime(String loginId);
	
	public Boolean updateLogoutDateAndTime(String loginId);
	
	int countUser(String loginId);

	/**
	 * The parameter is named loginId but holds a list of Integer ids.
	 */
	List<TpUsrMaster> getUserIdInTeamByID(List<Integer> loginId);

	ServiceResult<TpUsrMasterDTO> searchByLoginIdAndPassword(TpUsrMasterDTO usrMasterDTO);

	ServiceResult<ClientRegisterDTO> searchByStateCodeName(String stateCodeName);

	/**
	 * Takes the entity type even though the parameter is named usrMasterDTO.
	 */
	public ServiceResult<Integer> updateUsrMaster(TpUsrMaster usrMasterDTO) throws Exception;

	ServiceResult<TpUsrMasterDTO> searchByUserProfile(TpUsrMasterDTO usrMasterDTO);

}
