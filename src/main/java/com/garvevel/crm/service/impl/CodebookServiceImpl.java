/*
 * Serves the codebook: code entries keyed by code type and code id, each with language rows keyed
 * also by a language code. Two Spring Data repositories do the storage work, one for the entries
 * and one for the language rows. Most read methods wrap their outcome in a ServiceResult, marking
 * success or handing the caught exception to setErrorResult, so callers check the flag instead of
 * catching. saveCodebook differs: it writes the language rows and then the entry in one
 * transaction and lets failures propagate. initCodebookList builds a year picker from the clock
 * and touches no storage.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.CodebookInfo;
import com.garvevel.common.domain.CodebookListInfo;
import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.utils.CollectionUtil;
import com.garvevel.common.utils.map.CustomTreeMap;
import com.garvevel.crm.dao.CodebookDao;
import com.garvevel.crm.domain.UsersDomain;
import com.garvevel.crm.entity.TpCodebook;
import com.garvevel.crm.entity.TpCodebookLang;
import com.garvevel.crm.entity.TpCodebookLangPK;
import com.garvevel.crm.entity.TpCodebookPK;
import com.garvevel.crm.repositories.CodebookLangRepository;
import com.garvevel.crm.repositories.CodebookRepository;
import com.garvevel.crm.service.CodebookService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;

import javax.annotation.PostConstruct;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CodebookServiceImpl extends BaseService implements CodebookService{

	private Logger logger = Logger.getLogger(this.getClass());
	@Autowired
	private CodebookDao codebookDao;
	@Autowired
	private CodebookRepository codebookRepository;
	@Autowired
	private CodebookLangRepository codebookLangRepository;
	private List<String> codeIds = new ArrayList<String>();
	/**
	 * Runs once after injection; it only appends, so calling it again would add the two codes a
	 * second time.
	 */
	@PostConstruct
	public void init(){
		codeIds.add("000000");
		codeIds.add("KB00");
	}
	
	@Override
	public CodebookListInfo initCodebookList(UsersDomain usersInfo) {
		// Any exception while building the years is logged and swallowed, so the caller can get an
		// info object whose year map was never set.
		CodebookListInfo codebookInfo = new CodebookListInfo();
		try {
			// Year list: current year and the two before it, named by Thai (Buddhist) year
			SortedMap<String, CodebookInfo> yearList = new CustomTreeMap();
			// The calendar steps back one year at a time, so for a current year Y the keys are Y,
			// Y-1 and Y-2 as strings. Each label is that year plus 543, so Y-1 is labelled Y+542.
			Calendar yearListCalendar=Calendar.getInstance();
			CodebookInfo year = new CodebookInfo(yearListCalendar.get(Calendar.YEAR)+"",(yearListCalendar.get(Calendar.YEAR)+543)+"" );
			yearList.put(year.getCodeId(), year);
			yearListCalendar.add(Calendar.YEAR, -1);
			year = new CodebookInfo(yearListCalendar.get(Calendar.YEAR)+"",(yearListCalendar.get(Calendar.YEAR)+543)+"");
			yearList.put(year.getCodeId(), year);
			yearListCalendar.add(Calendar.YEAR, -1);
			year = new CodebookInfo(yearListCalendar.get(Calendar.YEAR)+"",(yearListCalendar.get(Calendar.YEAR)+543)+"");
			// This step comes before the third put, but that put uses the entry already built, so
			// the calendar's final value is never read.
			yearListCalendar.add(Calendar.YEAR, -1);
			yearList.put(year.getCodeId(), year);			
			codebookInfo.setYear(yearList);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return codebookInfo;
	}

	@Override
	@Transactional
	public TpCodebook saveCodebook(TpCodebook tpCodebook) throws Exception {
		// Language rows are saved before the parent entry, and both are saved in one transaction.
		// The exception propagates instead of being caught, so a failure in any save rolls back
		// all of them.
		List<TpCodebookLang> tpCodebookLangs = tpCodebook.getTpCodebookLangs();
		if(CollectionUtil.isNotEmpty(tpCodebookLangs)){
			for (TpCodebookLang tpCodebookLang : tpCodebookLangs) {
				codebookLangRepository.save(tpCodebookLang);
			}
		}
		// The repository's returned instance replaces the argument, so callers should use the
		// return value rather than the object they passed in.
		tpCodebook = codebookRepository.save(tpCodebook);
		return tpCodebook;
	}

	@Override
	public Boolean checkDuplicateKey(String codeType, String codeId){
		// Any count above zero, including several matches, reports the key as taken; zero reports
		// it as free.
		int count = codebookRepository.countByIdCodeTypeAndIdCodeId(codeType, codeId);
		if(count>0)
			return Boolean.TRUE;
		else
			return Boolean.FALSE;		
	}

	@Override
	public ServiceResult<Page<TpCodebookLang>> searchByCriteria(String codeType, String codeName, String langCd, 
			String parentCodeType, Pageable pageable) {
		ServiceResult<Page<TpCodebookLang>> result = new ServiceResult<Page<TpCodebookLang>>();
		try {
			// Filtering is left to the repository query, and the pageable alone decides which
			// slice and order come back.
			Page<TpCodebookLang> resultList =codebookRepository.searchByCriteria(codeType, codeName, langCd, parentCodeType, pageable);
			result.setSuccess(Boolean.TRUE);
			result.setResult(resultList);

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}

	@Override
	@Transactional(readOnly = true)
	public ServiceResult<TpCodebookLang> searchById(String codeType,
			String codeId, String langCd) {
		ServiceResult<TpCodebookLang> result = new ServiceResult<TpCodebookLang>();
		TpCodebookLang codebookLang = null;
		try {
			// The row is found by its full composite key of type, id and language, so at most one
			// comes back. When none matches, findOne yields null and the result still reports
			// success with a null payload.
			TpCodebookLangPK pk = new TpCodebookLangPK();
			pk.setCodeId(codeId);
			pk.setCodeType(codeType);
			pk.setLangCd(langCd);
			codebookLang = codebookLangRepository.findOne(pk);
			result.setSuccess(Boolean.TRUE);
			result.setResult(codebookLang);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}

	@Override
	public ServiceResult<List<TpCodebook>> searchAll() {
		ServiceResult<List<TpCodebook>> result = new ServiceResult<List<TpCodebook>>();
		Iterable<TpCodebook> res =null;
		try {
			// Entries are ordered by the codeType part of the embedded id; no order is set among
			// entries of the same type.
			Sort sort = new Sort(Sort.Direction.ASC, "id.codeType");
			res=  codebookRepository.findAll(sort);
			
			// The iterable is copied into a list. If the repository gave null, the result payload
			// stays unset but success is still reported.
			if(res!=null){
				Iterator<TpCodebook> tpCodebookIter = res.iterator();
				result.setResult(CollectionUtil.newArrayList(tpCodebookIter));
			} 
			result.setSuccess(Boolean.TRUE);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}

	@Override
	@Transactional(readOnly = true)
	public ServiceResult<List<TpCodebookLang>> searchByCodeType(String codeType,
			String langCd) {
		ServiceResult<List<TpCodebookLang>> result = new ServiceResult<List<TpCodebookLang>>();
		List<TpCodebookLang> resultList = null;
		try {
			// Returns every language row of one code type in one language.
			resultList = codebookLangRepository.findByIdCodeTypeAndIdLangCd(codeType, langCd);
			result.setSuccess(Boolean.TRUE);
			result.setResult(resultList);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}

	@Override
	public ServiceResult<List<TpCodebook>> searchByParentTypeAndParentId(String parentType, String parentId) {
		ServiceResult<List<TpCodebook>> result = new ServiceResult<List<TpCodebook>>();
		List<TpCodebook> resultList = null;
		try {
			// Matches entries on both parent type and parent id together.
			resultList = codebookRepository.findByParentTypeAndParentId(parentType, parentId);
			result.setSuccess(Boolean.TRUE);
			result.setResult(resultList);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}

	@Override
	public ServiceResult<TpCodebook> searchById(String codeType, String codeId) {
		ServiceResult<TpCodebook> result = new ServiceResult<TpCodebook>();
		TpCodebook codebook = null;
		try {
			TpCodebookPK pk = new TpCodebookPK();
			pk.setCodeId(codeId);
			pk.setCodeType(codeType);
			// The entry and its language rows are fetched separately and joined here, replacing
			// any language list the loaded entity held. If findOne yields null, the setter call
			// throws and the catch turns that into an error result.
			codebook = codebookRepository.findOne(pk);
			List<TpCodebookLang> langs = codebookLangRepository.findByIdCodeTypeAndIdCodeId(codeType, codeId);
			codebook.setTpCodebookLangs(langs);
			result.setSuccess(Boolean.TRUE);
			result.setResult(codebook);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}

	@Override
	public ServiceResult<List<TpCodebook>> searchAllByChannel(String channel) {
		ServiceResult<List<TpCodebook>> result = new ServiceResult<List<TpCodebook>>();
		List<TpCodebook> resultList = null;
		try {
			// Filters by channel only; no sort is applied here.
			resultList = codebookRepository.findByChannel(channel);
			result.setSuccess(Boolean.TRUE);
			result.setResult(resultList);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}

}
