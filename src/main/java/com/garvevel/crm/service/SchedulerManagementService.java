/*
 * Declares scheduler management: a paged inquiry driven by PagingInfo that returns rows as maps of
 * String keys to values, a list inquiry filtered by a SchedulerDomain, and an update.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.PagingInfo;
import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.domain.SchedulerDomain;

import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Page;

public interface SchedulerManagementService {

	ServiceResult<Page<Map<String,Object>>> inquirySchedulerPage(PagingInfo pagingInfo);
	
	/**
	 * The same SchedulerDomain type serves as the filter here and as the record passed to
	 * updateScheduler.
	 */
	ServiceResult<List<SchedulerDomain>> inquirySchedulerList(SchedulerDomain scheduler);
	
	ServiceResult<Integer> updateScheduler(SchedulerDomain scheduler);
	
}
