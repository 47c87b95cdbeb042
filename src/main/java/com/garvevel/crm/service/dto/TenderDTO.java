package com.garvevel.crm.service.dto;

/** Tender data. */
public class TenderDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String jobName;
	private Long custId;

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public Long getCustId() {
		return custId;
	}

	public void setCustId(Long custId) {
		this.custId = custId;
	}
}
