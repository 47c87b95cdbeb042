/*
 * Reads attachment records as AttDTO through named SQL statements, either one row by id or a list,
 * by a set of ids or by one attachment id. Every public method hands its statement key and
 * parameter to selectOne or selectList, which run the query on dynamicJdbcDao, map rows with
 * PrimitiveSafeBeanPropertyRowMapper and wrap the outcome in a ServiceResult. Any exception is
 * logged and passed to setErrorResult, so callers check the result's success flag instead of
 * catching.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.domain.SimpleKeyValue;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.common.utils.CollectionUtil;
import com.garvevel.crm.service.AttService;
import com.garvevel.crm.service.dto.AttDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class AttServiceImpl extends BaseService implements AttService {

	/**
	 * Named after the runtime class, so a subclass logs under its own name.
	 */
	private Logger logger = Logger.getLogger(getClass());

	/**
	 * Statement names passed to dynamicJdbcDao; each public method uses exactly one of them.
	 */
	public static final String SQL_SELECT_BY_ID = "ATT.SQL_SELECT_BY_ID";
	public static final String SQL_SELECT_CPM_ATTACHMENT_BY_ID = "ATT.SQL_SELECT_CPM_ATTACHMENT_BY_ID";
	public static final String SQL_SEARCH_ATTACHMENT_BY_ID = "ATT.SQL_SEARCH_ATTACHMENT_BY_ID";
	public static final String SQL_SEARCH_ATTACHMENT_FILE_SEND_EMAIL = "ATT.SQL_SEARCH_ATTACHMENT_FILE_SEND_EMAIL";

	@Override
	public ServiceResult<AttDTO> selectById(String attId) {
		return selectOne(SQL_SELECT_BY_ID, attId);
	}

	@Override
	public ServiceResult<AttDTO> selectCpmAttachmentById(String id) {
		return selectOne(SQL_SELECT_CPM_ATTACHMENT_BY_ID, id);
	}

	/** An empty or null set reads nothing and gives an empty list. */
	@Override
	public ServiceResult<List<AttDTO>> searchAttachmentById(Set<String> attIds) {
		if (!CollectionUtil.isNotEmpty(attIds)) {
			return new ServiceResult<List<AttDTO>>(new ArrayList<AttDTO>());
		}
		return selectList(SQL_SEARCH_ATTACHMENT_BY_ID, new SimpleKeyValue("attIds", attIds));
	}

	/**
	 * The stored files of the attachment: filePath is the full path and fileName the name the
	 * recipient sees, as EmailService's attachment sends take them.
	 */
	@Override
	public ServiceResult<List<AttDTO>> searchAttachmentFileSendEmail(String attId) {
		return selectList(SQL_SEARCH_ATTACHMENT_FILE_SEND_EMAIL, new SimpleKeyValue("attId", attId));
	}

	private ServiceResult<List<AttDTO>> selectList(String sqlName, SimpleKeyValue param) {
		ServiceResult<List<AttDTO>> serviceResult = new ServiceResult<List<AttDTO>>();
		try {
			// The query and the mapping both run inside the try, so a failure in either skips
			// setSuccess(true) and the catch fills the error result instead.
			List<AttDTO> result = dynamicJdbcDao.findForList(sqlName,
					PrimitiveSafeBeanPropertyRowMapper.newInstance(AttDTO.class), new Object[] { param });
			serviceResult.setSuccess(true);
			serviceResult.setResult(result);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}

	/** No row gives success with a null result. */
	private ServiceResult<AttDTO> selectOne(String sqlName, String attId) {
		ServiceResult<AttDTO> serviceResult = new ServiceResult<AttDTO>();
		try {
			// The single id is wrapped in a SimpleKeyValue keyed attId, the same key
			// searchAttachmentFileSendEmail uses, so all three single-id statements receive the
			// same parameter shape.
			AttDTO dto = dynamicJdbcDao.findForObject(sqlName,
					PrimitiveSafeBeanPropertyRowMapper.newInstance(AttDTO.class),
					new Object[] { new SimpleKeyValue("attId", attId) });
			serviceResult.setSuccess(true);
			serviceResult.setResult(dto);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}
}
