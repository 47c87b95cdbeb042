/*
 * Spring Data repository linking users to roles, keyed by TpUsrRolePK, with only the inherited
 * CRUD, paging and sorting methods.
 */
package com.garvevel.crm.repositories;

import com.garvevel.crm.entity.TpUsrRole;
import com.garvevel.crm.entity.TpUsrRolePK;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface TpUsrRoleRepository extends PagingAndSortingRepository<TpUsrRole, TpUsrRolePK> {

}
