/*
 * JPA entity for one action code with a name and a description; the findAll named query reads all
 * of them at once, in no fixed order.
 */
package com.garvevel.crm.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Rows of SYS_ELEMENT_ACTION keyed by ACTION_CD, which the caller assigns.
 */
@Entity
@Table(name = "SYS_ELEMENT_ACTION")
@NamedQuery(name = "SysElementAction.findAll", query = "SELECT s FROM SysElementAction s")
public class SysElementAction implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Nothing fills this key in, so persisting with actionCd still null fails, and a second row
	 * with the same code collides on the primary key.
	 */
	@Id
	@Column(name = "ACTION_CD")
	private String actionCd;

	@Column(name = "ACTION_NAME")
	private String actionName;

	@Column(name = "DESCRIPTION")
	private String description;

	/**
	 * JPA needs this no-argument constructor to build instances from rows.
	 */
	public SysElementAction() {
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
