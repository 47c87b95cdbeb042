/*
 * Holds an element's id, name and description as serializable mutable fields with plain accessors
 * and no logic.
 */
package com.garvevel.crm.service.dto;

import java.io.Serializable;

public class ElementDTO extends BaseDTO  implements Serializable{

	/**
	 * Fixed serialization version; changing it makes previously serialized forms of this class
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 1806711973470556159L;
	
	private Integer elmnt_id;
	
	private String elmnt_name;
	
	private String desc;

	public Integer getElmnt_id() {
		return elmnt_id;
	}

	public void setElmnt_id(Integer elmnt_id) {
		this.elmnt_id = elmnt_id;
	}

	public String getElmnt_name() {
		return elmnt_name;
	}

	public void setElmnt_name(String elmnt_name) {
		this.elmnt_name = elmnt_name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	
}
