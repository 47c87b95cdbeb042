package com.garvevel.crm.service.dto;

/** Service request entry of the task summary. */
public class MyTaskServiceRequestDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
}
