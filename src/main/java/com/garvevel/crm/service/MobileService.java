/*
 * Declares the operations behind a mobile client: employee locations and tracking, task, activity
 * and SR lists for a set of user ids and a date, detail lookups, status updates of activities and
 * SRs, offline-sync data and login. Every method declares Exception. Query methods return
 * ServiceResult wrappers, while the Insert and Update methods are void.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.dto.AddressDTO;
import com.garvevel.crm.service.dto.CodeBookDTO;
import com.garvevel.crm.service.dto.EmpChatDTO;
import com.garvevel.crm.service.dto.LocationDTO;
import com.garvevel.crm.service.dto.MobileTaskDTO;
import com.garvevel.crm.service.dto.MobileTaskDetailDTO;

import java.util.Date;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * <p>Mobile Service</p>
 * <p>This service provide data to Mobile Activity<p/>
 */
public interface MobileService {
	
	/**
	 * Places of the employees' open tasks, narrowed by addrId and custName.
	 */
	public ServiceResult<List<LocationDTO>> searchLocation(List<String> empIds, Integer addrId, String custName) throws Exception;

	/**
	 * Takes a single Integer vendorId and returns LocationDTO rows.
	 */
	public ServiceResult<List<LocationDTO>> retrieveEmpIdByVgId(Integer vendorId) throws Exception;
	
	/**
	 * Takes no filter at all.
	 */
	public ServiceResult<List<LocationDTO>> retrieveEmpLoc() throws Exception;
	
	/**
	 * Employee ids are Strings here, as in searchLocation. The page variant below takes the same
	 * range plus a Pageable.
	 */
	public ServiceResult<List<LocationDTO>> trackEmplocation(List<String> empId, Date startDate, Date endDate) throws Exception;
	
	public ServiceResult<Page<LocationDTO>> trackEmplocationPage(List<String> empId, Date startDate, Date endDate, Pageable pageable) throws Exception;
	
	/**
	 * Most task queries take a list of Integer user ids that the caller must supply.
	 */
	public ServiceResult<List<MobileTaskDTO>> getTaskEvent(List<Integer> userIds)throws Exception;
	
	/**
	 * Returns one MobileTaskDTO rather than a list; the date is a String, so its format is set by
	 * the caller.
	 */
	public ServiceResult<MobileTaskDTO> getTodayActivitiesCount(String date, List<Integer> userIds)throws Exception;
	
	/**
	 * The due queries take a String date plus the user ids, while the Unsheduled queries below
	 * take only the user ids.
	 */
	public ServiceResult<List<MobileTaskDTO>> getDueTasks(String date, List<Integer> userIds)throws Exception;

	public ServiceResult<List<MobileTaskDTO>> getDueActivities(String date, List<Integer> userIds)throws Exception;
	
	public ServiceResult<List<MobileTaskDTO>> getDueSR(String date, List<Integer> userIds)throws Exception;
	
	public ServiceResult<List<MobileTaskDTO>> getUnsheduledTaskList(List<Integer> userIds)throws Exception;

	public ServiceResult<List<MobileTaskDTO>> getUnsheduledActList(List<Integer> userIds)throws Exception;
	
	public ServiceResult<List<MobileTaskDTO>> getUnsheduledSrList(List<Integer> userIds)throws Exception;
	
	/**
	 * The Oper lists take the same String date and user ids.
	 */
	public ServiceResult<List<MobileTaskDTO>> getOperSrList(String date, List<Integer> userIds)throws Exception;
	
	public ServiceResult<List<MobileTaskDTO>> getOperActList(String date, List<Integer> userIds)throws Exception;
	
	/**
	 * Detail lookups take String ids: actId here, srId in retrieveAgentDetailBySrId.
	 */
	public ServiceResult<MobileTaskDetailDTO> getActDetailByActId(String actId) throws Exception;
	
	/**
	 * Takes a list of code types, so several codebook groups come back in one call.
	 */
	public ServiceResult<List<CodeBookDTO>> retireveCodebook(List<String> codeType) throws Exception;
	
	public ServiceResult<MobileTaskDetailDTO> retrieveAgentDetailBySrId(String srId) throws Exception;
	
	public void InsertCurEmpLocation(LocationDTO locationDTO)throws Exception;

	/**
	 * UpdateActDetial and UpdateSRDetial take the same description, sync date and empId and differ
	 * only in which id they name.
	 */
	public void UpdateActDetial(String actId, String description, Date syncDate, String empId)throws Exception;
	
	public void UpdateSRDetial(String srId, String description, Date syncDate, String empId)throws Exception;
	
	/**
	 * Each Act update below has an SR twin that takes an srId in place of an actId, covering open
	 * date, ongoing, undo, done and cancel.
	 */
	public void UpdateActOpenDate(String actId, Date preStDate)throws Exception;
	
	public void UpdateSROpenDate(String srId, Date preStDate)throws Exception;

	public void UpdateActOndoing(String actId)throws Exception;

	public void UpdateSROndoing(String srId)throws Exception;

	public void UpdateUNDOACTOndoing(String actId)throws Exception;

	public void UpdateUNDOSROndoing(String srId)throws Exception;

	public void UpdateDONEActOndoing(String actId)throws Exception;

	public void UpdateDONESROndoing(String srId)throws Exception;

	/**
	 * Cancel takes a Date as well as the id.
	 */
	public void UpdateCancelAct(String actId, Date prestDate)throws Exception;
	
	public void UpdateCancelSR(String srId, Date prestDate)throws Exception;


	/**
	 * Two address lookups by the same offline task count, one for plain addresses and one for
	 * customer addresses.
	 */
	public ServiceResult<List<AddressDTO>> retrieveAddressToSave(Integer offlineTaskCount) throws Exception;
	
	public ServiceResult<List<AddressDTO>> retrieveCustAddressToSave(Integer offlineTaskCount) throws Exception;


	/**
	 * Takes and returns EmpChatDTO.
	 */
	public ServiceResult<EmpChatDTO> loginFromAndroid(EmpChatDTO emp) throws Exception;
	
	/**
	 * Takes a single code type String, unlike retireveCodebook, which takes a list.
	 */
	public ServiceResult<List<CodeBookDTO>> retrieveCustomerSpinnerLists(String codeType) throws Exception;



}
