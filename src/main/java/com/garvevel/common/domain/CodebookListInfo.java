/*
 * Holds the year code list for a screen in a map that iterates in key order.
 */
package com.garvevel.common.domain;

import java.io.Serializable;
import java.util.SortedMap;

/** The code lists a screen starts with. */
public class CodebookListInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setYear is called. The setter keeps the map it is given rather than a copy.
	 */
	private SortedMap<String, CodebookInfo> year;

	public SortedMap<String, CodebookInfo> getYear() {
		return year;
	}

	public void setYear(SortedMap<String, CodebookInfo> year) {
		this.year = year;
	}
}
