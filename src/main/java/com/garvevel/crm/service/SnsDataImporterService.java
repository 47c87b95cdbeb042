/*
 * Declares lookup lists returned as CodeBookDTO entries, boolean checks on a post string and a
 * comment string, and paged listing plus insertion of ReplyDTO records, the last two wrapped in a
 * ServiceResult.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.dto.CodeBookDTO;
import com.garvevel.crm.service.dto.ReplyDTO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * Service Interface for managing SNS Data Importer for Application.
 *
 */
public interface SnsDataImporterService {

	List<CodeBookDTO> getAgentComboDataList();

	List<CodeBookDTO> serviceTypList();

	boolean isEmptyPost(String post);

	boolean isEmptyCmt(String cmt);

	List<CodeBookDTO> priorityList();

	ServiceResult<Page<ReplyDTO>> getReplyList(Pageable pageable);

	/**
	 * Hands back a Long in the ServiceResult rather than the saved ReplyDTO.
	 */
	ServiceResult<Long> insertReply(ReplyDTO replyDTO);

}
