package com.garvevel.crm.service.dto;

/** Quote data. */
public class QuoteDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
}
