/*
 * Declares lookups and saving of codebook entries, keyed by code type and code id, with a language
 * code selecting the TpCodebookLang variant. Most results come wrapped in ServiceResult, while
 * saveCodebook, checkDuplicateKey and initCodebookList return plain values.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.CodebookListInfo;
import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.domain.UsersDomain;
import com.garvevel.crm.entity.TpCodebook;
import com.garvevel.crm.entity.TpCodebookLang;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * <p>Codebook Service</p>
 * <p>This service provide data to Codebook File<p/>
 */
public interface CodebookService {

    /**
     * The Pageable sets the page number, size and sort of the returned Page.
     */
    ServiceResult<Page<TpCodebookLang>> searchByCriteria(
    		String codeType, String codeName, String langCd,
    		String parentCodeType, Pageable pageable);

	CodebookListInfo initCodebookList(UsersDomain usersInfo);

	/**
	 * Two overloads: with langCd the result is a TpCodebookLang, without it a TpCodebook.
	 */
	ServiceResult<TpCodebookLang> searchById(String codeType, String codeId, String langCd);

	ServiceResult<TpCodebook> searchById(String codeType, String codeId);

	/**
	 * Declared to throw Exception, so callers must handle or propagate it.
	 */
	TpCodebook saveCodebook(TpCodebook tpCodebook) throws Exception;

	Boolean checkDuplicateKey(String codeType, String codeId);

	public ServiceResult<List<TpCodebook>> searchAll();

	public ServiceResult<List<TpCodebookLang>> searchByCodeType(String codeType, String langCd);
	
	public ServiceResult<List<TpCodebook>> searchByParentTypeAndParentId(String parentType, String parentId);

	public ServiceResult<List<TpCodebook>> searchAllByChannel(String channel);
	


}
