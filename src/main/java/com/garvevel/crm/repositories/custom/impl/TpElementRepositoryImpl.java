/*
 * Searches active elements by optional name and guid substrings and returns one page of them
 * ordered by elmntId. It builds a shared FROM/WHERE clause, counts the matches with it, and runs
 * the paged select with the same parameters only when the count is positive. Otherwise it returns
 * an empty page. The database.type property decides whether comparisons lower-case both sides
 * (postgresql) or match values as given.
 */
package com.garvevel.crm.repositories.custom.impl;

import com.garvevel.common.utils.CustomPropertyPlaceholderConfigurer;
import com.garvevel.common.utils.StringUtils;
import com.garvevel.crm.entity.TpElement;
import com.garvevel.crm.repositories.custom.TpElementRepositoryCustom;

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

public class TpElementRepositoryImpl implements TpElementRepositoryCustom {
	
	@PersistenceContext
	private EntityManager entityManager;

	@Override
	public Page<TpElement> findByCriteria(String elmntName, String guId, Pageable pageable ) {

		StringBuffer hql = new StringBuffer();
		
		Page<TpElement> result = null;
		
		String dbtype = CustomPropertyPlaceholderConfigurer.getProperty("database.type");
		// bound to both the count and the select query
		Map<String, Object> params = new HashMap<>();

		if(dbtype.equals("postgresql")) {
			hql.append(" FROM TpElement ele");
			// For postgresql the flag is lower-cased and compared with 'y', so 'Y' and 'y' both
			// count as active. The other branch requires exactly 'Y'.
			hql.append(" WHERE Lower(ele.useYn) = 'y'");
			if(!StringUtils.isNullOrEmpty(elmntName)) {
				hql.append(" AND Lower(ele.elmntName) LIKE :elmntName");
				params.put("elmntName", "%" + elmntName.toLowerCase() + "%");
			}
			if(!StringUtils.isNullOrEmpty(guId)) {
				hql.append(" AND Lower(ele.guid) LIKE :guId");
				params.put("guId", "%" + guId.toLowerCase() + "%");
			}
		}
		else {
			hql.append(" FROM TpElement ele");
			hql.append(" WHERE ele.useYn = 'Y'");
			if(!StringUtils.isNullOrEmpty(elmntName)) {
				hql.append(" AND ele.elmntName LIKE :elmntName");
				params.put("elmntName", "%" + elmntName + "%");
			}
			if(!StringUtils.isNullOrEmpty(guId)) {
				hql.append(" AND ele.guid LIKE :guId");
				params.put("guId", "%" + guId + "%");
			}
		}
		
		// Kept out of hql so the count query carries no ORDER BY. It is appended only to the
		// select, so paging follows elmntId order.
		String orderBy = " ORDER BY ele.elmntId";
		
		String countHql = "SELECT COUNT(*) " + hql;
		
		Query queryCount = entityManager.createQuery(countHql);
		for (Map.Entry<String, Object> param : params.entrySet()) {
			queryCount.setParameter(param.getKey(), param.getValue());
		}
		long totalRecord = (Long) queryCount.getSingleResult();
		
		// With zero matches the select is skipped, and an empty list is returned with the given
		// pageable.
		if(totalRecord > 0) {
			Query query = entityManager.createQuery("SELECT ele " + hql.toString() + orderBy, TpElement.class);
			for (Map.Entry<String, Object> param : params.entrySet()) {
				query.setParameter(param.getKey(), param.getValue());
			}
			int pageNumber = pageable.getPageNumber();
			int pageSize = pageable.getPageSize();
			// For example, page 3 with size 10 starts at row 30.
			query.setFirstResult(pageNumber * pageSize);
			query.setMaxResults(pageSize);

			List<TpElement> resultList = query.getResultList();
			result =  new PageImpl<TpElement>(resultList, pageable, totalRecord);
		}
		else {
			result = new PageImpl<TpElement>(new ArrayList<>(), pageable, totalRecord);
		}
		
		return result;
	}

}
