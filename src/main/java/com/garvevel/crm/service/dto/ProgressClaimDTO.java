/*
 * Carries a progress claim's header fields, namely claim id, number, job number, title, date and
 * status, together with the fields of one item, plus two Integer ids. Each instance holds at most
 * one item, so grouping several items under a claim is left to callers.
 */
package com.garvevel.crm.service.dto;

import java.math.BigDecimal;
import java.util.Date;

/** Progress claim data; itemId, description and amount belong to one of its items. */
public class ProgressClaimDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private Long claimId;
	private String claimNo;
	private String jobNo;
	private String title;
	/**
	 * Stored by reference, so a caller mutating the Date afterwards changes this claim.
	 */
	private Date claimDt;
	private String status;
	/**
	 * Nothing links itemId to claimId beyond both being set on the same instance.
	 */
	private Long itemId;
	private String description;
	/**
	 * BigDecimal keeps amounts exact; totals must be built with add, since the + operator does not
	 * apply to BigDecimal.
	 */
	private BigDecimal amount;
	private Integer regId;
	private Integer chgId;

	public Long getClaimId() {
		return claimId;
	}

	public void setClaimId(Long claimId) {
		this.claimId = claimId;
	}

	public String getClaimNo() {
		return claimNo;
	}

	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Date getClaimDt() {
		return claimDt;
	}

	public void setClaimDt(Date claimDt) {
		this.claimDt = claimDt;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Long getItemId() {
		return itemId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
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
