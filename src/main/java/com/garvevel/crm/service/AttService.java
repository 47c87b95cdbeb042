/*
 * Declares lookups of attachment records as AttDTO, either one by id or several by a Set of ids,
 * each wrapped in a ServiceResult.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.dto.AttDTO;

import java.util.List;
import java.util.Set;

public interface AttService {

  ServiceResult<AttDTO> selectById(String attId);

  ServiceResult<AttDTO> selectCpmAttachmentById(String id);

  ServiceResult<List<AttDTO>> searchAttachmentById(Set<String> attIds) throws Exception;

  ServiceResult<List<AttDTO>> searchAttachmentFileSendEmail(String attId) throws Exception;
  
}
