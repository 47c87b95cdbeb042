/*
 * JPA entity for one row of a user-role table, identified by an embedded composite key. Lifecycle
 * callbacks stamp the registration and change times, while the change and registration user ids
 * must be set by callers.
 */
package com.garvevel.crm.entity;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.NamedQuery;
import javax.persistence.OneToOne;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The persistent class for the TP_USR_ROLE database table.
 * 
 */
@Entity
@Table(name="TP_USR_ROLE")
@NamedQuery(name="TpUsrRole.findAll", query="SELECT t FROM TpUsrRole t")
public class TpUsrRole  implements Serializable {
	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private TpUsrRolePK id;

	@Column(name="CHG_DT")
	@Temporal(TemporalType.TIMESTAMP)
	private Date chgDt;

	@Column(name="CHG_ID")
	private int chgId;

	@Column(name="REG_DT")
	@Temporal(TemporalType.TIMESTAMP)
	private Date regDt;

	@Column(name="REG_ID")
	private int regId;

	/**
	 * insertable and updatable are false, so USER_ID is never written through this reference;
	 * reassigning it leaves the row's column unchanged.
	 */
	@OneToOne
	@JoinColumn(name="USER_ID", insertable=false,updatable=false)
	private TpUsrMaster tpUsrMaster;
	
	/**
	 * ROLE_ID is likewise read-only here, so this reference only loads the related role.
	 */
	@OneToOne
	@JoinColumn(name="ROLE_ID", insertable=false,updatable=false)
	private TpRole tpRole;
	
	
	public TpUsrRole() {
	}

	/**
	 * Runs just before insert and overwrites any regDt given through setRegDt; chgDt stays null
	 * until the first update.
	 */
	@PrePersist
    protected void onCreate() {
	   regDt = new Date();
    }
	
	/**
	 * Runs only when the provider flushes a change to a managed instance, replacing any chgDt set
	 * by hand.
	 */
	@PreUpdate
	protected void onUpdate() {
	    chgDt = new Date();
    }
	
	public TpUsrRolePK getId() {
		return this.id;
	}

	public void setId(TpUsrRolePK id) {
		this.id = id;
	}

	public Date getChgDt() {
		return this.chgDt;
	}

	/**
	 * Takes a Timestamp, a Date subclass, though the getter returns a plain Date.
	 */
	public void setChgDt(Timestamp chgDt) {
		this.chgDt = chgDt;
	}

	public int getChgId() {
		return this.chgId;
	}

	public void setChgId(int chgId) {
		this.chgId = chgId;
	}

	public Date getRegDt() {
		return this.regDt;
	}

	public void setRegDt(Timestamp regDt) {
		this.regDt = regDt;
	}

	public int getRegId() {
		return this.regId;
	}

	public void setRegId(int regId) {
		this.regId = regId;
	}
	
}
