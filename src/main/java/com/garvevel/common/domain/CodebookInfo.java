/*
 * Holds a code id, its display name and an optional sort key as a serializable bean, filled either
 * through the two-argument constructor or through the setters.
 */
package com.garvevel.common.domain;

import java.io.Serializable;

/** One codebook entry as lists and dropdowns show it. */
public class CodebookInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codeId;
	private String codeName;
	/**
	 * Stays null after the two-argument constructor. As a String it orders as text, so "10" sorts
	 * before "9".
	 */
	private String sortKey;

	public CodebookInfo() {
	}

	public CodebookInfo(String codeId, String codeName) {
		this.codeId = codeId;
		this.codeName = codeName;
	}

	public String getCodeId() {
		return codeId;
	}

	public void setCodeId(String codeId) {
		this.codeId = codeId;
	}

	public String getCodeName() {
		return codeName;
	}

	public void setCodeName(String codeName) {
		this.codeName = codeName;
	}

	public String getSortKey() {
		return sortKey;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}
}
