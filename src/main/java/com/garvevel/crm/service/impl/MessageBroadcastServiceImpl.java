/*
 * Reads and stores chat and broadcast messages by running named statements through the inherited
 * dynamicJdbcDao, mapping rows into MessageBroadcastDTO with a PrimitiveSafeBeanPropertyRowMapper.
 * Each method turns its arguments or DTO fields into SimpleKeyValue name/value pairs, runs a
 * single query or insert, and wraps the outcome in a ServiceResult. Every method catches
 * Exception, so a failure reaches the caller only as an error ServiceResult and never as a thrown
 * exception. No state is kept between calls; the instance holds only a logger and statement-key
 * constants.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.domain.SimpleKeyValue;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.common.utils.CollectionUtil;
import com.garvevel.crm.service.MessageBroadcastService;
import com.garvevel.crm.service.dto.MessageBroadcastDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Service;

@Service
public class MessageBroadcastServiceImpl extends BaseService implements MessageBroadcastService{
	private Logger logger = Logger.getLogger(this.getClass());
	/**
	 * These values are statement keys handed to dynamicJdbcDao, not SQL text, so each one must
	 * match a statement the DAO can look up.
	 */
	public static final  String SQL_FIND_MESSAGE_BROADCAST_HOME = "MESSAGE.SQL_FIND_MESSAGE_BROADCAST_HOME";
	public static final String SQL_INSERT_CHAT_MESSAGE = "MESSAGE.SQL_INSERT_CHAT_MESSAGE";
	public static final String SQL_FIND_INBOX_CHAT_MESSAGE = "MESSAGE.SQL_FIND_INBOX_CHAT_MESSAGE";
	public static final String SQL_FIND_SENT_CHAT_MESSAGE = "MESSAGE.SQL_FIND_SENT_CHAT_MESSAGE";
	public static final String SQL_FIND_EMP_ID_OF_USRMASTER = "MESSAGE.SQL_FIND_EMP_ID_OF_USRMASTER";
	public static final String SQL_FIND_LIST_OF_CHATMESSAGE = "MESSAGE.SQL_FIND_LIST_OF_CHATMESSAGE";
	public static final String SQL_FIND_SEQUENCE_BY_REF_MSG_ID = "MESSAGE.SQL_FIND_SEQUENCE_BY_REF_MSG_ID";
	
	@Override
	public ServiceResult<List<MessageBroadcastDTO>> searchMessageBroadcastHome(final Integer userId, final String department, final String position) {
		ServiceResult<List<MessageBroadcastDTO>> serviceResult = null;
		List<MessageBroadcastDTO> dtos = null;
		try {
			RowMapper<MessageBroadcastDTO> rowMapper = PrimitiveSafeBeanPropertyRowMapper.newInstance(MessageBroadcastDTO.class);
			// The three receiver criteria are bound by name, so the names here have to stay in
			// step with the statement behind SQL_FIND_MESSAGE_BROADCAST_HOME; any of the arguments
			// may be null and is passed on as it is.
			dtos = dynamicJdbcDao.findForList(SQL_FIND_MESSAGE_BROADCAST_HOME, rowMapper, new Object[]{new SimpleKeyValue("RECV_USER_ID", userId)
					, new SimpleKeyValue("RECV_GROUP_CODE", department), new SimpleKeyValue("RECV_POS_CODE", position)});
			serviceResult = new ServiceResult<List<MessageBroadcastDTO>>(dtos);
		} catch (Exception e) {
			// Nothing is logged on this path; the exception is carried only inside the returned
			// result.
			serviceResult = new ServiceResult<List<MessageBroadcastDTO>>(e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<Long> insertChatMessage(MessageBroadcastDTO messageBroadcastDTO) {
		ServiceResult<Long> serviceResult = null;
		try {
			// The whole DTO is passed as the single parameter instead of as SimpleKeyValue pairs,
			// so the statement takes its values from the DTO's properties; the Long from
			// executeInsert is returned unchanged.
			Long result = dynamicJdbcDao.executeInsert(SQL_INSERT_CHAT_MESSAGE, false, new Object[]{messageBroadcastDTO});
			serviceResult = new ServiceResult<Long>(result);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			serviceResult = new ServiceResult<Long>(e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<Page<MessageBroadcastDTO>> searchInboxChatMessage(MessageBroadcastDTO dto, Pageable page) {
		ServiceResult<Page<MessageBroadcastDTO>> serviceResult = null;
		Page<MessageBroadcastDTO> result = null;
		try {
			RowMapper<MessageBroadcastDTO> rowMapper = PrimitiveSafeBeanPropertyRowMapper.newInstance(MessageBroadcastDTO.class);
			// Inbox filters are the DTO's empId, chgId, title and content; a null dto throws a
			// NullPointerException here, which the catch below turns into an error result.
			result = dynamicJdbcDao.findForPage(SQL_FIND_INBOX_CHAT_MESSAGE, rowMapper, page, 
					new Object[]{new SimpleKeyValue("empId", dto.getEmpId())
							, new SimpleKeyValue("chgId", dto.getChgId())
							, new SimpleKeyValue("title", dto.getChat_msg_title())
							, new SimpleKeyValue("content",dto.getChat_msg_content())});
			// Logs the Page's string form rather than a count.
			logger.debug("size:"+result);
			serviceResult = new ServiceResult<Page<MessageBroadcastDTO>>(result);
		} catch (Exception e) {
			serviceResult = new ServiceResult<Page<MessageBroadcastDTO>>(e);
			// The one-argument error call logs e as a plain message, so no stack trace is written,
			// unlike the two-argument calls elsewhere in this class.
			logger.error(e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<Page<MessageBroadcastDTO>> searchSentBoxChatMessage(MessageBroadcastDTO dto,
			Pageable page) {
		ServiceResult<Page<MessageBroadcastDTO>> serviceResult = null;
		Page<MessageBroadcastDTO> result = null;
		try {
			RowMapper<MessageBroadcastDTO> rowMapper = PrimitiveSafeBeanPropertyRowMapper.newInstance(MessageBroadcastDTO.class);
			// The sent box uses a different filter set from the inbox: there is no chgId, and
			// REG_TIME and REG_TIME_TO are added from the DTO as the bounds of a registration-time
			// range.
			result = dynamicJdbcDao.findForPage(SQL_FIND_SENT_CHAT_MESSAGE, rowMapper, page, 
					new Object[]{new SimpleKeyValue("empId", dto.getEmpId())
							, new SimpleKeyValue("title", dto.getChat_msg_title())
							, new SimpleKeyValue("content",dto.getChat_msg_content())
							, new SimpleKeyValue("REG_TIME", dto.getRegTime())
							, new SimpleKeyValue("REG_TIME_TO", dto.getRegTimeTo())});
			logger.debug("size:"+result);
			serviceResult = new ServiceResult<Page<MessageBroadcastDTO>>(result);
		} catch (Exception e) {
			serviceResult = new ServiceResult<Page<MessageBroadcastDTO>>(e);
			logger.error(e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<MessageBroadcastDTO> searchByEmpID(Integer userId) {
		// The result starts out empty and is filled by setters; on failure, setErrorResult from
		// BaseService fills it instead.
		ServiceResult<MessageBroadcastDTO> serviceResult = new ServiceResult<MessageBroadcastDTO>();
		try{
			MessageBroadcastDTO dto = new MessageBroadcastDTO();
			// The instance created just above is thrown away; dto becomes whatever findForObject
			// returns for the given userId.
			dto = dynamicJdbcDao.findForObject(SQL_FIND_EMP_ID_OF_USRMASTER, PrimitiveSafeBeanPropertyRowMapper.newInstance(MessageBroadcastDTO.class), new Object[]{new SimpleKeyValue("userId", userId)});
			serviceResult.setSuccess(true);
			serviceResult.setResult(dto);
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult,e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<List<MessageBroadcastDTO>> searchByMsgID(String msgId) {
		ServiceResult<List<MessageBroadcastDTO>> result = new ServiceResult<List<MessageBroadcastDTO>>();
		// Starts as an empty list, so a successful call that finds no rows returns an empty list
		// rather than null.
		List<MessageBroadcastDTO> msgRes = new ArrayList<MessageBroadcastDTO>();
		try{
			List<MessageBroadcastDTO> msgDTO = dynamicJdbcDao.findForList(SQL_FIND_LIST_OF_CHATMESSAGE, PrimitiveSafeBeanPropertyRowMapper.newInstance(MessageBroadcastDTO.class), new Object[]{new SimpleKeyValue("msgId", msgId)});
			// Rows are copied one by one into msgRes; when isNotEmpty is false, the returned
			// result stays the empty list.
			if(CollectionUtil.isNotEmpty(msgDTO)) {
				for(MessageBroadcastDTO msg: msgDTO) {
					msgRes.add(msg);
				}
			}
			result.setSuccess(Boolean.TRUE);
			result.setResult(msgRes);
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result,e);
		}
		return result;
	}

	@Override
	public ServiceResult<MessageBroadcastDTO> searchBySequence(String msgId) {
		ServiceResult<MessageBroadcastDTO> serviceResult = new ServiceResult<MessageBroadcastDTO>();
		try{
			MessageBroadcastDTO dto = new MessageBroadcastDTO();
			// Follows the same single-object pattern as searchByEmpID, but looks up by msgId
			// through the sequence statement.
			dto = dynamicJdbcDao.findForObject(SQL_FIND_SEQUENCE_BY_REF_MSG_ID, PrimitiveSafeBeanPropertyRowMapper.newInstance(MessageBroadcastDTO.class), new Object[]{new SimpleKeyValue("msgId", msgId)});
			serviceResult.setSuccess(true);
			serviceResult.setResult(dto);
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult,e);
		}
		return serviceResult;
	}
	
}
