/*
 * Serializable bean pairing a permission's numeric sid with its name; the sid is a boxed Integer,
 * so an unset value stays null rather than zero.
 */
package com.garvevel.crm.domain;

import java.io.Serializable;

public class PermissionDomain implements Serializable {
	private static final long serialVersionUID = 2944942170229622506L;
	private Integer permissionSid;
	private String permissionName;

	public Integer getPermissionSid() {
		return permissionSid;
	}

	public void setPermissionSid(Integer permissionSid) {
		this.permissionSid = permissionSid;
	}

	public String getPermissionName() {
		return permissionName;
	}

	public void setPermissionName(String permissionName) {
		this.permissionName = permissionName;
	}
}
