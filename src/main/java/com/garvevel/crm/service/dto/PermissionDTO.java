/*
 * Wraps a single permission code string; a null code means none was set.
 */
package com.garvevel.crm.service.dto;

/** Permission code of a role. */
public class PermissionDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String permissionCode;

	public String getPermissionCode() {
		return permissionCode;
	}

	public void setPermissionCode(String permissionCode) {
		this.permissionCode = permissionCode;
	}
}
