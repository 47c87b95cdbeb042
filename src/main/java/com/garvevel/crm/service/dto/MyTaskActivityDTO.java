package com.garvevel.crm.service.dto;

/** Activity entry of the task summary. */
public class MyTaskActivityDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
}
