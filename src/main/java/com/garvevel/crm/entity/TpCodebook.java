/*
 * JPA entity for a codebook entry addressed by the composite TpCodebookPK, with PARENT_TYPE and
 * PARENT_ID columns, a use flag, a sort key and a channel. Lifecycle callbacks stamp the
 * registration and change times, while the caller fills the user ids in REG_ID and CHG_ID. The
 * language rows are reached through an inverse collection that this side never writes.
 */
package com.garvevel.crm.entity;


import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Codebook entry keyed by code type and code id; its names per language live in TpCodebookLang.
 */
@Entity
@Table(name = "TP_CODEBOOK")
@NamedQuery(name = "TpCodebook.findAll", query = "SELECT t FROM TpCodebook t")
public class TpCodebook implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Both key columns must be set before persist. TpCodebookPK's value equality lets the
	 * persistence context match entities by key.
	 */
	@EmbeddedId
	private TpCodebookPK id;

	@Column(name = "PARENT_TYPE")
	private String parentType;

	@Column(name = "PARENT_ID")
	private String parentId;

	@Column(name = "USE_YN")
	private String useYn;

	/**
	 * A String, so it orders as text: "10" sorts before "9" unless the values are zero-padded.
	 */
	@Column(name = "SORT_KEY")
	private String sortKey;

	@Column(name = "CHANNEL")
	private String channel;

	/**
	 * Set only by onUpdate, so it stays null until the entity is first updated.
	 */
	@Column(name = "CHG_DT")
	@Temporal(TemporalType.TIMESTAMP)
	private Date chgDt;

	@Column(name = "CHG_ID")
	private Integer chgId;

	/**
	 * TIMESTAMP keeps the time of day as well as the date.
	 */
	@Column(name = "REG_DT")
	@Temporal(TemporalType.TIMESTAMP)
	private Date regDt;

	/**
	 * No callback sets the user ids; the caller fills regId and chgId.
	 */
	@Column(name = "REG_ID")
	private Integer regId;

	/**
	 * Inverse side of TpCodebookLang.tpCodebook (lazy, no cascade): language rows are saved
	 * through their own repository. Their back reference is skipped in JSON to avoid a cycle.
	 */
	@OneToMany(mappedBy = "tpCodebook")
	private List<TpCodebookLang> tpCodebookLangs;

	public TpCodebook() {
	}

	@PrePersist
	protected void onCreate() {
		// Runs once before the first insert and overwrites any regDt the caller set.
		this.regDt = new Date();
	}

	@PreUpdate
	protected void onUpdate() {
		// Runs only when the provider flushes a change to a managed entity, not on persist.
		this.chgDt = new Date();
	}

	public TpCodebookPK getId() {
		return id;
	}

	public void setId(TpCodebookPK id) {
		this.id = id;
	}

	public String getParentType() {
		return parentType;
	}

	public void setParentType(String parentType) {
		this.parentType = parentType;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getUseYn() {
		return useYn;
	}

	public void setUseYn(String useYn) {
		this.useYn = useYn;
	}

	public String getSortKey() {
		return sortKey;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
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

	public List<TpCodebookLang> getTpCodebookLangs() {
		return tpCodebookLangs;
	}

	public void setTpCodebookLangs(List<TpCodebookLang> tpCodebookLangs) {
		this.tpCodebookLangs = tpCodebookLangs;
	}

}
