package com.garvevel.crm.service.dto;

/** Screen element data returned to API clients. */
public class ElementAPIDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
}
