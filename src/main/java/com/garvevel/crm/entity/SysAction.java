/*
 * Maps one row of SYS_ACTION to a plain bean whose primary key is the action code string. The
 * named query SysAction.findAll selects every row. Getters and setters only copy fields, and no
 * callbacks or relations are involved.
 */
package com.garvevel.crm.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "SYS_ACTION")
@NamedQuery(name = "SysAction.findAll", query = "SELECT s FROM SysAction s")
public class SysAction implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * No generator is declared, so the caller must set actionCd before persisting.
	 */
	@Id
	@Column(name = "ACTION_CD")
	private String actionCd;

	@Column(name = "ACTION_NAME")
	private String actionName;

	@Column(name = "DESCRIPTION")
	private String description;

	public SysAction() {
	}

	public String getActionCd() {
		return this.actionCd;
	}

	public void setActionCd(String actionCd) {
		this.actionCd = actionCd;
	}

	public String getActionName() {
		return this.actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
