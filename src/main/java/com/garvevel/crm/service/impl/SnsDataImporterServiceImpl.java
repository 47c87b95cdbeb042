/*
 * Maps the results of named SQL keys onto DTOs for the SNS import. It covers three code-book lists
 * as CodeBookDTO rows, a paged list of ReplyDTO rows, count-style checks on a post or comment key,
 * and a reply insert. Each method makes one call on dynamicJdbcDao and keeps no state between
 * calls, so the methods can be called in any order.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.domain.SimpleKeyValue;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.crm.service.SnsDataImporterService;
import com.garvevel.crm.service.dto.CodeBookDTO;
import com.garvevel.crm.service.dto.ReplyDTO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

/**
 * Reads lookup lists and post, comment and reply data for the SNS import through named queries.
 * Failures are reported by return value rather than thrown, except in the key checks, which
 * have no value to report one.
 */
@Service
public class SnsDataImporterServiceImpl extends BaseService implements
		SnsDataImporterService {

	/**
	 * Each constant is a statement key passed to dynamicJdbcDao in place of SQL text.
	 */
	public static final String SQL_FING_AGENT_LIST = "SNS.SQL_FING_AGENT_LIST";
	public static final String SQL_FING_SERVICE_TYPE_LIST = "SNS.SQL_FING_SERVICE_TYPE_LIST";
	public static final String SQL_INSERT_POST_DATA = "SNS.SQL_INSERT_POST_DATA";
	public static final String SQL_INSERT_COMMENT_DATA = "SNS.SQL_INSERT_COMMENT_DATA";
	public static final String SQL_SEARCH_POST_BY_KEY = "SNS.SQL_SEARCH_POST_BY_KEY";
	public static final String SQL_SEARCH_COMMENT_BY_KEY = "SNS.SQL_SEARCH_COMMENT_BY_KEY";
	public static final String SQL_GET_POST_DATA = "SNS.SQL_GET_POST_DATA";
	public static final String SQL_FIND_COMMENT_LIST_BY_POSTKEY = "SNS.SQL_FIND_COMMENT_LIST_BY_POSTKEY";
	public static final String SQL_FING_PRIORITY_LIST = "SNS.SQL_FING_PRIORITY_LIST";
	public static final String SQL_UPDATE_COMMENT = "SNS.SQL_UPDATE_COMMENT";
	public static final String SQL_GET_COMMENT_BY_KEY = "SNS.SQL_GET_COMMENT_BY_KEY";
	public static final String SQL_FIND_REPLY_LIST = "SNS.SQL_FIND_REPLY_LIST";
	public static final String SQL_FING_COMPOMENT_VALUE_LIST = "SNS.SQL_FING_COMPOMENT_VALUE_LIST";
	public static final String SQL_INSERT_REPLY = "SNS.SQL_INSERT_REPLY";
	
	/**
	 * Agent code-book rows are mapped onto CodeBookDTO by PrimitiveSafeBeanPropertyRowMapper. On
	 * any exception the stack trace is printed and null is returned, so callers must handle null
	 * as well as an empty list.
	 */
	@Override
	public List<CodeBookDTO> getAgentComboDataList() {

		List<CodeBookDTO> result = null;

		try {
			result = dynamicJdbcDao.findForList(
					SQL_FING_AGENT_LIST, PrimitiveSafeBeanPropertyRowMapper
							.newInstance(CodeBookDTO.class));

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;

	}

	/**
	 * Same null-on-failure contract as getAgentComboDataList, here for the service-type code book.
	 */
	@Override
	public List<CodeBookDTO> serviceTypList() {
		List<CodeBookDTO> result = null;

		try {
			result = dynamicJdbcDao.findForList(
					SQL_FING_SERVICE_TYPE_LIST, PrimitiveSafeBeanPropertyRowMapper
							.newInstance(CodeBookDTO.class));

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	public boolean isEmptyPost(String postKey) {
		
		try {
			
			// Returns true only when the query yields a positive number. Zero or a negative value
			// gives false, and a failure is thrown on.
			Long flag = dynamicJdbcDao.findForLong(SQL_SEARCH_POST_BY_KEY, new SimpleKeyValue("postKey", postKey));
			
			if(flag <= 0) return false ;
			else return true;
			
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Same rule as isEmptyPost, applied to the comment key query.
	 */
	@Override
	public boolean isEmptyCmt(String commentKey) {
		
		try {
			
			Long flag = dynamicJdbcDao.findForLong(SQL_SEARCH_COMMENT_BY_KEY, new SimpleKeyValue("commentKey", commentKey));
			
			if(flag <= 0) return false ;
			else return true;
			
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Priority code book; like the other list lookups, it returns null on failure.
	 */
	@Override
	public List<CodeBookDTO> priorityList() {
		List<CodeBookDTO> result = null;

		try {
			result = dynamicJdbcDao.findForList(
					SQL_FING_PRIORITY_LIST, PrimitiveSafeBeanPropertyRowMapper
							.newInstance(CodeBookDTO.class));

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Pages the reply query with the caller's Pageable. A failure is not thrown but carried in a
	 * ServiceResult built from the exception.
	 */
	@Override
	public ServiceResult<Page<ReplyDTO>> getReplyList(Pageable pageable) {
		ServiceResult<Page<ReplyDTO>> serviceResult = null;
		Page<ReplyDTO> result = null;
		try {
			result = dynamicJdbcDao.findForPage(
					SQL_FIND_REPLY_LIST,
					PrimitiveSafeBeanPropertyRowMapper
							.newInstance(ReplyDTO.class), pageable);
			serviceResult = new ServiceResult<Page<ReplyDTO>>(result);
		} catch (Exception e) {
			serviceResult = new ServiceResult<Page<ReplyDTO>>(e);
		}
		return serviceResult;
	}

	/**
	 * Runs the insert with replyDto as the parameter source and wraps the value executeUpdate
	 * returns. On failure the ServiceResult wraps the exception instead, so callers tell a zero
	 * result from an error through the ServiceResult, not the number.
	 */
	@Override
	public ServiceResult<Long> insertReply(ReplyDTO replyDto) {
		long result = 0;	
		ServiceResult<Long> serviceResult = null;
		
		try {
			result = dynamicJdbcDao.executeUpdate(
					SQL_INSERT_REPLY, replyDto);
			serviceResult = new ServiceResult<>(new Long(result));
		} catch (Exception e) {
			serviceResult = new ServiceResult<Long>(e);
		}
		
		return serviceResult;
	}

	
}
