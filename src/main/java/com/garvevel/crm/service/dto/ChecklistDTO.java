/*
 * Carries one checklist entry as mutable fields behind plain getters and setters, with no logic
 * between them. Ids are boxed Integers and dates are Date objects. They sit beside String display
 * fields such as roleName, taskControlName and the employee names, and the class never fills a
 * name from its id, so the code that builds the object must set both sides. Every field starts
 * null until a setter is called.
 */
package com.garvevel.crm.service.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class ChecklistDTO extends BaseDTO  implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String checkListNo;
	
	private String jobNo;
	
	private String title;
	
	private String description;
	
	/**
	 * roleId, empId, notiRoleId, notiEmpId, issuedBy and taskControl are Integer, so each can be
	 * null, and unboxing an unset one into an int throws a NullPointerException.
	 */
	private Integer roleId;
	
	private Integer empId;
	
	private Integer notiRoleId;
	
	private Integer notiEmpId;
	
	/**
	 * The four Date fields are stored and returned by reference, so changing a Date obtained from
	 * a getter changes this object as well.
	 */
	private Date dueDt;
	
	private Date acceptedDt;
	
	private Date completedDt;
	
	private Date issuedDt;
	
	private Integer issuedBy;
	
	private Integer taskControl;
	
	private String statusCd;
	
	private String roleName;
	
	/**
	 * empName holds a list while cEmpName holds a single String; no code here joins the list into
	 * that String, and setEmpName accepts only an ArrayList, not any List.
	 */
	private ArrayList<String> empName;
	
	private String notiRoleName;
	
	/**
	 * notiEmpName and cNotiEmpName follow the same split as empName and cEmpName, and the getter
	 * returns the stored list itself, so adding to it changes this DTO.
	 */
	private ArrayList<String> notiEmpName;
	
	private String cEmpName;
	
	private String cNotiEmpName;
	
	private String taskControlName;

	public String getCheckListNo() {
		return checkListNo;
	}

	public void setCheckListNo(String checkListNo) {
		this.checkListNo = checkListNo;
	}

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public Integer getEmpId() {
		return empId;
	}

	public void setEmpId(Integer empId) {
		this.empId = empId;
	}

	public Integer getNotiRoleId() {
		return notiRoleId;
	}

	public void setNotiRoleId(Integer notiRoleId) {
		this.notiRoleId = notiRoleId;
	}

	public Integer getNotiEmpId() {
		return notiEmpId;
	}

	public void setNotiEmpId(Integer notiEmpId) {
		this.notiEmpId = notiEmpId;
	}

	public Date getDueDt() {
		return dueDt;
	}

	public void setDueDt(Date dueDt) {
		this.dueDt = dueDt;
	}

	public Date getAcceptedDt() {
		return acceptedDt;
	}

	public void setAcceptedDt(Date acceptedDt) {
		this.acceptedDt = acceptedDt;
	}

	public Date getCompletedDt() {
		return completedDt;
	}

	public void setCompletedDt(Date completedDt) {
		this.completedDt = completedDt;
	}

	public Date getIssuedDt() {
		return issuedDt;
	}

	public void setIssuedDt(Date issuedDt) {
		this.issuedDt = issuedDt;
	}

	public Integer getIssuedBy() {
		return issuedBy;
	}

	public void setIssuedBy(Integer issuedBy) {
		this.issuedBy = issuedBy;
	}

	public Integer getTaskControl() {
		return taskControl;
	}

	public void setTaskControl(Integer taskControl) {
		this.taskControl = taskControl;
	}

	public String getStatusCd() {
		return statusCd;
	}

	public void setStatusCd(String statusCd) {
		this.statusCd = statusCd;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public ArrayList<String> getEmpName() {
		return empName;
	}

	public void setEmpName(ArrayList<String> empName) {
		this.empName = empName;
	}

	public String getNotiRoleName() {
		return notiRoleName;
	}

	public void setNotiRoleName(String notiRoleName) {
		this.notiRoleName = notiRoleName;
	}

	public String getcEmpName() {
		return cEmpName;
	}

	public void setcEmpName(String cEmpName) {
		this.cEmpName = cEmpName;
	}

	public String getcNotiEmpName() {
		return cNotiEmpName;
	}

	public void setcNotiEmpName(String cNotiEmpName) {
		this.cNotiEmpName = cNotiEmpName;
	}

	public ArrayList<String> getNotiEmpName() {
		return notiEmpName;
	}

	public void setNotiEmpName(ArrayList<String> notiEmpName) {
		this.notiEmpName = notiEmpName;
	}

	public String getTaskControlName() {
		return taskControlName;
	}

	public void setTaskControlName(String taskControlName) {
		this.taskControlName = taskControlName;
	}
	
	
}
