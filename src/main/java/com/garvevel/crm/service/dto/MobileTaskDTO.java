/*
 * Carries one mobile task row as eleven String fields with plain accessors. It neither extends
 * BaseDTO nor implements Serializable, and it parses nothing, so the dates OPER_DTT and DUE_DTT
 * and flags such as ISONDOING leave exactly as the caller set them.
 */
package com.garvevel.crm.service.dto;

public class MobileTaskDTO {
	private String DUETASK;
	private String OPERTASK;
	private String UNSCHEDULETASK;
	private String OPER_DTT;
	private String DUE_DTT;
	private String TITLE;
	private String ACT_SR_ID;
	private String STATUS_CD;
	private String STATUS;
	private String TYPE;
	private String ISONDOING;
	public String getDUETASK() {
		return DUETASK;
	}
	/**
	 * Each setter's parameter differs from its field only in the case of its first letter, which
	 * is why the assignment needs no this qualifier. A parameter renamed to match the field
	 * exactly would make the assignment write the parameter to itself.
	 */
	public void setDUETASK(String dUETASK) {
		DUETASK = dUETASK;
	}
	public String getOPERTASK() {
		return OPERTASK;
	}
	public void setOPERTASK(String oPERTASK) {
		OPERTASK = oPERTASK;
	}
	public String getUNSCHEDULETASK() {
		return UNSCHEDULETASK;
	}
	public void setUNSCHEDULETASK(String uNSCHEDULETASK) {
		UNSCHEDULETASK = uNSCHEDULETASK;
	}
	public String getOPER_DTT() {
		return OPER_DTT;
	}
	public void setOPER_DTT(String oPER_DTT) {
		OPER_DTT = oPER_DTT;
	}
	public String getDUE_DTT() {
		return DUE_DTT;
	}
	public void setDUE_DTT(String dUE_DTT) {
		DUE_DTT = dUE_DTT;
	}
	public String getTITLE() {
		return TITLE;
	}
	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}
	public String getACT_SR_ID() {
		return ACT_SR_ID;
	}
	public void setACT_SR_ID(String aCT_SR_ID) {
		ACT_SR_ID = aCT_SR_ID;
	}
	public String getSTATUS_CD() {
		return STATUS_CD;
	}
	public void setSTATUS_CD(String sTATUS_CD) {
		STATUS_CD = sTATUS_CD;
	}
	public String getSTATUS() {
		return STATUS;
	}
	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}
	public String getTYPE() {
		return TYPE;
	}
	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}
	public String getISONDOING() {
		return ISONDOING;
	}
	public void setISONDOING(String iSONDOING) {
		ISONDOING = iSONDOING;
	}
	
}
