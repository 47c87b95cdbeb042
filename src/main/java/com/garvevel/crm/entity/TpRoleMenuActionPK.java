/*
 * Composite key of menu id, role id and action code. Its equals and hashCode let JPA tell rows
 * apart.
 */
package com.garvevel.crm.entity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class TpRoleMenuActionPK implements Serializable {
	private static final long serialVersionUID = 1L;
	@Column(name = "MENU_ID")
	private Integer menuId;

	@Column(name = "ROLE_ID")
	private Integer roleId;

	@Column(name = "ACTION_CD")
	private String actionCd;

	public Integer getMenuId() {
		return menuId;
	}

	public void setMenuId(Integer menuId) {
		this.menuId = menuId;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public String getActionCd() {
		return actionCd;
	}

	public void setActionCd(String actionCd) {
		this.actionCd = actionCd;
	}

	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TpRoleMenuActionPK)) {
			return false;
		}
		TpRoleMenuActionPK castOther = (TpRoleMenuActionPK) other;
		// Objects.equals compares the Integer ids by value, so two separately boxed equal ids
		// still match.
		if(Objects.equals(menuId, castOther.menuId) && Objects.equals(roleId, castOther.roleId) && actionCd.equals(castOther.actionCd)) {
			return true;
		}
		return false;
	}

	public int hashCode() {
		final int prime = 31;
		int hash = 17;
		// The Integer ids are unboxed and mixed in with 31 and 17, and int overflow wraps
		// silently. For menuId 1, roleId 2 and actionCd "A" (hash code 65): 17*31+1=528, then
		// 528*31+2=16370, then 16370*31+65=507535.
		hash = hash * prime + this.menuId;
		hash = hash * prime + this.roleId;
		hash = hash * prime + this.actionCd.hashCode();

		return hash;
	}
}
