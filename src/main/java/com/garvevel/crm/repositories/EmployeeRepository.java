/*
 * Spring Data repository for employees keyed by Integer, with a lookup of one employee by email.
 */
package com.garvevel.crm.repositories;

import com.garvevel.crm.entity.TpEmployee;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface EmployeeRepository extends PagingAndSortingRepository<TpEmployee, Integer> {
	
	TpEmployee findByEmail(String email);

}
