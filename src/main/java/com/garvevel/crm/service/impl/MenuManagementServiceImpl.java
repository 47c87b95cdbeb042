/*
 * Serves menu administration through two data paths. Named SQL statements run through the dynamic
 * JDBC DAO for menu view queries, role-menu deletion and menu updates. Spring Data repositories
 * handle loading, saving, finding and deleting menu and role-menu-action entities. The
 * ServiceResult methods catch every exception and return it inside the result, via either the
 * ServiceResult(Exception) constructor or the inherited setErrorResult. The save, find-by-caption
 * and delete methods instead run in a transaction and let exceptions propagate to the caller.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.domain.SimpleKeyValue;
import com.garvevel.common.jdbc.DynamicJdbcDao;
import com.garvevel.common.utils.CollectionUtil;
import com.garvevel.crm.domain.MenuViewModel;
import com.garvevel.crm.entity.TpMenu;
import com.garvevel.crm.entity.TpRoleMenuAction;
import com.garvevel.crm.repositories.TpMenuRepository;
import com.garvevel.crm.repositories.TpRoleMenuActionRepository;
import com.garvevel.crm.service.MenuManagementService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MenuManagementServiceImpl extends BaseService implements MenuManagementService {
	
	@Autowired
	@Qualifier("dynamicJdbcDao")
	private DynamicJdbcDao dynamicJdbcDao;
	
	@Autowired
	private TpMenuRepository tpMenuRepository;
	
	@Autowired
	private TpRoleMenuActionRepository tpRoleMenuActionRepository;
	
	private Logger logger = Logger.getLogger(getClass());
	
	public static final String SQL_FIND_LIST_OF_M09_MENU_BY_PARENT_SID = "MENU.SQL_FIND_LIST_OF_M09_MENU_BY_PARENT_SID";
	public static final String SQL_FIND_LIST_OF_M09_MENU_BY_MENU_SID = "MENU.SQL_FIND_LIST_OF_M09_MENU_BY_MENU_SID";
	public static final String SQL_FIND_LIST_OF_M09_MENU = "MENU.SQL_FIND_LIST_OF_M09_MENU";
	public static final String SQL_DELETE_TP_ROLE_MENU = "DELETE_TP_ROLE_MENU";
	public static final String SQL_UPDATE_TP_MENU = "UPDATE_TP_MENU";

	
	/**
	 * Picks one of three queries by precedence: a parent sid wins, then a menu sid, otherwise all
	 * menus. For a search with parentSid 5 and menuSid 12, only the children of 5 are listed and
	 * menuSid is ignored.
	 */
	public ServiceResult<List<MenuViewModel>> inquiryMenu( final MenuViewModel searchMenu){
		ServiceResult<List<MenuViewModel>> serviceResult = null;
		List<MenuViewModel> result = null;
		try{
			if(searchMenu.getParentSid() != null){
				result = dynamicJdbcDao.findForList(SQL_FIND_LIST_OF_M09_MENU_BY_PARENT_SID, BeanPropertyRowMapper.newInstance(MenuViewModel.class),
						new Object[] {// input parameter
						new SimpleKeyValue("M09_PARENT_SID", searchMenu.getParentSid())
				});
			}else if(searchMenu.getMenuSid() != null){
				result = dynamicJdbcDao.findForList(SQL_FIND_LIST_OF_M09_MENU_BY_MENU_SID, BeanPropertyRowMapper.newInstance(MenuViewModel.class),
					new Object[] {// input parameter
					new SimpleKeyValue("M09_MENU_SID", searchMenu.getMenuSid())
				});
			}else{
				result = dynamicJdbcDao.findForList(SQL_FIND_LIST_OF_M09_MENU, BeanPropertyRowMapper.newInstance(MenuViewModel.class),
					new Object[] {});
			}
			
			// The list is attached before the emptiness check, so a not-found result still carries
			// the returned list.
			serviceResult = new ServiceResult<List<MenuViewModel>>(result);
			
			
			// A null or empty list counts as not found: success is false, and the response code
			// and description are set for the caller.
			if(result != null && result.size() > 0){
				serviceResult.setSuccess(true);
			}else{
				serviceResult.setSuccess(false);
				serviceResult.setResponseCode("SUR00001");				
				serviceResult.setResponseDescription("Survey is not found");
			}
		}catch(Exception e){
			logger.debug(e.getMessage(), e);
			// The exception is wrapped through the ServiceResult constructor rather than
			// setErrorResult, and is logged at debug level.
			serviceResult = new ServiceResult<List<MenuViewModel>>(e);
		}
		
		return serviceResult;		
	}

	public ServiceResult<List<TpMenu>> searchAllMenu(){
		ServiceResult<List<TpMenu>> result = new ServiceResult<List<TpMenu>>();
		try{
			Iterable<TpMenu> iterable = tpMenuRepository.findAll();
			// The repository returns an Iterable, so its iterator is copied into a list to fit the
			// result type.
			List<TpMenu> res = CollectionUtil.newArrayList(iterable.iterator());
			
			result.setSuccess(Boolean.TRUE);
			result.setResult(res);
			
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}		
		return result;
	}
	
	/**
	 * Returns the entity handed back by the repository save, inside a transaction; exceptions
	 * reach the caller.
	 */
	@Transactional
	public TpRoleMenuAction saveTpRoleMenuAct(TpRoleMenuAction tpRoleMenu) throws Exception {
			return tpRoleMenuActionRepository.save(tpRoleMenu);	
	}
	   
	@Transactional
	public TpMenu saveMenu(final TpMenu tpMenu) throws Exception{
			return tpMenuRepository.save(tpMenu);	
	}
	
	/**
	 * Returns a String, not a TpMenu, from the repository's caption lookup.
	 */
	@Transactional
	public String findByCaption(final String caption) throws Exception {
		return tpMenuRepository.findByCaption(caption);
	}
	
	@Transactional
	public void deleteMenu(final Integer menuId) throws Exception {
		tpMenuRepository.delete(menuId);
	}
	
    @Override
	public ServiceResult<Long> deleteTPRoleMenu(Integer menuId){
		ServiceResult<Long> serviceResult = null;
		try {
			logger.info("************ deleteCpAttachment ************");
			int result = dynamicJdbcDao.executeUpdate(SQL_DELETE_TP_ROLE_MENU,
					new Object[] { 
						new SimpleKeyValue("MENU_ID", menuId)
					});
			serviceResult = new ServiceResult<Long>(new Long(result));

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			serviceResult = new ServiceResult<Long>(e);
		}
		return serviceResult;
	}
    
    @Override
	public ServiceResult<TpMenu> searchMenuById(Integer menuId){
		ServiceResult<TpMenu> result = new ServiceResult<TpMenu>();
		try{
			// An unknown id leaves the result null while success is still true.
			TpMenu tpMenu = tpMenuRepository.findOne(menuId);
	        result.setResult(tpMenu);
			result.setSuccess(Boolean.TRUE);	
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}		
		return result;
	}
    
    @Override
	public ServiceResult<List<TpMenu>> searchMenuByParentId(Integer parentId){
		ServiceResult<List<TpMenu>> result = new ServiceResult<List<TpMenu>>();
		List<TpMenu> tpMenuList = new ArrayList<TpMenu>();
		try{
			// A null parent id selects top-level menus, those whose parent id is null. Either way
			// the list is ordered by menuSeqno ascending.
			if(parentId == null){
				tpMenuList = tpMenuRepository.findByParentIdIsNullOrderByMenuSeqnoAsc();
			}else{
				tpMenuList = tpMenuRepository.findByParentIdOrderByMenuSeqnoAsc(parentId);
			}
			
			result.setResult(tpMenuList);
			result.setSuccess(Boolean.TRUE);
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}		
		return result;
	}
    
    @Override
	public ServiceResult<Integer> getMaxOrderNo(Integer parentId){
		ServiceResult<Integer> result = new ServiceResult<Integer>();
		// Starts at 0 but is overwritten by whichever repository maximum applies: the siblings
		// under the parent, or the top-level menus when parentId is null.
		Integer maxNo = 0;
		try{
			if(parentId != null){
				maxNo = tpMenuRepository.findMaxMenuSeqnoByParentId(parentId);
			}else{
				maxNo = tpMenuRepository.findMaxParentMenuSeqno();
			}
			result.setResult(maxNo);
			result.setSuccess(Boolean.TRUE);
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}		
		return result;
	}
    
    @Override
	public ServiceResult<List<TpMenu>> searchMenuListByName(List<String> menuNames){
		ServiceResult<List<TpMenu>> result = new ServiceResult<List<TpMenu>>();
		List<TpMenu> tpMenuList = new ArrayList<TpMenu>();
		try{
			if(CollectionUtil.isNotEmpty(menuNames)){
				// Looks up each name with a single-result like-match and skips names with no
				// match. The list therefore follows input order and may be shorter than menuNames;
				// empty input gives an empty list.
				for(String menuName:menuNames){
					TpMenu tpMenu = tpMenuRepository.findByCaptionLike(menuName);
					if(tpMenu != null){
						tpMenuList.add(tpMenu);
					}
				}
			}
			result.setResult(tpMenuList);
			result.setSuccess(Boolean.TRUE);
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}		
		return result;
	}
    
    /**
     * Updates one menu row, identified by MENU_ID, with eight columns bound by name from tpMenu,
     * and returns the affected row count as a Long.
     */
    public ServiceResult<Long> updateTPMenu(TpMenu tpMenu){
		ServiceResult<Long> serviceResult = null;
		try {
			logger.info("************ deleteCpAttachment ************");
			int result = dynamicJdbcDao.executeUpdate(SQL_UPDATE_TP_MENU,
					new Object[] { 
						new SimpleKeyValue("ACTION", tpMenu.getAction()),
						new SimpleKeyValue("CAPTION", tpMenu.getCaption()),
						new SimpleKeyValue("DESCP", tpMenu.getDescp()),
						new SimpleKeyValue("MENU_SEQNO", tpMenu.getMenuSeqno()),
						new SimpleKeyValue("VISIBLE_YN", tpMenu.getVisibleYn()),
						new SimpleKeyValue("LEAF_YN", tpMenu.getLeafYn()),
						new SimpleKeyValue("ICON_PATH", tpMenu.getIconPath()),
						new SimpleKeyValue("CHG_ID", tpMenu.getChgId()),
						new SimpleKeyValue("MENU_ID", tpMenu.getMenuId())
					});
			serviceResult = new ServiceResult<Long>(new Long(result));

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			serviceResult = new ServiceResult<Long>(e);
		}
		return serviceResult;
	}
}
