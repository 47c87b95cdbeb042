package com.garvevel.crm.domain;

import java.io.Serializable;

/** Menu row used by the menu inquiry. */
public class MenuViewModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer parentSid;
	private Integer menuSid;

	public Integer getParentSid() {
		return parentSid;
	}

	public void setParentSid(Integer parentSid) {
		this.parentSid = parentSid;
	}

	public Integer getMenuSid() {
		return menuSid;
	}

	public void setMenuSid(Integer menuSid) {
		this.menuSid = menuSid;
	}
}
