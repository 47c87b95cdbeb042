package com.garvevel.crm.service.dto;

/** Scope of work data. */
public class SOWDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
}
