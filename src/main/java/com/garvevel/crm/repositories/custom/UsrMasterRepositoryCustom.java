/*
 * Declares the paged user search driven by a UserManagementCrtieria, inherited by
 * UsrMasterRepository and implemented in UsrMasterRepositoryImpl.
 */
package com.garvevel.crm.repositories.custom;

import com.garvevel.crm.entity.TpUsrMaster;
import com.garvevel.crm.service.criteria.UserManagementCrtieria;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface UsrMasterRepositoryCustom {
	public Page<TpUsrMaster> searchByCriteria(UserManagementCrtieria userManagementCrtieria, Pageable pageable);

}
