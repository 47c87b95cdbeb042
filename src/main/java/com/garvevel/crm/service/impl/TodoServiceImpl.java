package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.domain.SimpleKeyValue;
import com.garvevel.crm.service.TodoService;
import com.garvevel.crm.service.dto.TodoDTO;

import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Service;

@Service
public class TodoServiceImpl extends BaseService implements TodoService {

	private final String SQL_INSERT = "TODO.SQL_INSERT";
	private final String SQL_FIND_ACTIVE = "TODO.SQL_FIND_ACTIVE";
	private final String SQL_UPDATE_DONE_FLG = "TODO.SQL_UPDATE_DONE_FLG";
	private final String SQL_UPDATE_ACTIVE_FLG = "TODO.SQL_UPDATE_ACTIVE_FLG";

	@Override
	public ServiceResult<Long> insert(TodoDTO todoDTO) {
		ServiceResult<Long> serviceResult = null;

		try {
			// The Long returned by executeInsert, called with Boolean.TRUE, becomes the result.
			Long result = dynamicJdbcDao.executeInsert(SQL_INSERT, Boolean.TRUE, new Object[] { todoDTO });
			serviceResult = new ServiceResult<Long>(result);
		} catch (Exception e) {
			// The exception is carried inside the result rather than rethrown or logged.
			serviceResult = new ServiceResult<Long>(e);
		}

		return serviceResult;
	}

	@Override
	public ServiceResult<List<TodoDTO>> findActive(Integer userId) {
		ServiceResult<List<TodoDTO>> serviceResult = null;

		try {
			List<TodoDTO> result = dynamicJdbcDao.findForList(SQL_FIND_ACTIVE,
					BeanPropertyRowMapper.newInstance(TodoDTO.class),
					new Object[] { new SimpleKeyValue("regId", userId) });
			serviceResult = new ServiceResult<List<TodoDTO>>(result);
		} catch (Exception e) {
			serviceResult = new ServiceResult<List<TodoDTO>>(e);
		}

		return serviceResult;
	}

	@Override
	public ServiceResult<Long> updateDoneFlg(TodoDTO todoDTO) {
		ServiceResult<Long> serviceResult = null;

		try {
			// Both flag updates go through executeInsert with the same flag as insert. The result
			// is therefore the Long that call returns, not an int row count.
			Long result = dynamicJdbcDao.executeInsert(SQL_UPDATE_DONE_FLG, Boolean.TRUE, new Object[] { todoDTO });
			serviceResult = new ServiceResult<Long>(result);
		} catch (Exception e) {
			serviceResult = new ServiceResult<Long>(e);
		}

		return serviceResult;
	}

	@Override
	public ServiceResult<Long> updateActiveFlg(TodoDTO todoDTO) {
		ServiceResult<Long> serviceResult = null;

		try {
			Long result = dynamicJdbcDao.executeInsert(SQL_UPDATE_ACTIVE_FLG, Boolean.TRUE, new Object[] { todoDTO });
			serviceResult = new ServiceResult<Long>(result);
		} catch (Exception e) {
			serviceResult = new ServiceResult<Long>(e);
		}

		return serviceResult;
	}
}
