/*
 * Composite key of user id and role id with value-based, null-safe equals and hashCode, as JPA
 * needs for an embedded id.
 */
package com.garvevel.crm.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key for TpUsrRole.
 */
@Embeddable
public class TpUsrRolePK implements Serializable {
	private static final long serialVersionUID = 1L;

	@Column(name = "USER_ID")
	private Integer userId;

	@Column(name = "ROLE_ID")
	private Integer roleId;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TpUsrRolePK)) {
			return false;
		}
		TpUsrRolePK castOther = (TpUsrRolePK) other;
		// Integer.equals compares values, so two separately boxed 1000s match even where == could
		// fail.
		if ((userId == null ? castOther.userId == null : userId.equals(castOther.userId))
				&& (roleId == null ? castOther.roleId == null : roleId.equals(castOther.roleId))) {
			return true;
		}
		return false;
	}

	public int hashCode() {
		final int prime = 31;
		int hash = 17;
		// userId 1 and roleId 2 give 17 * 31 + 1 = 528, then 528 * 31 + 2 = 16370.
		hash = hash * prime + (this.userId == null ? 0 : this.userId.hashCode());
		hash = hash * prime + (this.roleId == null ? 0 : this.roleId.hashCode());

		return hash;
	}
}
