/*
 * A mutable bean carrying one lookup entry: an id, a display name, the type it is grouped under
 * and a language code, all plain strings with no checks on set.
 */
package com.garvevel.crm.service.dto;

/** Codebook entry used for lookup lists. */
public class CodeBookDTO extends BaseDTO {

	/**
	 * Fixed at 1 so serialized instances stay readable after fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;

	private String codeId;
	private String codeName;
	private String codeType;
	private String langCd;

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

	public String getCodeType() {
		return codeType;
	}

	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}

	public String getLangCd() {
		return langCd;
	}

	public void setLangCd(String langCd) {
		this.langCd = langCd;
	}
}
