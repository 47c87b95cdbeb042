/*
 * Serializable bean for a client record: id, name, description, abn, web page and contact numbers,
 * plus a codeId and codeName pair and a stateCodeName, all null until set.
 */
package com.garvevel.crm.service.dto;

/** Registered client data. */
public class ClientRegisterDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * A Long, so ids beyond the int range fit.
	 */
	private Long custId;
	private String custName;
	private String description;
	private String abn;
	private String webpage;
	/**
	 * Phone and fax are Strings, so leading zeros, spaces and a leading + are kept exactly as
	 * given.
	 */
	private String phone;
	private String fax;
	private String codeId;
	private String codeName;

	public Long getCustId() {
		return custId;
	}

	public void setCustId(Long custId) {
		this.custId = custId;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAbn() {
		return abn;
	}

	public void setAbn(String abn) {
		this.abn = abn;
	}

	public String getWebpage() {
		return webpage;
	}

	public void setWebpage(String webpage) {
		this.webpage = webpage;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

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

	/**
	 * Declared after the methods but an ordinary field like the rest. Nothing in this class ties
	 * it to codeName, and each is set on its own.
	 */
	private String stateCodeName;

	public String getStateCodeName() {
		return stateCodeName;
	}

	public void setStateCodeName(String stateCodeName) {
		this.stateCodeName = stateCodeName;
	}
}
