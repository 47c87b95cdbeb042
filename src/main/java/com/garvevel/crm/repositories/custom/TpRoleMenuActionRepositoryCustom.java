/*
 * Declares the lookup of menus a role may see under one parent, or at top level when parentId is
 * null.
 */
package com.garvevel.crm.repositories.custom;

import com.garvevel.crm.entity.TpMenu;

import java.util.List;

public interface TpRoleMenuActionRepositoryCustom {
	public List<TpMenu> searchUserMenuByRoleId(Integer roleId, Integer parentId);

}
