/*
 * Empty serializable parent that gives the criteria classes one shared base type.
 */
package com.garvevel.crm.service.criteria;

import java.io.Serializable;

/** Common base type for the search criteria. */
public class BaseCriteria implements Serializable {

	private static final long serialVersionUID = 1L;
}
