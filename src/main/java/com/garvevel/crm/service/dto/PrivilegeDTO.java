/*
 * Holds one menu entry a user may use: a menu id, a caption and three separate action strings.
 * action, actionCd and actionValue are independent fields, so setting one never fills the others.
 */
package com.garvevel.crm.service.dto;

/** Menu privilege of a user. */
public class PrivilegeDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer, so null means no menu id was read.
	 */
	private Integer menuId;
	private String caption;
	private String action;
	private String actionCd;
	private String actionValue;

	public Integer getMenuId() {
		return menuId;
	}

	public void setMenuId(Integer menuId) {
		this.menuId = menuId;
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

	public String getActionCd() {
		return actionCd;
	}

	public void setActionCd(String actionCd) {
		this.actionCd = actionCd;
	}

	public String getActionValue() {
		return actionValue;
	}

	public void setActionValue(String actionValue) {
		this.actionValue = actionValue;
	}
}
