/*
 * Holds one customer's contact and identity fields as a mutable bean; setters store values as
 * given, with no trimming, validation or format checks on phone, fax, abn or webpage.
 */
package com.garvevel.crm.service.dto;

/** Customer data. */
public class CustomerDTO extends BaseDTO {

	/**
	 * Pinned at 1 so the serialized form keeps its identity when fields are added.
	 */
	private static final long serialVersionUID = 1L;

	private String phone;
	private String fax;
	/**
	 * Boxed Integer, so null can stand for unset, unlike the Long ids further down.
	 */
	private Integer regId;
	private String custName;
	private String description;
	private String abn;
	private String webpage;
	/**
	 * custId and indId are Long while regId is Integer, so values moved between them need a
	 * conversion such as longValue or intValue.
	 */
	private Long custId;
	private Long indId;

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

	public Integer getRegId() {
		return regId;
	}

	public void setRegId(Integer regId) {
		this.regId = regId;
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

	public Long getCustId() {
		return custId;
	}

	public void setCustId(Long custId) {
		this.custId = custId;
	}

	public Long getIndId() {
		return indId;
	}

	public void setIndId(Long indId) {
		this.indId = indId;
	}
}
