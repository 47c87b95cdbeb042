/*
 * Spring Data repository for TpElement keyed by Integer, with a derived exact-name lookup. The
 * paged criteria search comes from TpElementRepositoryCustom, implemented by
 * TpElementRepositoryImpl.
 */
package com.garvevel.crm.repositories;

import com.garvevel.crm.entity.TpElement;
import com.garvevel.crm.repositories.custom.TpElementRepositoryCustom;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface TpElementRepository extends PagingAndSortingRepository<TpElement, Integer>, TpElementRepositoryCustom {
	
	List<TpElement> findByElmntName(String elementName);

}
