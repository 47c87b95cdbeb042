/*
 * Spring Data repository for roles, with a paged search by role name.
 */
package com.garvevel.crm.repositories;

import com.garvevel.crm.entity.TpRole;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface TpRoleRepository extends PagingAndSortingRepository<TpRole, Integer> {
	/**
	 * A derived Like query uses the argument as the pattern as given, so callers must add any %
	 * wildcards themselves.
	 */
	public Page<TpRole> findByRoleNameLike(String roleName, Pageable pageable);

}
