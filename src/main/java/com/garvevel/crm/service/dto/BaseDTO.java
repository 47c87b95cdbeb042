package com.garvevel.crm.service.dto;

import java.io.Serializable;

/** Common base type for the service DTOs. */
public class BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
