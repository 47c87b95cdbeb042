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
   * The seen flag is a String, and the employee id is an Integer.
   */
  ServiceResult<List<MessageBroadcastDTO>> searchMessageBroadcastHome(Integer empID, String messageType, String seenActionYN);

  ServiceResult<Long> insertChatMessage(MessageBroadcastDTO messageBroadcast);

  ServiceResult<Page<MessageBroadcastDTO>> searchInboxChatMessage(MessageBroadcastDTO messageBroadcast, Pageable pageable);

  ServiceResult<Page<MessageBroadcastDTO>> searchSentBoxChatMessage(MessageBroadcastDTO messageBroadcast, Pageable pageable);

  ServiceResult<MessageBroadcastDTO> searchByEmpID(Integer empID);

  /**
   * Returns a list, so one message id can yield several entries.
   */
  ServiceResult<List<MessageBroadcastDTO>> searchByMsgID(String msgID);

  /**
   * Looks up by a String sequence value.
   */
  ServiceResult<MessageBroadcastDTO> searchBySequence(String sequence);
}
