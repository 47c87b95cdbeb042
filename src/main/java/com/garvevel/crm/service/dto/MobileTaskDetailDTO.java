/*
 * Carries the detail of one task, with its customer, address, contact and date values, as String
 * fields with getters and setters and no logic. The fields are public, so code can read or write
 * them directly and skip the accessors; both routes reach the same storage. Every value, including
 * LATITUDE, LONGITUDE, PHOTOCOUNT and ACTCOUNT, is a String, so any numeric check or conversion
 * has to happen in the caller.
 */
package com.garvevel.crm.service.dto;

public class MobileTaskDetailDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
	
	public String ACT_ID;
	
	public String SR_ID;
	
	public String STATUS_CD;
	
	/**
	 * STATUSS has two setters, setSTATUS and setSTATUSS, which both write it, and one getter,
	 * getSTATUSS. There is no getSTATUS, so bean-style tools see a write-only STATUS property
	 * whose value lands in STATUSS.
	 */
	public String STATUSS;
	
	public String SUB_TITLE;
	
	public String TYPE_CD;
	
	public String TYPE;
	
	public String SUB_TYPE;
	
	public String PRI_ATTENDTO;
	
	public String OWNERNAME;
	
	public String OWNERID;
	
	/**
	 * OPENEDDT, DUEDT, OPERDT and CLOSEDDT are dates held as Strings, so their format is whatever
	 * the filling code uses. Sorting them as text matches date order only when that format puts
	 * the year first with fixed widths.
	 */
	public String OPENEDDT;
	
	public String DUEDT;
	
	public String OPERDT;
	
	public String CLOSEDDT;
	
	public String CUST_ID;
	
	public String CUST_NAME;
	
	public String ADDRESS;
	
	/**
	 * LATITUDE and LONGITUDE are kept as text with no range or number check, so a blank or
	 * malformed string passes through unchanged.
	 */
	public String LATITUDE;
	
	public String LONGITUDE;
	
	public String DESCRIPTION;
	
	/**
	 * PHOTOCOUNT and ACTCOUNT are counts held as Strings; a caller that needs arithmetic must
	 * parse them and handle null or non-numeric text itself.
	 */
	public String PHOTOCOUNT;
	
	public String ADDR_ID;
	
	public String CUST_ADDR_ID;
	
	public String ACTCOUNT;
	
	public String WORK_PHONE;
	
	public String MOBILE_NO;
	
	public String FAX_PHONE;
	
	public String EMAIL;
	
	
	public String getACTCOUNT() {
		return ACTCOUNT;
	}

	public void setACTCOUNT(String aCTCOUNT) {
		ACTCOUNT = aCTCOUNT;
	}
	
	public String getADDR_ID() {
		return ADDR_ID;
	}

	public void setADDR_ID(String aDDR_ID) {
		ADDR_ID = aDDR_ID;
	}
	
	public String getCUST_ADDR_ID() {
		return CUST_ADDR_ID;
	}

	public void setCUST_ADDR_ID(String cUST_ADDR_ID) {
		CUST_ADDR_ID = cUST_ADDR_ID;
	}
	
	public String getACT_ID() {
		return ACT_ID;
	}

	public void setACT_ID(String aCT_ID) {
		ACT_ID = aCT_ID;
	}

	public String getSR_ID() {
		return SR_ID;
	}

	public void setSR_ID(String sR_ID) {
		SR_ID = sR_ID;
	}

	public String getSTATUS_CD() {
		return STATUS_CD;
	}

	public void setSTATUS_CD(String sTATUS_CD) {
		STATUS_CD = sTATUS_CD;
	}

	public String getSTATUSS() {
		return STATUSS;
	}

	/**
	 * Writes STATUSS, the same field setSTATUSS writes, so a value set through either setter
	 * replaces one set through the other.
	 */
	public void setSTATUS(String sTATUSS) {
		STATUSS = sTATUSS;
	}

	public String getSUB_TITLE() {
		return SUB_TITLE;
	}

	public void setSUB_TITLE(String sUB_TITLE) {
		SUB_TITLE = sUB_TITLE;
	}

	public String getTYPE_CD() {
		return TYPE_CD;
	}

	public void setTYPE_CD(String tYPE_CD) {
		TYPE_CD = tYPE_CD;
	}

	public String getTYPE() {
		return TYPE;
	}

	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}

	public String getSUB_TYPE() {
		return SUB_TYPE;
	}

	public void setSUB_TYPE(String sUB_TYPE) {
		SUB_TYPE = sUB_TYPE;
	}
	
	public String getWORK_PHONE() {
		return WORK_PHONE;
	}

	public void setWORK_PHONE(String wORK_PHONE) {
		WORK_PHONE = wORK_PHONE;
	}
	
	public String getMOBILE_NO() {
		return MOBILE_NO;
	}

	public void setMOBILE_NO(String mOBILE_NO) {
		MOBILE_NO = mOBILE_NO;
	}
	
	public String getFAX_PHONE() {
		return FAX_PHONE;
	}

	public void setFAX_PHONE(String fAX_PHONE) {
		FAX_PHONE = fAX_PHONE;
	}
	
	public String getEMAIL() {
		return EMAIL;
	}

	public void setEMAIL(String eMAIL) {
		EMAIL = eMAIL;
	}

	public void setSTATUSS(String sTATUSS) {
		STATUSS = sTATUSS;
	}

	public String getPRI_ATTENDTO() {
		return PRI_ATTENDTO;
	}

	public void setPRI_ATTENDTO(String pRI_ATTENDTO) {
		PRI_ATTENDTO = pRI_ATTENDTO;
	}

	public String getOWNERNAME() {
		return OWNERNAME;
	}

	public void setOWNERNAME(String oWNERNAME) {
		OWNERNAME = oWNERNAME;
	}

	public String getOWNERID() {
		return OWNERID;
	}

	public void setOWNERID(String oWNERID) {
		OWNERID = oWNERID;
	}

	public String getOPENEDDT() {
		return OPENEDDT;
	}

	public void setOPENEDDT(String oPENEDDT) {
		OPENEDDT = oPENEDDT;
	}

	public String getDUEDT() {
		return DUEDT;
	}

	public void setDUEDT(String dUEDT) {
		DUEDT = dUEDT;
	}

	public String getOPERDT() {
		return OPERDT;
	}

	public void setOPERDT(String oPERDT) {
		OPERDT = oPERDT;
	}

	public String getCLOSEDDT() {
		return CLOSEDDT;
	}

	public void setCLOSEDDT(String cLOSEDDT) {
		CLOSEDDT = cLOSEDDT;
	}

	public String getCUST_ID() {
		return CUST_ID;
	}

	public void setCUST_ID(String cUST_ID) {
		CUST_ID = cUST_ID;
	}

	public String getCUST_NAME() {
		return CUST_NAME;
	}

	public void setCUST_NAME(String cUST_NAME) {
		CUST_NAME = cUST_NAME;
	}

	public String getADDRESS() {
		return ADDRESS;
	}

	public void setADDRESS(String aDDRESS) {
		ADDRESS = aDDRESS;
	}

	public String getLATITUDE() {
		return LATITUDE;
	}

	public void setLATITUDE(String lATITUDE) {
		LATITUDE = lATITUDE;
	}

	public String getLONGITUDE() {
		return LONGITUDE;
	}

	public void setLONGITUDE(String lONGITUDE) {
		LONGITUDE = lONGITUDE;
	}

	public String getDESCRIPTION() {
		return DESCRIPTION;
	}

	public void setDESCRIPTION(String dESCRIPTION) {
		DESCRIPTION = dESCRIPTION;
	}

	public String getPHOTOCOUNT() {
		return PHOTOCOUNT;
	}

	public void setPHOTOCOUNT(String pHOTOCOUNT) {
		PHOTOCOUNT = pHOTOCOUNT;
	}
	
	
}
