/*
 * Spring Data repository for user accounts, with an exact login-id lookup. The paged criteria
 * search comes from UsrMasterRepositoryCustom, implemented in UsrMasterRepositoryImpl.
 */
package com.garvevel.crm.repositories;

import com.garvevel.crm.entity.TpUsrMaster;
import com.garvevel.crm.repositories.custom.UsrMasterRepositoryCustom;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface UsrMasterRepository extends PagingAndSortingRepository<TpUsrMaster, Integer>, UsrMasterRepositoryCustom {

	TpUsrMaster findByLoginId(String loginId);
}
