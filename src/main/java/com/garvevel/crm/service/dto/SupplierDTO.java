/*
 * Holds one supplier: code, name, description, abn, address, city, state, web address, phone, fax,
 * email and two ids. Every contact field is a plain string with no format checks.
 */
package com.garvevel.crm.service.dto;

/** Supplier data. */
public class SupplierDTO extends BaseDTO {

	/**
	 * Fixed at 1 so serialized objects remain readable after fields are added.
	 */
	private static final long serialVersionUID = 1L;

	private String suppCode;
	private String suppName;
	private String suppDesc;
	private String abn;
	private String address;
	private String city;
	private String state;
	/**
	 * Named webUrl here while CustomerDTO uses webpage, so the bean property names differ between
	 * the two classes.
	 */
	private String webUrl;
	private String phone;
	private String fax;
	private String email;
	/**
	 * Integer, unlike the Long supId below, so the two id types differ within this class.
	 */
	private Integer regId;
	/**
	 * Long, like MaterialDTO's supId, so a material's supId and this one compare with equals
	 * without conversion.
	 */
	private Long supId;

	public String getSuppCode() {
		return suppCode;
	}

	public void setSuppCode(String suppCode) {
		this.suppCode = suppCode;
	}

	public String getSuppName() {
		return suppName;
	}

	public void setSuppName(String suppName) {
		this.suppName = suppName;
	}

	public String getSuppDesc() {
		return suppDesc;
	}

	public void setSuppDesc(String suppDesc) {
		this.suppDesc = suppDesc;
	}

	public String getAbn() {
		return abn;
	}

	public void setAbn(String abn) {
		this.abn = abn;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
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

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Integer getRegId() {
		return regId;
	}

	public void setRegId(Integer regId) {
		this.regId = regId;
	}

	public Long getSupId() {
		return supId;
	}

	public void setSupId(Long supId) {
		this.supId = supId;
	}
}
