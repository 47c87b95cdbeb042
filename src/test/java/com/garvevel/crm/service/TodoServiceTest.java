package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.service.dto.TodoDTO;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class TodoServiceTest extends AbstractContextTest {

	@Autowired
	private TodoService todoService;

	/** Insert, list the active ones of a user, mark done, then inactive. */
	@Test
	public void todoLifecycle() {
		Integer userId = Math.abs(Rows.TAG.hashCode());
		TodoDTO dto = new TodoDTO();
		dto.setContent("Call back");
		dto.setRegId(userId);
		Long todoId = todoService.insert(dto).getResult();

		List<TodoDTO> active = todoService.findActive(userId).getResult();
		assertEquals(1, active.size());
		assertEquals(todoId, active.get(0).getTodoId());
		assertEquals("N", active.get(0).getDoneFlg());

		dto.setTodoId(todoId);
		dto.setDoneFlg("Y");
		assertEquals(todoId, todoService.updateDoneFlg(dto).getResult());
		assertEquals("Y", todoService.findActive(userId).getResult().get(0).getDoneFlg());
		dto.setActiveFlg("N");
		assertEquals(todoId, todoService.updateActiveFlg(dto).getResult());
		assertTrue(todoService.findActive(userId).getResult().isEmpty());

		dto.setTodoId(-1L);
		ServiceResult<Long> missing = todoService.updateDoneFlg(dto);
		// Updating an id with no row still counts as a success. It only comes back with a null
		// result instead of the id.
		assertTrue(missing.isSuccess());
		assertNull(missing.getResult());
	}
}
