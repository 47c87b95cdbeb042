package com.garvevel.crm.service.dto;

/** Activity row returned by the activity operation-date query. */
public class ActivityDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
}
