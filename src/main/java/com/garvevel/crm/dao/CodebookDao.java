/*
 * Declares codebook lookups that narrow entries by code type, optionally by code id, code name or
 * a set of code ids, or that run a named query; each lookup returns its entries as a sorted map
 * keyed by a string.
 */
package com.garvevel.crm.dao;

import com.garvevel.common.domain.CodebookInfo;

import java.util.Set;
import java.util.SortedMap;

public interface CodebookDao {
	SortedMap<String, CodebookInfo> findByCodeType(String codeType) throws Exception;
	SortedMap<String, CodebookInfo> findByCodeTypeBySortKey(String codeType) throws Exception;
	SortedMap<String, CodebookInfo> findByCodeTypeUsingCodeNameAsKey(String codeType) throws Exception;
	SortedMap<String, CodebookInfo> findByCodeTypeAndCodeId(String codeType, String codeId) throws Exception;
	SortedMap<String, CodebookInfo> findByCodeTypeAndCodeName(String codeType, String codeName) throws Exception;
	SortedMap<String, CodebookInfo> findByCodeTypeAndListOfCodeId(String codeType, Set<String> listOfCodeId) throws Exception;
	SortedMap<String, CodebookInfo> findByCustomQuery(String queryName) throws Exception;
}
