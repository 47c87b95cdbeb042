/*
 * Exposes Gantt chart rows through four named statements, each passed to the shared bodies in
 * RecordServiceSupport. Insert returns the DTO when a row was written, search lists every row with
 * no parameters, and update and delete report the affected row count.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.GanttChartService;
import com.garvevel.crm.service.dto.GanttChartDTO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class GanttChartServiceImpl extends RecordServiceSupport implements GanttChartService {

	/**
	 * Statement names passed as the first argument to the DAO calls, grouped by their GANTTCHART
	 * prefix.
	 */
	public static final String SQL_INSERT_GANTTCHART = "GANTTCHART.SQL_INSERT_GANTTCHART";
	public static final String SQL_FIND_GANTTCHART = "GANTTCHART.SQL_FIND_GANTTCHART";
	public static final String SQL_UPDATE_GANTTCHART = "GANTTCHART.SQL_UPDATE_GANTTCHART";
	public static final String SQL_DELETE_GANTTCHART = "GANTTCHART.SQL_DELETE_GANTTCHART";

	@Override
	public ServiceResult<GanttChartDTO> insertGanttChart(GanttChartDTO dto) {
		return insert(SQL_INSERT_GANTTCHART, dto);
	}

	@Override
	public ServiceResult<List<GanttChartDTO>> searchGanttChart() {
		return list(SQL_FIND_GANTTCHART, GanttChartDTO.class);
	}

	@Override
	public ServiceResult<Integer> updateGanttChart(GanttChartDTO dto) {
		return rowCount(SQL_UPDATE_GANTTCHART, dto);
	}

	@Override
	public ServiceResult<Integer> deleteGanttChart(GanttChartDTO dto) {
		return rowCount(SQL_DELETE_GANTTCHART, dto);
	}
}
