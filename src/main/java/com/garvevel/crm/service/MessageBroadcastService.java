package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.dto.MessageBroadcastDTO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public interface MessageBroadcastService {

  /**
   * The user id is an Integer, and the department and position codes are Strings.
   */
  ServiceResult<List<MessageBroadcastDTO>> searchMessageBroadcastHome(Integer userId, String department, String position);

  ServiceResult<Long> insertChatMessage(MessageBroadcastDTO messageBroadcast);

  ServiceResult<Page<MessageBroadcastDTO>> searchInboxChatMessage(MessageBroadcastDTO messageBroadcast, Pageable pageable);

  ServiceResult<Page<MessageBroadcastDTO>> searchSentBoxChatMessage(MessageBroadcastDTO messageBroadcast, Pageable pageable);

  ServiceResult<MessageBroadcastDTO> searchByEmpID(Integer empID);

  /**
   * Returns a list, so one message id can yield several entries.
   */
  ServiceResult<List<MessageBroadcastDTO>> searchByMsgID(String msgID);

  /**
   * Looks up by the String id of the message it refers to.
   */
  ServiceResult<MessageBroadcastDTO> searchBySequence(String msgId);
}
