/*
 * Carries one response result: employee, customer, treatment and assign ids as Integer, a campNo
 * string, a code id and name, a date, a process status and a Long resultId. The fields are
 * independent, so a caller fills only those its use needs and the rest stay null.
 */
package com.garvevel.crm.service.dto;

import java.util.Date;

/** Customer response result data. */
public class ResultDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private Integer empId;
	private Integer custId;
	private String campNo;
	private Integer treatmentId;
	/**
	 * codeId and code_id are two separate fields: setting one leaves the other unchanged, and bean
	 * introspection exposes them as the distinct properties codeId and code_id.
	 */
	private String codeId;
	private String code_id;
	/**
	 * The Date is stored by reference, so a caller changing it later changes this result too.
	 */
	private Date currentDate;
	private Integer assignId;
	private String processStatus;
	private Long resultId;
	private String codeName;

	public Integer getEmpId() {
		return empId;
	}

	public void setEmpId(Integer empId) {
		this.empId = empId;
	}

	public Integer getCustId() {
		return custId;
	}

	public void setCustId(Integer custId) {
		this.custId = custId;
	}

	public String getCampNo() {
		return campNo;
	}

	public void setCampNo(String campNo) {
		this.campNo = campNo;
	}

	public Integer getTreatmentId() {
		return treatmentId;
	}

	public void setTreatmentId(Integer treatmentId) {
		this.treatmentId = treatmentId;
	}

	public String getCodeId() {
		return codeId;
	}

	public void setCodeId(String codeId) {
		this.codeId = codeId;
	}

	public String getCode_id() {
		return code_id;
	}

	public void setCode_id(String code_id) {
		this.code_id = code_id;
	}

	public Date getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}

	public Integer getAssignId() {
		return assignId;
	}

	public void setAssignId(Integer assignId) {
		this.assignId = assignId;
	}

	public String getProcessStatus() {
		return processStatus;
	}

	public void setProcessStatus(String processStatus) {
		this.processStatus = processStatus;
	}

	public Long getResultId() {
		return resultId;
	}

	public void setResultId(Long resultId) {
		this.resultId = resultId;
	}

	public String getCodeName() {
		return codeName;
	}

	public void setCodeName(String codeName) {
		this.codeName = codeName;
	}
}
