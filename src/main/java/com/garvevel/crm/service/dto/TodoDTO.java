package com.garvevel.crm.service.dto;

/** To-do item data. */
public class TodoDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
}
