package com.garvevel.crm.service.dto;

/** Codebook entry used for lookup lists. */
public class CodeBookDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
}
