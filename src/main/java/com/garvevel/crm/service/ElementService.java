/*
 * Declares management of elements (TpElement) and of per-role element action rows
 * (TpRoleElementAction). Elements are searched, saved, updated and deleted, while role element
 * actions are initialised or reloaded for a role, read back, and changed one action at a time.
 * Several methods declare Exception and must be called where it is handled.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.entity.SysElementAction;
import com.garvevel.crm.entity.TpElement;
import com.garvevel.crm.entity.TpRoleElementAction;
import com.garvevel.crm.service.dto.ElementAPIDTO;

import java.util.Date;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface ElementService {

	/**
	 * Paged search narrowed by element name and guId.
	 */
	ServiceResult<Page<TpElement>> searchByCriteria(String elmntName, String guId, Pageable pageable);

	/**
	 * Returns the TpElement directly and declares Exception, unlike the ServiceResult-returning
	 * searches.
	 */
	TpElement save(TpElement element) throws Exception;

	ServiceResult<TpElement> searchByName(String name);

	ServiceResult<TpElement> searchById(Integer id);

	ServiceResult<Long> deleteElement(Integer id) throws Exception;

	ServiceResult<Integer> updateElement(TpElement tpElement);

	/**
	 * The caller supplies the timestamp, so several calls can share one regDate value.
	 */
	public void initialRoleElementAction(Integer roleId, Integer regId, Date regDate) throws Exception;

	/**
	 * Takes the same roleId, regId and regDate triple as initialRoleElementAction.
	 */
	public void reloadRoleElementAction(Integer roleId, Integer regId, Date regDate) throws Exception;

	/**
	 * The read-back takes that triple too, with the date here named regDt.
	 */
	ServiceResult<List<TpRoleElementAction>> searchRoleActionElementByRoleId(Integer roleId, Integer regId, Date regDt);

	/**
	 * guId, actionCd and actionValue are Strings while chgId is an Integer. Argument order must match
	 * exactly.
	 */
	public void updateRoleActionElement(Integer roleId, String guId, String actionCd, String actionValue, Integer chgId) throws Exception;

	ServiceResult<List<SysElementAction>> searchSystemElementAction();

	ServiceResult<List<TpElement>> searchUserElementByRoleId(Integer roleId);
	
	ServiceResult<List<TpRoleElementAction>> searchElement();
	
	/**
	 * Returns ElementAPIDTO entries for one role id and declares Exception.
	 */
	ServiceResult<List<ElementAPIDTO>> getDisableElementByUser(Integer roleId) throws Exception;

}
