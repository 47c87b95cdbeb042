/*
 * Declares maps of id to label for role and user selections, keyed by Integer and Long
 * respectively.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;

import java.util.Map;

public interface DropdownService {

	ServiceResult<Map<Integer, String>> getRoleSelect();

	ServiceResult<Map<Long, String>> getUserSelect();

}
