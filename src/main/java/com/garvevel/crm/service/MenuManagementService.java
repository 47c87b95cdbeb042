/*
 * Declares menu maintenance: searching menus by id, parent, name or caption, saving, updating and
 * deleting them, and saving or deleting role menu action links.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.domain.MenuViewModel;
import com.garvevel.crm.entity.TpMenu;
import com.garvevel.crm.entity.TpRoleMenuAction;

import java.util.List;

public interface MenuManagementService {

	ServiceResult<List<MenuViewModel>> inquiryMenu(MenuViewModel menu);
	
	ServiceResult<List<TpMenu>> searchAllMenu();
	
	ServiceResult<TpMenu> searchMenuById(Integer id);
	
	TpMenu saveMenu(TpMenu menu) throws Exception;

	/**
	 * Returns nothing, so failure is reported only through the thrown Exception.
	 */
	void deleteMenu(Integer id) throws Exception;
	
	ServiceResult<List<TpMenu>> searchMenuByParentId(Integer id);
	
	ServiceResult<Integer> getMaxOrderNo(Integer parentId);
	
	/**
	 * Takes a list of names, so several menus are found in one call.
	 */
	ServiceResult<List<TpMenu>> searchMenuListByName(List<String> menuName);
	
	TpRoleMenuAction saveTpRoleMenuAct(TpRoleMenuAction tpRoleMenuAction) throws Exception;
	
	String findByCaption(String caption) throws Exception;

    ServiceResult<Long> deleteTPRoleMenu(Integer tpRoleMenuId);

	ServiceResult<Long> updateTPMenu(TpMenu menu);
}
