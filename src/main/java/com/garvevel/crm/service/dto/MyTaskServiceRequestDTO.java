/*
 * Holds one service request row for the task summary: id, title, status code, due date and owner
 * id, the same shape as the activity entry without actId.
 */
package com.garvevel.crm.service.dto;

import java.util.Date;

/** Service request entry of the task summary. */
public class MyTaskServiceRequestDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer ids should be compared with equals, because == on values above 127 compares
	 * object references rather than numbers.
	 */
	private Integer srId;
	private String title;
	private String statusCd;
	private Date dueDt;
	private Integer ownerId;

	public Integer getSrId() {
		return srId;
	}

	public void setSrId(Integer srId) {
		this.srId = srId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStatusCd() {
		return statusCd;
	}

	public void setStatusCd(String statusCd) {
		this.statusCd = statusCd;
	}

	public Date getDueDt() {
		return dueDt;
	}

	public void setDueDt(Date dueDt) {
		this.dueDt = dueDt;
	}

	public Integer getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(Integer ownerId) {
		this.ownerId = ownerId;
	}
}
