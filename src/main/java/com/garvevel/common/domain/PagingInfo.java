/*
 * Two plain int fields with no checks, both 0 until set; a zero-based page 2 of size 20 begins at
 * row offset 40.
 */
package com.garvevel.common.domain;

import java.io.Serializable;

/** A page request: the zero-based page number and the page size. */
public class PagingInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int pageNumber;
	private int pageSize;

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
