/*
 * Composite key for TpCodebookLang made of code type, code id and language code. JPA compares keys
 * through equals and hashCode to tell rows apart in the persistence context.
 */
package com.garvevel.crm.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class TpCodebookLangPK implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "CODE_TYPE")
	private String codeType;

	@Column(name = "CODE_ID")
	private String codeId;

	@Column(name = "LANG_CD")
	private String langCd;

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

	public String getLangCd() {
		return langCd;
	}

	public void setLangCd(String langCd) {
		this.langCd = langCd;
	}

	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TpCodebookLangPK)) {
			return false;
		}
		TpCodebookLangPK castOther = (TpCodebookLangPK) other;
		// Two keys match only when all three strings are equal by value.
		if(codeType.equals(castOther.codeType) && codeId.equals(castOther.codeId) && langCd.equals(castOther.langCd)) {
			return true;
		}
		return false;
	}

	public int hashCode() {
		final int prime = 31;
		int hash = 17;
		// Uses the usual 17/31 combining. With codeType "A", codeId "B" and langCd "C" (hash codes
		// 65, 66 and 67): 17*31+65=592, then 592*31+66=18418, then 18418*31+67=571025.
		hash = hash * prime + this.codeType.hashCode();
		hash = hash * prime + this.codeId.hashCode();
		hash = hash * prime + this.langCd.hashCode();

		return hash;
	}
}
