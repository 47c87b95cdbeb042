/*
 * Lists the menus a role may see at one level of the menu tree, ordered by menuSeqno. It selects
 * the menu of each permission row for the given role and parent whose action code is '00', whose
 * value is 'ENABLED' and whose menu is visible.
 */
package com.garvevel.crm.repositories.custom.impl;

import com.garvevel.crm.entity.TpMenu;
import com.garvevel.crm.repositories.custom.TpRoleMenuActionRepositoryCustom;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

public class TpRoleMenuActionRepositoryImpl implements TpRoleMenuActionRepositoryCustom {

	@PersistenceContext
	private EntityManager entityManager;

	@Override
	public List<TpMenu> searchUserMenuByRoleId(Integer roleId, Integer parentId) {
		StringBuffer hql = new StringBuffer();

		hql.append(" SELECT rma.tpMenu FROM TpRoleMenuAction rma");
		hql.append(" WHERE rma.actionValue = 'ENABLED'");
		hql.append(" AND rma.id.actionCd='00'");
		hql.append(" AND rma.tpMenu.visibleYn = 'Y'");
		hql.append(" AND rma.id.roleId = " + roleId);

		// A null parentId selects top-level menus with IS NULL, because comparing with = against
		// null would match nothing.
		if (parentId == null) {
			hql.append(" AND rma.tpMenu.parentId is null");
		} else {
			hql.append(" AND rma.tpMenu.parentId = " + parentId);
		}

		hql.append(" ORDER BY rma.tpMenu.menuSeqno");

		Query query = entityManager.createQuery(hql.toString(), TpMenu.class);
		List<TpMenu> resultList = query.getResultList();

		return resultList;
	}

}
