package com.garvevel.crm.service.dto;

/** Registered client data. */
public class ClientRegisterDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String stateCodeName;

	public String getStateCodeName() {
		return stateCodeName;
	}

	public void setStateCodeName(String stateCodeName) {
		this.stateCodeName = stateCodeName;
	}
}
