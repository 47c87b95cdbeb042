/*
 * Serializable bean for one breakdown line that ties a purNo and a matId to a quantity and a
 * unitPrice, with regId and chgId, all null until set.
 */
package com.garvevel.crm.service.dto;

import java.math.BigDecimal;

/** Breakdown list entry of a purchase. */
public class BreakdownListDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private Long breakdownId;
	private String purNo;
	private Long matId;
	/**
	 * An Integer, so an unset quantity is null rather than 0.
	 */
	private Integer quantity;
	/**
	 * BigDecimal keeps decimal prices exact, so 0.10 stays 0.10 rather than a binary
	 * approximation. Compare prices with compareTo, since equals also checks scale: 2.5 and 2.50
	 * are not equal.
	 */
	private BigDecimal unitPrice;
	private Integer regId;
	private Integer chgId;

	public Long getBreakdownId() {
		return breakdownId;
	}

	public void setBreakdownId(Long breakdownId) {
		this.breakdownId = breakdownId;
	}

	public String getPurNo() {
		return purNo;
	}

	public void setPurNo(String purNo) {
		this.purNo = purNo;
	}

	public Long getMatId() {
		return matId;
	}

	public void setMatId(Long matId) {
		this.matId = matId;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public Integer getRegId() {
		return regId;
	}

	public void setRegId(Integer regId) {
		this.regId = regId;
	}

	public Integer getChgId() {
		return chgId;
	}

	public void setChgId(Integer chgId) {
		this.chgId = chgId;
	}
}
