/*
 * Declares insert, list, update and delete of Gantt chart records as GanttChartDTO; update and
 * delete return an Integer result.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.dto.GanttChartDTO;

import java.util.List;

public interface GanttChartService {
	
	public ServiceResult<GanttChartDTO> insertGanttChart(GanttChartDTO ganttChartDTO);

	public ServiceResult<List<GanttChartDTO>> searchGanttChart();

	public ServiceResult<Integer> updateGanttChart(GanttChartDTO ganttChartDTO);
	
	public ServiceResult<Integer> deleteGanttChart(GanttChartDTO ganttChartDTO);
	
}
