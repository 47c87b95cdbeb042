/*
 * Composite key of code type and code id. Its equals and hashCode both compare the two fields
 * null-safely, so equal keys find the same entity.
 */
package com.garvevel.crm.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key for TpCodebook.
 */
@Embeddable
public class TpCodebookPK implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "CODE_TYPE")
	private String codeType;

	@Column(name = "CODE_ID")
	private String codeId;

	public String getCodeType() {
		return codeType;
	}

	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}

	public String getCodeId() {
		return codeId;
	}

	public void setCodeId(String codeId) {
		this.codeId = codeId;
	}

	/**
	 * instanceof also accepts subclasses, and two keys whose fields are both null are equal.
	 */
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TpCodebookPK)) {
			return false;
		}
		TpCodebookPK castOther = (TpCodebookPK) other;
		if ((codeType == null ? castOther.codeType == null : codeType.equals(castOther.codeType))
				&& (codeId == null ? castOther.codeId == null : codeId.equals(castOther.codeId))) {
			return true;
		}
		return false;
	}

	public int hashCode() {
		final int prime = 31;
		int hash = 17;
		// With both fields null the hash is 17 * 31 = 527, then 527 * 31 = 16337.
		hash = hash * prime + (this.codeType == null ? 0 : this.codeType.hashCode());
		hash = hash * prime + (this.codeId == null ? 0 : this.codeId.hashCode());

		return hash;
	}
}
