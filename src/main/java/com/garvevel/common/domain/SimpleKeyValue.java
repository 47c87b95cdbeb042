/*
 * An immutable name and value pair with no setters. The name is given without the colon, so "id"
 * binds :id, and a null value binds SQL NULL.
 */
package com.garvevel.common.domain;

import java.io.Serializable;

/** One named value; as a statement parameter it binds :name. */
public class SimpleKeyValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private Object value;

	public SimpleKeyValue(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}
}
