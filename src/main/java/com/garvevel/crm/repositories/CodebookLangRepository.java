/*
 * Spring Data repository for the language rows of codebook entries. Its derived finders filter on
 * fields of the composite id: code type, code id and language code.
 */
package com.garvevel.crm.repositories;

import com.garvevel.crm.entity.TpCodebookLang;
import com.garvevel.crm.entity.TpCodebookLangPK;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface CodebookLangRepository extends PagingAndSortingRepository<TpCodebookLang, TpCodebookLangPK> {

	/**
	 * The fetch join loads each row's tpCodebook in the same query. Rows whose parent entry has a
	 * different useYn are dropped.
	 */
	@Query(value = "SELECT "
			 + "lang "
			 + "FROM TpCodebookLang lang "
			 + "JOIN FETCH lang.tpCodebook "
			 + "WHERE lang.id.langCd = (:langCd) and lang.tpCodebook.useYn = (:useYn)")
	List<TpCodebookLang> findAllByLangCd(@Param("langCd") String langCd, @Param("useYn") String useYn);
	
	List<TpCodebookLang> findByIdCodeTypeAndIdLangCd(String codeType, String langCd);
	
	List<TpCodebookLang> findByIdCodeTypeAndIdCodeId(String codeType, String codeId);
	
}
