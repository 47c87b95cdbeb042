package com.garvevel.crm.service.dto;

/** Purchase data. */
public class PurchaseDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
}
