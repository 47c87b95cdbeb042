/*
 * Spring Data repository for role permissions, keyed by a composite id of role id, menu id and
 * action code. Derived finders list permissions by role, by role and menu, or by role and parent
 * menu. The custom interface adds the visible-menu search.
 */
package com.garvevel.crm.repositories;

import com.garvevel.crm.entity.TpRoleMenuAction;
import com.garvevel.crm.entity.TpRoleMenuActionPK;
import com.garvevel.crm.repositories.custom.TpRoleMenuActionRepositoryCustom;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface TpRoleMenuActionRepository extends PagingAndSortingRepository<TpRoleMenuAction, TpRoleMenuActionPK>,
		TpRoleMenuActionRepositoryCustom {

	List<TpRoleMenuAction> findByIdRoleIdOrderByIdMenuIdAscIdActionCdAsc(Integer roleId);

	List<TpRoleMenuAction> findByIdRoleIdAndIdMenuIdOrderByIdActionCdAsc(Integer roleId, Integer menuId);

	List<TpRoleMenuAction> findByIdRoleIdAndTpMenuParentIdOrderByTpMenuMenuSeqnoAsc(Integer roleId, Integer parentId);

}
