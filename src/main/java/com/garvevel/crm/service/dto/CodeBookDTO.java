package com.garvevel.crm.service.dto;

/** Codebook entry used for lookup lists. */
public class CodeBookDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String codeId;
	private String codeName;

	public String getCodeId() {
		return codeId;
	}

	public void setCodeId(String codeId) {
		this.codeId = codeId;
	}

	public String getCodeName() {
		return codeName;
	}

	public void setCodeName(String codeName) {
		this.codeName = codeName;
	}
}
