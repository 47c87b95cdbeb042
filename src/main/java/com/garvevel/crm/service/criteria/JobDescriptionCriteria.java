/*
 * A serializable bean extending BaseCriteria that holds four String values: a job campaign number,
 * category, category code and description. Values are set all at once through the four-argument
 * constructor or one by one through the setters.
 */
package com.garvevel.crm.service.criteria;

import java.io.Serializable;

/**
 *
 * JobDescriptionCriteria Object
 *
 */
public class JobDescriptionCriteria extends BaseCriteria implements Serializable {

	/**
	 * Fixed serial id keeps serialized instances readable across compatible changes to the class.
	 */
	private static final long serialVersionUID = -4285252635728571107L;

	private String jobCampaignNumber;
	private String jobCategory;
	private String jobCategoryCode;
	private String jobDescription;

	/**
	 * Leaves all four fields null until a setter is called.
	 */
	public JobDescriptionCriteria() {
	}

	/**
	 * Arguments follow the field declaration order; since all four are Strings, passing them out
	 * of order compiles and silently swaps values.
	 */
	public JobDescriptionCriteria(String jobCampaignNumber, String jobCategory, String jobCategoryCode,
			String jobDescription) {
		this.jobCampaignNumber = jobCampaignNumber;
		this.jobCategory = jobCategory;
		this.jobCategoryCode = jobCategoryCode;
		this.jobDescription = jobDescription;
	}

	public String getJobCampaignNumber() {
		return jobCampaignNumber;
	}

	public void setJobCampaignNumber(String jobCampaignNumber) {
		this.jobCampaignNumber = jobCampaignNumber;
	}

	public String getJobCategory() {
		return jobCategory;
	}

	public void setJobCategory(String jobCategory) {
		this.jobCategory = jobCategory;
	}

	public String getJobCategoryCode() {
		return jobCategoryCode;
	}

	public void setJobCategoryCode(String jobCategoryCode) {
		this.jobCategoryCode = jobCategoryCode;
	}

	public String getJobDescription() {
		return jobDescription;
	}

	public void setJobDescription(String jobDescription) {
		this.jobDescription = jobDescription;
	}
	

}
