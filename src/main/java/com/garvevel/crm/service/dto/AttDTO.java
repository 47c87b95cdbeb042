package com.garvevel.crm.service.dto;

/** Attachment data. */
public class AttDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
}
