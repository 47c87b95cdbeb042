package com.garvevel.crm.service.dto;

/** Breakdown list entry of a purchase. */
public class BreakdownListDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
}
