/*
 * Holds one to-do entry: an id, the content text, done and active flags, an Integer id and a date.
 */
package com.garvevel.crm.service.dto;

import java.util.Date;

/** To-do item data. */
public class TodoDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private Long todoId;
	private String content;
	/**
	 * The flags are strings, not booleans, so callers must compare them with equals against
	 * whatever values they store.
	 */
	private String doneFlg;
	private String activeFlg;
	private Integer regId;
	/**
	 * The Date is kept by reference, not copied, and is null until set.
	 */
	private Date regDt;

	public Long getTodoId() {
		return todoId;
	}

	public void setTodoId(Long todoId) {
		this.todoId = todoId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDoneFlg() {
		return doneFlg;
	}

	public void setDoneFlg(String doneFlg) {
		this.doneFlg = doneFlg;
	}

	public String getActiveFlg() {
		return activeFlg;
	}

	public void setActiveFlg(String activeFlg) {
		this.activeFlg = activeFlg;
	}

	public Integer getRegId() {
		return regId;
	}

	public void setRegId(Integer regId) {
		this.regId = regId;
	}

	public Date getRegDt() {
		return regDt;
	}

	public void setRegDt(Date regDt) {
		this.regDt = regDt;
	}
}
