/*
 * Holds one purchase: id, number, job number, description, date, amount, status string and two
 * Integer ids, as a mutable bean with no checks on any value.
 */
package com.garvevel.crm.service.dto;

import java.math.BigDecimal;
import java.util.Date;

/** Purchase data. */
public class PurchaseDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Long, so it may be null.
	 */
	private Long purId;
	private String purNo;
	private String jobNo;
	private String description;
	/**
	 * The Date given to setPurDt is kept, not copied, and getPurDt hands back that same object.
	 */
	private Date purDt;
	/**
	 * BigDecimal equals treats 1.0 and 1.00 as different while compareTo treats them as equal, so
	 * compare amounts with compareTo.
	 */
	private BigDecimal amount;
	private String status;
	private Integer regId;
	private Integer chgId;

	public Long getPurId() {
		return purId;
	}

	public void setPurId(Long purId) {
		this.purId = purId;
	}

	public String getPurNo() {
		return purNo;
	}

	public void setPurNo(String purNo) {
		this.purNo = purNo;
	}

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getPurDt() {
		return purDt;
	}

	public void setPurDt(Date purDt) {
		this.purDt = purDt;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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
