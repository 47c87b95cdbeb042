/*
 * Loads activity rows through the inherited DAO with a query named by key, maps each row onto
 * ActivityDTO by property name, and wraps either the list or the exception caught while loading in
 * a ServiceResult.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.ActivityManagementService;
import com.garvevel.crm.service.dto.ActivityDTO;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Service;

@Service
public class ActivityManagementServiceImpl extends BaseService implements ActivityManagementService {
	String SQL_GET_ACTIVITY_OPERDATE = "ACTIVITY.SQL_GET_ACTIVITY_OPERDATE";

	private Logger logger = Logger.getLogger(this.getClass());

	@Override
	public ServiceResult<List<ActivityDTO>> getActivityOperDateList() {
		ServiceResult<List<ActivityDTO>> serviceResult = new ServiceResult<List<ActivityDTO>>();
		List<ActivityDTO> result = null;

			try {
				result = dynamicJdbcDao.findForList(SQL_GET_ACTIVITY_OPERDATE, BeanPropertyRowMapper.newInstance(ActivityDTO.class));

				serviceResult = new ServiceResult<List<ActivityDTO>>(result);
				// Prints the list size to standard output; because this runs inside the try, an
				// exception thrown here also ends in the error result.
				System.out.println("Element result :: " + serviceResult.getResult().size());


			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				serviceResult = new ServiceResult<List<ActivityDTO>>(e);
			}

		return serviceResult;
	}

}
