/*
 * Serializable bean that describes a stored file by name, path and size, with the registering id
 * and time, all null until set.
 */
package com.garvevel.crm.service.dto;

import java.util.Date;

/** Attachment data. */
public class AttDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * A String rather than a number, so the id keeps any leading zeros or letters as given.
	 */
	private String attId;
	private String fileName;
	private String filePath;
	/**
	 * A Long, so sizes over 2 GB fit, and as a boxed value it can be null.
	 */
	private Long fileSize;
	private Integer regId;
	private Date regDt;

	public String getAttId() {
		return attId;
	}

	public void setAttId(String attId) {
		this.attId = attId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public Long getFileSize() {
		return fileSize;
	}

	public void setFileSize(Long fileSize) {
		this.fileSize = fileSize;
	}

	public Integer getRegId() {
		return regId;
	}

	public void setRegId(Integer regId) {
		this.regId = regId;
	}

	public Date getRegDt() {
		return regDt;
	}

	public void setRegDt(Date regDt) {
		this.regDt = regDt;
	}
}
