/*
 * Maps a TP_DEPARTMENT row into a department tree keyed by department code. The parent is written
 * through the plain PARENT_DEPT_CODE column, while the same column is read back as a
 * parentDepartment object and, in reverse, as each parent's list of children. Children load
 * eagerly, and each child's own list does too, so loading one department pulls in its whole
 * subtree. Callbacks set the registration time on insert and the change time on every update.
 */
package com.garvevel.crm.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "TP_DEPARTMENT")
@NamedQuery(name = "TpDepartment.findAll", query = "SELECT t FROM TpDepartment t")
public class TpDepartment implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Assigned by the caller, since no generator is declared.
	 */
	@Id
	@Column(name = "DEPT_CODE")
	private String deptCode;

	@Column(name = "CHG_ID")
	private Integer chgId;

	@Column(name = "CHG_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date chgTime;
	
	@Column(name = "USE_YN")
	private String useYn;

	public String getUseYn() {
		return useYn;
	}

	public void setUseYn(String useYn) {
		this.useYn = useYn;
	}

	@Column(name = "DEPT_NAME")
	private String deptName;

	/**
	 * This is the only writable link to the parent, because the parentDepartment join maps this
	 * column read-only. Re-parenting a department needs setParentDeptCode; setParentDepartment
	 * alone is not saved.
	 */
	@Column(name = "PARENT_DEPT_CODE")
	private String parentDeptCode;

	@Column(name = "REG_ID")
	private Integer regId;

	@Column(name = "REG_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date regTime;

	// bi-directional many-to-one association to TpDepartment for parent
	@ManyToOne
	@JoinColumn(name = "PARENT_DEPT_CODE", insertable = false, updatable = false)
	private TpDepartment parentDepartment;

	// bi-directional one-to-many association to child TpDepartment
	@OneToMany(fetch = FetchType.EAGER, mappedBy = "parentDepartment")
	List<TpDepartment> tpDepartmentList = new ArrayList<TpDepartment>();

	/**
	 * Overwrites any regTime set before the insert with the current time.
	 */
	@PrePersist
	protected void onCreate() {
		this.regTime = new Date();
	}

	/**
	 * Overwrites chgTime on every update, so values passed to either setChgTime overload do not
	 * survive a flush.
	 */
	@PreUpdate
	protected void onUpdate() {
		this.chgTime = new Date();
	}

	public String getDeptCode() {
		return this.deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public Integer getChgId() {
		return this.chgId;
	}

	public void setChgId(Integer chgId) {
		this.chgId = chgId;
	}

	public Date getChgTime() {
		return this.chgTime;
	}


	/**
	 * Timestamp extends Date, so this overload and the Date one below both store into the same
	 * field. A Timestamp argument selects this one.
	 */
	public void setChgTime(Timestamp chgTime) {
		this.chgTime = chgTime;
	}

	public String getDeptName() {
		return this.deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getParentDeptCode() {
		return this.parentDeptCode;
	}

	public void setParentDeptCode(String parentDeptCode) {
		this.parentDeptCode = parentDeptCode;
	}

	public Integer getRegId() {
		return this.regId;
	}

	public void setRegId(Integer regId) {
		this.regId = regId;
	}

	public Date getRegTime() {
		return this.regTime;
	}

	public void setRegTime(Timestamp regTime) {
		this.regTime = regTime;
	}
	
	

	public void setChgTime(Date chgTime) {
		this.chgTime = chgTime;
	}

	public void setRegTime(Date regTime) {
		this.regTime = regTime;
	}

	public TpDepartment getParentDepartment() {
		return parentDepartment;
	}

	public void setParentDepartment(TpDepartment parentDepartment) {
		this.parentDepartment = parentDepartment;
	}

	/**
	 * Excluded from JSON, so serialising a department includes its parent but not its children.
	 * The list is the inverse side mapped by parentDepartment, so adding to it writes nothing to
	 * the database.
	 */
	@JsonIgnore
	public List<TpDepartment> getTpDepartmentList() {
		return tpDepartmentList;
	}

	public void setTpDepartmentList(List<TpDepartment> tpDepartmentList) {
		this.tpDepartmentList = tpDepartmentList;
	}
	

	
}
