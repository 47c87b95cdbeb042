/*
 * Declares paged searches and matching counts over activities and service requests, with service
 * requests split into pending, in-threshold and overdue views. Each search takes a Pageable, an
 * Integer excPerson, a search text and a list of status strings, and returns a page wrapped in a
 * ServiceResult. Each count takes the same excPerson and status list but no paging or text, and
 * returns a plain int.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.dto.MyTaskActivityDTO;
import com.garvevel.crm.service.dto.MyTaskServiceRequestDTO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * Service Interface for managing Task Summary Information for Application.
 *
 */
public interface TaskSummaryService {

	/**
	 * The activity search filters on activityStatusId, while the three service request searches
	 * filter on statusList.
	 */
	ServiceResult<Page<MyTaskActivityDTO>> searchActivityList(Pageable pageable, Integer excPerson, String searchText, List<String> activityStatusId);

	ServiceResult<Page<MyTaskServiceRequestDTO>> searchServiceRequestList(Pageable pageable, Integer excPerson, String searchText, List<String> statusList);

	ServiceResult<Page<MyTaskServiceRequestDTO>> searchServiceRequestInThresholdList(Pageable pageable, Integer excPerson, String searchText, List<String> statusList);

	ServiceResult<Page<MyTaskServiceRequestDTO>> searchOverDueServiceRequestList(Pageable pageable, Integer excPerson, String searchText, List<String> statusList);

	int countPendingActivity(Integer excPerson, List<String> activityStatusList);

	int countPendingServiceRequest(Integer excPerson, List<String> statusList);

	int countServiceRequestInThreshold(Integer excPerson, List<String> statusList);

	int countOverDueServiceRequest(Integer excPerson, List<String> statusList);

	/**
	 * Takes no filter at all, unlike every other count here.
	 */
	int countEmpLostGPSConnection();

}
