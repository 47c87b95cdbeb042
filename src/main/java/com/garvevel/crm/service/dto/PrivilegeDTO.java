package com.garvevel.crm.service.dto;

/** Menu privilege of a user. */
public class PrivilegeDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
}
