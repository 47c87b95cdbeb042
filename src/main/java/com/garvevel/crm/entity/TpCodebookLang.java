/*
 * Holds one language's name for a codebook entry in TP_CODEBOOK_LANG, keyed by an embedded code
 * type, code id and language code. The same CODE_ID and CODE_TYPE columns also drive a read-only,
 * eagerly loaded link to the parent TpCodebook, so the key alone decides which entry is joined.
 * Lifecycle callbacks stamp the registration time on first insert and the change time on each
 * update.
 */
package com.garvevel.crm.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "TP_CODEBOOK_LANG")
public class TpCodebookLang implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The key object is the only writer of CODE_TYPE, CODE_ID and LANG_CD, so all three must be
	 * set before persisting.
	 */
	@EmbeddedId
	private TpCodebookLangPK id;

	@Column(name = "CHG_DT")
	@Temporal(TemporalType.TIMESTAMP)
	private Date chgDt;

	@Column(name = "CHG_ID")
	private Integer chgId;

	@Column(name = "CODE_NAME")
	private String codeName;

	@Column(name = "REG_DT")
	@Temporal(TemporalType.TIMESTAMP)
	private Date regDt;

	@Column(name = "REG_ID")
	private Integer regId;

	// many-to-one association to TpCodebook
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumns({
			// Insertable and updatable are false because these columns already belong to the
			// embedded key. Calling setTpCodebook therefore never changes which codebook row is
			// stored.
			@JoinColumn(name = "CODE_ID", referencedColumnName = "CODE_ID", insertable = false, updatable = false),
			@JoinColumn(name = "CODE_TYPE", referencedColumnName = "CODE_TYPE", insertable = false, updatable = false) })
	private TpCodebook tpCodebook;

	public TpCodebook getTpCodebook() {
		return tpCodebook;
	}

	public void setTpCodebook(TpCodebook tpCodebook) {
		this.tpCodebook = tpCodebook;
	}

	/**
	 * Runs just before insert and replaces any regDt set through the setter with the current time.
	 */
	@PrePersist
	protected void onCreate() {
		this.regDt = new Date();
	}

	/**
	 * Runs before each update is written and likewise overwrites any chgDt passed to the setter.
	 */
	@PreUpdate
	protected void onUpdate() {
		this.chgDt = new Date();
	}

	public TpCodebookLangPK getId() {
		return id;
	}

	public void setId(TpCodebookLangPK id) {
		this.id = id;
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

	public String getCodeName() {
		return codeName;
	}

	public void setCodeName(String codeName) {
		this.codeName = codeName;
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

}
