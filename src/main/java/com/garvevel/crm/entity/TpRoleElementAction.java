/*
 * Records one action code and its value that a role has on an element, stored in
 * BS_ROLE_ELEMENTS_ACTION under a database-generated integer id. The GUID column is mapped twice:
 * the guId string is what gets written, and tpElement is a read-only join on the same column,
 * loaded as the TpElement with that GUID. Callbacks stamp the registration time before insert and
 * the change time before each update.
 */
package com.garvevel.crm.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "BS_ROLE_ELEMENTS_ACTION")
@NamedQuery(name = "TpRoleElementAction.findAll", query = "SELECT t FROM TpRoleElementAction t")
public class TpRoleElementAction implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY means the database assigns the value when the row is inserted, so the id is null on
	 * a new object until then.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ROLE_ELMNT_ID")
	private Integer roleElmntId;

	/**
	 * This is the writable half of the element link; changing it is what moves the row to another
	 * element.
	 */
	@Column(name = "GUID")
	private String guId;

	@Column(name = "ROLE_ID")
	private Integer roleId;

	@Column(name = "ACTION_CD")
	private String actionCd;

	@Column(name = "ACTION_VALUE")
	private String actionValue;

	@Column(name = "CHG_DT")
	@Temporal(TemporalType.TIMESTAMP)
	private Date chgDt;

	@Column(name = "CHG_ID")
	private Integer chgId;

	@Column(name = "REG_DT")
	@Temporal(TemporalType.TIMESTAMP)
	private Date regDt;

	@Column(name = "REG_ID")
	private Integer regId;

	/**
	 * The join is read-only, so setTpElement never changes the GUID column. The join targets the
	 * element's GUID column, which the mapping does not require to be its primary key.
	 */
	@ManyToOne
	@JoinColumn(name = "GUID", referencedColumnName = "GUID", insertable = false, updatable = false)
	private TpElement tpElement;

	@PrePersist
	protected void onCreate() {
		this.regDt = new Date();
	}

	/**
	 * Runs before each update and overwrites any chgDt passed to the setter.
	 */
	@PreUpdate
	protected void onUpdate() {
		this.chgDt = new Date();
	}

	public TpRoleElementAction() {
	}

	public Integer getRoleElmntId() {
		return this.roleElmntId;
	}

	public void setRoleElmntId(Integer roleElmntId) {
		this.roleElmntId = roleElmntId;
	}

	public String getGuId() {
		return this.guId;
	}

	public void setGuId(String guId) {
		this.guId = guId;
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

	public String getActionValue() {
		return actionValue;
	}

	public void setActionValue(String actionValue) {
		this.actionValue = actionValue;
	}

	public Date getChgDt() {
		return chgDt;
	}

	public void setChgDt(Date chgDt) {
		this.chgDt = chgDt;
	}

	public Integer getChgId() {
		return chgId;
	}

	public void setChgId(Integer chgId) {
		this.chgId = chgId;
	}

	public Date getRegDt() {
		return regDt;
	}

	public void setRegDt(Date regDt) {
		this.regDt = regDt;
	}

	public Integer getRegId() {
		return regId;
	}

	public void setRegId(Integer regId) {
		this.regId = regId;
	}

	public TpElement getTpElement() {
		return tpElement;
	}

	public void setTpElement(TpElement tpElement) {
		this.tpElement = tpElement;
	}

}
