package com.garvevel.crm.service.dto;

/** SNS reply data. */
public class ReplyDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
}
