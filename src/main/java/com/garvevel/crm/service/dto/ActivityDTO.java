/*
 * Serializable bean with an activity id, an owner id, a title and an operation date, all null
 * until set.
 */
package com.garvevel.crm.service.dto;

import java.util.Date;

/** Activity row returned by the activity operation-date query. */
public class ActivityDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private Integer actId;
	private Integer ownerId;
	private String title;
	/**
	 * A java.util.Date, so it carries a time of day; the getter and the setter share the same
	 * object.
	 */
	private Date operDate;

	public Integer getActId() {
		return actId;
	}

	public void setActId(Integer actId) {
		this.actId = actId;
	}

	public Integer getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(Integer ownerId) {
		this.ownerId = ownerId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Date getOperDate() {
		return operDate;
	}

	public void setOperDate(Date operDate) {
		this.operDate = operDate;
	}
}
