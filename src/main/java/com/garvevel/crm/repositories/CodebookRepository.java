/*
 * Spring Data repository for codebook entries keyed by code type and code id. Its derived finders
 * filter by id fields, parent link and use flag, and the JPQL queries filter by id or channel.
 * searchByCriteria comes from CodebookRepositoryCustom and is implemented by
 * CodebookRepositoryImpl.
 */
package com.garvevel.crm.repositories;

import com.garvevel.crm.entity.TpCodebook;
import com.garvevel.crm.entity.TpCodebookPK;
import com.garvevel.crm.repositories.custom.CodebookRepositoryCustom;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface CodebookRepository extends PagingAndSortingRepository<TpCodebook, TpCodebookPK>,
		CodebookRepositoryCustom {

	/**
	 * Pages the entries of one code type whose code id is in the given list.
	 */
	Page<TpCodebook> findByIdCodeTypeAndIdCodeIdIn(String codeType, List<String> codeId, Pageable pageable);

	Page<TpCodebook> findByIdCodeTypeAndUseYnAndIdCodeIdIn(String codeType, String useYn, List<String> codeId,
			Pageable pageable);
	
	Page<TpCodebook> findByIdCodeIdIn(List<String> codeId, Pageable pageable);

	/**
	 * The inner fetch join loads tpCodebookLangs together with the entry. An entry with no
	 * language rows is therefore not found by this lookup.
	 */
	@Query(value = "SELECT " + "cb " + "FROM TpCodebook cb " + "JOIN FETCH cb.tpCodebookLangs "
			+ "WHERE cb.id.codeId = (:codeId) and cb.id.codeType = (:codeType)")
	TpCodebook findByIdCodeIdAndIdCodeType(@Param("codeId") String codeId, @Param("codeType") String codeType);
	
	List<TpCodebook> findByIdCodeType(String codeType);
	
	List<TpCodebook> findByParentTypeAndParentId(String parentType, String parentId);
	
	/**
	 * Leaves out the listed code ids and orders by code type, then sortKey, then code id.
	 */
	List<TpCodebook> findByIdCodeTypeAndIdCodeIdNotInOrderByIdCodeTypeAscSortKeyAscIdCodeIdAsc(String codeType, List<String> codeId);
	
	/**
	 * Returns how many entries match the given code type and code id pair.
	 */
	int countByIdCodeTypeAndIdCodeId(String codeType, String codeId);
	
	/**
	 * Fetch join loads tpCodebookLangs with each entry, listed once; entries without language rows
	 * are left out.
	 */
	@Query(value = "SELECT DISTINCT cb FROM TpCodebook cb "
			  + "JOIN FETCH cb.tpCodebookLangs "
			  + "WHERE cb.channel = (:channel)")
	List<TpCodebook> findByChannel(@Param("channel") String channel);

}
