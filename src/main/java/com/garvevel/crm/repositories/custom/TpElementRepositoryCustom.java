/*
 * Declares the paged element search by name and guid substrings, inherited by TpElementRepository
 * and implemented in TpElementRepositoryImpl.
 */
package com.garvevel.crm.repositories.custom;

import com.garvevel.crm.entity.TpElement;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface TpElementRepositoryCustom {

	public Page<TpElement> findByCriteria(String elmntName, String guId, Pageable pageable);

}
