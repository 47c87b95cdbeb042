package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.entity.SysAction;
import com.garvevel.crm.entity.TpMenu;
import com.garvevel.crm.entity.TpRole;
import com.garvevel.crm.entity.TpRoleMenuAction;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface RoleManagementService {

	ServiceResult<Page<TpRole>> searchByCriteria(String name, Pageable pageable);

	ServiceResult<TpRole> searchById(Integer tpRoleId);

	/**
	 * Returns the saved entity and declares no checked exception, unlike deleteById.
	 */
	TpRole saveRole(TpRole tpRole);

	void deleteById(Integer tpRoleId) throws Exception;

	/**
	 * Initial and reload are both void and signal failure only by throwing.
	 */
	void initialRoleMenuAction(Integer roleId) throws Exception;

	void reloadRoleMenuAction(Integer roleId) throws Exception;

	ServiceResult<List<TpRoleMenuAction>> searchRoleActionByRoleId(Integer roleId);

	/**
	 * actionCd and actionValue are Strings while roleId and menuId are Integers. Argument order
	 * must match.
	 */
	void updateRoleAction(Integer roleId, Integer menuId, String actionCd, String actionValue) throws Exception;

	ServiceResult<List<SysAction>> searchSystemAction();

	/**
	 * The menu lookup is per role and per parent menu id.
	 */
	ServiceResult<List<TpMenu>> searchUserMenuByRoleId(Integer roleId, Integer parentId);
}
