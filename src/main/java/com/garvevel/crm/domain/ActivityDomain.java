/*
 * Serializable bean describing one recorded user activity. It holds the session uuid and user sid
 * the activity belongs to, an activity type and name, and a reference number plus free reference
 * text. Its fields are plain properties with no validation.
 */
package com.garvevel.crm.domain;

import java.io.Serializable;

public class ActivityDomain implements Serializable {
	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable after recompiling;
	 * changing it makes them fail to deserialize.
	 */
	private static final long serialVersionUID = -5872263956226951428L;
	private String userSessionUuid;
	private Integer userSid;
	private String activityType;
	private String activityName;
	private Integer refNumber;
	private String refEtc;

	public String getUserSessionUuid() {
		return userSessionUuid;
	}

	public void setUserSessionUuid(String userSessionUuid) {
		this.userSessionUuid = userSessionUuid;
	}

	public Integer getUserSid() {
		return userSid;
	}

	public void setUserSid(Integer userSid) {
		this.userSid = userSid;
	}

	public String getActivityType() {
		return activityType;
	}

	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public Integer getRefNumber() {
		return refNumber;
	}

	public void setRefNumber(Integer refNumber) {
		this.refNumber = refNumber;
	}

	public String getRefEtc() {
		return refEtc;
	}

	public void setRefEtc(String refEtc) {
		this.refEtc = refEtc;
	}
}
