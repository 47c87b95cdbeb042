/*
 * Spring Data repository for SysElementAction keyed by String, with only the inherited CRUD,
 * paging and sorting methods.
 */
package com.garvevel.crm.repositories;

import com.garvevel.crm.entity.SysElementAction;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface SysElementActionRepository extends PagingAndSortingRepository<SysElementAction, String> {
	
	
	
}
