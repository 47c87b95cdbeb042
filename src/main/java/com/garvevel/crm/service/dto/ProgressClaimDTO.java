package com.garvevel.crm.service.dto;

/** Progress claim data. */
public class ProgressClaimDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
}
