/*
 * A serializable bean with one property per menu column. A BeanPropertyRowMapper would map a
 * PARENT_SID column to parentSid and MENU_SEQNO to menuSeqno.
 */
package com.garvevel.crm.domain;

import java.io.Serializable;

/** Menu row used by the menu inquiry. */
public class MenuViewModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integers let NULL columns stay null rather than become 0.
	 */
	private Integer parentSid;
	private Integer menuSid;
	private String caption;
	private String action;
	/**
	 * As an Integer it orders by number, so 10 comes after 9.
	 */
	private Integer menuSeqno;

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

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public Integer getMenuSeqno() {
		return menuSeqno;
	}

	public void setMenuSeqno(Integer menuSeqno) {
		this.menuSeqno = menuSeqno;
	}
}
