/*
 * Carries one Gantt chart row: identifiers, the job and task it belongs to, start and end dates, a
 * status string and two Integer ids. Nothing checks that startDt comes before endDt, so any
 * ordering rule sits with callers.
 */
package com.garvevel.crm.service.dto;

import java.util.Date;

/** Gantt chart entry. */
public class GanttChartDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private Long ganttId;
	private String ganttNo;
	private String jobNo;
	private String taskName;
	/**
	 * The setters keep the Date reference passed in and the getters return it, so calling setTime
	 * on a returned Date changes this DTO too.
	 */
	private Date startDt;
	private Date endDt;
	private String status;
	private Integer regId;
	private Integer chgId;

	public Long getGanttId() {
		return ganttId;
	}

	public void setGanttId(Long ganttId) {
		this.ganttId = ganttId;
	}

	public String getGanttNo() {
		return ganttNo;
	}

	public void setGanttNo(String ganttNo) {
		this.ganttNo = ganttNo;
	}

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public Date getStartDt() {
		return startDt;
	}

	public void setStartDt(Date startDt) {
		this.startDt = startDt;
	}

	public Date getEndDt() {
		return endDt;
	}

	public void setEndDt(Date endDt) {
		this.endDt = endDt;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Integer getRegId() {
		return regId;
	}

	public void setRegId(Integer regId) {
		this.regId = regId;
	}

	public Integer getChgId() {
		return chgId;
	}

	public void setChgId(Integer chgId) {
		this.chgId = chgId;
	}
}
