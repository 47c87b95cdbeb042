/*
 * JPA entity that holds an actionValue under its composite key, along with the related TpMenu,
 * loaded through a join on the MENU_ID column.
 */
package com.garvevel.crm.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Grants an action code, with a value, on a menu to a role. The key is assigned, not generated.
 */
@Entity
@Table(name = "TP_ROLE_MENU_ACTION")
@NamedQuery(name = "TpRoleMenuAction.findAll", query = "SELECT t FROM TpRoleMenuAction t")
public class TpRoleMenuAction implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Nothing in this class fills the id, so persisting while it is null fails.
	 */
	@EmbeddedId
	private TpRoleMenuActionPK id;

	@Column(name = "ACTION_VALUE")
	private String actionValue;

	/**
	 * MENU_ID is written through the embedded id; this join reuses it read-only.
	 */
	@ManyToOne
	@JoinColumn(name = "MENU_ID", insertable = false, updatable = false)
	private TpMenu tpMenu;

	public TpRoleMenuAction() {
	}

	public TpRoleMenuActionPK getId() {
		return this.id;
	}

	public void setId(TpRoleMenuActionPK id) {
		this.id = id;
	}

	public String getActionValue() {
		return this.actionValue;
	}

	public void setActionValue(String actionValue) {
		this.actionValue = actionValue;
	}

	/**
	 * ManyToOne loads eagerly by default, so the menu is fetched together with this row.
	 */
	public TpMenu getTpMenu() {
		return this.tpMenu;
	}

	/**
	 * The join column is read-only, so setting another TpMenu changes nothing stored; the stored
	 * menu follows the id.
	 */
	public void setTpMenu(TpMenu tpMenu) {
		this.tpMenu = tpMenu;
	}

}
