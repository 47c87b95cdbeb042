package com.garvevel.crm.service.dto;

/** Gantt chart entry. */
public class GanttChartDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
}
