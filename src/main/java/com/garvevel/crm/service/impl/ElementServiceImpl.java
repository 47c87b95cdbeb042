/*
 * Manages screen elements and the per-role permission rows attached to them. Element lookups go
 * through TpElementRepository, while deletes, updates and permission reads and writes run named
 * queries through dynamicJdbcDao. Permission rows are produced by crossing each element with every
 * system action from SysElementActionRepository and inserting one row per pair.
 * initialRoleElementAction seeds a role, reloadRoleElementAction adds rows only for elements the
 * role has none for, and searchRoleActionElementByRoleId inserts a default enabled row for any
 * element it finds without rows. The class is @Transactional, and methods returning ServiceResult
 * catch their exceptions while the void methods and save let them propagate.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.domain.SimpleKeyValue;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.common.utils.CollectionUtil;
import com.garvevel.crm.entity.SysElementAction;
import com.garvevel.crm.entity.TpElement;
import com.garvevel.crm.entity.TpRoleElementAction;
import com.garvevel.crm.repositories.SysElementActionRepository;
import com.garvevel.crm.repositories.TpElementRepository;
import com.garvevel.crm.service.ElementService;
import com.garvevel.crm.service.dto.ElementAPIDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ElementServiceImpl extends BaseService implements ElementService {
    @Autowired
    TpElementRepository tpElementRepository;
    @Autowired
    SysElementActionRepository sysElementActionRepository;
    private Logger logger = Logger.getLogger(this.getClass());
    /**
     * These keys name queries that dynamicJdbcDao resolves; the parameter names passed alongside
     * each key must match the placeholders in that query.
     */
    public static final String SQL_DELETE_ELEMENT_BY_ELMNT_ID ="ELE.SQL_DELETE_ELEMENT_BY_ELMNT_ID";
    public static final String SQL_INSERT_ROLE_ELMNT_ACTION ="ELE.SQL_INSERT_ROLE_ELMNT_ACTION";
    public static final String SQL_FIND_ROLE_ELMNT_ACTION_BY_ROLE_ID ="ELE.SQL_FIND_ROLE_ELMNT_ACTION_BY_ROLE_ID";
    public static final String SQL_FIND_ELEMENT ="ELE.SQL_FIND_ELEMENT";
    public static final String SQL_FIND_ROLE_ELMNT_ACTION_BY_ROLE_AND_GU_ID ="ELE.SQL_FIND_ROLE_ELMNT_ACTION_BY_ROLE_AND_GU_ID";
    public static final String SQL_UPDATE_ROLE_ELMNT_ACTION ="ELE.SQL_UPDATE_ROLE_ELMNT_ACTION";
    public static final String SQL_UPDATE_ELEMENT ="ELE.SQL_UPDATE_ELEMENT";
    public static final String SQL_GET_ELEMENT_BY_USER ="ELE.SQL_GET_ELEMENT_BY_USER";
    @Override
    public ServiceResult<Page<TpElement>> searchByCriteria(String elmntName, String guId, Pageable pageable) {
        ServiceResult<Page<TpElement>> serviceResult =new ServiceResult<>();
    	try {
            // Paging and sorting follow the caller's Pageable; the repository applies both filter
            // arguments.
            Page<TpElement> res =tpElementRepository.findByCriteria(elmntName,guId, pageable);
            serviceResult.setSuccess(Boolean.TRUE);
            serviceResult.setResult(res);
    	}catch(Exception e){
            logger.error(e.getMessage(),e);
            setErrorResult(serviceResult,e);
    	}
	    return serviceResult;
    }
    
    @Override
    public TpElement save(TpElement tpElement) throws Exception {
        // Unlike the search methods, save does not wrap its result, so repository exceptions reach
        // the caller.
        return tpElementRepository.save(tpElement);
    }
    
    @Override
    public ServiceResult<TpElement> searchByName(String elmntName){
        ServiceResult<TpElement> serviceResult =new ServiceResult<>();
    	try {
            List<TpElement> tpElmntList=tpElementRepository.findByElmntName(elmntName);
                // If several elements share the name, only the first returned is used; when none
                // match, the result stays null but is still marked successful.
                if(CollectionUtil.isNotEmpty(tpElmntList)) {
                    serviceResult.setResult(tpElmntList.get(0));
		}
                serviceResult.setSuccess(Boolean.TRUE);
    	}catch(Exception e){
            logger.error(e.getMessage(),e);
            setErrorResult(serviceResult,e);
	}
	return serviceResult;
    }
    
    @Override
    public ServiceResult<TpElement> searchById(Integer elmntId) {
        ServiceResult<TpElement> serviceResult =new ServiceResult<>();
		try {
			// An unknown id gives a null result, which is still marked successful.
			TpElement tpelmnt = tpElementRepository.findOne(elmntId);
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(tpelmnt);
		}
		catch (Exception e) {
			logger.error(e.getMessage(),e);
			setErrorResult(serviceResult,e);
		}
		return serviceResult;
    }

	@Override
	public ServiceResult<Long> deleteElement(Integer elmntId) throws Exception {
        long result=0;
        ServiceResult<Long> serviceResult = new ServiceResult<Long>();
        try {
            // The DAO's update count is wrapped as a Long, for example 1 when a row matched the id
            // and 0 when none did.
            result=dynamicJdbcDao.executeUpdate(SQL_DELETE_ELEMENT_BY_ELMNT_ID, new Object[]{new SimpleKeyValue("elmntId", elmntId)});
            serviceResult = new ServiceResult<Long>(new Long(result));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        	// Errors here are wrapped through the ServiceResult constructor rather than
        	// setErrorResult, so the method never throws despite its signature.
        	serviceResult = new ServiceResult<Long>(e);
        }

        return serviceResult;
	}

	
	@Override
	public void initialRoleElementAction(Integer roleId,Integer regId ,Date regDate) throws Exception {
		List<TpElement> elements=dynamicJdbcDao.findForList(SQL_FIND_ELEMENT,PrimitiveSafeBeanPropertyRowMapper.newInstance(TpElement.class));
		Iterable<SysElementAction> sysElementActionIterable=sysElementActionRepository.findAll();
		// The action list is loaded once and reused for every element, rather than queried again
		// per element.
		List<SysElementAction> sysElementActionList=CollectionUtil.newArrayList(sysElementActionIterable.iterator());
		// With no elements, nothing is inserted.
		if(CollectionUtil.isNotEmpty(elements)) {
			for(TpElement tpElement:elements) {
				createRoleElementAction(roleId, tpElement.getGuid(), regId, regDate, sysElementActionList);
			}
		}		
	}
	
	/**
	 * Inserts one permission row per system action for the given element; for example, 3 elements
	 * with 4 actions each give 12 inserts over the initial loop. A null or empty action list
	 * inserts nothing.
	 */
	private void createRoleElementAction(Integer roleId,String guId,Integer regId ,Date regDate,List<SysElementAction> sysElementActionList) throws Exception {
		TpRoleElementAction tpRoleElementAction=null;
		if (sysElementActionList != null  && !sysElementActionList.isEmpty()) {
			for (SysElementAction sysElementAction : sysElementActionList) {  
                tpRoleElementAction=new TpRoleElementAction();
                tpRoleElementAction.setRoleId(roleId);
                tpRoleElementAction.setGuId(guId);
                tpRoleElementAction.setActionCd(sysElementAction.getActionCd());
                // Action code "00" gets the value ENABLED and every other code gets ALL; putting
                // the literal first also covers a null code, which then falls to ALL.
                if("00".equals(sysElementAction.getActionCd())) {
                	tpRoleElementAction.setActionValue("ENABLED");	
                }else {
                	tpRoleElementAction.setActionValue("ALL");	
                }
                tpRoleElementAction.setRegId(regId);
                tpRoleElementAction.setRegDt(regDate);
                // Each insert is issued separately; an exception stops the loop and propagates to
                // the caller.
                dynamicJdbcDao.executeInsert(SQL_INSERT_ROLE_ELMNT_ACTION,false, new Object[]{
                        new SimpleKeyValue("guId", tpRoleElementAction.getGuId()),
                        new SimpleKeyValue("roleId", tpRoleElementAction.getRoleId()),
                        new SimpleKeyValue("actionCd", tpRoleElementAction.getActionCd()),
                        new SimpleKeyValue("actionValue", tpRoleElementAction.getActionValue()),
                        new SimpleKeyValue("regId", tpRoleElementAction.getRegId()),
                        new SimpleKeyValue("regDate", tpRoleElementAction.getRegDt())
                    });
                }
		}	
	}

        @Override
        public void reloadRoleElementAction(Integer roleId,Integer regId ,Date regDate) throws Exception {
            // Maps each guId to one of the role's rows; only the presence of a key is used, so
            // several rows for the same element collapse into one entry.
            HashMap<String,TpRoleElementAction> existingRole=new HashMap<String, TpRoleElementAction>();
            List<TpRoleElementAction> tpRoleElementActionList=dynamicJdbcDao.findForList(SQL_FIND_ROLE_ELMNT_ACTION_BY_ROLE_ID,
                PrimitiveSafeBeanPropertyRowMapper.newInstance(TpRoleElementAction.class), 
                new Object[]{new SimpleKeyValue("roleId", roleId)});
            Iterable<SysElementAction> sysElementActionIterable=sysElementActionRepository.findAll();
            List<SysElementAction> sysElementActionList=CollectionUtil.newArrayList(sysElementActionIterable.iterator());
            for(TpRoleElementAction tpRoleElementAction:tpRoleElementActionList) {
                    existingRole.put(tpRoleElementAction.getGuId(), tpRoleElementAction);
            }
            logger.info("Existing Role : "+"["+existingRole+"]");
            // This reads elements through the repository, while initialRoleElementAction uses the
            // SQL_FIND_ELEMENT query.
            Iterable<TpElement> tpElementIterable= tpElementRepository.findAll();
            List<TpElement> tpElementList=CollectionUtil.newArrayList(tpElementIterable.iterator());
            if(tpElementList!=null && !tpElementList.isEmpty()) {
                for(TpElement tpElement :tpElementList) {
                    // An element with any existing row is skipped as a whole, so it gets no rows
                    // for system actions added after it was seeded.
                    if(!existingRole.containsKey(tpElement.getGuid())) {
                        logger.info("Create new role action Element : "+tpElement.getGuid());
                        // For example, if the role has rows for elements A and B and the
                        // repository holds A, B and C, only C gets new rows, one per system
                        // action.
                        createRoleElementAction(roleId,tpElement.getGuid(),regId,regDate,sysElementActionList);
                    }
                }
            }            
	}

	@Override
	public ServiceResult<List<TpRoleElementAction>> searchRoleActionElementByRoleId(Integer roleId, Integer regId,Date regDt) {
		ServiceResult<List<TpRoleElementAction>> result =new ServiceResult<>();
		List<TpRoleElementAction> tpRoleElementActionRes =new ArrayList<>();
		try {
			List<TpElement> elements=dynamicJdbcDao.findForList(SQL_FIND_ELEMENT,
					PrimitiveSafeBeanPropertyRowMapper.newInstance(TpElement.class));
			if(CollectionUtil.isNotEmpty(elements)) {
				for(TpElement tpElement:elements) {
					List<TpRoleElementAction> roleElementActions = dynamicJdbcDao.findForList(SQL_FIND_ROLE_ELMNT_ACTION_BY_ROLE_AND_GU_ID,
	                        PrimitiveSafeBeanPropertyRowMapper.newInstance(TpRoleElementAction.class), 
	                        new Object[]{new SimpleKeyValue("roleId", roleId),new SimpleKeyValue("guId", tpElement.getGuid())});
					tpRoleElementActionRes.addAll(roleElementActions);
					// An element with no rows for the role gets a single default row inserted and
					// included, so the next call finds it in the table; for example, 5 elements
					// with 2 lacking rows give 2 inserts.
					if(roleElementActions.size()==0) {
						TpRoleElementAction roleEle=createRoleEleActionNewEle(roleId, tpElement.getGuid(), regId, regDt);
						tpRoleElementActionRes.add(roleEle);
					}
				}	
			}	
            result.setSuccess(Boolean.TRUE);
            result.setResult(tpRoleElementActionRes);
		}
		catch (Exception e) {
			logger.error(e.getMessage(),e);
			setErrorResult(result,e);
		}
		return result;
	}	
	
	/**
	 * Unlike createRoleElementAction, this inserts only the "00" action with ENABLED, not one row
	 * per system action.
	 */
	private TpRoleElementAction createRoleEleActionNewEle(Integer roleId,String guId,Integer regId ,Date regDate) throws Exception {
		TpRoleElementAction tpRoleElementAction=new TpRoleElementAction();
        tpRoleElementAction.setRoleId(roleId);
        tpRoleElementAction.setGuId(guId);
		tpRoleElementAction.setActionCd("00");
		tpRoleElementAction.setActionValue("ENABLED");
        tpRoleElementAction.setRegId(regId);
        tpRoleElementAction.setRegDt(regDate);
        dynamicJdbcDao.executeInsert(SQL_INSERT_ROLE_ELMNT_ACTION,false, new Object[]{
                new SimpleKeyValue("guId", tpRoleElementAction.getGuId()),
                new SimpleKeyValue("roleId", tpRoleElementAction.getRoleId()),
                new SimpleKeyValue("actionCd", tpRoleElementAction.getActionCd()),
                new SimpleKeyValue("actionValue", tpRoleElementAction.getActionValue()),
                new SimpleKeyValue("regId", tpRoleElementAction.getRegId()),
                new SimpleKeyValue("regDate", tpRoleElementAction.getRegDt())
            });
		return tpRoleElementAction;
	}
	
	@Override
	public void updateRoleActionElement(Integer roleId,String guId, String actionCd,String actionValue,Integer chgId) throws Exception {
        TpRoleElementAction tpRoleElementAction= new TpRoleElementAction();
        tpRoleElementAction.setRoleId(roleId);
        tpRoleElementAction.setGuId(guId);
        tpRoleElementAction.setActionCd(actionCd);
        tpRoleElementAction.setActionValue(actionValue);
        tpRoleElementAction.setChgId(chgId);
        dynamicJdbcDao.executeInsert(SQL_UPDATE_ROLE_ELMNT_ACTION,false, new Object[]{
                new SimpleKeyValue("guId", tpRoleElementAction.getGuId()),
                new SimpleKeyValue("roleId", tpRoleElementAction.getRoleId()),
                new SimpleKeyValue("actionCd", tpRoleElementAction.getActionCd()),
                new SimpleKeyValue("actionValue", tpRoleElementAction.getActionValue()),
                new SimpleKeyValue("chgId", tpRoleElementAction.getChgId())
            });
	}
	
	@Override
	public ServiceResult<List<SysElementAction>> searchSystemElementAction() {
		ServiceResult<List<SysElementAction>> result =new ServiceResult<>();
		try {
			Iterable<SysElementAction> sysElementActionIterable=sysElementActionRepository.findAll();
			// Returns every system action, unfiltered, in the order the repository yields them.
			List<SysElementAction> sysElementActionList=CollectionUtil.newArrayList(sysElementActionIterable.iterator());
            result.setSuccess(Boolean.TRUE);
            result.setResult(sysElementActionList);	
		}
		catch (Exception e) {
			logger.error(e.getMessage(),e);
			setErrorResult(result,e);
		}
		return result;
	}	

	@Override
	public ServiceResult<List<TpElement>> searchUserElementByRoleId(Integer roleId) {
		ServiceResult<List<TpElement>> result =new ServiceResult<>();
		try {
			// Reuses the role-permission query that reloadRoleElementAction uses, but maps each
			// row onto TpElement instead.
			List<TpElement> userElements = dynamicJdbcDao.findForList(SQL_FIND_ROLE_ELMNT_ACTION_BY_ROLE_ID,
	                PrimitiveSafeBeanPropertyRowMapper.newInstance(TpElement.class), 
	                new Object[]{new SimpleKeyValue("roleId", roleId)});
            result.setSuccess(Boolean.TRUE);
            result.setResult(userElements);
		}
		catch (Exception e) {
			logger.error(e.getMessage(),e);
			setErrorResult(result,e);
		}
		return result;
	}

	@Override
	public ServiceResult<List<TpRoleElementAction>> searchElement(){
		ServiceResult<List<TpRoleElementAction>> result =new ServiceResult<>();
		List<TpRoleElementAction> tpRoleElementActionRes =new ArrayList<>();
		try {
			// Element rows are mapped onto TpRoleElementAction, and each is set to ENABLED, giving
			// a fully enabled view with no role lookup.
			List<TpRoleElementAction> elements=dynamicJdbcDao.findForList(SQL_FIND_ELEMENT,
					PrimitiveSafeBeanPropertyRowMapper.newInstance(TpRoleElementAction.class));
			if(CollectionUtil.isNotEmpty(elements)) {
				for(TpRoleElementAction elementAction:elements) {
					elementAction.setActionValue("ENABLED");
					tpRoleElementActionRes.add(elementAction);
				}
			}
            result.setSuccess(Boolean.TRUE);
            result.setResult(tpRoleElementActionRes);
		}
		catch (Exception e) {
			logger.error(e.getMessage(),e);
			setErrorResult(result,e);
		}
		return result;
	}

	@Override
	public ServiceResult<Integer> updateElement(TpElement element) {
       	ServiceResult<Integer> serviceResult =new ServiceResult<>();
		try {
            // The element object itself is the single parameter, so the DAO takes the query's
            // named values from it; the update count becomes the result.
            int result=dynamicJdbcDao.executeUpdate(SQL_UPDATE_ELEMENT, new Object[]{element});
            serviceResult.setSuccess(Boolean.TRUE);
            serviceResult.setResult(new Integer(result));
		}catch(Exception e){
            logger.error(e.getMessage(),e);
            setErrorResult(serviceResult,e);
		}
		return serviceResult;	
	}
	
	/**
	 * Returns only the role's elements whose action value is DISABLED. The keys "user_Id" and
	 * "element_value" must match the named query's parameters.
	 */
	@Override
	public ServiceResult<List<ElementAPIDTO>> getDisableElementByUser(Integer roleId) throws Exception {
		ServiceResult<List<ElementAPIDTO>> serviceResult = new ServiceResult<>();
        // Stays null if the query throws, in which case the result is the initial empty
        // ServiceResult marked with the error.
        List<ElementAPIDTO> result = null;
        try {
            String elementAction = "DISABLED";
            result = dynamicJdbcDao.findForList(SQL_GET_ELEMENT_BY_USER, BeanPropertyRowMapper.newInstance(ElementAPIDTO.class),
                    new Object[] { new SimpleKeyValue("user_Id", roleId), new SimpleKeyValue("element_value", elementAction) });
            serviceResult = new ServiceResult<>(result);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            // On failure the exception goes to setErrorResult, so the declared throws clause is
            // not used for query errors.
            setErrorResult(serviceResult, e);  
        }
        return serviceResult;
	}

}
