package com.garvevel.crm.service.dto;

/** Permission code of a role. */
public class PermissionDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
}
