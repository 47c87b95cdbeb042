package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.dto.ActivityDTO;

import java.util.List;

/**
 * Interface Activity Service interface
 *
 */
public interface ActivityManagementService {

	/**
	 * getActivityOperDateList.
	 *
	 * @return ServiceResult<List<ActivityDTO>>
	 */
	public ServiceResult<List<ActivityDTO>> getActivityOperDateList();

}
