/*
 * Builds one JPQL filter over codebook language rows from the optional criteria and runs it twice:
 * first as a count, then as a paged select bound with the same named parameters. Both results are
 * wrapped in a Page. The database.type property picks the form of the filter: for postgresql every
 * compared field and value is lower-cased so matching ignores case, otherwise values are matched
 * as given. The language code is always an exact match, while code type, code name and parent type
 * are substring matches added only when non-empty.
 */
package com.garvevel.crm.repositories.custom.impl;

import com.garvevel.common.utils.CustomPropertyPlaceholderConfigurer;
import com.garvevel.common.utils.StringUtils;
import com.garvevel.crm.entity.TpCodebookLang;
import com.garvevel.crm.repositories.custom.CodebookRepositoryCustom;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.transaction.annotation.Transactional;

public class CodebookRepositoryImpl implements CodebookRepositoryCustom {
	
	@PersistenceContext
	private EntityManager entityManager;	

	private Logger logger = Logger.getLogger(this.getClass());
	
	/**
	 * Runs both queries in one transaction.
	 */
	@Override
	@Transactional
	public Page<TpCodebookLang> searchByCriteria(
			String codeType, 
			String codeName, 
			String langCd, 
			String parentCodeType, 
			Pageable pageable) {
		
		// Holds only the FROM and WHERE part, so the same text can follow either SELECT COUNT(*)
		// or SELECT codebooklang.
		StringBuffer hql = new StringBuffer();
		Page<TpCodebookLang> result = null;
		String dbtype = CustomPropertyPlaceholderConfigurer.getProperty("database.type");
		// bound to both the count and the select query
		Map<String, Object> params = new HashMap<>();
		
		// The comparison with postgresql is exact; any other value, including one in different
		// case, takes the case-sensitive branch.
		if(dbtype.equals("postgresql")) {
			hql.append(" FROM TpCodebookLang codebooklang");
			hql.append(" WHERE Lower(codebooklang.id.langCd) = :langCd");
			// Uses commons-lang3 lowerCase, which returns null for a null langCd. The optional
			// filters below can call toLowerCase directly because they run only for non-empty
			// values.
			params.put("langCd", org.apache.commons.lang3.StringUtils.lowerCase(langCd));
			// A null or empty criterion adds no condition and no parameter, so the query text and
			// the params map stay in step.
			if (!StringUtils.isNullOrEmpty(codeType)) {
				hql.append(" AND Lower(codebooklang.id.codeType) like :codeType");
				// Lower-cased and wrapped in % for a substring match, e.g. "ST" becomes "%st%".
				params.put("codeType", "%" + codeType.toLowerCase() + "%");
			}
			if (!StringUtils.isNullOrEmpty(codeName)) {
				hql.append(" AND Lower(codebooklang.codeName) like :codeName");
				params.put("codeName", "%" + codeName.toLowerCase() + "%");
			}
			if (!StringUtils.isNullOrEmpty(parentCodeType)) {
				hql.append(" AND Lower(codebooklang.tpCodebook.parentType) like :parentCodeType");
				params.put("parentCodeType", "%" + parentCodeType.toLowerCase() + "%");
			}
		}
		else {
			hql.append(" FROM TpCodebookLang codebooklang");
			hql.append(" WHERE codebooklang.id.langCd = :langCd");
			params.put("langCd", langCd);
			if (!StringUtils.isNullOrEmpty(codeType)) {
				hql.append(" AND codebooklang.id.codeType like :codeType");
				params.put("codeType", "%" + codeType + "%");
			}
			if (!StringUtils.isNullOrEmpty(codeName)) {
				hql.append(" AND codebooklang.codeName like :codeName");
				params.put("codeName", "%" + codeName + "%");
			}
			if (!StringUtils.isNullOrEmpty(parentCodeType)) {
				hql.append(" AND codebooklang.tpCodebook.parentType like :parentCodeType");
				params.put("parentCodeType", "%" + parentCodeType + "%");
			}
		}
		// The count runs the same filter without paging, giving the total that PageImpl uses to
		// work out the page count.
		String countHql = "SELECT COUNT(*) " + hql;
		
		Query queryCount = entityManager.createQuery(countHql);
		for (Map.Entry<String, Object> param : params.entrySet()) {
			queryCount.setParameter(param.getKey(), param.getValue());
		}
		// JPQL COUNT yields a Long, which is unboxed here.
		long totalRecord = (Long) queryCount.getSingleResult();

		Query query = entityManager.createQuery("SELECT codebooklang " + hql.toString(), TpCodebookLang.class);
		for (Map.Entry<String, Object> param : params.entrySet()) {
			query.setParameter(param.getKey(), param.getValue());
		}
		int pageNumber = pageable.getPageNumber();
		int pageSize = pageable.getPageSize();
		// The offset is page index times page size; for example, page 2 with size 20 skips 40
		// rows.
		query.setFirstResult(pageNumber * pageSize);
		query.setMaxResults(pageSize);
		logger.info(" query " + query.getResultList());
		List<TpCodebookLang> resultList = query.getResultList();

		// totalRecord sets the total element count; for example, 45 rows at size 20 gives 3 pages.
		result = new PageImpl<>(resultList, pageable, totalRecord);

		return result;
	}
	
}
