/*
 * Holds one tender: job name and number, customer id, employee id and name, priority and status
 * codes and an Integer id. empName sits beside empId, so the name is stored as given rather than
 * looked up.
 */
package com.garvevel.crm.service.dto;

/** Tender data. */
public class TenderDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String jobName;
	/**
	 * Long, matching CustomerDTO's custId, while empId here is Integer.
	 */
	private Long custId;
	private String jobNo;
	private Integer empId;
	private String empName;
	/**
	 * priorityCd and statusCd take any string; no allowed set is checked here.
	 */
	private String priorityCd;
	private String statusCd;
	private Integer regId;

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

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

	public Integer getEmpId() {
		return empId;
	}

	public void setEmpId(Integer empId) {
		this.empId = empId;
	}

	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public String getPriorityCd() {
		return priorityCd;
	}

	public void setPriorityCd(String priorityCd) {
		this.priorityCd = priorityCd;
	}

	public String getStatusCd() {
		return statusCd;
	}

	public void setStatusCd(String statusCd) {
		this.statusCd = statusCd;
	}

	public Integer getRegId() {
		return regId;
	}

	public void setRegId(Integer regId) {
		this.regId = regId;
	}
}
