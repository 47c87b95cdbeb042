/*
 * Searches user accounts by optional, case-insensitive substrings of employee number, first name,
 * last name and login id, plus an optional list of allowed user ids. It returns one page ordered
 * by userId. The filter is built once and counted, and only when the count is positive is it run
 * as a paged select with the same bound parameters. Unlike the other searches here it does not
 * read database.type; it always lower-cases both sides.
 */
package com.garvevel.crm.repositories.custom.impl;

import com.garvevel.common.utils.CollectionUtil;
import com.garvevel.common.utils.StringUtils;
import com.garvevel.crm.entity.TpUsrMaster;
import com.garvevel.crm.repositories.custom.UsrMasterRepositoryCustom;
import com.garvevel.crm.service.criteria.UserManagementCrtieria;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;

public class UsrMasterRepositoryImpl implements UsrMasterRepositoryCustom {

	@PersistenceContext
	private EntityManager entityManager;

	@Override
	public Page<TpUsrMaster> searchByCriteria(UserManagementCrtieria criteria, Pageable pageable) {

		StringBuffer hql = new StringBuffer();

		Page<TpUsrMaster> result = null;
		// bound to both the count and the select query
		Map<String, Object> params = new HashMap<>();

		hql.append(" FROM TpUsrMaster user");
		// 1=1 lets every optional condition begin with AND.
		hql.append(" WHERE 1=1");
		if (!StringUtils.isNullOrEmpty(criteria.getEmpNo())) {
			// The path through user.tpEmployee is an implicit inner join, so users without an
			// employee drop out whenever any employee filter is applied.
			hql.append(" AND Lower(user.tpEmployee.empNo) LIKE :empNo");
			params.put("empNo", "%" + criteria.getEmpNo().toLowerCase() + "%");
		}
		if (!StringUtils.isNullOrEmpty(criteria.getFirstName())) {
			hql.append(" AND Lower(user.tpEmployee.firstName) LIKE :firstName");
			params.put("firstName", "%" + criteria.getFirstName().toLowerCase() + "%");
		}
		if (!StringUtils.isNullOrEmpty(criteria.getLastName())) {
			hql.append(" AND Lower(user.tpEmployee.lastName) LIKE :lastName");
			params.put("lastName", "%" + criteria.getLastName().toLowerCase() + "%");
		}
		if (!StringUtils.isNullOrEmpty(criteria.getLoginId())) {
			hql.append(" AND Lower(user.loginId) LIKE :loginId");
			params.put("loginId", "%" + criteria.getLoginId().toLowerCase() + "%");
		}
		
		// The owner-group ids go into the query text through CollectionUtil.transformToString, so
		// they are not part of params.
		if (CollectionUtil.isNotEmpty(criteria.getOwnerGroup())) {
			hql.append(" AND user.userId IN (" + CollectionUtil.transformToString(criteria.getOwnerGroup()) + ")");
		}
		
		// Appended only to the select, so the count query has no ORDER BY.
		String orderBy = " ORDER BY user.userId";

		String countHql = "SELECT COUNT(*) " + hql;

		Query queryCount = entityManager.createQuery(countHql);
		for (Map.Entry<String, Object> param : params.entrySet()) {
			queryCount.setParameter(param.getKey(), param.getValue());
		}
		long totalRecord = (Long) queryCount.getSingleResult();

		// With no matches the select is skipped and an empty page is returned.
		if (totalRecord > 0) {
			Query query = entityManager.createQuery(
					"SELECT user " + hql.toString() + orderBy,
					TpUsrMaster.class);
			for (Map.Entry<String, Object> param : params.entrySet()) {
				query.setParameter(param.getKey(), param.getValue());
			}

			int pageNumber = pageable.getPageNumber();
			int pageSize = pageable.getPageSize();
			// The offset is pageNumber times pageSize; for example, page 1 with size 25 starts at
			// row 25.
			query.setFirstResult(pageNumber * pageSize);
			query.setMaxResults(pageSize);

			List<TpUsrMaster> resultList = query.getResultList();
			result = new PageImpl<TpUsrMaster>(resultList, pageable, totalRecord);
		} else {
			result = new PageImpl<TpUsrMaster>(new ArrayList<>(), pageable, totalRecord);
		}

		return result;
	}

}
