/*
 * Reads and updates scheduler batch settings by running named statements on a DynamicJdbcDao
 * injected by qualifier rather than inherited from BaseService. The page query returns each row as
 * a raw column map, the list query looks up one batch id into SchedulerDomain objects, and the
 * update writes the cron expression and enabled flag for one batch id. Every method catches
 * exceptions into a ServiceResult. For the list and update methods, the success flag also depends
 * on how many rows were found or changed.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.PagingInfo;
import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.domain.SimpleKeyValue;
import com.garvevel.common.jdbc.DynamicJdbcDao;
import com.garvevel.crm.domain.SchedulerDomain;
import com.garvevel.crm.service.SchedulerManagementService;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.MessageSource;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.ColumnMapRowMapper;
import org.springframework.stereotype.Service;

@Service
public class SchedulerManagementServiceImpl implements SchedulerManagementService{
	@Autowired
	@Qualifier("dynamicJdbcDao")
	private  DynamicJdbcDao dynamicJdbcDao;
	@Autowired
	private MessageSource messageSource;
	
	private Logger logger = Logger.getLogger(this.getClass());
	private String SQL_SCHEDULER_SEARCH = "SCHEDULER.SEARCH";
	private String SQL_SCHEDULER_UPDATE_DAILY_TIME = "SCHEDULER.UPDATE_DAILY_TIME";
	private String SQL_SCHEDULER_SEARCH_CRON_ACTIVE = "SCHEDULER.SEARCH_CRON_ACTIVE";
	
	@Override
	public ServiceResult<Page<Map<String, Object>>> inquirySchedulerPage(PagingInfo pageable) {
		ServiceResult<Page<Map<String, Object>>> serviceResult = null;
		Page<Map<String, Object>> result =null;
		try {
			// Only the page number and size are copied from PagingInfo into a PageRequest, and the
			// query is given no filter parameters.
			result = dynamicJdbcDao.findForPage(SQL_SCHEDULER_SEARCH, new ColumnMapRowMapper(), new PageRequest(pageable.getPageNumber(), pageable.getPageSize()));
			serviceResult = new ServiceResult<Page<Map<String, Object>>>(result);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			serviceResult = new ServiceResult<Page<Map<String, Object>>>(e);
		}
		return serviceResult;
	}
	
	@Override
	public ServiceResult<List<SchedulerDomain>> inquirySchedulerList(SchedulerDomain schedulerDomain) {
		ServiceResult<List<SchedulerDomain>> serviceResult = null ;
		List<SchedulerDomain> result = null;
		try {
			
			// BeanPropertyRowMapper fills SchedulerDomain properties by matching them to column
			// names.
			result = dynamicJdbcDao.findForList(SQL_SCHEDULER_SEARCH_CRON_ACTIVE, BeanPropertyRowMapper.newInstance(SchedulerDomain.class), new Object[]{
					new SimpleKeyValue("M17_BATCH_ID", schedulerDomain.getBatchId())});
			serviceResult = new ServiceResult<List<SchedulerDomain>>(result);
			// No rows is treated as a failure: success becomes false with response code 00001 and
			// "Record is not found", and the empty or null list is still left as the result.
			if(result == null ||  result.size() == 0){
				serviceResult.setSuccess(false);
				serviceResult.setResponseCode("00001");
				serviceResult.setResponseDescription("Record is not found");
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			serviceResult = new ServiceResult<List<SchedulerDomain>>(e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<Integer> updateScheduler(SchedulerDomain schedulerDomai) {
		ServiceResult<Integer> serviceResult = null;
		try{
			
			
				int updateResult = dynamicJdbcDao.executeUpdate(SQL_SCHEDULER_UPDATE_DAILY_TIME, new Object[]{new SimpleKeyValue("M17_BATCH_ID", schedulerDomai.getBatchId()),
						new SimpleKeyValue("M17_JOB_CRON_EXPRESSIONS", schedulerDomai.getJobCronExpressions()),
						new SimpleKeyValue("M17_ENABLED_FLAG", schedulerDomai.getEnabledFlag())});
				serviceResult = new ServiceResult<Integer>(updateResult);
			
				// Success means exactly one row was updated. A count of 0, for example an unknown
				// batch id, or a count above 1 is reported as failure, while the count itself
				// stays in the result.
				if(updateResult != 1){
					serviceResult.setSuccess(false);
				}else{
					serviceResult.setSuccess(true);
				}
			
		}catch (Exception e){
			logger.error(e.getMessage(), e);
			serviceResult = new ServiceResult<Integer>(e);
		}
		return serviceResult;
	}



	
}
