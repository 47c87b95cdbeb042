package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.crm.service.GanttChartService;
import com.garvevel.crm.service.dto.GanttChartDTO;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class GanttChartServiceImpl extends BaseService implements GanttChartService {

	private Logger logger = Logger.getLogger(getClass());

	public static final String SQL_INSERT_GANTTCHART = "GANTTCHART.SQL_INSERT_GANTTCHART";
	public static final String SQL_FIND_GANTTCHART = "GANTTCHART.SQL_FIND_GANTTCHART";
	public static final String SQL_UPDATE_GANTTCHART = "GANTTCHART.SQL_UPDATE_GANTTCHART";
	public static final String SQL_DELETE_GANTTCHART = "GANTTCHART.SQL_DELETE_GANTTCHART";

	@Override
	public ServiceResult<GanttChartDTO> insertGanttChart(GanttChartDTO dto) {
		ServiceResult<GanttChartDTO> serviceResult = new ServiceResult<GanttChartDTO>();
		try {
			Long count = dynamicJdbcDao.executeInsert(SQL_INSERT_GANTTCHART, false, new Object[] { dto });
			if (count > 0) {
				serviceResult.setSuccess(true);
				serviceResult.setResult(dto);
			} else {
				serviceResult.setSuccess(false);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<List<GanttChartDTO>> searchGanttChart() {
		ServiceResult<List<GanttChartDTO>> result = new ServiceResult<List<GanttChartDTO>>();
		try {
			result.setResult(dynamicJdbcDao.findForList(SQL_FIND_GANTTCHART,
					PrimitiveSafeBeanPropertyRowMapper.newInstance(GanttChartDTO.class), new Object[0]));
			result.setSuccess(Boolean.TRUE);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}

	@Override
	public ServiceResult<Integer> updateGanttChart(GanttChartDTO dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			int result = dynamicJdbcDao.executeUpdate(SQL_UPDATE_GANTTCHART, new Object[] { dto });
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<Integer> deleteGanttChart(GanttChartDTO dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			int result = dynamicJdbcDao.executeUpdate(SQL_DELETE_GANTTCHART, new Object[] { dto });
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}
}
