/*
 * Declares the paged codebook-language search that CodebookRepository inherits and
 * CodebookRepositoryImpl implements.
 */
package com.garvevel.crm.repositories.custom;

import com.garvevel.crm.entity.TpCodebookLang;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface CodebookRepositoryCustom {

	public Page<TpCodebookLang> searchByCriteria(String codeType,
			String codeName,
			String langCd,
			String parentCodeType,
			Pageable pageable);
}
