/*
 * Carries one element's guid, name and action code as strings for API output; nothing here ties
 * actionCd to a set of allowed values, and every field starts null.
 */
package com.garvevel.crm.service.dto;

/** Screen element data returned to API clients. */
public class ElementAPIDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String guid;
	private String elmntName;
	private String actionCd;

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getElmntName() {
		return elmntName;
	}

	public void setElmntName(String elmntName) {
		this.elmntName = elmntName;
	}

	public String getActionCd() {
		return actionCd;
	}

	public void setActionCd(String actionCd) {
		this.actionCd = actionCd;
	}
}
