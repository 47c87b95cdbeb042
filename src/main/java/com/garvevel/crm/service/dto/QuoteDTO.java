/*
 * Holds one quote: id, quote number, job number, title, date, amount, status and two Integer ids,
 * with no checks on any value. QuoteRevDTO has quoteNo and jobNo string fields of the same type.
 */
package com.garvevel.crm.service.dto;

import java.math.BigDecimal;
import java.util.Date;

/** Quote data. */
public class QuoteDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private Long quoteId;
	private String quoteNo;
	private String jobNo;
	private String title;
	/**
	 * Kept by reference; a Date the caller changes after setQuoteDt shows through getQuoteDt.
	 */
	private Date quoteDt;
	/**
	 * BigDecimal keeps the amount exact and keeps the scale as given, so 10 and 10.00 differ under
	 * equals.
	 */
	private BigDecimal amount;
	private String status;
	private Integer regId;
	private Integer chgId;

	public Long getQuoteId() {
		return quoteId;
	}

	public void setQuoteId(Long quoteId) {
		this.quoteId = quoteId;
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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Date getQuoteDt() {
		return quoteDt;
	}

	public void setQuoteDt(Date quoteDt) {
		this.quoteDt = quoteDt;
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
