/*
 * Manages roles and each role's per-menu action permissions through Spring Data repositories.
 * Roles are searched, saved and deleted directly. A role's permission rows, TpRoleMenuAction keyed
 * by role, menu and action code, are seeded by initialRoleMenuAction with one row for every menu
 * and system action pair. reloadRoleMenuAction adds rows for menus that still have none, and
 * updateRoleAction changes one row at a time. The search methods catch exceptions into a
 * ServiceResult, while the save, delete, seed and update methods let exceptions reach the caller.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.utils.CollectionUtil;
import com.garvevel.common.utils.StringUtils;
import com.garvevel.crm.entity.SysAction;
import com.garvevel.crm.entity.TpMenu;
import com.garvevel.crm.entity.TpRole;
import com.garvevel.crm.entity.TpRoleMenuAction;
import com.garvevel.crm.entity.TpRoleMenuActionPK;
import com.garvevel.crm.repositories.SysActionRepository;
import com.garvevel.crm.repositories.TpMenuRepository;
import com.garvevel.crm.repositories.TpRoleMenuActionRepository;
import com.garvevel.crm.repositories.TpRoleRepository;
import com.garvevel.crm.service.RoleManagementService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class RoleManagementServiceImpl extends BaseService implements RoleManagementService{
	@Autowired 
	private TpRoleRepository tpRoleRepository;
	
	@Autowired 
	private TpMenuRepository tpMenuRepository;
	
	@Autowired 
	private TpRoleMenuActionRepository tpRoleMenuActionRepository;
	
	@Autowired 
	private SysActionRepository sysActionRepository;
	
	private Logger logger = Logger.getLogger(this.getClass());
	
	
	@Override
	public ServiceResult<Page<TpRole>> searchByCriteria(String roleName,Pageable pageable) {
		ServiceResult<Page<TpRole>> result = new ServiceResult<Page<TpRole>>();
		try{
			Page<TpRole> tpRoleRes = null;
			// A non-empty roleName is passed to the Like query exactly as given; no wildcard
			// characters are added here, so a caller who wants a partial match must supply them.
			if(!StringUtils.isNullOrEmpty(roleName)) {
				tpRoleRes = tpRoleRepository.findByRoleNameLike(roleName, pageable);
			}else {
				tpRoleRes = tpRoleRepository.findAll(pageable);
			}
			result.setSuccess(Boolean.TRUE);
			result.setResult(tpRoleRes);
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result,e);
		}
		return result;
	}

	
	@Override
	public ServiceResult<TpRole> searchById(Integer id) {
		ServiceResult<TpRole> result = new ServiceResult<TpRole>();
		try{
			// Spring Data's findOne returns null when no role has this id, which still produces a
			// successful result holding null.
			TpRole tpRoleRes = tpRoleRepository.findOne(id);
			result.setSuccess(Boolean.TRUE);
			result.setResult(tpRoleRes);
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result,e);
		}
		return result;
	}
	
	@Override
	@Transactional
	public TpRole saveRole(TpRole tpRole) {
		// There is no try/catch here, so persistence errors reach the caller instead of becoming a
		// ServiceResult.
		return tpRoleRepository.save(tpRole);
	}

	@Override
	@Transactional
	public void deleteById(Integer roleId) throws Exception{
		tpRoleRepository.delete(roleId);
	}

	@Override
	@Transactional
	public void initialRoleMenuAction (Integer roleId) throws Exception{
		// Add action
		Iterable<TpMenu> tpMenuIterable = tpMenuRepository.findAll();
		// Both menus and actions are loaded once, and the same action list is reused for every
		// menu in the loop below.
		List<TpMenu> tpMenuList = CollectionUtil.newArrayList(tpMenuIterable.iterator());
		
		Iterable<SysAction> sysActionIterable = sysActionRepository.findAll();
		List<SysAction> sysActionList = CollectionUtil.newArrayList(sysActionIterable.iterator());
		
		// When there are no menus, no rows are created and the method returns quietly.
		if(tpMenuList != null && !tpMenuList.isEmpty()){
			for(TpMenu tpMenu : tpMenuList){
				this.createRoleMenuAction(roleId, tpMenu.getMenuId(), sysActionList);
			}
		}
	}

	@Override
	public ServiceResult<List<TpRoleMenuAction>> searchRoleActionByRoleId(Integer roleId) {
		ServiceResult<List<TpRoleMenuAction>> result = new ServiceResult<List<TpRoleMenuAction>>();
		List<TpRoleMenuAction> tpRoleMenuActionRes = new ArrayList<TpRoleMenuAction>();
		try{
			// Only top-level menus (parentId null) are walked, in menu sequence order. For each
			// one, its own rows ordered by action code are appended, then the rows of its direct
			// child menus ordered by child sequence, so the output is grouped as parent followed
			// by children. Menus nested deeper than one level below a top-level menu are not
			// reached by these two queries.
			List<TpMenu> menus = tpMenuRepository.findByParentIdIsNullOrderByMenuSeqnoAsc();
			if(CollectionUtil.isNotEmpty(menus)){
				List<TpRoleMenuAction> menuListById;
				List<TpRoleMenuAction> menuListByParentId;
				
				for(TpMenu tpMenu: menus){
					menuListById = tpRoleMenuActionRepository.findByIdRoleIdAndIdMenuIdOrderByIdActionCdAsc(roleId, tpMenu.getMenuId());
					tpRoleMenuActionRes.addAll(menuListById);
					
					menuListByParentId = tpRoleMenuActionRepository.findByIdRoleIdAndTpMenuParentIdOrderByTpMenuMenuSeqnoAsc(roleId, tpMenu.getMenuId());
					tpRoleMenuActionRes.addAll(menuListByParentId);
				}
			}
			
			result.setSuccess(Boolean.TRUE);
			result.setResult(tpRoleMenuActionRes);
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result,e);
		}
		return result;
	}

	@Override
	public ServiceResult<List<TpMenu>> searchUserMenuByRoleId(Integer roleId, Integer parentId) {
		ServiceResult<List<TpMenu>> result = new ServiceResult<List<TpMenu>>();
		try{
			List<TpMenu> userMenus = tpRoleMenuActionRepository.searchUserMenuByRoleId(roleId, parentId);
			result.setSuccess(Boolean.TRUE);
			result.setResult(userMenus);
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result,e);
		}
		return result;
	}

	/**
	 * With NESTED propagation, a call made inside an existing transaction runs under a savepoint;
	 * without one, it behaves like an ordinary new transaction.
	 */
	@Override
	@Transactional(propagation=Propagation.NESTED)
	public void reloadRoleMenuAction(Integer roleId) throws Exception {
		HashMap<Integer, TpRoleMenuAction> existingMenuActions = new HashMap<Integer, TpRoleMenuAction>();
		// First, get list of role
		List<TpRoleMenuAction> tpRoleMenuActionList = tpRoleMenuActionRepository.findByIdRoleIdOrderByIdMenuIdAscIdActionCdAsc(roleId);
		
		Iterable<SysAction> sysActionIterable = sysActionRepository.findAll();
		List<SysAction> sysActionList = CollectionUtil.newArrayList(sysActionIterable.iterator());
		
		// The map is keyed by menuId alone, so several action rows for the same menu collapse into
		// one entry, and it only records which menus already have some row. A menu with even one
		// action row counts as present, and its missing actions are not added. Example: menus 1, 2
		// and 3 exist and the role has rows only for menus 1 and 3, so only menu 2 receives new
		// rows, one for each system action.
		for(TpRoleMenuAction tpRoleMenuAction : tpRoleMenuActionList){
			// using MenuId as REF KEY
			existingMenuActions.put(tpRoleMenuAction.getId().getMenuId(), tpRoleMenuAction);
		}
		
		logger.info("Existing Role : [" + existingMenuActions + "]");
		// Then, find role on Tp Menu, and find for non exists 
		Iterable<TpMenu> tpMenuIterable = tpMenuRepository.findAll();
		List<TpMenu> tpMenuList = CollectionUtil.newArrayList(tpMenuIterable.iterator());
		
		if(tpMenuList != null && !tpMenuList.isEmpty()){
			for(TpMenu tpMenu : tpMenuList){
				if(!existingMenuActions.containsKey(tpMenu.getMenuId())){
					logger.info("Create new role action menu : " + tpMenu.getMenuId());
					
					this.createRoleMenuAction(roleId, tpMenu.getMenuId(), sysActionList);
				}
			}
		}
		
	}

	/**
	 * It is called only through this, so its @Transactional does not apply and it runs in the
	 * caller's transaction.
	 */
	@Transactional
	private void createRoleMenuAction(Integer roleId, Integer menuId, List<SysAction> sysActionList){
		// A fresh key object is made for each action, so each saved row gets its own key instance.
		TpRoleMenuActionPK tpRoleMenuActionPK = new TpRoleMenuActionPK();
		TpRoleMenuAction tpRoleMenuAction = null;
		
		// A null or empty action list creates no rows for the menu, and a later
		// reloadRoleMenuAction will then still see that menu as missing.
		if(sysActionList != null && !sysActionList.isEmpty()){
			for(SysAction sysAction : sysActionList){
				tpRoleMenuActionPK = new TpRoleMenuActionPK();
				tpRoleMenuActionPK.setRoleId(roleId);
				tpRoleMenuActionPK.setMenuId(menuId);
				tpRoleMenuActionPK.setActionCd(sysAction.getActionCd());
				
				tpRoleMenuAction = new TpRoleMenuAction();
				// Action code "00" gets ENABLED and every other code gets ALL. Example: for
				// actions 00, 01 and 02 on menu 5, the saved rows are (role, 5, 00) = ENABLED,
				// (role, 5, 01) = ALL and (role, 5, 02) = ALL.
				if("00".equals(sysAction.getActionCd())){
					tpRoleMenuAction.setActionValue("ENABLED");
				}else{
					tpRoleMenuAction.setActionValue("ALL");
				}
				tpRoleMenuAction.setId(tpRoleMenuActionPK);
				
				// Save the role and Menu Action
				tpRoleMenuActionRepository.save(tpRoleMenuAction);
			}
		}
	}

	@Override
	@Transactional
	public void updateRoleAction(Integer roleId, Integer menuId, String actionCd, String actionValue) throws Exception {
		TpRoleMenuActionPK pk = new TpRoleMenuActionPK();
		pk.setActionCd(actionCd);
		pk.setMenuId(menuId);
		pk.setRoleId(roleId);
		
		// The key needs all three parts. If no row matches, findOne returns null and the next line
		// throws a NullPointerException to the caller.
		TpRoleMenuAction roleMenuAction = tpRoleMenuActionRepository.findOne(pk);
		
		roleMenuAction.setActionValue(actionValue);
		tpRoleMenuActionRepository.save(roleMenuAction);
	}

	@Override
	public ServiceResult<List<SysAction>> searchSystemAction() {
		ServiceResult<List<SysAction>> result = new ServiceResult<List<SysAction>>();
		try{
			// Returns every system action, which is the same set used when seeding a role's rows.
			Iterable<SysAction> sysActionIterable = sysActionRepository.findAll();
			List<SysAction> sysActionList = CollectionUtil.newArrayList(sysActionIterable.iterator());
			
			result.setSuccess(Boolean.TRUE);
			result.setResult(sysActionList);
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result,e);
		}
		return result;
	}
	
	
}
