/*
 * Holds one staff member's profile, contact fields and login data: name, phone numbers, department
 * and employee type codes, address, login id, password, role id and name, and Integer ids. Role
 * and login fields sit beside the profile, so one object can carry a staff row and its account
 * together. No field is derived from another.
 */
package com.garvevel.crm.service.dto;

/** Staff data. */
public class StaffDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String staffName;
	private String mobileNo;
	private String deptCode;
	private String emptypeCd;
	private String phoneNo;
	private String address;
	private String city;
	private String state;
	private Integer regId;
	private String loginId;
	/**
	 * Stored exactly as given; this class does no hashing or encoding.
	 */
	private String password;
	/**
	 * roleId and roleName are independent fields; setting roleId neither looks up nor changes
	 * roleName.
	 */
	private Integer roleId;
	/**
	 * Integer here while EmployeeDTO uses Long for empId, so moving an id between them needs a
	 * conversion such as intValue or longValue.
	 */
	private Integer empId;
	private String roleName;

	public String getStaffName() {
		return staffName;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public String getEmptypeCd() {
		return emptypeCd;
	}

	public void setEmptypeCd(String emptypeCd) {
		this.emptypeCd = emptypeCd;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Integer getRegId() {
		return regId;
	}

	public void setRegId(Integer regId) {
		this.regId = regId;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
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

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
}
