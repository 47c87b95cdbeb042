/*
 * Holds one location reading for an employee, with longitude, latitude, time and address all kept
 * as strings, so no numeric or date parsing happens here.
 */
package com.garvevel.crm.service.dto;

/** Employee location data. */
public class LocationDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Upper-case names give bean properties such as EMP_ID and LONGITUDE, since a name whose first
	 * two letters are capitals is not decapitalized by bean introspection.
	 */
	private String EMP_ID;
	private String LONGITUDE;
	private String LATITUDE;
	private String DATETIME;
	private String ADDRESS;

	public String getEMP_ID() {
		return EMP_ID;
	}

	public void setEMP_ID(String EMP_ID) {
		this.EMP_ID = EMP_ID;
	}

	public String getLONGITUDE() {
		return LONGITUDE;
	}

	public void setLONGITUDE(String LONGITUDE) {
		this.LONGITUDE = LONGITUDE;
	}

	public String getLATITUDE() {
		return LATITUDE;
	}

	public void setLATITUDE(String LATITUDE) {
		this.LATITUDE = LATITUDE;
	}

	public String getDATETIME() {
		return DATETIME;
	}

	public void setDATETIME(String DATETIME) {
		this.DATETIME = DATETIME;
	}

	public String getADDRESS() {
		return ADDRESS;
	}

	public void setADDRESS(String ADDRESS) {
		this.ADDRESS = ADDRESS;
	}
}
