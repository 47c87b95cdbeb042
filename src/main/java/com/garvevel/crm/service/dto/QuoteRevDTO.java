/*
 * Holds one revision of a quote: revision id and number, the quoteNo and jobNo strings, a
 * description, a date, an amount and two Integer ids. Nothing here checks that quoteNo names an
 * existing quote.
 */
package com.garvevel.crm.service.dto;

import java.math.BigDecimal;
import java.util.Date;

/** Quote revision data. */
public class QuoteRevDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * revId is Long while revNo is a string; both are set separately and nothing keeps them in
	 * step.
	 */
	private Long revId;
	private String revNo;
	private String quoteNo;
	private String jobNo;
	private String description;
	private Date revDt;
	/**
	 * Exact decimal amount; it is null when not set, so guard before calling BigDecimal methods on
	 * it.
	 */
	private BigDecimal amount;
	private Integer regId;
	private Integer chgId;

	public Long getRevId() {
		return revId;
	}

	public void setRevId(Long revId) {
		this.revId = revId;
	}

	public String getRevNo() {
		return revNo;
	}

	public void setRevNo(String revNo) {
		this.revNo = revNo;
	}

	public String getQuoteNo() {
		return quoteNo;
	}

	public void setQuoteNo(String quoteNo) {
		this.quoteNo = quoteNo;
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

	public Date getRevDt() {
		return revDt;
	}

	public void setRevDt(Date revDt) {
		this.revDt = revDt;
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
