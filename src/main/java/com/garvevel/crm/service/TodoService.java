package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.dto.TodoDTO;

import java.util.List;

/**
 * Service Interface for managing to-do items.
 */
public interface TodoService {

	public ServiceResult<Long> insert(TodoDTO todoDTO);
	
	/**
	 * The user id is a boxed Integer, so callers can pass null.
	 */
	public ServiceResult<List<TodoDTO>> findActive(Integer userId);
	
	/**
	 * Both flag updates take the whole DTO and report a Long.
	 */
	public ServiceResult<Long> updateDoneFlg(TodoDTO todoDTO);
	
	public ServiceResult<Long> updateActiveFlg(TodoDTO todoDTO);
}
