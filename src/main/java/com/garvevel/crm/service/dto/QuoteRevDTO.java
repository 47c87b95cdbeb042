package com.garvevel.crm.service.dto;

/** Quote revision data. */
public class QuoteRevDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
}
