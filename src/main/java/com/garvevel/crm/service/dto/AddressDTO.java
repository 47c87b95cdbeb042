/*
 * Serializable bean with the address parts detailAddress, city and state, plus regId and cusId,
 * all null until set.
 */
package com.garvevel.crm.service.dto;

/** Customer address data. */
public class AddressDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private Integer regId;
	/**
	 * A Long, unlike the Integer regId, so values above 2147483647 fit.
	 */
	private Long cusId;
	private String detailAddress;
	private String city;
	private String state;

	public Integer getRegId() {
		return regId;
	}

	public void setRegId(Integer regId) {
		this.regId = regId;
	}

	public Long getCusId() {
		return cusId;
	}

	public void setCusId(Long cusId) {
		this.cusId = cusId;
	}

	public String getDetailAddress() {
		return detailAddress;
	}

	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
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
}
