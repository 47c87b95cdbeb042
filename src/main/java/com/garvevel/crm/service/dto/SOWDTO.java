/*
 * Holds one scope of work entry: id, number, job number, title, description, status string and two
 * Integer ids, as a mutable bean with no checks.
 */
package com.garvevel.crm.service.dto;

/** Scope of work data. */
public class SOWDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Long id; the string sowNo is a separate field and nothing keeps the two in step.
	 */
	private Long sowId;
	private String sowNo;
	private String jobNo;
	private String title;
	private String description;
	/**
	 * Any status string is accepted; no set of allowed values is enforced here.
	 */
	private String status;
	private Integer regId;
	private Integer chgId;

	public Long getSowId() {
		return sowId;
	}

	public void setSowId(Long sowId) {
		this.sowId = sowId;
	}

	public String getSowNo() {
		return sowNo;
	}

	public void setSowNo(String sowNo) {
		this.sowNo = sowNo;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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
